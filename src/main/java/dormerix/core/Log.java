/*
 * Prints a line to standard error with its level in brackets, for example "[16] text".
 */
package dormerix.core;

public final class Log {
    public static void write(int level, String text) {
        System.err.println("[" + level + "] " + text);
    }
}
