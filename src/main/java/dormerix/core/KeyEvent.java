package dormerix.core;

/** A key pressed or released; keyCode is the AWT key code ('1'..'9' are 49..57). */
public final class KeyEvent {
    public final int keyCode;
    /**
     * This is true for a press and false for a release.
     */
    public final boolean pressed;

    public KeyEvent(int keyCode, boolean pressed) {
        this.keyCode = keyCode;
        this.pressed = pressed;
    }
}
