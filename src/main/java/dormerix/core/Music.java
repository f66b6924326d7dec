/*
 * Plays one looping MIDI at a time through a single shared sequencer, which is opened the first
 * time it is needed. Any call to play() while the sound is off does nothing, and a failure closes
 * and drops the sequencer so that the next call tries again.
 */
package dormerix.core;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;

/** Music from MIDI resources; it plays only while enabled, and where the machine has no sound it is logged and skipped. */
public final class Music {
    /**
     * These are static, so enable() on the single GameApp.soundManager instance governs the static
     * play().
     */
    private static boolean enabled = false;
    private static Sequencer sequencer = null;

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        if (sequencer != null) {
            sequencer.stop();
        }
    }

    public static void play(String path) {
        if (!enabled) {
            return;
        }
        try {
            if (sequencer == null) {
                sequencer = MidiSystem.getSequencer();
                sequencer.open();
            }
            // Stops the running sequence first, so that switching themes starts the new tune from
            // its beginning.
            sequencer.stop();
            sequencer.setSequence(MidiSystem.getSequence(Music.class.getResource(path)));
            sequencer.setLoopCount(Sequencer.LOOP_CONTINUOUSLY);
            sequencer.start();
        } catch (Exception e) {
            if (sequencer != null) {
                sequencer.close();
            }
            sequencer = null;
            Log.write(16, "Music " + path + " not played: " + e);
        }
    }
}
