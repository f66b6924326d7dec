package dormerix.core;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/** The one font every text is drawn in. */
public final class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 12);
    /**
     * The metrics come from a 1x1 scratch image, so text can be measured before any frame exists.
     * They use awtFont, so the widths match what is drawn.
     */
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    /** Turns a text into what this font draws: an AWT font draws every character as it is. */
    public String encode(String text) {
        return text;
    }

    public int getHeight() {
        return metrics.getHeight();
    }

    int stringWidth(String text) {
        return metrics.stringWidth(text);
    }

    int getAscent() {
        return metrics.getAscent();
    }
}
