/*
 * Confirmation panel that, when confirmed, resets options, high scores and achievements together,
 * then closes. Confirm and cancel both close it only when it has a parent; without one they return
 * false, though on confirm the resets have already run.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.engine.Achievements;
import dormerix.engine.HighScores;
import dormerix.system.Images;
import dormerix.system.Layout;
import dormerix.system.OptionsMenu;

public final class ResetGameDialog extends TiledPanel {
    public ResetGameDialog() {
        super(0, Layout.bodyY, GameApp.screenWidth, Layout.bodyHeight, false);
        closable = false;
        reset();
        closable = true;
        String text;

        text = GameApp.texts.get(OptionsMenu.languageId,"TID_SURE_RESETGAME");
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_SURE_RESETGAME"));
        setImages(Images.panelTop, Images.panelMiddle, Images.panelTopFocused, Images.panelMiddleFocused);
    }

    public boolean onConfirm() {
        OptionsMenu.resetOptions();
        HighScores.resetScores();
        Achievements.resetAchievements();
        if (parent != null) {
            finished = true;
            return true;
        }
        return false;
    }

    public boolean onCancel() {
        if (parent != null) {
            finished = true;
            return true;
        }
        return false;
    }
}
