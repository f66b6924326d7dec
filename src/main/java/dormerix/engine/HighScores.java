/*
 * Keeps a ten-entry score table, highest first, with a name per slot, plus a header, a
 * games-played count and three settings, and stores them in the record "UserCareer". load always
 * starts from defaults and sets loaded, then replaces the defaults with stored values when data is
 * present. save writes the same fields in the same order and does nothing until load has run.
 * insertScore keeps the table ordered by shifting lower entries down.
 */
package dormerix.engine;

import dormerix.system.Storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class HighScores {
    private static int header;
    public static int[] scores;
    public static String[] names;
    public static int gamesPlayed;
    private static int firstSetting;
    private static int secondSetting;
    private static int thirdSetting;
    private static boolean loaded;

    static {
        new String("");
        header = 0;
        scores = new int[10];
        names = new String[10];
        gamesPlayed = 0;
        firstSetting = 1;
        secondSetting = 1;
        thirdSetting = 1;
        loaded = false;
    }

    /**
     * The arrays are replaced, not cleared, so any reference taken to the old public arrays keeps
     * the old values.
     */
    public static void resetScores() {
        header = 0;
        scores = new int[10];
        for (int i = 0; i < 10; i++) {
            scores[i] = 0;
        }
        names = new String[10];
        for (int i = 0; i < 10; i++) {
            names[i] = "---";
        }
        gamesPlayed = 0;
        firstSetting = 1;
        secondSetting = 1;
        thirdSetting = 1;
    }

    public static void insertScore(int score, String name) {
        int pos = -1;
        // The new score goes just above the first strictly lower entry, so a tie lands below the
        // equal scores already there, and a score no higher than all ten is dropped. With scores
        // 50, 40, 30, ..., inserting 40 lands at index 2.
        for (int i = 0; i < 10; i++) {
            if (scores[i] < score) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            // Moves entries pos..8 down one slot; the entry previously at index 9 is discarded.
            for (int j = 8; j >= pos; j--) {
                scores[j + 1] = scores[j];
                names[j + 1] = names[j];
            }
            scores[pos] = score;
            names[pos] = name;
        }
    }

    public static void load() {
        // Defaults are set first, so a missing or empty record still leaves a full table of zeros
        // and "---".
        resetScores();
        loaded = true;
        Storage store;
        if ((store = Storage.openForRead("UserCareer")) == null) {
            return;
        }
        try {
            DataInputStream stream;
            if ((stream = store.getInput()) != null && stream.available() > 0) {
                // The read order must match save exactly: header, ten ints, ten UTF names,
                // gamesPlayed, then the three settings.
                header = stream.readInt();
                scores = new int[10];
                for (int i = 0; i < 10; i++) {
                    scores[i] = stream.readInt();
                }
                names = new String[10];
                for (int i2 = 0; i2 < 10; i2++) {
                    names[i2] = stream.readUTF();
                }
                gamesPlayed = stream.readInt();
                firstSetting = stream.readInt();
                secondSetting = stream.readInt();
                thirdSetting = stream.readInt();
            }
            store.close();
            return;
        } catch (Exception e) {
            // Any read failure, including a record that is too short, restores the defaults
            // instead of keeping partly read values.
            resetScores();
            try {
                store.close();
            } catch (IOException closeError) {
            }
            return;
        }
    }

    public static void save() {
        if (!loaded) {
            return;
        }
        // Nothing is written while the first name is unset, so the record is left untouched.
        if (scores == null || names == null || names[0] == null) {
            return;
        }
        Storage store;
        if ((store = Storage.openForWrite("UserCareer")) == null) {
            return;
        }
        try {
            DataOutputStream stream;
            (stream = store.getOutput()).writeInt(header);
            for (int i = 0; i < 10; i++) {
                stream.writeInt(scores[i]);
            }
            for (int j = 0; j < 10; j++) {
                stream.writeUTF(names[j]);
            }
            stream.writeInt(gamesPlayed);
            stream.writeInt(firstSetting);
            stream.writeInt(secondSetting);
            stream.writeInt(thirdSetting);
            store.close();
            return;
        } catch (IOException e) {
            try {
                store.close();
            } catch (IOException closeError) {
            }
            return;
        }
    }
}
