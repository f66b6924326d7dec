/*
 * Shows the localized credits text in a panel with only a back button. Cancelling closes it when
 * it has a parent, and confirm reports not handled.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.system.OptionsMenu;
import dormerix.system.Layout;
import dormerix.system.Images;
import dormerix.ui.Screen;

public final class CreditsScreen  extends TiledPanel
{
	/**
	 * Only previous is passed on, and flag, index and option are not read here.
	 */
	public CreditsScreen(boolean flag, int index, boolean option, Screen previous) 
	{
		super(0, Layout.bodyY,
				App.screenWidth, Layout.bodyHeight, true, 0, false, previous);
		this.reset();
		App.texts.get(OptionsMenu.languageId, "TID_HEADER_CREDITS");
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_CREDITS_TEXT"));
		this.setImages(null, null, Images.backLabel, Images.backIcon);
	}

	public final boolean onCancel() {
		if(this.parent != null) {
			this.finished = true;
			return true;
		} else {
			return false;
		}
	}

	public final boolean onConfirm() {
		return false;
	}
}
