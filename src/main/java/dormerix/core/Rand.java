package dormerix.core;

import java.util.Random;

/** The game's one source of random numbers, seeded so that a play can be repeated. */
public final class Rand {
    private static Random random = new Random();

    public static void init() {
        // This makes a fresh generator that is not seeded. Calling setSeed afterwards makes the
        // numbers repeat.
        random = new Random();
    }

    public static void setSeed(int seed) {
        random.setSeed(seed);
    }

    public static int nextInt(int bound) {
        // bound must be positive, because Random.nextInt throws otherwise.
        return random.nextInt(bound);
    }
}
