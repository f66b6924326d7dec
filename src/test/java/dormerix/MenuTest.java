/*
 * Drives the main menu through the Play helper and checks, after each key or click, which screen
 * is current or on top, along with the saved high scores, sound options and menu language. Each
 * test gets its own data folder, so saved files never carry over between tests, while static state
 * such as App.exitRequested does. saveScores writes a table before the game starts so the game
 * reads it on start. choose moves down from the selected item, so its index counts from wherever
 * the selection stands.
 */
package dormerix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dormerix.core.App;
import dormerix.engine.HighScores;
import dormerix.menu.CreditsScreen;
import dormerix.menu.CreditsScreen2;
import dormerix.menu.ExitConfirmScreen;
import dormerix.menu.FullVersionDialog;
import dormerix.menu.HighscoreScreen;
import dormerix.menu.LanguageMenu;
import dormerix.menu.MainMenu;
import dormerix.menu.ResetGameDialog;
import dormerix.system.OptionsMenu;
import dormerix.system.SoundSettings;
import dormerix.ui.Screen;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {
    @TempDir
    Path data;

    /** Saved high scores, as an earlier play of the game leaves them. */
    private void saveScores(int... scores) {
        // The property must be set before load and save so the table is read from and written to
        // this test's folder.
        System.setProperty("dormerix.data", data.toString());
        HighScores.load();
        for (int score : scores) {
            HighScores.insertScore(score, "0");
        }
        HighScores.save();
    }

    /** From the main menu, down to item index and chosen. */
    private void choose(int index) {
        for (int i = 0; i < index; i++) {
            Play.key(KeyEvent.VK_DOWN);
        }
        Play.key(KeyEvent.VK_ENTER);
    }

    private String[] highScoreRows() throws ReflectiveOperationException {
        // scoreLabels is private to HighscoreScreen and is read by reflection; only the first
        // three rows are compared.
        String[] rows = (String[]) Play.field(Screen.current(), HighscoreScreen.class, "scoreLabels");
        return new String[] {rows[0], rows[1], rows[2]};
    }

    @Test
    void highScoresShowTheSavedTableAndBackReturns() throws Exception {
        // Saved as 60 then 120, the rows show 120 first, and the unused third row shows "---".
        saveScores(60, 120);
        Play.toMainMenu(data);
        choose(2);
        assertArrayEquals(new String[] {"1. 120", "2. 60", "3. ---"}, highScoreRows());
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
        // A second back on the main menu leaves it current.
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
    }

    @Test
    void helpShowsAndBackReturns() {
        Play.toMainMenu(data);
        choose(3);
        assertInstanceOf(CreditsScreen2.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
    }

    @Test
    void optionsTurnSoundShowCreditsAndGoBack() {
        Play.toMainMenu(data);
        // Index 4 opens the options; the first Enter there turns sound on at the default volume,
        // because toMainMenu answered the sound question no.
        choose(4);
        Play.key(KeyEvent.VK_ENTER);
        assertTrue(OptionsMenu.soundEnabled);
        assertEquals(SoundSettings.defaultVolume, SoundSettings.volume);
        Play.key(KeyEvent.VK_ENTER);
        assertFalse(OptionsMenu.soundEnabled);
        assertEquals(0, SoundSettings.volume);
        // Two down from the sound item is the credits item; each back then returns one screen,
        // first to the options and then to the main menu.
        choose(2);
        assertInstanceOf(CreditsScreen.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(OptionsMenu.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
    }

    @Test
    void aLanguageChosenSwitchesTheMenusAndEnglishComesBack() throws Exception {
        Play.toMainMenu(data);
        choose(4);
        // The language menu opens as a popup, so it is checked with Screen.top rather than
        // current; back on it leaves it open.
        choose(1);
        assertInstanceOf(LanguageMenu.class, Screen.top());
        Play.key(App.keyRightSoft);
        assertInstanceOf(LanguageMenu.class, Screen.top());
        choose(1);
        assertInstanceOf(OptionsMenu.class, Screen.top());
        // The second language gives German labels at once in the options, and back shows the main
        // menu relabelled as well.
        assertEquals("Sprache", Play.label(1));
        Play.key(App.keyRightSoft);
        assertEquals("Vollversion holen", Play.label(0));
        choose(4);
        choose(1);
        // choose(0) only presses Enter, here on the first language, which restores the English
        // labels.
        choose(0);
        assertEquals("Language", Play.label(1));
        Play.key(App.keyRightSoft);
        assertEquals("Get full version", Play.label(0));
    }

    @Test
    void resetAsksThenClearsScoresAndOptionsForTheNextStart() throws Exception {
        saveScores(120);
        Play.toMainMenu(data);
        choose(4);
        Play.key(KeyEvent.VK_ENTER);
        // Three down from the sound item opens the reset dialog; back leaves the saved score 120
        // and the sound setting unchanged.
        choose(3);
        assertInstanceOf(ResetGameDialog.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(OptionsMenu.class, Screen.current());
        assertEquals(120, HighScores.scores[0]);
        assertTrue(OptionsMenu.soundEnabled);
        // Enter reopens the dialog and the left soft key confirms it, clearing the scores and
        // turning sound off.
        Play.key(KeyEvent.VK_ENTER);
        Play.key(App.keyLeftSoft);
        assertInstanceOf(OptionsMenu.class, Screen.current());
        assertEquals(0, HighScores.scores[0]);
        assertFalse(OptionsMenu.soundEnabled);
        assertEquals(0, SoundSettings.volume);
        Play.key(App.keyRightSoft);
        // Up from the first main menu item reaches exit, and confirming it saves the data, so the
        // restart below reads the cleared table.
        Play.key(KeyEvent.VK_UP);
        Play.key(KeyEvent.VK_ENTER);
        Play.key(App.keyLeftSoft);

        Play.toMainMenu(data);
        choose(2);
        assertArrayEquals(new String[] {"1. ---", "2. ---", "3. ---"}, highScoreRows());
    }

    @Test
    void exitAsksThenSavesAndEnds() {
        Play.toMainMenu(data);
        // Up from the first item selects exit, whose dialog is declined with back and then
        // accepted with the left soft key.
        Play.key(KeyEvent.VK_UP);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(ExitConfirmScreen.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
        assertFalse(App.exitRequested);
        Play.key(KeyEvent.VK_UP);
        Play.key(KeyEvent.VK_ENTER);
        Play.key(App.keyLeftSoft);
        assertTrue(App.exitRequested);
        // Accepting also writes the UserCareer file into the data folder.
        assertTrue(Files.exists(data.resolve("UserCareer")));
        // The flag is static, so it is cleared for the tests that follow.
        App.exitRequested = false;
    }

    @Test
    void fullVersionOffersNoAndYesAndOnlyNoLeads() {
        Play.toMainMenu(data);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(FullVersionDialog.class, Screen.current());
        // The second item, chosen by keys, leaves the dialog open; the first one returns to the
        // main menu.
        Play.key(KeyEvent.VK_DOWN);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(FullVersionDialog.class, Screen.current());
        Play.key(KeyEvent.VK_UP);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(MainMenu.class, Screen.current());

        Play.key(KeyEvent.VK_ENTER);
        int button = App.screenHeight / 2;
        // The click 50 px below the middle leaves the dialog open like the second item; the click
        // 30 px below returns like the first.
        Play.click(App.screenWidth / 2, button + 50);
        assertInstanceOf(FullVersionDialog.class, Screen.current());
        Play.click(App.screenWidth / 2, button + 30);
        assertInstanceOf(MainMenu.class, Screen.current());
    }
}
