/*
 * Draws white text in the one shared font, placed by Renderer's anchor rules. It also holds the
 * hint box and breaks texts into lines that fit a given width.
 */
package dormerix.core;

import dormerix.graphics.Renderer;
import dormerix.ui.TextBox;

import java.awt.Color;
import java.util.Vector;

public final class Text {
    /** The hint shown over the game until the player's first input. */
    static TextBox hint = null;

    public static void draw(String text, int x, int y, int anchor, int font) {
        Renderer.graphics.setFont(App.font.awtFont);
        Renderer.graphics.setColor(Color.WHITE);
        Renderer.graphics.drawString(text, Renderer.left(x, App.font.stringWidth(text), anchor),
                Renderer.top(y, App.font.getHeight(), anchor) + App.font.getAscent());
    }

    public static void showHint(String text, String text2, int width) {
        // Centres the box across the screen and gives it the full screen height; a width of 200,
        // for example, gives x = (240 - 200) / 2 = 20.
        hint = new TextBox(true, (App.screenWidth - width) / 2, 0, width, App.screenHeight);
        // Joins the two texts with "+", the same mark that ItemPanel puts between its lines.
        hint.setText(text2.length() == 0 ? text : text + "+" + text2);
    }

    /** Splits a text into lines no wider than width; the mark always starts a new line. */
    public static Vector wrapText(String text, String mark, int width, int font) {
        Vector lines = new Vector();
        // The limit of -1 keeps empty pieces, so a mark at the end, or two marks in a row, each
        // give an empty line.
        for (String paragraph : text.split(java.util.regex.Pattern.quote(mark), -1)) {
            String line = "";
            for (String word : paragraph.split(" ")) {
                String longer = line.length() == 0 ? word : line + " " + word;
                // A word is never split. A single word wider than width stays alone on a line of
                // its own, because a line that is still empty always takes the next word.
                if (line.length() > 0 && App.font.stringWidth(longer) > width) {
                    lines.addElement(line);
                    longer = word;
                }
                line = longer;
            }
            lines.addElement(line);
        }
        return lines;
    }
}
