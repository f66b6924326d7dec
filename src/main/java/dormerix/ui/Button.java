package dormerix.ui;

import dormerix.core.Text;
import dormerix.graphics.Image;
import dormerix.graphics.Renderer;

/** An image with a text on it; selected, it shows its focus image. Held down it is selected, so the pressed image is the focus one. */
public class Button extends MenuItem {
    private final Image image;
    private final Image focusImage;
    private String text = null;

    public Button(int x, int y, Image image, Image focusImage, Image pressedImage, int id) {
        // The button takes its size from image, so image must not be null.
        super(x, y, image.getWidth(), image.getHeight(), id);
        this.image = image;
        this.focusImage = focusImage;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void draw() {
        draw(x);
    }

    void draw(int left) {
        // Anchor 20 means (left, y) is the image's top-left corner.
        Renderer.drawImage(isSelected() ? focusImage : image, left, y, 20);
        if (text != null) {
            // The text is centred on the button with anchor 3.
            Text.draw(text, left + width / 2, y + height / 2, 3, 0);
        }
    }
}
