/*
 * Plays whole games through the Play helper: which galaxies open for a saved best score, cutting
 * the first fruit by keys or by a drag, the pause menu and its choices, and the end screens with
 * the saved table. Rand.setSeed(7) before each start makes the fruit come at the same times, so
 * the frame counts used below hit the same fruit in each run. Frames of 100 ms advance the game,
 * and each Play.key or Play.click adds a further 30 ms frame. Score, Game and App are static, and
 * each test reads them after the steps that set them.
 */
package dormerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dormerix.core.App;
import dormerix.core.Rand;
import dormerix.engine.Game;
import dormerix.engine.HighScores;
import dormerix.engine.Score;
import dormerix.menu.AbortGameScreen;
import dormerix.menu.GameOverScreen;
import dormerix.menu.GridScreen;
import dormerix.menu.LevelSelect;
import dormerix.menu.MainMenu;
import dormerix.menu.PauseMenu;
import dormerix.menu.QuitConfirmScreen;
import dormerix.menu.UnlockScreen;
import dormerix.system.OptionsMenu;
import dormerix.ui.Screen;

import java.awt.event.KeyEvent;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayTest {
    @TempDir
    Path data;

    /** From the main menu, the play item opens the galaxies. */
    private void toLevelSelect() {
        Play.toMainMenu(data);
        Play.key(KeyEvent.VK_DOWN);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(LevelSelect.class, Screen.current());
    }

    /** Galaxy 1, seeded: its first fruit comes up 2 s after the start. */
    private void startGalaxyOne() {
        toLevelSelect();
        // The seed is set before the left soft key starts the galaxy so that its wave plan is
        // repeatable.
        Rand.setSeed(7);
        Play.key(App.keyLeftSoft);
        assertInstanceOf(GridScreen.class, Screen.current());
    }

    /** The keys 1 to 9 cut all nine parts of the screen. */
    private void cutEverywhere() {
        // The characters '1' to '9' are passed as their char codes, which serve as the key codes.
        for (int key = '1'; key <= '9'; key++) {
            Play.key(key);
        }
    }

    /** Plays without input until the lives run out and the end screen shows. */
    private void playToTheEnd() {
        // At most 1200 frames of 100 ms, 120 s of game time, stopping as soon as the grid is no
        // longer current.
        for (int i = 0; i < 1200 && Screen.current() instanceof GridScreen; i++) {
            App.frame(100);
        }
    }

    @Test
    void galaxiesOpenByBestScoreAndAnOpenOneStarts() {
        System.setProperty("dormerix.data", data.toString());
        HighScores.load();
        // A best score of 50 is saved before the level select opens, so it sets which galaxies are
        // open.
        HighScores.insertScore(50, "0");
        HighScores.save();
        toLevelSelect();
        Play.key(KeyEvent.VK_LEFT);
        // The confirm item's enabled flag shows whether the galaxy in view can start: after Left
        // it is off, two Rights on, one more Right off.
        assertFalse(Screen.current().findItem(Screen.confirmItemId).isEnabled());
        Play.key(KeyEvent.VK_RIGHT);
        Play.key(KeyEvent.VK_RIGHT);
        assertTrue(Screen.current().findItem(Screen.confirmItemId).isEnabled());
        Play.key(KeyEvent.VK_RIGHT);
        assertFalse(Screen.current().findItem(Screen.confirmItemId).isEnabled());
        // Enter on a galaxy that cannot start leaves the level select current, with App.state
        // still 3.
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(LevelSelect.class, Screen.current());
        assertEquals(3, App.state);
        // A click at the left tenth of the screen, then Left, brings galaxy 1 into view, which the
        // left soft key starts at level 1 with five lives.
        Play.click(App.screenWidth / 10, App.screenHeight / 2);
        Play.key(KeyEvent.VK_LEFT);
        Play.key(App.keyLeftSoft);
        assertInstanceOf(GridScreen.class, Screen.current());
        assertEquals(1, Game.level);
        assertEquals(4, App.state);
        assertEquals(5, Score.lives);
    }

    @Test
    void aCutFruitScoresAndAMissedOneCostsALife() {
        startGalaxyOne();
        // After 2.6 s the first fruit is up; cutting all nine parts and playing 3.4 s more scores
        // 1 with no life lost.
        Play.frames(26, 100);
        cutEverywhere();
        Play.frames(34, 100);
        assertEquals(1, Score.score);
        assertEquals(5, Score.lives);

        // The same seeded start with no input for 6 s lets that fruit go, so the score stays 0 and
        // one life is lost.
        startGalaxyOne();
        Play.frames(60, 100);
        assertEquals(0, Score.score);
        assertEquals(4, Score.lives);
    }

    @Test
    void aDragAcrossTheFruitCutsIt() {
        startGalaxyOne();
        Play.frames(26, 100);
        // Type 2 presses, type 1 moves and type 0 releases; the moves sweep a grid from (40, 60)
        // to (184, 252) in 16-pixel steps.
        App.pointerInput(2, 0, 0);
        for (int y = 60; y < 260; y += 16) {
            for (int x = 40; x < 200; x += 16) {
                App.pointerInput(1, x, y);
            }
        }
        App.pointerInput(0, 0, 0);
        Play.frames(10, 100);
        assertEquals(1, Score.score);
    }

    @Test
    void pauseStopsTheGameAndItsMenuResumesRestartsOrQuits() {
        startGalaxyOne();
        Play.frames(25, 100);
        Play.key(App.keyRightSoft);
        assertInstanceOf(PauseMenu.class, Screen.current());
        // Distance is held while paused: 20 frames leave it unchanged.
        int distance = Score.distance;
        Play.frames(20, 100);
        assertEquals(distance, Score.distance);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(GridScreen.class, Screen.current());
        Play.frames(10, 100);
        // Enter resumes; its 30 ms key frame plus 10 frames of 100 ms add 30 + 1000 = 1030.
        assertEquals(distance + 1030, Score.distance);

        // A click at the bottom-right corner pauses the game, and one down from there opens the
        // abort dialog.
        Play.click(App.screenWidth - 5, App.screenHeight - 5);
        Play.key(KeyEvent.VK_DOWN);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(AbortGameScreen.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(PauseMenu.class, Screen.current());
        Play.key(KeyEvent.VK_ENTER);
        Play.key(App.keyLeftSoft);
        assertInstanceOf(GridScreen.class, Screen.current());
        // Confirming the restart starts a new game, and the key's own 30 ms frame leaves distance
        // at 30.
        assertEquals(30, Score.distance);

        Play.key(App.keyRightSoft);
        Play.key(KeyEvent.VK_DOWN);
        // Two down reaches the options; back from them returns to the pause menu with that item
        // still selected, so one down reaches quit.
        Play.key(KeyEvent.VK_DOWN);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(OptionsMenu.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(PauseMenu.class, Screen.current());
        Play.key(KeyEvent.VK_DOWN);
        Play.key(KeyEvent.VK_ENTER);
        assertInstanceOf(QuitConfirmScreen.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(PauseMenu.class, Screen.current());
        Play.key(KeyEvent.VK_ENTER);
        Play.key(App.keyLeftSoft);
        assertInstanceOf(MainMenu.class, Screen.current());
        // Confirming quit returns to the main menu, with App.state back at 3.
        assertEquals(3, App.state);
    }

    @Test
    void theEndShowsUnlockOrGameOverAndTheTableIsSaved() {
        startGalaxyOne();
        Play.frames(26, 100);
        cutEverywhere();
        // With the first fruit cut and no more input, the game ends on the unlock screen, and its
        // score 1 tops the table.
        playToTheEnd();
        assertInstanceOf(UnlockScreen.class, Screen.current());
        assertEquals(1, HighScores.scores[0]);

        // The left soft key on the unlock screen starts a new game with score 0 and five lives;
        // with no cuts, that game ends on the game-over screen.
        Play.key(App.keyLeftSoft);
        assertInstanceOf(GridScreen.class, Screen.current());
        assertEquals(0, Score.score);
        assertEquals(5, Score.lives);
        playToTheEnd();
        assertInstanceOf(GameOverScreen.class, Screen.current());
        Play.key(App.keyRightSoft);
        assertInstanceOf(MainMenu.class, Screen.current());

        // The table in memory is cleared and the game started again, so the best score of 1 can
        // only come from the saved file.
        HighScores.resetScores();
        Play.start(data);
        Play.frames(3, 100);
        assertEquals(1, HighScores.scores[0]);
    }
}
