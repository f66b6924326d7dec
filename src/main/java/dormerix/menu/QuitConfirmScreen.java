package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.Game;
import dormerix.system.Lang;
import dormerix.system.Layout;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class QuitConfirmScreen extends DialogScreen
{
	public QuitConfirmScreen()
	{
		super(0, Layout.dialogTop, App.width, Layout.dialogHeight, false);
		this.setup();
	    App.strings.get(Lang.current, "TID_SURE_QUIT");
		this.setText(App.strings.get(Lang.current, "TID_SURE_QUIT"));
		this.setSoftKeys(SoftKeys.leftLabel, SoftKeys.leftIcon, SoftKeys.rightLabel, SoftKeys.rightIcon);
	}

	public final boolean onCancel()
	{
		Screen.show((Screen) null);
	    App.state = 3;
	    Game.gameOver = false;
	    Game.running = false;
		App.leavePlay();
		App.refreshScreen();
		return true;
	}
}
