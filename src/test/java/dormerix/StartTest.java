/*
 * Follows the start of the game: the splash, then the sound question as a popup over the main
 * menu, then the logo, then the main menu. A yes to the question turns sound on and the logo
 * leaves by itself within four seconds; a no turns sound off, and the logo waits for a key. The
 * main menu is then checked with both keys and a click.
 */
package dormerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dormerix.core.App;
import dormerix.menu.LevelSelect;
import dormerix.menu.MainMenu;
import dormerix.menu.SplashScreen;
import dormerix.menu.SplashScreen2;
import dormerix.system.OptionsMenu;
import dormerix.system.SoundSettings;
import dormerix.ui.Screen;

import java.awt.event.KeyEvent;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path data;

    /** Splash for 4 s, then the sound question over the main menu. */
    private void toSoundQuestion() {
        Play.start(data);
        // The splash is still current after 3 s, and the main menu after 5 s, with App.soundPrompt
        // over it.
        Play.frames(3, 1000);
        assertInstanceOf(SplashScreen.class, Screen.current());
        Play.frames(2, 1000);
        assertInstanceOf(MainMenu.class, Screen.current());
        assertSame(App.soundPrompt, Screen.top());
    }

    @Test
    void soundOnThenLogoUntilThreeSecondsThenMainMenu() {
        toSoundQuestion();
        Play.key(App.keyLeftSoft);
        assertTrue(OptionsMenu.soundEnabled);
        assertEquals(SoundSettings.defaultVolume, SoundSettings.volume);
        assertInstanceOf(SplashScreen2.class, Screen.top());
        // The logo is still on top after two more seconds and gives way to the main menu after
        // four.
        Play.frames(2, 1000);
        assertInstanceOf(SplashScreen2.class, Screen.top());
        Play.frames(2, 1000);
        assertInstanceOf(MainMenu.class, Screen.top());
    }

    @Test
    void soundOffThenLogoUntilKeyThenMainMenuChosenWithKeysAndClicks() {
        toSoundQuestion();
        Play.key(App.keyRightSoft);
        assertFalse(OptionsMenu.soundEnabled);
        assertEquals(0, SoundSettings.volume);
        // After a no, Enter moves past the logo to the main menu.
        Play.key(KeyEvent.VK_ENTER);
        Screen menu = Screen.top();
        assertInstanceOf(MainMenu.class, menu);
        Play.key(KeyEvent.VK_DOWN);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(LevelSelect.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
        // Each row is the font height plus 10; y = screenHeight - 30 - 6 * row + row + row / 2
        // lands halfway down the second of six such rows ending 30 px above the bottom, e.g. font
        // 14, height 320: 320 - 30 - 144 + 24 + 12 = 182.
        int row = App.font.getHeight() + 10;
        Play.click(120, App.screenHeight - 30 - 6 * row + row + row / 2);
        assertInstanceOf(LevelSelect.class, Screen.current());
    }
}
