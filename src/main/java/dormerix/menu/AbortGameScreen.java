/*
 * Asks whether to abandon the current game. Confirming resets the game, opens a fresh grid screen
 * and keeps play running, while cancelling closes the panel only when it has a parent.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.Game;
import dormerix.system.OptionsMenu;
import dormerix.system.Layout;
import dormerix.system.Images;
import dormerix.ui.Screen;

public final class AbortGameScreen extends TiledPanel
{
	public AbortGameScreen()
	{
		super(0, Layout.bodyY, App.screenWidth, Layout.bodyHeight, false);
		this.reset();
		this.addItem(App.texts.get(OptionsMenu.languageId, "ABORT_GAME_TEXT"));
		this.setImages(Images.leftLabel, Images.leftIcon, Images.rightLabel, Images.rightIcon);
	}

	public final boolean onCancel()
	{
		if(this.parent != null) {
			this.finished = true;
			return true;
		} else {
			return false;
		}
	}

	public final boolean onConfirm()
	{
		// The reset comes before the grid screen is shown, so that screen starts on a fresh game.
		Game.reset();
		Screen.show(new GridScreen());
		App.state = 4;
		Game.running = true;
		
		this.finished = true;
		return true;
	}
}
