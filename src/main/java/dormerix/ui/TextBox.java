/*
 * Wraps a text to the box width with Text.wrapText, passing "+" as the separator, and draws the
 * lines one font height apart, centred as a block in the box; setText must run before draw shows
 * anything.
 */
package dormerix.ui;

import dormerix.core.App;
import dormerix.core.Text;

import java.util.Vector;

/** A text wrapped into a box, its lines centred in it ("+" starts a new line). */
public class TextBox {
    private final boolean centered;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private Vector lines = new Vector();

    public TextBox(boolean centered, int x, int y, int width, int height) {
        this.centered = centered;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setText(String text) {
        lines = Text.wrapText(text, "+", width, 0);
    }

    public void draw() {
        int lineHeight = App.font.getHeight();
        // With height 100, a 12-pixel font and 3 lines, top is y + (100 - 36) / 2 = y + 32; more
        // lines than fit give a top above y.
        int top = y + (height - lineHeight * lines.size()) / 2;
        for (int i = 0; i < lines.size(); i++) {
            Text.draw((String) lines.elementAt(i), centered ? x + width / 2 : x, top + i * lineHeight, centered ? 17 : 20, 0);
        }
    }
}
