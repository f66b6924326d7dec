/*
 * Sound prompt: sound is switched off while the screen is open, confirm turns sound on and cancel
 * turns it off, and either answer replaces this screen with SplashScreen2. It draws the background
 * with a sound icon centred on screen.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.graphics.Image;
import dormerix.graphics.Renderer;
import dormerix.graphics.ImageLoader;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;
import dormerix.system.SoundSettings;
import dormerix.ui.Screen;

public final class SoundMenu extends TextListScreen {

    public SoundMenu(String title, String path, int length, String resourceName, int width, long frameTime) {
        super(title, path, length, resourceName, 1);

        // Sound stays off until the player answers.
        OptionsMenu.soundEnabled = false;
        this.soundIcon = ImageLoader.loadImage("/menu/sound_ico_1.png");
    }

    public boolean onConfirm() {
        GameApp.soundManager.enable();
        // A stored volume of zero would stay silent after enabling, so the default volume is
        // restored.
        if (SoundSettings.volume == 0) {
            SoundSettings.volume = SoundSettings.defaultVolume;
        }

        OptionsMenu.soundEnabled = true;
        showSplash();
        return true;
    }
    
    public boolean onCancel() {
        GameApp.soundManager.disable();
        // Zeroing the volume keeps it in step with the disabled sound manager.
        if (SoundSettings.volume != 0) {
            SoundSettings.volume = 0;
        }
        OptionsMenu.soundEnabled = false;
        showSplash();
        return true;
    }

    public boolean onFireKey() {
        return activate();
    }

    public boolean onSelectKey() {
        return onConfirm();
    }

    private static void showSplash() {
        Screen.replace(new SplashScreen2());
    }
        
    public void update() {
        // The screen is cleared with colour 0 first, so any area the background does not cover is
        // still filled.
        Renderer.setColor(0);
        Renderer.fillRect(0, 0, GameApp.screenWidth, GameApp.screenHeight);
        Renderer.drawImage(Images.background, 0, 0, 20);
        if (soundIcon != null) {
            Renderer.drawImage(soundIcon, GameApp.screenWidth / 2, GameApp.screenHeight / 2, 3);
        }
    }
    private Image soundIcon = null;
}
