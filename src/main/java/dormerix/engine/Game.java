/*
 * Runs the static game session. layout sets the draw scale and offsets and loads food images.
 * reset clears the counters and refills the piece pool. update splits each frame into steps of at
 * most 30 ms, and render draws the live objects. Each step advances distance, the wave spawner,
 * pieces, flashes and splashes; it recycles finished objects into capped pools, scores combos, and
 * after triggerEnd counts down two seconds before switching to an end screen. The running,
 * gameOver and ending flags gate these paths.
 */
package dormerix.engine;

import dormerix.core.App;
import dormerix.system.OptionsMenu;
import dormerix.ui.Screen;

import java.util.Vector;

public final class Game {
    public static int level = 1;
    public static boolean running = false;
    private static int levelTimer = -1;
    public static float scale = 1.0F;
    public static boolean gameOver = false;
    private static boolean ending = false;
    private static int endTimer = 0;
    /**
     * triggerEnd sets this to -1, and a negative value sends the end of the countdown to the
     * high-score path.
     */
    private static int randomOffset = 0;
    public static int frameDelta = 0;
    private static int mainElapsed = 0;

    static {
        int[] pattern = {0, 1, 2, 2, 2, 1};
    }

    public static void layout() {
        float scaleX = App.screenWidth / 480.0F;
        float scaleY = App.screenHeight / 800.0F;
        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }
        // The fixed 0.4 replaces the fitted value, so the 480 by 800 playfield always spans 192 by
        // 320 pixels and is centred by the offsets: a 240-pixel-wide screen gives offsetX (240 -
        // 192) / 2 = 24.
        scale = 0.4F;
        Draw.offsetX = (App.screenWidth - scale * 480.0F) / 2.0F;
        Draw.offsetY = (App.screenHeight - scale * 800.0F) / 2.0F;
        // Food sizes are filled here, so layout has to run before any Food.spawn reads
        // frameWidths.
        Food.loadImages();
    }

    public static void reset() {
        Score.distance = 0;
        Score.score = 0;
        Score.scoreText = "0";
        Score.lives = 5;
        Score.coins = 0;
        HighScores.gamesPlayed = 0;
        gameOver = false;
        mainElapsed = 0;
        ending = false;
        endTimer = 0;
        randomOffset = 0;
        frameDelta = 0;
        running = true;
        levelTimer = -1;
        for (int i = 0; i < 5; i++) {
            WaveSpawner.hitTimes[i] = 0;
        }
        WaveSpawner.reset();
        // Starts with 20 pieces for acquirePiece; step returns a gone piece to the pool only while
        // the pool holds fewer than 10.
        Score.pool = new Vector();
        for (int i = 0; i < 20; i++) {
            Piece piece = new Piece();
            Score.pool.addElement(piece);
        }
        Score.activePieces = new Vector();
    }

    public static int getSpeed() {
        return 1;
    }

    public static void update(int delta) {
        if (gameOver) {
            return;
        }
        frameDelta = delta;
        mainElapsed += frameDelta;
        // A 95 ms frame runs three 30 ms steps (i = 30, 60, 90) and then a 5 ms step for the
        // remainder, so no object advances more than 30 ms at once.
        if (frameDelta <= 30) {
            step(frameDelta);
            return;
        }
        // Advance the simulation in steps of at most 30 ms
        for (int i = 30; i <= frameDelta; i += 30) {
            step(30);
        }
        int remainder;
        if ((remainder = frameDelta % 30) > 0) {
            step(remainder);
        }
    }

    private static void step(int delta) {
        if (gameOver) {
            return;
        }
        Score.distance += delta;
        // A negative levelTimer stays idle and is not advanced.
        if (levelTimer >= 0) {
            levelTimer += delta;
        }
        WaveSpawner.update(delta);
        int pieceDelta = delta;
        int pieceCount;
        // Walks backwards so that removeElementAt(i) does not shift entries still to be visited; a
        // gone piece is dropped instead of pooled once the pool holds 10.
        for (int i = (pieceCount = Score.activePieces.size()) - 1; i >= 0; i--) {
            Piece piece;
            if ((piece = (Piece) Score.activePieces.elementAt(i)).gone) {
                if (Score.pool.size() < 10) {
                    Score.pool.addElement(piece);
                }
                Score.activePieces.removeElementAt(i);
            } else {
                piece.update(pieceDelta);
            }
        }
        int flashDelta = delta;
        int flashCount;
        for (int i = (flashCount = FlashPools.activeFlashes.size()) - 1; i >= 0; i--) {
            Flash flash;
            if ((flash = (Flash) FlashPools.activeFlashes.elementAt(i)).finished) {
                if (FlashPools.pool.size() < 10) {
                    FlashPools.pool.addElement(flash);
                }
                FlashPools.activeFlashes.removeElementAt(i);
            } else {
                flash.elapsed += flashDelta;
                // Flashes are retired at 3000 ms here, while drawFlash stops drawing them after
                // 300 ms.
                if (flash.elapsed >= 3000) {
                    flash.finished = true;
                }
            }
        }
        int splashDelta = delta;
        int bubbleCount;
        for (int i = (bubbleCount = ObjectPools.activeBubbles.size()) - 1; i >= 0; i--) {
            Splash splash;
            if ((splash = (Splash) ObjectPools.activeBubbles.elementAt(i)).finished) {
                if (ObjectPools.bubblePool.size() < 10) {
                    ObjectPools.bubblePool.addElement(splash);
                }
                ObjectPools.activeBubbles.removeElementAt(i);
            } else {
                splash.advance(splashDelta);
            }
        }
        int combo;
        // A combo of n >= 3 scores n * n - n points (4 gives 12). The cast requires the current
        // screen to be a GridScreen, which then shows the multiplier.
        if ((combo = WaveSpawner.takeCombo()) >= 3) {
            System.out.println(new StringBuffer(" COMBO ").append(combo).toString());
            Score.addScore(combo * combo - combo);
            dormerix.menu.GridScreen grid;
            (grid = (dormerix.menu.GridScreen) Screen.current()).setMultiplier(combo);
        }
        if (running && ending) {
            // Counts down the 2000 ms set by triggerEnd. The endTimer > 0 check together with
            // clamping to 0 lets this block run only once; the current screen and popup are
            // cleared before the end screen is shown.
            if (endTimer > 0 && (endTimer -= delta) <= 0) {
                endTimer = 0;
                Screen.show((Screen) null);
                Screen.setPopup(null);
                if (randomOffset < 0) {
                    // Either way the score is first inserted under the localised text for key "0".
                    // Beating the previous best leads to the unlock screen, and any other score
                    // leads to game over.
                    if (Score.score > HighScores.scores[0]) {
                        HighScores.insertScore(Score.score, App.texts.get(OptionsMenu.languageId, new StringBuffer().append(0).toString()));
                        Screen.show(new dormerix.menu.UnlockScreen());
                        return;
                    }
                    HighScores.insertScore(Score.score, App.texts.get(OptionsMenu.languageId, new StringBuffer().append(0).toString()));
                    Screen.show(new dormerix.menu.GameOverScreen());
                    return;
                }
                Screen.show(new dormerix.menu.UnlockScreen());
            }
            return;
        }
    }

    public static void triggerEnd(boolean won) {
        // Calls made while already ending are ignored, so the countdown is never restarted.
        if (!ending) {
            ending = true;
            endTimer = 2000;
            randomOffset = -1;
        }
    }

    public static void render() {
        if (running) {
            WaveSpawner.drawAll();
            int size = Score.activePieces.size();
            for (int i = 0; i < size; i++) {
                ((Piece) Score.activePieces.elementAt(i)).draw();
            }
            int flashCount = FlashPools.activeFlashes.size();
            for (int i = 0; i < flashCount; i++) {
                FlashPools.activeFlashes.elementAt(i);
            }
            for (int i = 0; i < flashCount; i++) {
                Flash flash;
                Draw.drawFlash(flash = (Flash) FlashPools.activeFlashes.elementAt(i));
            }
            int bubbleCount = ObjectPools.activeBubbles.size();
            for (int i = 0; i < bubbleCount; i++) {
                ((Splash) ObjectPools.activeBubbles.elementAt(i)).draw();
            }
        }
    }

    public static void checkArea(int sx1, int sy1, int sx2, int sy2) {
        System.out.println(new StringBuffer("Check Area: X=").append(sx1).append(" Y=").append(sy1).append("    X=")
                .append(sx2).append(" Y=").append(sy2).toString());
        WaveSpawner.collideRect(sx1, sy1, sx2, sy2);
    }
}
