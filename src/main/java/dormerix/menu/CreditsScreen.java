package dormerix.menu;

import dormerix.core.App;
import dormerix.system.Lang;
import dormerix.system.Layout;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class CreditsScreen  extends DialogScreen
{
	public CreditsScreen(boolean flag, int index, boolean option, Screen previous) 
	{
		super(0, Layout.dialogTop,
				App.width, Layout.dialogHeight, true, 0, false, previous);
		this.setup();
		App.strings.get(Lang.current, "TID_HEADER_CREDITS");
		this.setText(App.strings.get(Lang.current, "TID_CREDITS_TEXT"));
		this.setSoftKeys(null, null, SoftKeys.backLabel, SoftKeys.backIcon);
	}

	public final boolean onConfirm() {
		if(this.parent != null) {
			this.closed = true;
			return true;
		} else {
			return false;
		}
	}

	public final boolean onCancel() {
		return false;
	}
}
