/*
 * Holds two empty methods; its static block creates a Vector and a String and discards both.
 */
package dormerix.engine;

import java.util.Vector;

public final class Noop {
    static {
        new Vector();
        new String();
    }

    public static void reserve() {
    }

    public static void release() {
    }
}
