package dormerix;

import dormerix.core.App;

import java.awt.event.KeyEvent;
import java.nio.file.Path;

/** Drives the program as its window does: frames, keys and the mouse, with saved data in a folder of the test's. */
final class Play {
    static void start(Path data) {
        System.setProperty("dormerix.data", data.toString());
        App.start();
    }

    /** Started, the sound question answered no and the logo passed: the main menu. */
    static void toMainMenu(Path data) {
        start(data);
        // Five seconds pass the 4-second splash and reach the sound question.
        frames(5, 1000);
        // The right soft key answers no. With sound off the logo waits for a key, so Enter passes
        // it.
        key(App.keyRightSoft);
        key(KeyEvent.VK_ENTER);
    }

    static void frames(int count, int ms) {
        for (int i = 0; i < count; i++) {
            App.frame(ms);
        }
    }

    static void key(int code) {
        App.keyInput(code, true);
        App.keyInput(code, false);
        // Each key is followed by one 30 ms frame, so its effect shows before the next check.
        App.frame(30);
    }

    static void click(int x, int y) {
        // Type 2 is a press and type 0 a release, as Screen.onEvent reads them.
        App.pointerInput(2, x, y);
        App.pointerInput(0, x, y);
        App.frame(30);
    }

    /** What a screen keeps only to draw it. */
    static Object field(Object owner, Class<?> declaredIn, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = declaredIn.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The texts of the current menu, as it drew them last. */
    static Object label(int index) throws ReflectiveOperationException {
        // labels is declared in MenuScreen, so the current screen must be a menu.
        return ((java.util.Vector) field(dormerix.ui.Screen.current(), dormerix.ui.MenuScreen.class, "labels")).elementAt(index);
    }
}
