package dormerix.graphics;

import dormerix.core.Log;

import java.io.InputStream;
import javax.imageio.ImageIO;

public final class ImageLoader {
    /** The PNG at path on the classpath, or null (logged) where there is none. */
    public static Image loadImage(String path) {
        // A missing resource or an unreadable image ends in the catch. The null that results is
        // drawn as nothing by Renderer.
        try (InputStream in = ImageLoader.class.getResourceAsStream(path)) {
            return new Image(ImageIO.read(in));
        } catch (Exception e) {
            Log.write(16, "Image " + path + " not loaded: " + e);
            return null;
        }
    }

    public static void releaseImage(Image image) {
        image.pixels.flush();
    }
}
