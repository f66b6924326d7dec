/*
 * Models one thrown food item or bomb. It launches upward from y 900, follows a parabolic arc
 * under constant gravity, and is marked finished once it has peaked and fallen back below y 900.
 * The static sprite and size tables are shared by every instance and must be loaded before spawn,
 * because spawn reads frameWidths. spawn picks the launch speed from WaveSpawner.waveIndex and the
 * kind, then aims at a random target x. update recomputes the arc from the total time since spawn.
 */
package dormerix.engine;

import dormerix.core.Rand;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;

public final class Food {
    /**
     * This factor scales the three motion constants once, when the class initialises: base speed
     * 900, maximum 1250 and gravity 1000.
     */
    private static float speedScale = 0.5F;
    private static float baseSpeed = 1800.0F * speedScale;
    private static float maxSpeed = 2500.0F * speedScale;
    private static float gravity = 2000.0F * speedScale;
    public static Image[][] images = null;
    public static Image[] bombImages = null;
    public static float[] frameWidths;
    public static float[] frameHeights;
    public int kind = 0;
    public boolean cut = false;
    public boolean finished = false;
    /**
     * Milliseconds since spawn, and -1 before the first spawn; drawFood also reads it to pick the
     * bomb frame.
     */
    public int timer = -1;
    private float startX;
    private float startY;
    public float angle;
    private boolean rising = false;
    private float velocity = 0.0F;
    public float horizontalSpeed = 0.0F;
    public float x;
    public float y;
    public float width;
    public float height;

    /**
     * Kinds 0..4 get three food sprites each and bombs use the two bombImages; all six kinds share
     * a 140.8-unit square size.
     */
    public static void loadImages() {
        (images = new Image[6][3])[0][0] = ImageLoader.loadImage("/gameplay/food/awokado_0.png");
        images[0][1] = ImageLoader.loadImage("/gameplay/food/awokado_1.png");
        images[0][2] = ImageLoader.loadImage("/gameplay/food/awokado_2.png");
        images[1][0] = ImageLoader.loadImage("/gameplay/food/crab_0.png");
        images[1][1] = ImageLoader.loadImage("/gameplay/food/crab_1.png");
        images[1][2] = ImageLoader.loadImage("/gameplay/food/crab_2.png");
        images[2][0] = ImageLoader.loadImage("/gameplay/food/glon_0.png");
        images[2][1] = ImageLoader.loadImage("/gameplay/food/glon_1.png");
        images[2][2] = ImageLoader.loadImage("/gameplay/food/glon_2.png");
        images[3][0] = ImageLoader.loadImage("/gameplay/food/imbir_0.png");
        images[3][1] = ImageLoader.loadImage("/gameplay/food/imbir_1.png");
        images[3][2] = ImageLoader.loadImage("/gameplay/food/imbir_2.png");
        images[4][0] = ImageLoader.loadImage("/gameplay/food/kawior_0.png");
        images[4][1] = ImageLoader.loadImage("/gameplay/food/kawior_1.png");
        images[4][2] = ImageLoader.loadImage("/gameplay/food/kawior_2.png");
        (bombImages = new Image[2])[0] = ImageLoader.loadImage("/gameplay/bomb/f1.png");
        bombImages[1] = ImageLoader.loadImage("/gameplay/bomb/f3.png");
        frameWidths = new float[6];
        frameHeights = new float[6];
        frameWidths[0] = 140.8F;
        frameHeights[0] = 140.8F;
        frameWidths[1] = 140.8F;
        frameHeights[1] = 140.8F;
        frameWidths[2] = 140.8F;
        frameHeights[2] = 140.8F;
        frameWidths[3] = 140.8F;
        frameHeights[3] = 140.8F;
        frameWidths[4] = 140.8F;
        frameHeights[4] = 140.8F;
        frameWidths[5] = 140.8F;
        frameHeights[5] = 140.8F;
    }

    public final void update(int delta) {
        timer += delta;
        float accel = gravity;
        float seconds = timer / 1000.0F;
        // Height comes from the closed-form projectile formula over the whole time since spawn, so
        // y does not depend on how time is split into deltas. Screen y grows downward, which is
        // why the rise is subtracted. With velocity 900 and gravity 1000, after 0.9 s the rise is
        // 810 - 405 = 405, so y = 495.
        float newY = startY - (velocity * seconds - accel * seconds * seconds / 2.0F);
        // horizontalSpeed is in units per millisecond, so x moves by delta times that speed.
        x += delta * horizontalSpeed;
        // Once y starts increasing the item is falling, and only then can finished be set below.
        if (newY > y) {
            rising = false;
        }
        y = newY;
        angle += 90.0F * delta / 1000.0F;
        // The !rising check prevents a finish at launch, when y is still close to its starting
        // value of 900.
        if (!rising && y > 900.0F) {
            finished = true;
        }
    }

    public final void spawn(int kind) {
        timer = 0;
        startX = 80.0F + Rand.nextInt(320);
        startY = 900.0F;
        // Before wave 40, launches use higher minimum speeds. From wave 40 on, the minimum factor
        // drops to 1.0 for food and to 1.1 or 1.2 for bombs.
        if (WaveSpawner.waveIndex < 40) {
            if (kind == 5) {
                if (Rand.nextInt(100) > 30) {
                    velocity = 1.3F * baseSpeed + Rand.nextInt((int) (maxSpeed - 1.3F * baseSpeed));
                } else {
                    velocity = 1.2F * baseSpeed + Rand.nextInt((int) (maxSpeed - 1.2F * baseSpeed));
                }
            } else {
                float progress;
                // The food speed factor falls from 1.2 at wave 0 toward 1.0 at wave 40. Wave 20
                // gives 20 / 200 + 1 = 1.1, a minimum of about 990, plus a random extra bounded by
                // the gap up to 1250.
                float speedFactor = (progress = (40 - WaveSpawner.waveIndex) / 200.0F) + 1.0F;
                velocity = speedFactor * baseSpeed + Rand.nextInt((int) (maxSpeed - speedFactor * baseSpeed));
            }
        } else if (kind == 5) {
            if (Rand.nextInt(100) > 30) {
                velocity = 1.2F * baseSpeed + Rand.nextInt((int) (maxSpeed - 1.2F * baseSpeed));
            } else {
                velocity = 1.1F * baseSpeed + Rand.nextInt((int) (maxSpeed - 1.1F * baseSpeed));
            }
        } else {
            velocity = 1.0F * baseSpeed + Rand.nextInt((int) (maxSpeed - 1.0F * baseSpeed));
        }
        rising = true;
        cut = false;
        finished = false;
        this.kind = kind;
        width = frameWidths[this.kind];
        height = frameHeights[this.kind];
        y = startY;
        x = startX;
        angle = 0.0F;
        // The time to return to launch height is 2v/g seconds. Spreading the shift to a random
        // target x over that time gives the per-millisecond speed: v = 1000 gives 2 s, so a
        // 200-unit shift becomes 0.1 per ms.
        float airTime = 2.0F * velocity / gravity;
        horizontalSpeed = (80.0F + Rand.nextInt(320) - startX) / (airTime * 1000.0F);
        // Items launched right of 240 are forced to drift left, and those left of 180 to drift
        // right; between the two, the random direction is kept.
        if (startX > 240.0F) {
            horizontalSpeed = -Math.abs(horizontalSpeed);
            return;
        }
        if (startX < 180.0F) {
            horizontalSpeed = Math.abs(horizontalSpeed);
        }
    }

    public final void draw() {
        Draw.drawFood(this);
    }
}
