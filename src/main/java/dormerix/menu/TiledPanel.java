/*
 * Item panel whose background covers the whole screen with copies of Images.tile; the method is
 * final, so every panel subclass gets the same tiling. Both constructors pass their arguments
 * straight to ItemPanel.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.ui.ItemPanel;
import dormerix.ui.Screen;

public class TiledPanel extends ItemPanel {

    public final void drawBackground() {
        final int tileW = Images.tile.getWidth();
        final int tileH = Images.tile.getHeight();

        final int tilesX = GameApp.screenWidth / tileW;
        final int tilesY = GameApp.screenHeight / tileH;

        // Inclusive bounds cover the remainder: width 240 with 50 px tiles gives tilesX = 4, so 5
        // columns reach x = 250.
        for (int ix = 0; ix <= tilesX; ix++) {
            for (int iy = 0; iy <= tilesY; iy++) {
                Renderer.drawImage(Images.tile, ix * tileW, iy * tileH, 20);
            }
        }
    }

    public TiledPanel(int x, int y, int screenWidth, int screenHeight, boolean addTop, int layoutSpacing, boolean closable,Screen screen) {
        super(x, y, screenWidth, screenHeight, addTop, layoutSpacing, closable, screen);
    }

    public TiledPanel(int x, int y, int screenWidth, int screenHeight, boolean addTop) {
        super(x, y, screenWidth, screenHeight, addTop);
    }

    protected boolean closable = true;
}
