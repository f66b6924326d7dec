package dormerix.core;

import dormerix.engine.Achievements;
import dormerix.engine.Draw;
import dormerix.engine.Engine;
import dormerix.engine.Game;
import dormerix.engine.HighScores;
import dormerix.graphics.Renderer;
import dormerix.menu.GridScreen;
import dormerix.menu.MainMenu;
import dormerix.menu.SoundMenu;
import dormerix.menu.SplashScreen;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;
import dormerix.ui.Screen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The program: its screens, its frame and its input. The window (GameApp) only hands on
 * time, keys and the mouse to frame(), keyInput() and pointerInput(), and shows the picture.
 */
public class App {
    public static final int screenWidth = 240;
    public static final int screenHeight = 320;
    public static TextTable texts = null;
    public static final Font font = new Font();
    /** 3 in the menus, 4 while a galaxy is played. */
    public static int state = 3;
    public static final boolean touchScreen = true;
    public static final int keyLeftSoft = java.awt.event.KeyEvent.VK_F1;
    public static final int keyRightSoft = java.awt.event.KeyEvent.VK_F2;
    public static App instance = null;
    public static SoundMenu soundPrompt = null;
    public static Engine engine = null;
    public static boolean exitRequested = false;
    /**
     * Every frame is drawn into this one fixed 240x320 image, and the window only copies it onto
     * the screen.
     */
    static final BufferedImage picture = new BufferedImage(screenWidth, screenHeight, BufferedImage.TYPE_INT_RGB);
    /**
     * The screen that got the last key press. A release is delivered only to this screen.
     */
    private static Screen keyTarget = null;

    /** Starts the program on the loading splash, with the texts that it shows. */
    public static void start() {
        instance = new GameApp();
        state = 3;
        texts = TextTable.load("/gameTexts.EEE", OptionsMenu.languageId);
        Screen.setPopup(null);
        Screen.show(null);
        Screen.show(new SplashScreen());
    }

    public static void initialize() {
        soundPrompt = new SoundMenu(texts.get(OptionsMenu.languageId, "TID_ENABLE_SOUND"),
                texts.get(OptionsMenu.languageId, "TID_ENABLE_SOUND"), 0, "/menu/sound_ico_", screenWidth, 0);
    }

    public static void loadResources() {
        Images.load();
    }

    /** One frame of ms milliseconds: the screens and the game move on, then all is drawn into picture. */
    public static void frame(int ms) {
        // Screens are ticked in seconds and the engine in milliseconds. For example, a 30 ms frame
        // ticks the screens by 0.03.
        Screen.tickAll(ms / 1000.0F);
        if (state == 4) {
            engine.tick(ms);
        }
        Screen.advance();
        // A new Graphics2D is made each frame and disposed at the end. Renderer draws through it
        // only while this frame is being made.
        Graphics2D graphics = picture.createGraphics();
        Renderer.graphics = graphics;
        // The whole picture is cleared to black first, because every frame redraws everything.
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        // The game is drawn before the screens, so menus and popups paint over it.
        if (state == 4) {
            Draw.drawGameBackground();
            engine.render();
        }
        Screen.paintAll();
        // The hint shows only while a GridScreen is on top.
        if (Text.hint != null && Screen.top() instanceof GridScreen) {
            Text.hint.draw();
        }
        graphics.dispose();
    }

    /** A key goes to the popup, else the current screen; its release only to the screen that had its press. */
    public static void keyInput(int keyCode, boolean pressed) {
        Screen target = Screen.top();
        if (pressed) {
            keyTarget = target;
        }
        // If the top screen changed between a press and its release, the release is dropped, so no
        // screen ever gets a release without its press.
        if (target != null && target == keyTarget) {
            target.onKeyEvent(new KeyEvent(keyCode, pressed));
        }
        Screen.advance();
    }

    /** The mouse goes to the popup, else the current screen, and in play what no screen took cuts. */
    public static void pointerInput(int type, int x, int y) {
        PointerEvent event = new PointerEvent(type, x, y);
        Screen target = Screen.top();
        if (target != null) {
            target.onEvent(event);
        }
        // The engine gets only the pointer events that no screen took, and only in play before
        // game over. The first such event also clears the hint.
        if (state == 4 && !event.handled && !Game.gameOver) {
            notifyInput();
            engine.onPointer(event);
        }
        Screen.advance();
    }

    public static void showMainMenu() {
        Screen.show(new MainMenu());
    }

    public static void enterPlay() {
        playMusic();
    }

    public static void leavePlay() {
        state = 3;
        playMusic();
    }

    public static void endGame() {
        saveProgress();
        leavePlay();
    }

    public static void quit() {
        saveProgress();
        // This only raises the flag. The window's timer exits on its next tick, after the saving
        // is done.
        exitRequested = true;
    }

    /** Brings back the main menu where no screen is left. */
    public static void refreshScreen() {
        // This covers the case where the last screen was closed and nothing is left to show.
        if (Screen.current() == null) {
            showMainMenu();
        }
    }

    public static void notifyInput() {
        Text.hint = null;
    }

    public static boolean useMenuTheme() {
        return state != 4;
    }

    public static Engine getMapLoader() {
        return engine;
    }

    /** The theme of where the player is: the menus' or the game's. */
    public static void playMusic() {
        Music.play(useMenuTheme() ? "/mainmenu.mid" : "/galaxy_3.mid");
    }

    /**
     * Called by both endGame and quit, so scores and achievements are saved whichever way play
     * ends.
     */
    private static void saveProgress() {
        HighScores.save();
        Achievements.saveAchievements();
    }
}
