/*
 * Tests wave planning and combo counting in WaveSpawner by reaching its private planWave,
 * slotStates and recentHit through reflection, and checks where HighScores puts a new score.
 * WaveSpawner's fields are static, so each call reuses the same slot array, and Score.distance is
 * set directly to place the combo checks in time.
 */
package dormerix.engine;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dormerix.core.Rand;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class RulesTest {
    private static Object wave(String name) throws Exception {
        Field field = WaveSpawner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Plans a wave of size fruit with bombs of them bombs, and counts the bombs in its slots. */
    private static int bombsIn(int size, int bombs) throws Exception {
        // planWave(size, bombs) fills slotStates; every used slot must hold 0 to 5, and a 5 counts
        // as a bomb.
        Method plan = WaveSpawner.class.getDeclaredMethod("planWave", int.class, int.class);
        plan.setAccessible(true);
        plan.invoke(null, size, bombs);
        int[] slots = (int[]) wave("slotStates");
        int count = 0;
        for (int i = 0; i < size; i++) {
            assertTrue(slots[i] >= 0 && slots[i] <= 5);
            count += slots[i] == 5 ? 1 : 0;
        }
        return count;
    }

    @Test
    void aWavePlanHasAsManyBombsAsItsLevelSays() throws Exception {
        Rand.setSeed(3);
        assertEquals(0, bombsIn(4, 0));
        assertEquals(3, bombsIn(3, 3));
        assertEquals(1, bombsIn(2, 1));
        assertEquals(3, bombsIn(5, 3));
        assertEquals(2, bombsIn(4, 2));
        // The last plan had 4 fruit, and slot 4, set by the 5-fruit plan before it, is back at -1.
        assertEquals(-1, ((int[]) wave("slotStates"))[4]);
    }

    private static int comboAfter(int... hits) throws Exception {
        // The first five hit times are copied in, and recentHit is set so that takeCombo looks at
        // them.
        System.arraycopy(hits, 0, WaveSpawner.hitTimes, 0, 5);
        Field recent = WaveSpawner.class.getDeclaredField("recentHit");
        recent.setAccessible(true);
        recent.setBoolean(null, true);
        return WaveSpawner.takeCombo();
    }

    @Test
    void theComboCountsTheCutsWithin300MsOfTheLast() throws Exception {
        Score.distance = 1500;
        // At distance 1500 these hits give 0; at 2000 the three cuts from 1200 to 1300 give 3.
        assertEquals(0, comboAfter(1300, 1250, 1200, 0, 0));
        Score.distance = 2000;
        assertEquals(3, comboAfter(1300, 1250, 1200, 0, 0));
        // With recentHit not set again, a second takeCombo gives 0.
        assertEquals(0, WaveSpawner.takeCombo());
        assertEquals(5, comboAfter(1300, 1250, 1200, 1150, 1100));
        // 1100 is 200 ms before the last cut at 1300 and counts, 900 is 400 ms before and does
        // not, so the result is 4.
        assertEquals(4, comboAfter(1300, 1250, 1200, 1100, 900));
        // Only 1300 and 1100 lie within 300 ms of the last cut, and that case gives 0.
        assertEquals(0, comboAfter(1300, 1100, 900, 700, 500));
    }

    @Test
    void aScoreGoesInAboveTheFirstLowerOneAndTheLastFallsOut() {
        HighScores.resetScores();
        for (int score = 10; score <= 100; score += 10) {
            HighScores.insertScore(score, "n" + score);
        }
        // Ten scores fill the table highest first; 55 goes in between 60 and 50, and 10 falls out.
        HighScores.insertScore(55, "new");
        assertArrayEquals(new int[] {100, 90, 80, 70, 60, 55, 50, 40, 30, 20}, HighScores.scores);
        assertEquals("new", HighScores.names[5]);
        // An equal score goes in below the one already held: the new 60 takes index 5, under the
        // old 60 at index 4.
        HighScores.insertScore(60, "same");
        assertEquals("same", HighScores.names[5]);
        // 5 is below every score in the full table, so it stays out and the last place keeps 30.
        HighScores.insertScore(5, "low");
        assertEquals(30, HighScores.scores[9]);
    }
}
