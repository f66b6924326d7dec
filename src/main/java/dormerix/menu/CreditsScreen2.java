/*
 * Shows one localized help text in a full-width panel spanning the layout body, with bottom-edge
 * panel images. Confirm is refused; cancel closes the panel by setting finished, but only when the
 * panel has a parent, otherwise it reports the key unhandled.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.system.Images;
import dormerix.system.Layout;
import dormerix.system.OptionsMenu;

public final class CreditsScreen2 extends TiledPanel {
    public CreditsScreen2() {
        super(0, Layout.bodyY, GameApp.screenWidth, Layout.bodyHeight, true, 0, false, null);
        reset();

        String creditsText = GameApp.texts.get(OptionsMenu.languageId, "TID_HEADER_CREDITS");
        addItem(GameApp.texts.get(OptionsMenu.languageId, "TID_HELP_TEXT_JAVA_TOUCH"));

        setImages(null, null, Images.panelBottom, Images.panelBottomFocused);

    }

    public boolean onCancel() {
        if (parent != null) {
            finished = true;
            return true;
        }
        return false;
    }

    public boolean onConfirm() {
        return false;
    }
}
