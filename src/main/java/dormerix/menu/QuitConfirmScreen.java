/*
 * Asks whether to quit the current game. Confirming clears the screen, stops the game without
 * marking it as over, and leaves play.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.Game;
import dormerix.system.OptionsMenu;
import dormerix.system.Layout;
import dormerix.system.Images;
import dormerix.ui.Screen;

public final class QuitConfirmScreen extends TiledPanel
{
	public QuitConfirmScreen()
	{
		super(0, Layout.bodyY, App.screenWidth, Layout.bodyHeight, false);
		this.reset();
	    App.texts.get(OptionsMenu.languageId, "TID_SURE_QUIT");
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_SURE_QUIT"));
		this.setImages(Images.leftLabel, Images.leftIcon, Images.rightLabel, Images.rightIcon);
	}

	public final boolean onConfirm()
	{
		Screen.show((Screen) null);
	    // This sets state 3, whereas GameEngine.start and AbortGameScreen set state 4 when play
	    // begins.
	    App.state = 3;
	    Game.gameOver = false;
	    Game.running = false;
		App.leavePlay();
		App.refreshScreen();
		return true;
	}
}
