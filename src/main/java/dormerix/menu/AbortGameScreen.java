package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.Game;
import dormerix.system.Lang;
import dormerix.system.Layout;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class AbortGameScreen extends DialogScreen
{
	public AbortGameScreen()
	{
		super(0, Layout.dialogTop, App.width, Layout.dialogHeight, false);
		this.setup();
		this.setText(App.strings.get(Lang.current, "ABORT_GAME_TEXT"));
		this.setSoftKeys(SoftKeys.leftLabel, SoftKeys.leftIcon, SoftKeys.rightLabel, SoftKeys.rightIcon);
	}

	public final boolean onConfirm()
	{
		if(this.parent != null) {
			this.closed = true;
			return true;
		} else {
			return false;
		}
	}

	public final boolean onCancel()
	{
		Game.reset();
		Screen.show(new GridScreen());
		App.state = 4;
		Game.running = true;
		
		this.closed = true;
		return true;
	}
}
