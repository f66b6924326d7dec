/*
 * Stores seven unlock flags in static memory and saves them as seven booleans in the storage
 * record "Achievements". Loading reads the flags back when the record exists and has data, and any
 * read failure resets every flag to false. Saving is refused until a load attempt has set loaded,
 * so the default all-false array cannot overwrite stored flags before they are read.
 */
package dormerix.engine;

import dormerix.system.Storage;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Achievements {
    private static boolean[] unlocked = new boolean[7];
    private static boolean loaded = false;

    public static void resetAchievements() {
        for (int i = 0; i < 7; i++) {
            unlocked[i] = false;
        }
    }

    public static void loadAchievements() {
        Storage store;
        if ((store = Storage.openForRead("Achievements")) == null) {
            System.out.println("No Achievements store!!!!!!!!!!!!!!!!!!!!!!!");
            // A missing record still counts as loaded, so a later save can create the record from
            // the current flags.
            loaded = true;
            return;
        }
        try {
            DataInputStream stream;
            if ((stream = store.getInput()) != null && stream.available() > 0) {
                for (int i = 0; i < 7; i++) {
                    unlocked[i] = stream.readBoolean();
                }
            }
            store.close();
            loaded = true;
            return;
        } catch (Exception e) {
            // A read that fails partway may have set only some flags, so all of them are cleared
            // rather than left mixed.
            resetAchievements();
            try {
                store.close();
            } catch (IOException closeError) {
            }
            loaded = true;
            return;
        }
    }

    public static void saveAchievements() {
        if (!loaded) {
            System.out.println("No Achievements loaded!!!!!!!!!!!!!!!!!!!!!!!");
            return;
        }
        Storage store;
        if ((store = Storage.openForWrite("Achievements")) == null) {
            return;
        }
        try {
            DataOutputStream stream = store.getOutput();
            for (int i = 0; i < 7; i++) {
                stream.writeBoolean(unlocked[i]);
            }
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
