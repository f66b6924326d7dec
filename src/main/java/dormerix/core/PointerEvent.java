package dormerix.core;

/** The mouse: type 1 is a drag, 2 a press, anything else a release. */
public final class PointerEvent {
    public final int type;
    public final int x;
    public final int y;
    /**
     * This is set by whoever takes the event. App passes an event that no one took to the engine
     * during play.
     */
    public boolean handled = false;

    public PointerEvent(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
