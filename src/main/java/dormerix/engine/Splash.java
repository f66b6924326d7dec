/*
 * A short timed effect: advance adds elapsed milliseconds and marks the splash finished at 200.
 * loadFrames only allocates an empty five-slot frame array.
 */
package dormerix.engine;

import dormerix.graphics.Image;

public final class Splash {
    public static Image[] frames = null;
    public boolean finished = false;
    public int elapsed;

    public static void loadFrames() {
        frames = new Image[5];
    }

    public final void advance(int delta) {
        elapsed += delta;
        if (elapsed >= 200) {
            finished = true;
        }
    }

    public final void draw() {
        Draw.drawSplash(this);
    }
}
