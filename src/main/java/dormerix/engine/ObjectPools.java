/*
 * Holds the splash pools. initPools fills the free pool with ten Splash objects and empties the
 * active list, and it must run before Game.step or Game.render read them.
 */
package dormerix.engine;

import java.util.Vector;

public final class ObjectPools {
    static Vector bubblePool;
    static Vector activeBubbles;

    public static void initPools() {
        bubblePool = new Vector();
        for (int i = 0; i < 10; i++) {
            Splash splash = new Splash();
            bubblePool.addElement(splash);
        }
        activeBubbles = new Vector();
    }
}
