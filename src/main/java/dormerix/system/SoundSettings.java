package dormerix.system;

public final class SoundSettings {
    /**
     * This is the volume used when the sound is on. OptionsMenu sets volume to this or to 0.
     */
    public static final int defaultVolume = 100;
    /** 0 until the player turns the sound on. */
    public static int volume = 0;
}
