/*
 * Lets the player browse five galaxies with left and right arrows and start the chosen one as a
 * level. Each change of galaxy runs refreshGalaxy, which decides from the best high score whether
 * the galaxy is unlocked, swaps the preview image, updates the lock text and enables or disables
 * the confirm item. The selection index is static, so a new LevelSelect opens on the galaxy chosen
 * last. Confirming an unlocked galaxy loads its map, starts the engine and releases the preview;
 * going back to the main menu releases it too.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.core.Text;
import dormerix.engine.Game;
import dormerix.engine.HighScores;
import dormerix.graphics.Image;
import dormerix.graphics.Renderer;
import dormerix.graphics.ImageLoader;
import dormerix.engine.Engine;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;
import dormerix.ui.Arrow;
import dormerix.ui.MenuItem;
import dormerix.ui.Screen;
import dormerix.ui.TextBox;

public final class LevelSelect
extends TiledScreen {
    public LevelSelect() {
        fullScreen = true;
        showLogo = true;
        unlocked = true;
        setImages(Images.panelTop, Images.panelMiddle, Images.panelBottom, Images.panelBottomFocused);

        // The arrows sit at 10% and 90% of the width, each nudged 3 px toward the centre: on a 240
        // px screen with 20 px arrows the right one is at 203 and the left at 17.
        final int rightArrowX = 9 * GameApp.screenWidth / 10 - Images.arrowRight.getWidth() / 2 - 3;
        final int arrowY = GameApp.screenHeight / 2 - Images.arrowRight.getHeight() / 2;

        Arrow arrow = new Arrow(rightArrowX, arrowY, Images.arrowRight, Images.arrowRightFocused, 101);
        arrow.setListener(this);
        arrow.setDirection(1.0f);
        addItem(arrow);

        final int leftArrowX = GameApp.screenWidth / 10 - Images.arrowRight.getWidth() / 2 + 3;

        arrow = new Arrow(leftArrowX, arrowY, Images.arrowLeft, Images.arrowLeftFocused, 100);
        arrow.setListener(this);
        arrow.setDirection(-1.0f);
        addItem(arrow);

        // Loads the preview for the remembered galaxy and sets the lock state before the first
        // draw.
        refreshGalaxy();
    }

    public void reset() {
        scrollY = 0;
        scrollTarget = height;
    }

    /**
     * Example of the rule: galaxy index 3 needs a best score of at least 150. The previous preview
     * is released before the next loads, so one preview image is held at a time.
     */
    private void refreshGalaxy() {
        // each galaxy needs another 50 points of the best score
        if( HighScores.scores[0] >= selectedGalaxy*50) {
            unlocked = true;
        } else {
            unlocked = false;
        }
        if (galaxyImage != null) {
            ImageLoader.releaseImage(galaxyImage);
        }
        // Locked galaxies other than the first use the "_g" image variant; galaxy 0 always uses
        // the normal image.
        if (!unlocked && selectedGalaxy != 0) {
            galaxyImage = ImageLoader.loadImage("/menu/galaxy_" + (selectedGalaxy + 1) + "_g.png");
        }
        else {
            galaxyImage = ImageLoader.loadImage("/menu/galaxy_" + (selectedGalaxy + 1) + ".png");
        }

        // The text box is created once, placed below the first preview loaded using that image's
        // height; later previews do not move it.
        if (lockMessage == null) {
            lockMessage = new TextBox(true,0,GameApp.screenHeight/2+galaxyImage.getHeight()/2,GameApp.screenWidth,GameApp.screenHeight/4);
        }
        String text = GameApp.texts.get(OptionsMenu.languageId, "TID_LOCKED_" + selectedGalaxy);
        lockMessage.setText(text);
        // Confirm is enabled only while the shown galaxy is unlocked.
        MenuItem item = findItem(Screen.confirmItemId);
        item.setEnabled(unlocked);
    }

    public void onTick(float delta) {
        super.onTick(delta);
    }

    public void update() {
        Renderer.drawImage(galaxyImage, GameApp.screenWidth / 2, GameApp.screenHeight / 2, 3);

        String str = (selectedGalaxy + 1) + "";
        str = GameApp.font.encode(str);
        // The number is drawn at the top edge of the centred preview, y = (screenHeight -
        // imageHeight) / 2.
        Text.draw(str,GameApp.screenWidth>>1,(GameApp.screenHeight-galaxyImage.getHeight())>>1,33,0);

        if (!unlocked) {
            lockMessage.draw();
        }
    }

    public boolean onCancel() {
        ImageLoader.releaseImage(galaxyImage);

        Screen.replace(new MainMenu());

        return true;
    }

    public boolean onConfirm() {
        // Level numbers are 1-based: galaxy index 0 loads "/map_1.lrs".
        if (unlocked) {
            Game.level = selectedGalaxy + 1;

            Engine loader = GameApp.getMapLoader();
            String mapName = "/map_" + Game.level + ".lrs";

            // The loader is reset before the four load steps and started only after them.
            loader.reset();
            GameApp.getMapLoader().loadStep(mapName);
            GameApp.getMapLoader().loadStep(mapName);
            GameApp.getMapLoader().loadStep(mapName);
            GameApp.getMapLoader().loadStep(mapName);
            loader.start();
            Game.running = true;

            ImageLoader.releaseImage(galaxyImage);
            finished = true;
        }

        // A locked galaxy still consumes confirm but changes nothing.
        return true;
    }

    public boolean nextGalaxy() {
        selectedGalaxy++;
        // Wraps past the fifth galaxy back to the first; previousGalaxy wraps from 0 to 4 the same
        // way.
        if (selectedGalaxy >= 5) {
            selectedGalaxy = 0;
        }

        refreshGalaxy();

        return true;
    }

    public boolean previousGalaxy() {
        selectedGalaxy--;
        if (selectedGalaxy < 0) {
            selectedGalaxy = 5 - 1;
        }
        refreshGalaxy();

        return true;
    }

    public boolean onSelectKey() {
        return onConfirm();
    }

    /**
     * Only marks the arrow as pressed; the galaxy itself changes in onKey when code 100 or 101
     * comes in.
     */
    public boolean selectLeft() {
        MenuItem item = findItem(100);
        if (item != null) {
            item.setPressed(true);
            return true;
        }
        return false;
    }

    public boolean selectRight() {
        MenuItem item = findItem(101);
        if (item != null) {
            item.setPressed(true);
            return true;
        }
        return false;
    }

    public boolean onKey(int code, boolean isLongPress) {
        if (super.onKey(code, isLongPress)) {
            return true;
        }
        if (!isLongPress) {
            markDirty();

            if (code == 100) {
                previousGalaxy();
                return true;
            }
            if (code == 101) {
                nextGalaxy();
                return true;
            }
        }
        return false;
    }

    private TextBox lockMessage;
    private static int selectedGalaxy = 0;
    private boolean unlocked = true;
    /**
     * Current preview; replaced and released by refreshGalaxy, and released by onCancel and
     * onConfirm.
     */
    private Image galaxyImage = null;

}
