package dormerix.system;

/** The body of a dialog: below the title, above the soft keys. */
public final class Layout {
    public static final int bodyY = 40;
    /**
     * The body runs from y 40 to 280, which leaves the bottom 40 px of the 320 for the soft keys.
     */
    public static final int bodyHeight = 240;
}
