/*
 * Frames and fill colours sit in parallel arrays indexed by currentFrame, and three inputs advance
 * them the same way: a pressed key, a pointer event not already handled, or a tick once more than
 * three seconds have built up. Each advance resets elapsed; stepping past the last frame marks the
 * screen finished, releases the first image, clears the current screen and calls
 * GameApp.onSplashDone. With the single frame loaded here, the first advance ends the splash.
 */
package dormerix.menu;

import dormerix.core.GameApp;
import dormerix.core.KeyEvent;
import dormerix.core.PointerEvent;
import dormerix.graphics.Image;
import dormerix.graphics.Renderer;
import dormerix.graphics.ImageLoader;
import dormerix.ui.Screen;

/*
 * Shows the logo frames, each until a key press, a pointer event
 * or three seconds have passed, then hands over to the game.
 */
public final class SplashScreen2 extends Screen {

	public SplashScreen2() {
		int frameCount = 1;

		frames = new Image[frameCount];
		frameIds = new int[frameCount];
		// Fill colour painted behind frame 0.
		frameIds[0] = -1;

		frames[0] = ImageLoader.loadImage("/menu/logo_baltoro.png");
		
		elapsed = 0;
		currentFrame = 0;
	}

	/**
	 * Draws nothing; update paints the whole screen itself.
	 */
	public final void drawBackground() {
	}

	public final void update()
	{
		Renderer.setColor(frameIds[currentFrame]);
		Renderer.fillRect(0, 0, GameApp.screenWidth, GameApp.screenHeight);

		if (frames[currentFrame] != null)
		{
			Renderer.drawImage(frames[currentFrame], GameApp.screenWidth / 2, GameApp.screenHeight / 2,
				3);
		}
	}

	public final boolean onEvent(PointerEvent event) {
	    // Events already handled elsewhere are consumed without advancing.
	    if ( event.handled ) return true;
	    elapsed = 0;
        ++currentFrame;
        if (currentFrame >= frames.length) {
            finished = true;
            if ( frames[0]!=null ) {
                ImageLoader.releaseImage(frames[0]);
            }
            Screen.replace((Screen) null);
            GameApp.onSplashDone();
        }
        return true;
	}
	
	public final boolean onKeyEvent(KeyEvent event) {
        if (event.pressed) {
            elapsed = 0;
            ++currentFrame;
            if (currentFrame >= frames.length) {
                finished = true;
                if ( frames[0]!=null ) {
                    ImageLoader.releaseImage(frames[0]);
                }
                Screen.replace((Screen) null);
                GameApp.onSplashDone();
            }
            return true;
        }
	    // Key releases are not consumed.
	    return false;
	}
	
	public final void onTick(float delta) {
		elapsed += delta;
		// elapsed is reset on every advance, so each frame gets its own full interval.
		if (elapsed > 3.0f) {
			elapsed = 0;
			++currentFrame;
			if (currentFrame >= frames.length) {
				finished = true;
				if ( frames[0]!=null ) {
				    ImageLoader.releaseImage(frames[0]);
				}
				Screen.replace((Screen) null);
				GameApp.onSplashDone();
			}
		}
	}
	
	/**
	 * animation frames.
	 */
	private Image[] frames;

	/**
	 * The current frame number.
	 */
	private int currentFrame;
	
	/**
	 * Frame display time .
	 */
	private float elapsed;	

	/**
	 * Colour per frame, passed to Renderer.setColor before that frame is drawn.
	 */
	private int[] frameIds;

}
