/*
 * Shows the four options in a fixed order: sound, language, credits and reset. A choice arrives
 * either as the selected index, when confirmed from the keys, or as a code of 1000 plus the row,
 * when tapped, and both end in onSelect(). The labels are rebuilt on every update, so a change of
 * sound or language shows at once. languageId and soundEnabled are static and are read across the
 * program.
 */
package dormerix.system;

import dormerix.core.App;
import dormerix.core.GameApp;
import dormerix.menu.BaseMenuScreen;
import dormerix.menu.CreditsScreen;
import dormerix.menu.LanguageMenu;
import dormerix.menu.ResetGameDialog;
import dormerix.ui.Screen;

/** Sound on/off, language, credits and reset game; back returns to where it was opened from. */
public final class OptionsMenu extends BaseMenuScreen {
    /**
     * The index of a language's column in TextTable. Column 0 is English, which TextTable.get
     * falls back on.
     */
    public static int languageId = 0;
    public static boolean soundEnabled = false;

    public OptionsMenu() {
        showTitle = false;
        label();
        setImages(null, null, Images.backIcon, Images.backIconActive);
    }

    /** Back to the options of a first start: English, sound off. */
    public static void resetOptions() {
        languageId = 0;
        setSound(false);
        // Closes any popup and rebuilds the main menus that lie behind it, so that they show the
        // English texts.
        GameApp.applyLanguage();
    }

    private static void setSound(boolean on) {
        soundEnabled = on;
        // With the sound off the volume is 0; with it on it is 100, the default.
        SoundSettings.volume = on ? SoundSettings.defaultVolume : 0;
        if (on) {
            GameApp.soundManager.enable();
            // Music is enabled before playMusic() is called, because Music.play returns at once
            // while the sound is disabled.
            App.playMusic();
        } else {
            GameApp.soundManager.disable();
        }
    }

    /** The items in the language and with the sound setting of now. */
    private void label() {
        // Clears the list first, because update() calls this on every frame and would otherwise
        // add the items again each time.
        labels.removeAllElements();
        addItem(App.texts.get(languageId, soundEnabled ? "TID_SOUND_ON" : "TID_SOUND_OFF"));
        addItem(App.texts.get(languageId, "ID_SELECT_LANGUAGE"));
        addItem(App.texts.get(languageId, "TID_HEADER_CREDITS"));
        addItem(App.texts.get(languageId, "TID_RESETGAME"));
    }

    public void update() {
        label();
        super.update();
    }

    public void onSelect(int index) {
        switch (index) {
            case 0:
                setSound(!soundEnabled);
                break;
            case 1:
                Screen.setPopup(new LanguageMenu());
                break;
            case 2:
                Screen.show(new CreditsScreen(false, 0, false, this));
                break;
            case 3:
                Screen.show(new ResetGameDialog());
                break;
        }
    }

    public boolean onKey(int code, boolean held) {
        // Codes from 1000 up are tapped rows sent by MenuScreen: 1001, for example, gives index 1
        // and opens the language menu. Lower codes go to the base class.
        if (code >= 1000) {
            onSelect(code - 1000);
            return true;
        }
        return super.onKey(code, held);
    }

    public boolean onConfirm() {
        onSelect(selectedIndex);
        return true;
    }

    public boolean onCancel() {
        // Closes only when the menu was opened from another screen. Without a parent it returns
        // false and does not take the key.
        if (parent != null) {
            finished = true;
            return true;
        }
        return false;
    }
}
