/*
 * Main menu whose entries get ids in the order they are added, each *ItemId field holding one
 * entry's position. The optional demo and upsell entries shift the ids of every entry added after
 * them. Play, high scores, help and options show a new screen, then this menu is removed and
 * finished; exit and the demo entry replace the current screen instead.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;
import dormerix.ui.Screen;

public final class MainMenu extends BaseMenuScreen {

    public MainMenu() {
        showTitle = true;
        if (GameApp.isDemo) {
            addItem(GameApp.texts.get(OptionsMenu.languageId, "ID_DEMO_VERSION"));
            // The demo entry takes position 0, so each later id goes up by one.
            demoItemId = 0;
            playItemId++;
            highscoreItemId++;
            helpItemId++;
            optionsItemId++;
            exitItemId++;
        }
        addItem(GameApp.texts.get(OptionsMenu.languageId,GameApp.isDemo? "ID_TRIAL_INFO_HEADER":"TID_PLAY"));
        if (GameApp.hasUpsell) {
            addItem(GameApp.texts.get(OptionsMenu.languageId,"ID_UPSELL_GAME"),true);
            // Upsell follows play; with demo and upsell both on, ids run demo 0, play 1, upsell 2,
            // highscore 3, help 4, options 5, exit 6.
            upsellItemId = playItemId+1;
            highscoreItemId++;
            helpItemId++;
            optionsItemId++;
            exitItemId++;
        }
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_HIGHSCORE"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_HELP"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_OPTIONS"));
        addItem(GameApp.texts.get(OptionsMenu.languageId,"TID_EXIT"));

        setImages(Images.panelTop, Images.panelMiddle, null, null);
    }

    public void onHide() {
        super.onHide();
        // Hiding the menu returns the highlight to the first entry.
        selectedIndex = 0;
    }

    public void onSelect(int itemId) {
        if (itemId == playItemId) {
            // The new screen is shown first, then this menu is removed from the current screen and
            // marked finished.
            Screen.show(new LevelSelect());
            Screen.current().remove(this);
            finished=true;
        }
        if (itemId == highscoreItemId) {
            Screen.show(new HighscoreScreen());
            Screen.current().remove(this);
            finished=true;
        }
        if (itemId == helpItemId) {
            Screen.show(new CreditsScreen2());
            Screen.current().remove(this);
            finished=true;
        }
        if (itemId == optionsItemId) {
            Screen.show(new OptionsMenu());
            Screen.current().remove(this);
            finished=true;
        }
        // Exit and demo use replace rather than show and do not set finished here.
        if (itemId == exitItemId) {
            Screen.replace(new ExitConfirmScreen());
        }
        if (itemId == demoItemId) {
            Screen.replace(new FullVersionDialog());
        }
        if (itemId == upsellItemId) {
        }
    }

    public boolean onKey(int code, boolean isLongPress) {
        if (isLongPress)
            return super.onKey(code, isLongPress);

        // Codes from 1000 up carry an entry id: code 1002 selects id 2.
        if (code >= 1000) {
            onSelect(code - 1000);
            return true;
        }
        return super.onKey(code, isLongPress);
    }

    public boolean onConfirm() {
        onSelect(selectedIndex);
        return true;
    }

    /**
     * -1 marks an entry that was not added.
     */
    private int demoItemId = -1;
    private int upsellItemId = -1;
    private int playItemId = 0;
    private int highscoreItemId = 1;
    private int helpItemId = 2;
    private int optionsItemId = 3;
    private int exitItemId = 4;
}
