/*
 * Holds an item's box, id, selection and enabled flags, and the screen that listens to it.
 * contains() decides whether a point hits the item, and a press forwards the item's id to the
 * listener.
 */
package dormerix.ui;

/** Something on a screen that can be selected and chosen; chosen, it sends its id to its listener's onKey(id, false). */
public class MenuItem {
    public final int id;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    Screen listener = null;
    private boolean selected = false;
    private boolean enabled = true;

    public MenuItem(int x, int y, int width, int height, int id) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    public void setListener(Screen listener) {
        this.listener = listener;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPressed(boolean pressed) {
        // Only a press notifies the listener; a release does nothing. Without a listener a press
        // has no effect, and the enabled flag is not checked here.
        if (pressed && listener != null) {
            listener.onKey(id, false);
        }
    }

    boolean contains(int px, int py) {
        // The box is half-open: with x = 10 and width = 20, px from 10 to 29 hits the item but 30
        // does not.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public void draw() {
    }
}
