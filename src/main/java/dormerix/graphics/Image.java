/*
 * Wraps a BufferedImage. The constructor and the pixels field are package-private, so only the
 * graphics package creates and draws these images.
 */
package dormerix.graphics;

import java.awt.image.BufferedImage;

public final class Image {
    final BufferedImage pixels;

    Image(BufferedImage pixels) {
        this.pixels = pixels;
    }

    public int getWidth() {
        return pixels.getWidth();
    }

    public int getHeight() {
        return pixels.getHeight();
    }
}
