/*
 * Holds the position, kind, age and done flag of one flash. place() sets all of them again, so a
 * pooled flash can be reused.
 */
package dormerix.engine;

/** The flash where something was cut. */
public final class Flash {
    public float x;
    public float y;
    public int type;
    public int elapsed;
    public boolean finished;

    public final void place(float x, float y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
        elapsed = 0;
        finished = false;
    }
}
