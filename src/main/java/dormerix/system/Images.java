/*
 * Loads the menus' shared images from the classpath in a single call, which App.loadResources()
 * makes. Each field stays null until load() has run, and it also stays null where its file fails
 * to load, since ImageLoader logs the failure and returns null; Renderer then draws nothing for
 * it. Screens that read these fields, such as OptionsMenu's constructor, must therefore be created
 * after load(). Several fields are set to one and the same Image object through chained
 * assignments.
 */
package dormerix.system;

import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;

/** The images that the menus share. */
public final class Images {
    public static Image tile;
    public static Image logo;
    public static Image background;
    public static Image selectIcon;
    public static Image selectIconActive;
    public static Image leftLabel;
    public static Image leftIcon;
    public static Image rightLabel;
    public static Image rightIcon;
    public static Image backLabel;
    public static Image backIcon;
    public static Image backIconActive;
    public static Image pauseIcon;
    public static Image panelTop;
    public static Image panelTopFocused;
    public static Image panelMiddle;
    public static Image panelMiddleFocused;
    public static Image panelBottom;
    public static Image panelBottomFocused;
    public static Image buttonImage;
    public static Image buttonFocusImage;
    public static Image arrowLeft;
    public static Image arrowLeftFocused;
    public static Image arrowRight;
    public static Image arrowRightFocused;

    public static void load() {
        tile = ImageLoader.loadImage("/menu/tile.png");
        logo = ImageLoader.loadImage("/menu/logo.png");
        background = ImageLoader.loadImage("/menu/background.png");
        // selectIcon and leftLabel are one object, so flushing it through ImageLoader.releaseImage
        // affects both.
        selectIcon = leftLabel = ImageLoader.loadImage("/menu/ok.png");
        selectIconActive = leftIcon = ImageLoader.loadImage("/menu/ok_on.png");
        // Three fields share the image of back.png, and the next line gives two fields
        // back_on.png. Every one of these aliases must be loaded and released together.
        backLabel = rightLabel = backIcon = ImageLoader.loadImage("/menu/back.png");
        backIconActive = rightIcon = ImageLoader.loadImage("/menu/back_on.png");
        pauseIcon = ImageLoader.loadImage("/menu/pause.png");
        panelTop = ImageLoader.loadImage("/menu/panel_top.png");
        panelTopFocused = ImageLoader.loadImage("/menu/panel_top_on.png");
        panelMiddle = ImageLoader.loadImage("/menu/panel_middle.png");
        panelMiddleFocused = ImageLoader.loadImage("/menu/panel_middle_on.png");
        panelBottom = ImageLoader.loadImage("/menu/panel_bottom.png");
        panelBottomFocused = ImageLoader.loadImage("/menu/panel_bottom_on.png");
        buttonImage = ImageLoader.loadImage("/menu/button.png");
        buttonFocusImage = ImageLoader.loadImage("/menu/button_on.png");
        arrowLeft = ImageLoader.loadImage("/menu/arrow_left.png");
        arrowLeftFocused = ImageLoader.loadImage("/menu/arrow_left_on.png");
        arrowRight = ImageLoader.loadImage("/menu/arrow_right.png");
        arrowRightFocused = ImageLoader.loadImage("/menu/arrow_right_on.png");
    }
}
