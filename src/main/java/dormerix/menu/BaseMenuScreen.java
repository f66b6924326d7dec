package dormerix.menu;

import dormerix.core.App;
import dormerix.graphics.Image;
import dormerix.graphics.Renderer;
import dormerix.system.Images;
import dormerix.ui.MenuScreen;

public class BaseMenuScreen extends MenuScreen {
	
	private boolean dirty = true;
	
	protected boolean showTitle = true;

	
	public BaseMenuScreen() {
		super();
	}
	
	// tiles the background image over the whole screen, then the title image on top
	public void drawBackground() {
		this.dirty = false;
		
		int sW = Images.tile.getWidth(), sH = Images.tile.getHeight();
		int tilesX = (int) (App.screenWidth/sW);
		int tilesY = (int) (App.screenHeight/sH);
		
		// Using <= draws one extra column and row to cover any remainder. A width of 240 with
		// 64-pixel tiles gives tilesX 3, so four columns reach 256.
		for(int x = 0; x <= tilesX; x++) {
			for(int y = 0; y <= tilesY; y++) {
				Renderer.drawImage(Images.tile, x*sW, y*sH, 20);
			}
		}
		
		// The logo is optional, and subclasses clear showTitle to hide it.
		if(this.showTitle && Images.logo != null) {
			Renderer.drawImage(Images.logo, App.screenWidth/2, App.screenHeight/20, 17);
		}
	}
	
	// on touch screens the left soft key images are not shown
	public final void setImages(Image image0, Image image1, Image image2, Image image3) {
		super.setImages(App.touchScreen ? null : image0,
				App.touchScreen ? null : image1,
				image2, image3);
	}
	
	public void onSelect(int index) {}

}
