/*
 * Shows the splash image and a loading line, and runs the one-time resource loading during
 * drawing. Once 4 units of accumulated tick time have passed and loading has run, it starts the
 * sound prompt or the music and shows the main menu.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.core.Music;
import dormerix.core.Text;
import dormerix.engine.Draw;
import dormerix.engine.Game;
import dormerix.game.GameSetup;
import dormerix.engine.ObjectPools;
import dormerix.engine.Splash;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.core.GameApp;
import dormerix.system.OptionsMenu;
import dormerix.ui.Screen;

public final class SplashScreen extends Screen {

	private Image splashImage = null;
	
	private float elapsed = 0.0F;
	private int frames = 0;
	
	public SplashScreen() {
		super();
		
		this.splashImage = ImageLoader.loadImage("/menu/splash.png");

		elapsed = 0;
	}
	
	public final void drawBackground() {}
	
	public final void drawForeground() {
		if(this.splashImage != null) {
			Renderer.drawImage(this.splashImage, App.screenWidth/2, App.screenHeight/2, 3);
		}
		
		int h = App.font.getHeight();
		
		Text.draw(App.texts.get(OptionsMenu.languageId, "TID_LOADING"), width >> 1, App.screenHeight - 3*h/2, 17, 0);
		
		if(GameApp.isDemo)
			Text.draw(App.texts.get(OptionsMenu.languageId, "ID_FREE_TRIAL"), width >> 1, h * 5, 17, 0);
		
		// loading starts on the second frame, once the splash has been drawn
		frames++;
		// frames only increases, so this equality holds on exactly one draw and the loading calls
		// never repeat.
		if(frames == 2) {
			App.loadResources();
			Draw.loadImages();
			GameSetup.init();
			
			Splash.loadFrames();
			ObjectPools.initPools();
			
			Game.running = false;
		}
	}

	public final void onTick(float dt) {
		this.elapsed += dt;
		// Requiring frames > 2 means the loading block has already run in an earlier draw before
		// App.initialize is called.
		if(elapsed > 4.0F && frames > 2) {
			setCurrentScreen(null);
			App.initialize();
			// The sound prompt appears while soundAsked is unset. Otherwise music plays only when
			// sound is enabled, using the menu theme when App.useMenuTheme() returns true.
			if(!((GameApp) App.instance).soundAsked)
				App.soundPrompt.show();
			else if(OptionsMenu.soundEnabled) {
				if(App.useMenuTheme()) {
					Music.play("/mainmenu.mid");
				} else {
					Music.play("/galaxy_3.mid");
				}
			}
			
			App.showMainMenu();
		}
	}

}
