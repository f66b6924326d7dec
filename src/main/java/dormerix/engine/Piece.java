/*
 * Models one fragment that follows the same time-based arc as Food, with gravity scaled to 1200.
 * It is marked gone once it falls back below y 900. spawn places it at a given point with a type,
 * variant and horizontal speed; Game.step updates and recycles it, and Draw.drawPiece renders it.
 */
package dormerix.engine;

public final class Piece {
    private static float speedScale = 0.6F;
    private static float gravity = 2000.0F * speedScale;
    public int type = 0;
    public int variant = 0;
    public boolean landed = false;
    public boolean gone = false;
    private int timer = -1;
    private float startX;
    private float startY;
    private float angle;
    private boolean rising = false;
    private float velocity = 0.0F;
    private float horizontalSpeed = 0.0F;
    public float x;
    public float y;
    public float width;
    public float height;

    public final void update(int delta) {
        timer += delta;
        float accel = gravity;
        float seconds = timer / 1000.0F;
        float newY = startY - (velocity * seconds - accel * seconds * seconds / 2.0F);
        x += delta * horizontalSpeed;
        if (newY > y) {
            rising = false;
        }
        y = newY;
        angle += 90.0F * delta / 1000.0F;
        if (!rising && y > 900.0F) {
            gone = true;
        }
    }

    public final void spawn(int type, int variant, float x, float y, float angle, float horizontalSpeed, float velocity) {
        timer = 0;
        startX = x;
        startY = y;
        // Upward speed starts at zero, so the piece falls from its start point under gravity alone
        // and rising clears on its first update.
        this.velocity = 0.0F;
        rising = true;
        landed = false;
        gone = false;
        this.type = type;
        this.variant = variant;
        // type indexes the Food size tables, so Food.loadImages must have run first and type must
        // be in 0..5.
        width = Food.frameWidths[this.type];
        height = Food.frameHeights[this.type];
        this.y = startY;
        this.x = startX;
        this.angle = angle;
        this.horizontalSpeed = horizontalSpeed;
    }

    public final void draw() {
        Draw.drawPiece(this);
    }
}
