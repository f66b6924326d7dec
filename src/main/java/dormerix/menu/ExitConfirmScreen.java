/*
 * Confirms leaving the application. Confirming quits, and cancelling opens a new main menu instead
 * of closing the panel.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.system.OptionsMenu;
import dormerix.system.Layout;
import dormerix.system.Images;
import dormerix.ui.Screen;

public final class ExitConfirmScreen extends TiledPanel
{
	public ExitConfirmScreen()
	{
		super(0, Layout.bodyY, App.screenWidth, Layout.bodyHeight, false);
		this.reset();
		App.texts.get(OptionsMenu.languageId, "TID_SURE_EXIT");
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_SURE_EXIT"));
		this.setImages(Images.leftLabel, Images.leftIcon, Images.rightLabel, Images.rightIcon);
	}

	public final boolean onCancel()
	{
		// This reports handled in every case, since it replaces the screen and does not depend on
		// a parent.
		Screen.show(new MainMenu());
		
		return true;
	}

	public final boolean onConfirm()
	{
		App.quit();
		return true;
	}
}
