/*
 * Reads or writes one saved record as a file, through a Data stream. The factories return a
 * Storage that holds either an input or an output stream, and never both; callers read or write
 * through the getter, then call close(). Reading a record that does not exist quietly gives null,
 * while a failure to write is logged and also gives null.
 */
package dormerix.system;

import dormerix.core.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** A saved record: one file in the folder that the property dormerix.data names (~/.dormerix by default). */
public final class Storage {
    private DataInputStream input = null;
    private DataOutputStream output = null;

    /** The record, or null where nothing is saved under that name. */
    public static Storage openForRead(String name) {
        try {
            Storage store = new Storage();
            store.input = new DataInputStream(new FileInputStream(file(name)));
            return store;
        } catch (IOException e) {
            return null;
        }
    }

    public static Storage openForWrite(String name) {
        try {
            File file = file(name);
            // Creates the data folder on the first save; the parent is never null because the path
            // is always built inside that folder.
            file.getParentFile().mkdirs();
            Storage store = new Storage();
            store.output = new DataOutputStream(new FileOutputStream(file));
            return store;
        } catch (IOException e) {
            Log.write(16, "Storage " + name + " not written: " + e);
            return null;
        }
    }

    private static File file(String name) {
        // The system property dormerix.data replaces the default folder, which is the ".dormerix"
        // folder in the user's home directory. The name is resolved inside that folder.
        return new File(System.getProperty("dormerix.data", System.getProperty("user.home") + "/.dormerix"), name);
    }

    public DataInputStream getInput() {
        return input;
    }

    public DataOutputStream getOutput() {
        return output;
    }

    /**
     * Closes whichever of the two streams was opened; the other one is null and is skipped.
     */
    public void close() throws IOException {
        if (input != null) {
            input.close();
        }
        if (output != null) {
            output.close();
        }
    }
}
