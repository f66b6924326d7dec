package dormerix.ui;

/** A panel of text in the box (x, y, width, height); with a parent, going back returns there. */
public class ItemPanel extends Screen {
    private final TextBox box;
    private String text = null;

    public ItemPanel(int x, int y, int width, int height, boolean addTop, int layoutSpacing, boolean closable, Screen parent) {
        this(x, y, width, height, addTop);
        setParent(parent);
    }

    public ItemPanel(int x, int y, int width, int height, boolean addTop) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The text box is inset 10 px on each side. For example, a panel 200 wide gives a box 180
        // wide at x + 10.
        box = new TextBox(true, x + 10, y, width - 20, height);
    }

    /** Adds a text under those already there. */
    public void addItem(String line) {
        // Lines are joined with '+', and the whole text is handed to the box again each time.
        text = text == null ? line : text + "+" + line;
        box.setText(text);
    }

    public void update() {
        // This draws the box on every update.
        box.draw();
    }

    /**
     * Back is taken only when the panel has a parent, which it then returns to.
     */
    public boolean onCancel() {
        if (parent != null) {
            finished = true;
            return true;
        }
        return false;
    }
}
