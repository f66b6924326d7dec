/*
 * acquire() hands out the first pooled flash, or a new one when the pool is empty. Callers then
 * call place(), because a reused flash keeps its old fields.
 */
package dormerix.engine;

import java.util.Vector;

public final class FlashPools {
    static Vector pool = new Vector();
    static Vector activeFlashes = new Vector();

    public static Flash acquire() {
        if (pool.size() > 0) {
            Flash flash = (Flash) pool.elementAt(0);
            pool.removeElementAt(0);
            return flash;
        }
        return new Flash();
    }
}
