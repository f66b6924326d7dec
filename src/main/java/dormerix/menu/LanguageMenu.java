/*
 * Lists eight languages in a fixed band near the screen bottom; picking one stores its index as
 * OptionsMenu.languageId, reloads the game texts for it and applies the language. The item index
 * is the value passed to TextTable.load, so reordering the addItem calls changes which table index
 * each label loads.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.core.TextTable;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;

public final class LanguageMenu extends BaseMenuScreen {

    public void layoutItems() {

        // The band is 230 px tall and ends 30 px above the bottom; on a 320 px high screen it
        // starts at y = 60.
        itemHeight = 230;
        int itemY = GameApp.screenHeight - 30 - itemHeight;
        x = 0;
        y = itemY;
        width = GameApp.screenWidth;
        height = itemHeight;

    }

    public LanguageMenu() {
        showTitle = false;

        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_ENG"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_GER"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_FRA"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_ITA"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_SPA"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_PORT"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_BRA"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_TUR"));

        setImages(Images.panelTop, Images.panelMiddle, null, null);

        final String title=GameApp.texts.get(OptionsMenu.languageId,"ID_SELECT_LANGUAGE");

        // Applies language 0 at once without reloading the table, because onSelect loads only for
        // nonzero ids.
        onSelect(0);
    }

    public void drawBackground() {
        Renderer.drawImage(Images.background, 0, 0, 20);
    }

    public void onSelect(int selectedItem) {
        if (selectedItem != 0) {
            GameApp.texts = TextTable.load("/gameTexts.EEE", selectedItem);
        }
        OptionsMenu.languageId = selectedItem;
        GameApp.applyLanguage();
    }

    public boolean onKey(int code, boolean isLongPress)
    {
        // Codes from 1000 up encode an item index: code 1003 selects language 3.
        if (code >= 1000) {
            onSelect(code - 1000);
            return true;

        }
        return super.onKey(code, isLongPress);
    }

    /**
     * Cancel is reported unhandled, so the back key does not close this menu here.
     */
    public boolean onCancel() {
        return false;
    }

    public boolean onConfirm() {
        onSelect(selectedIndex);

        return true;
    }
}
