/*
 * Base screen that tiles Images.tile over the full screen and, when showLogo is set and the logo
 * is loaded, draws the logo centred at the top edge. update does nothing by default; subclasses
 * draw their content there.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.ui.Screen;

public class TiledScreen extends Screen {
    public void drawBackground() {
        final int tileW = Images.tile.getWidth();
        final int tileH = Images.tile.getHeight();

        final int tilesX = GameApp.screenWidth / tileW;
        final int tilesY = GameApp.screenHeight / tileH;

        // Looping to <= draws one extra row and column, so a screen that is not a multiple of the
        // tile size is fully covered.
        for (int ix = 0; ix <= tilesX; ix++) {
            for (int iy = 0; iy <= tilesY; iy++) {
                Renderer.drawImage(Images.tile, ix * tileW, iy * tileH, 20);
            }
        }
        if (showLogo) {
            if (Images.logo != null) {
                Renderer.drawImage(Images.logo, GameApp.screenWidth / 2, 0, 17);
            }
        }
    }

    public void update() {
    }

    protected boolean fullScreen = true;
    protected boolean showTitle = true;
    protected boolean showLogo = true;
}
