package dormerix.game;

import dormerix.core.App;
import dormerix.engine.GameEngine;

public final class GameSetup {
    /** Creates the game's engine, which loads the high scores and achievements and seeds the random numbers. */
    public static void init() {
        // The engine must exist before state becomes 4, because frame() and pointerInput() call it
        // then.
        App.engine = new GameEngine();
        App.engine.init();
    }
}
