package dormerix.graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Draws on the frame being made. Anchors are J2ME's: 1 horizontal centre, 2 vertical centre,
 * 4 left, 8 right, 16 top, 32 bottom (20 top-left, 17 top-centre, 3 centre, 33 bottom-centre).
 */
public final class Renderer {
    /**
     * App.frame sets this for each frame. It is valid only while that frame is being drawn.
     */
    public static Graphics2D graphics = null;

    /** Draws img with its anchor point at (x, y); a null image draws nothing. */
    public static void drawImage(Image img, int x, int y, int anchor) {
        if (img == null) {
            return;
        }
        graphics.drawImage(img.pixels, left(x, img.getWidth(), anchor), top(y, img.getHeight(), anchor), null);
    }

    /** Draws the part (u0, v0)-(u1, v1) of img, in fractions of its size, at (x, y), turned by angle degrees about its centre. */
    public static void drawTexture(Image img, float x, float y, float u0, float v0, float u1, float v1, float angle) {
        if (img == null) {
            return;
        }
        // The fractions become pixel edges. For example, on a 64 px wide image, u0 0.5 and u1 1.0
        // give source x 32..64, a part 32 px wide.
        int sx0 = (int) (u0 * img.getWidth());
        int sy0 = (int) (v0 * img.getHeight());
        int sx1 = (int) (u1 * img.getWidth());
        int sy1 = (int) (v1 * img.getHeight());
        // The transform is saved and restored afterwards, so the rotation does not carry over to
        // later drawing.
        AffineTransform saved = graphics.getTransform();
        // The part turns about its own centre. Here (x, y) is the top-left of the part before it
        // is turned.
        graphics.rotate(Math.toRadians(angle), x + (sx1 - sx0) / 2.0F, y + (sy1 - sy0) / 2.0F);
        graphics.drawImage(img.pixels, (int) x, (int) y, (int) x + sx1 - sx0, (int) y + sy1 - sy0, sx0, sy0, sx1, sy1, null);
        graphics.setTransform(saved);
    }

    public static void setColor(int argb) {
        // The true flag keeps the alpha, so 0x60FFFFFF is a translucent white.
        graphics.setColor(new Color(argb, true));
    }

    public static void fillRect(int x, int y, int width, int height) {
        graphics.fillRect(x, y, width, height);
    }

    /** The left edge of something width wide whose anchor point is at x. */
    public static int left(int x, int width, int anchor) {
        // Horizontal centre is checked before right. Example: left(120, 40, 17) returns 100.
        return (anchor & 1) != 0 ? x - width / 2 : (anchor & 8) != 0 ? x - width : x;
    }

    /** The top edge of something height high whose anchor point is at y. */
    public static int top(int y, int height, int anchor) {
        // Vertical centre is checked before bottom. Example: top(160, 20, 3) returns 150.
        return (anchor & 2) != 0 ? y - height / 2 : (anchor & 32) != 0 ? y - height : y;
    }
}
