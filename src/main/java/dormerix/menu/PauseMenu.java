/*
 * Pauses play by saving Game.gameOver and forcing it to true, then offers four items whose indices
 * 0 to 3 drive onSelect. Resume restores the saved flag and closes the menu. Restart, options and
 * quit each open a follow-up screen whose parent is this menu.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.engine.Game;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;

public final class PauseMenu extends BaseMenuScreen {
	
	private boolean previousPausedState;
	
	public PauseMenu() {
		super();
		this.showTitle = false;

		// The earlier value is kept so that resume puts it back rather than clearing it; it stays
		// true if the game had already ended.
		previousPausedState = Game.gameOver;
		Game.gameOver = true;
		
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_RESUME"));
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_RESTART"));
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_OPTIONS"));
		this.addItem(App.texts.get(OptionsMenu.languageId, "TID_QUIT"));
		
		this.setImages(Images.selectIcon, Images.selectIconActive, null, null);
		
		App.texts.get(OptionsMenu.languageId, "TID_HEADER_PAUSE");
	}
	
	public final void reset() {
		super.reset();
		this.selectedIndex = 0;
	}
	
	
	/* ****************************************
	 * LAYOUT
	 *****************************************/
	public final void layoutItems() {
		
		itemHeight = 230;
		
		// The menu band is 230 pixels tall and ends 30 pixels above the bottom; on a 320-pixel
		// screen it starts at y 60.
		int posY = App.screenHeight - 30 - itemHeight;
		
		this.x = 0;
		this.y = posY;
		this.width = App.screenWidth;
		this.height = itemHeight;
	}
	
	
	public final void onSelect(int index) {
		switch(index) {
			case 0: 	// RESUME
				// If the menu was opened without a parent, a new GridScreen becomes its parent
				// before the menu closes.
				if(getParent() == null)
					setParent(new GridScreen());
				
				setNextScreen(null);
				finished = true;
				
				Game.gameOver = previousPausedState;
				break;
				
			case 1:		// RESTART
				setNextScreen(new AbortGameScreen());
				getNextScreen().setParent(this);
				finished = true;
				break;
				
			case 2:		//	OPTIONS
				setNextScreen(new OptionsMenu());
				getNextScreen().setParent(this);
				finished = true;
				break;
				
			case 3:		//	QUIT GAME
				setNextScreen(new QuitConfirmScreen());
				getNextScreen().setParent(this);
				finished = true;
				break;
		}
	}
	
	
	/* ************************************
	 *	INPUT
	 **************************************/
	public final boolean onKeyAction(int index, boolean isKeyDown) {
		// Key-down actions go to the superclass. Any release is treated as item index plus 1000,
		// so 1002 opens options. Values outside 0 to 3 match no case and do nothing, but still
		// return true.
		if(isKeyDown) {
			return super.onKeyAction(index, isKeyDown);
		}
		
		// released actions are numbered from 1000 onwards, one per menu item
		onSelect(index - 1000);
		return true;
	}
	
	
	public final boolean selectCurrent() {
		onSelect(this.selectedIndex);
		return true;
	}
}
