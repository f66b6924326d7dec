package dormerix.engine;

import dormerix.core.PointerEvent;

/** The game as the program drives it: set up, load a galaxy in steps, start it, then one tick and one drawing a frame. */
public abstract class Engine {
    public abstract int init();

    public abstract int reset();

    public abstract int loadStep(String desc);

    public abstract int start();

    /**
     * period is in milliseconds, as App.frame passes it.
     */
    public abstract void tick(long period);

    public abstract void render();

    /**
     * This receives only pointer events that no screen took, during play and before game over.
     */
    public abstract void onPointer(PointerEvent action);

    public abstract void onIdle();
}
