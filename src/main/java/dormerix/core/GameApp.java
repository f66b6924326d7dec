/*
 * Opens the game's window and drives the shared App code from it. AWT key and mouse events are
 * passed to keyInput() and pointerInput(), and a Swing timer calls frame() about every 30 ms with
 * the real elapsed time, then repaints the view from the picture that frame() has filled. The
 * listeners and the timer all run on the event dispatch thread, so input handling and frames never
 * overlap. Closing the window only asks to quit, and the timer ends the process on its next tick.
 */
package dormerix.core;

import dormerix.menu.MainMenu;
import dormerix.ui.Screen;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/** This build of the game (the free trial) and its window. */
public class GameApp extends App {
    /** No purchase exists here, so this build stays the trial. */
    public static final boolean isDemo = true;
    public static final boolean hasUpsell = false;
    public static final Music soundManager = new Music();
    public boolean soundAsked = false;

    /** A language was chosen: the language menu closes, and the main menu that back leads to is made anew in it. */
    public static void applyLanguage() {
        Screen.setPopup(null);
        // Walks from the current screen up its parent chain. Only the parent link of a screen
        // whose parent is a MainMenu is replaced; the screens themselves stay where they are.
        for (Screen s = Screen.current(); s != null; s = s.getParent()) {
            if (s.getParent() instanceof MainMenu) {
                s.setParent(new MainMenu());
            }
        }
    }

    public static void onSplashDone() {
        playMusic();
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(GameApp::openWindow);
    }

    private static void openWindow() {
        JFrame window = new JFrame("Dormerix");
        // Draws the shared picture unscaled at 240 by 320, the same size that the preferred size
        // below gives the view.
        JComponent view = new JComponent() {
            protected void paintComponent(Graphics g) {
                g.drawImage(picture, 0, 0, null);
            }
        };
        view.setPreferredSize(new Dimension(screenWidth, screenHeight));
        view.setFocusable(true);
        view.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                keyInput(e.getKeyCode(), true);
            }

            public void keyReleased(java.awt.event.KeyEvent e) {
                keyInput(e.getKeyCode(), false);
            }
        });
        MouseAdapter mouse = new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // These type numbers are the ones PointerEvent reads: 2 is a press, 1 a drag and 0
                // a release.
                pointerInput(2, e.getX(), e.getY());
            }

            public void mouseDragged(MouseEvent e) {
                pointerInput(1, e.getX(), e.getY());
            }

            public void mouseReleased(MouseEvent e) {
                pointerInput(0, e.getX(), e.getY());
            }
        };
        view.addMouseListener(mouse);
        view.addMouseMotionListener(mouse);
        // The window does not close by itself: quit() saves the progress and sets exitRequested,
        // and the timer then calls System.exit on its next tick.
        window.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                quit();
            }
        });
        window.add(view);
        window.setResizable(false);
        window.pack();
        window.setVisible(true);
        view.requestFocusInWindow();
        // Runs only once the window is visible, so that the first frame already has a view to be
        // repainted into.
        start();
        // A one-element array, because the timer's lambda may only capture effectively final
        // locals and still has to update the time of the last frame.
        long[] last = {System.currentTimeMillis()};
        new Timer(30, e -> {
            if (exitRequested) {
                System.exit(0);
            }
            long now = System.currentTimeMillis();
            // Passes the wall-clock time since the last tick, for example 33 when the timer fires
            // 3 ms late, so the game's movement follows real time rather than the nominal 30 ms.
            frame((int) (now - last[0]));
            last[0] = now;
            view.repaint();
        }).start();
    }
}
