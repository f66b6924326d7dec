package dormerix.ui;

import dormerix.graphics.Image;

/** A button that points left (direction -1) or right (1), and moves that way while selected. */
public class Arrow extends Button {
    private float direction = 0.0F;

    public Arrow(int x, int y, Image image, Image focusImage, int id) {
        // The focus image is also passed as the pressed image.
        super(x, y, image, focusImage, focusImage, id);
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void draw() {
        // While selected, the arrow shifts 3 px its own way. For example, direction -1 draws it 3
        // px to the left.
        draw(x + (isSelected() ? (int) (3 * direction) : 0));
    }
}
