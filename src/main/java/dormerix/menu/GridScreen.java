/*
 * Acts as the in-game layer for keypad play: it draws the coin score, five life icons and a short
 * multiplier popup, and turns presses of the digit keys into area checks on the game field.
 * Pressing '1' to '9' marks a cell and calls Game.checkArea with one of nine screen rectangles
 * converted to game coordinates, and releasing the key clears the mark. The soft keys and
 * onBack/onCancel open a PauseMenu whose parent is this screen. setMultiplier starts the popup,
 * which drawBackground then times out.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.core.KeyEvent;
import dormerix.core.Text;
import dormerix.engine.Draw;
import dormerix.engine.Game;
import dormerix.engine.Score;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.system.OptionsMenu;
import dormerix.ui.Screen;

public final class GridScreen extends Screen {

	private Image coinImage = null;
	private Image[] upIcons = null;
	private Image[] multiplierImages = null;
	private int multiplierIndex = 0;
	private int multiplierTimer = 0;

	/**
	 * Holds one flag per key cell, 1 while its digit key is held and 0 after release, in the order
	 * of keys '1' to '9', row by row.
	 */
	private int[] cellMarks = new int[9];
	private int[] cellX = new int[9];
	private int[] cellY = new int[9];

	
	public GridScreen() {
		modal = false;
		
		this.coinImage = ImageLoader.loadImage("/menu/coin.png");
		this.multiplierImages = new Image[3];
		this.multiplierImages[0] = ImageLoader.loadImage("/menu/x3.png");
		this.multiplierImages[1] = ImageLoader.loadImage("/menu/x4.png");
		this.multiplierImages[2] = ImageLoader.loadImage("/menu/x5.png");

		this.upIcons = new Image[2];
		this.upIcons[0] = ImageLoader.loadImage("/menu/up_empty.png");
		this.upIcons[1] = ImageLoader.loadImage("/menu/up_full.png");
		
		// The hint is wrapped to nine tenths of the screen width; touch devices get the tap
		// wording and keypad devices the key-press wording.
		if(App.touchScreen)
			Text.showHint(App.texts.get(OptionsMenu.languageId, "TID_START_TAP"), "", 9 * App.screenWidth / 10);
		else
			Text.showHint(App.texts.get(OptionsMenu.languageId, "TID_START_PRESS_N"), "", 9 * App.screenWidth / 10);
		
		for (int i = 0; i < 9; i++)
			cellMarks[i] = 0;

		// Columns sit at 1/6, 1/2 and 5/6 of the width, and rows at 3/10, 6/10 and 9/10 of the
		// height. On a 240 by 320 screen the first cell is at (40, 96) and the last at (200, 288).
		cellX[0] = 1 * App.screenWidth / 6; cellY[0] = 3 * App.screenHeight / 10;
		cellX[1] = 2 * App.screenWidth / 4; cellY[1] = 3 * App.screenHeight / 10;
		cellX[2] = 5 * App.screenWidth / 6; cellY[2] = 3 * App.screenHeight / 10;
		
		cellX[3] = 1 * App.screenWidth / 6; cellY[3] = 6 * App.screenHeight / 10;
		cellX[4] = 2 * App.screenWidth / 4; cellY[4] = 6 * App.screenHeight / 10;
		cellX[5] = 5 * App.screenWidth / 6; cellY[5] = 6 * App.screenHeight / 10;

		cellX[6] = 1 * App.screenWidth / 6; cellY[6] =  9 * App.screenHeight / 10;
		cellX[7] = 2 * App.screenWidth / 4; cellY[7] =  9 * App.screenHeight / 10;
		cellX[8] = 5 * App.screenWidth / 6; cellY[8] =  9 * App.screenHeight / 10;
		
		this.multiplierTimer = 0;
		setImages(null, null, Images.pauseIcon, Images.pauseIcon);
	}
	
	/* 
	 * Coin counter, lives and the multiplier popup.
	 */
	public final void drawBackground() {
		Renderer.drawImage(this.coinImage, 1, 1, 20);
		// The score text starts two pixels right of the coin, which is drawn at x 1, and is placed
		// at the coin's vertical middle.
		Text.draw(App.font.encode(Score.scoreText), 3 + this.coinImage.getWidth(), 1 + this.coinImage.getHeight()/2, 6, 0); 
		
		// Life icons run right to left from the screen edge, one empty-icon width apart. The slot
		// k places from the right is full when lives is at least 5 - k, so with 3 lives the three
		// leftmost icons are full and the two rightmost are empty.
		if(Score.lives == 5)
			Renderer.drawImage(this.upIcons[1], App.screenWidth - 1, 1, 24);
		else
			Renderer.drawImage(this.upIcons[0], App.screenWidth - 1, 1, 24);
		
		if(Score.lives >= 4)
			Renderer.drawImage(this.upIcons[1], App.screenWidth - 1 - this.upIcons[0].getWidth(), 1, 24);
		else
			Renderer.drawImage(this.upIcons[0], App.screenWidth - 1 - this.upIcons[0].getWidth(), 1, 24);
		
		if(Score.lives >= 3)
			Renderer.drawImage(this.upIcons[1], App.screenWidth - 1 - 2*this.upIcons[0].getWidth(), 1, 24);
		else
			Renderer.drawImage(this.upIcons[0], App.screenWidth - 1 - 2*this.upIcons[0].getWidth(), 1, 24);
		
		if(Score.lives >= 2)
			Renderer.drawImage(this.upIcons[1], App.screenWidth - 1 - 3*this.upIcons[0].getWidth(), 1, 24);
		else
			Renderer.drawImage(this.upIcons[0], App.screenWidth - 1 - 3*this.upIcons[0].getWidth(), 1, 24);
		
		if(Score.lives > 0)
			Renderer.drawImage(this.upIcons[1], App.screenWidth - 1 - 4*this.upIcons[0].getWidth(), 1, 24);
		else
			Renderer.drawImage(this.upIcons[0], App.screenWidth - 1 - 4*this.upIcons[0].getWidth(), 1, 24);
		
		// The popup shows while the timer is positive: setMultiplier starts it at 1, each draw
		// adds Game.frameDelta, and once it passes 1000 it drops back to 0. Its length therefore
		// depends on draw calls and the frame delta, not on onTick, which is empty.
		if(this.multiplierTimer > 0) {
			Renderer.drawImage(this.multiplierImages[this.multiplierIndex], App.screenWidth/2, this.upIcons[0].getHeight(), 17);
			this.multiplierTimer += Game.frameDelta;
			
			if(this.multiplierTimer > 1000)
				this.multiplierTimer = 0;
		}
	}
	
	
	public final void drawForeground() {
	}
	
	public final void onBack() {
		// The pause menu becomes the current screen at once, with this screen as its parent, and
		// the next-screen slot is cleared afterwards.
		setNextScreen(new PauseMenu());
		getNextScreen().setParent(this);
		finished = true;
		setCurrentScreen(getNextScreen());
		setNextScreen(null);
	}

	public final boolean onCancel() {
		
		// Unlike onBack, this only stores the pause menu as the next screen and sets finished; no
		// switch of the current screen is made here.
		setNextScreen(new PauseMenu());
		getNextScreen().setParent(this);
		
		finished = true;
		
		return true;
	}
	
	public final boolean onBackKey() { return false; }
	public final boolean canPause() { return false; }
	public final boolean canRestart() { return false; }
	public final boolean canSkip() { return false; }
	public final boolean canHint() { return false; }
	public final boolean canUndo() { return false; }
	public final boolean canSelect() { return false; }
	public final boolean canConfirm() { return false; }
	public final boolean canCancel() { return false; }
	
	
	/* **************************************
	 * INPUT
	 ***************************************/
	public final boolean onKeyEvent(KeyEvent keyEvent) {
		System.out.println("HUD SCREEN keyEvent: " + keyEvent.keyCode);
		// On release, held keys are cleared first. The soft keys then run their actions, and a
		// digit key only clears its cell mark and reports the event as consumed.
		if(!keyEvent.pressed) {		// Release
			releaseKeys();
			
			if(keyEvent.keyCode == App.keyLeftSoft) {
				return selectCurrent();
			}
			
			if(keyEvent.keyCode == App.keyRightSoft) {
				return onCancel();
			}
			
			// keys '1'..'9' map to the nine grid cells
			if(keyEvent.keyCode == 49) { cellMarks[0] = 0; return true; }
			if(keyEvent.keyCode == 50) { cellMarks[1] = 0; return true; }
			if(keyEvent.keyCode == 51) { cellMarks[2] = 0; return true; }
			if(keyEvent.keyCode == 52) { cellMarks[3] = 0; return true; }
			if(keyEvent.keyCode == 53) { cellMarks[4] = 0; return true; }
			if(keyEvent.keyCode == 54) { cellMarks[5] = 0; return true; }
			if(keyEvent.keyCode == 55) { cellMarks[6] = 0; return true; }
			if(keyEvent.keyCode == 56) { cellMarks[7] = 0; return true; }
			if(keyEvent.keyCode == 57) { cellMarks[8] = 0; return true; }

			return false;
		}
		
		if(keyEvent.keyCode == App.keyLeftSoft) {
			return onSelectPressed();
		}
		
		if(keyEvent.keyCode == App.keyRightSoft) {
			return onCancelPressed();
		}
		
		// A digit press marks its cell and checks a rectangle within the middle three fifths of
		// the screen. For digit n, the column is (n-1) mod 3 and the row is (n-1)/3; the rectangle
		// spans (column+1)/5 to (column+2)/5 of the width, and likewise for the row and the
		// height. Corners are shifted by Draw.offsetX/offsetY, divided by Game.scale and cast to
		// int. For example, key '5' on a 240-wide screen with no offset and scale 2 covers x 96 to
		// 144 on screen, which is 48 to 72 in the game.
		if(keyEvent.keyCode == 49) {
			cellMarks[0] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((1*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((1*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((2*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((2*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 50) {
			cellMarks[1] = 1; 
			App.notifyInput();
			Game.checkArea(
					(int)((2*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((1*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((3*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((2*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 51) {
			cellMarks[2] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((3*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((1*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((4*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((2*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 52) {
			cellMarks[3] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((1*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((2*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((2*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((3*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 53) {
			cellMarks[4] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((2*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((2*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((3*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((3*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 54) {
			cellMarks[5] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((3*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((2*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((4*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((3*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 55) {
			cellMarks[6] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((1*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((3*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((2*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((4*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 56) {
			cellMarks[7] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((2*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((3*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((3*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((4*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		else if(keyEvent.keyCode == 57) {
			cellMarks[8] = 1;
			App.notifyInput();
			Game.checkArea(
					(int)((3*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((3*App.screenHeight/5 - Draw.offsetY)/Game.scale),
					(int)((4*App.screenWidth/5 - Draw.offsetX)/Game.scale),
					(int)((4*App.screenHeight/5 - Draw.offsetY)/Game.scale));
			return true;
		}
		
		return false;
	}
	
	public final boolean onKeyAction(int actionType, boolean pressed) {
		
		// Always returns false, whether or not the superclass handled the action; only a release
		// the superclass did not take also releases held keys.
		if(super.onKeyAction(actionType, pressed))
			return false;
		
		if(!pressed)
			releaseKeys();
		
		return false;
	}
	
	
	public final void setMultiplier(int multiplier) {
		// Expects 3, 4 or 5, which map to the x3, x4 and x5 images at indices 0 to 2. Setting the
		// timer to 1 makes the next drawBackground show the popup.
		this.multiplierIndex = multiplier - 3;
		this.multiplierTimer = 1;
	}
	
	
	/* *****************************
	 * UPDATE
	 */
	@Override
	public final void onTick(float dt) {}
	
}
