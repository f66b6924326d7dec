package dormerix.ui;

import dormerix.core.App;
import dormerix.core.PointerEvent;
import dormerix.core.Text;
import dormerix.graphics.Renderer;

import java.util.Vector;

/** A list of texts, one under the other in the box (x, y, width, height); item i tapped arrives as onKey(1000 + i). */
public class MenuScreen extends Screen {
    protected final Vector labels = new Vector();
    protected int selectedIndex = 0;
    protected int itemHeight = 0;
    private int pressedIndex = -1;

    public void addItem(String text) {
        labels.addElement(text);
    }

    /** An item set apart in the menu; this one is shown like any other. */
    public void addItem(String text, boolean special) {
        addItem(text);
    }

    /** Puts the items in the lower part of the screen. */
    public void layoutItems() {
        // Each item gets the font height plus 10. For example, a font 15 high with 4 items gives
        // 100.
        itemHeight = labels.size() * (App.font.getHeight() + 10);
        x = 0;
        // The items end 30 px above the bottom. With 100 px of items, y = 320 - 30 - 100 = 190.
        y = App.screenHeight - 30 - itemHeight;
        width = App.screenWidth;
        height = itemHeight;
    }

    public void onHide() {
    }

    public void update() {
        layoutItems();
        for (int i = 0; i < labels.size(); i++) {
            int rowHeight = height / labels.size();
            if (i == selectedIndex) {
                Renderer.setColor(0x60FFFFFF);
                Renderer.fillRect(x + 10, y + i * rowHeight, width - 20, rowHeight - 2);
            }
            Text.draw((String) labels.elementAt(i), x + width / 2, y + i * rowHeight + rowHeight / 2, 3, 0);
        }
    }

    public boolean selectPrevious() {
        // Adding size keeps the value from going negative. From item 0 of 4, the selection wraps
        // to 3.
        selectedIndex = (selectedIndex + labels.size() - 1) % labels.size();
        return true;
    }

    public boolean selectNext() {
        selectedIndex = (selectedIndex + 1) % labels.size();
        return true;
    }

    public boolean onEvent(PointerEvent event) {
        super.onEvent(event);
        // Drags are ignored, so a row reacts only to a press and a release.
        if (event.handled || event.type == 1) {
            return event.handled;
        }
        int row = event.x < x || event.x >= x + width || event.y < y || event.y >= y + height ? -1
                : Math.min(labels.size() - 1, (event.y - y) / (height / labels.size()));
        event.handled = row >= 0;
        if (event.type == 2) {
            pressedIndex = row;
            // A press outside the list keeps the current selection.
            selectedIndex = row < 0 ? selectedIndex : row;
            return event.handled;
        }
        // An item is chosen only when the release lands on the row that was pressed. A press on
        // row 1 and a release on row 2 choose nothing.
        boolean chosen = event.handled && row == pressedIndex;
        pressedIndex = -1;
        return chosen ? onKey(1000 + row, false) : event.handled;
    }
}
