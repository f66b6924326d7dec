/*
 * Full-size screen showing wrapped text lines with an image under them, the block centred
 * vertically. The constructor wraps the content to the screen width with Text.wrapText, passing
 * "+", and loads a numbered series of images; update uses the first of them as the image below the
 * text.
 */
package dormerix.menu;

import java.util.Vector;

import dormerix.core.GameApp;
import dormerix.core.Text;
import dormerix.graphics.Image;
import dormerix.graphics.Renderer;
import dormerix.graphics.ImageLoader;
import dormerix.system.Images;

public class TextListScreen extends TiledScreen {
	private Image titleImage;
	private int scrollOffset = 0;
	private Image[] frames;
	private Vector textLines = new Vector();

	public final void layoutItems() {
	}
	
    public final void drawBackground() {
        // Draws no tiles and turns the title off on each background pass.
        showTitle = false;
    }

    public void update() {
	    
        if (frames != null) {
            titleImage = frames[0];
        }
	    
        final int lineHeight = GameApp.font.getHeight();
        // Centring example: height 320, four 20 px lines and an 80 px image give y = (320 - 80 -
        // 80) / 2 = 80, so lines sit at 80 to 140 and the image at 160.
        int y = (height - lineHeight * textLines.size() - (titleImage != null ? titleImage.getHeight() : 0)) / 2;
        
        int lineY = 0;
        for (int i = 0; i < textLines.size(); i++) {
            lineY = 0 + i * lineHeight + y;
            Text.draw((String) textLines.elementAt(i), width>>1,lineY,
            		17,0);
        }
        if (titleImage != null) {
            // Placed one line height below the last line's top; with no lines lineY stays 0, so
            // the image lands at y = lineHeight.
            Renderer.drawImage(titleImage,width>>1,lineY + lineHeight,17);
        }
    }

    public TextListScreen(String title,String content,int offset,String numbers,int frameCount) {
        fullScreen = false;
        showLogo = false;
        width = GameApp.screenWidth;
        height = GameApp.screenHeight;

        textLines = Text.wrapText(content, "+",width, 0);

        setImages(Images.panelTop, Images.panelMiddle, Images.panelTopFocused, Images.panelMiddleFocused);

        frames = new Image[frameCount];
        try {
            for (int i = 0; i < frames.length; i++) {
                // Names are prefix plus index: prefix "/menu/n" with 3 frames loads "/menu/n0.png"
                // to "/menu/n2.png".
                frames[i] = ImageLoader.loadImage(numbers + i + ".png");
            }
        }
        catch (Exception e) {
        }
        // If any image came back null or loading threw, the series is dropped and only image 0 is
        // reloaded into a one-element array.
        boolean allLoaded = true;
        for (int i = 0; i < frames.length; i++) {
            if (frames[i] == null) {
                allLoaded = false;
                break;
            }
        }
        if (allLoaded == false)  {
            frames = new Image[1];
            frames[0] = ImageLoader.loadImage(numbers + 0 + ".png");
        }
    }
}
