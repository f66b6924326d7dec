/*
 * Shows the result after a level: the score under a combined new/high-score title, an unlock
 * notice when the score reaches the level threshold, and a retry prompt. The select action resets
 * the game and restarts the map loader. Cancel or back ends the game and returns to the main menu.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.core.Text;
import dormerix.engine.Game;
import dormerix.engine.Score;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;

public final class UnlockScreen extends TiledScreen {

	private String title = null;
	private String score = null;
	
	private String unlockText = null;
	private String retryText = null;
	
	
	public UnlockScreen() {
		super();
		App.texts.get(OptionsMenu.languageId, "TID_HEADER_CREDITS");
		reset();

		this.title = App.texts.get(OptionsMenu.languageId, "TID_SCORE_NEW") + App.font.encode(" ") + App.texts.get(OptionsMenu.languageId, "TID_SCORE_HISCORE");
		this.score = App.font.encode(String.valueOf(Score.score));
		
		this.unlockText = App.texts.get(OptionsMenu.languageId, "TID_UNLOCK_WORLD");
		this.retryText = App.texts.get(OptionsMenu.languageId, "TID_RETRY") + App.font.encode("?");
		
		Game.gameOver = true;
		
		this.setImages(Images.selectIcon, Images.selectIconActive, Images.backIcon, Images.backIconActive);
	}
	
	public final void onTick(float dt) {
		super.onTick(dt);
	}
	
	public final void drawBackground() {
		
		super.drawBackground();
		
		int half = App.screenHeight;
		
		Images.logo.getHeight();
		// The title sits one font height above the vertical centre, and the score sits on the
		// centre.
		Text.draw(this.title, App.screenWidth/2, App.screenHeight/2 - App.font.getHeight(), 17, 0);
		Text.draw(this.score, App.screenWidth/2, App.screenHeight/2, 17, 0);
		
		// The threshold is 50 points per level, so level 3 needs 150. The notice goes one font
		// height above the retry line, and the retry line is one font height below two thirds of
		// the screen height.
		if(Score.score >= (Game.level * 50))
			Text.draw(this.unlockText, App.screenWidth/2, (App.screenHeight - half/3) - App.font.getHeight(), 17, 0);
		
		Text.draw(this.retryText, App.screenWidth/2, (App.screenHeight - half/3) + App.font.getHeight(), 17, 0);
	}
	
	public final boolean onCancel() {
		App.endGame();
		Game.gameOver = false;
		
		Game.running = false;
		
		App.showMainMenu();
		finished = true;
		return true;
	}
	
	public final boolean selectCurrent() {
		Game.reset();
		App.getMapLoader().start();
		Game.running = true;
		finished = true;
		return true;
	}
	
	public final boolean onBackKey() {
		return onCancel();
	}
}
