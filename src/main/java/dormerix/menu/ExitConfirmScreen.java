package dormerix.menu;

import dormerix.core.App;
import dormerix.system.Lang;
import dormerix.system.Layout;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class ExitConfirmScreen extends DialogScreen
{
	public ExitConfirmScreen()
	{
		super(0, Layout.dialogTop, App.width, Layout.dialogHeight, false);
		this.setup();
		App.strings.get(Lang.current, "TID_SURE_EXIT");
		this.setText(App.strings.get(Lang.current, "TID_SURE_EXIT"));
		this.setSoftKeys(SoftKeys.leftLabel, SoftKeys.leftIcon, SoftKeys.rightLabel, SoftKeys.rightIcon);
	}

	public final boolean onConfirm()
	{
		Screen.show(new MainMenu());
		
		return true;
	}

	public final boolean onCancel()
	{
		App.quit();
		return true;
	}
}
