/*
 * Connects the engine lifecycle to Game. init loads saved scores and achievements and seeds the
 * random source. reset reloads images and rewinds loading, and loadStep then advances one stage
 * per call. start opens the grid screen and enters play, after which tick, render and presses are
 * passed on to Game.
 */
package dormerix.engine;

import dormerix.core.App;
import dormerix.core.Log;
import dormerix.core.PointerEvent;
import dormerix.core.Rand;
import dormerix.engine.Engine;
import dormerix.menu.GridScreen;
import dormerix.ui.Screen;
import java.io.DataInputStream;

public final class GameEngine extends Engine
{
	private DataInputStream inStream 	= null;
	private int loadState 				= 0;
	private int lastX					= -1;
	private int lastY					= -1;
	
	public final int init()
	{
		HighScores.resetScores();
		HighScores.load();
		Achievements.loadAchievements();
		Noop.reserve();
		Rand.init();
		Rand.setSeed((int) System.currentTimeMillis()%1000);
		
		return Game.getSpeed();
	}
	
	public final int reset()
	{
		Draw.loadImages();
		inStream = null;
		loadState = 0;
		return 1;
	}
	
	/**
	 * Each call moves one stage: states 0 and 1 only advance, state 2 lays out the game and state
	 * 3 resets it. From state 4 on the call does nothing and returns 1, and a thrown exception
	 * returns 0.
	 */
	public final int loadStep(String desc)
	{		
		try
		{
			if(loadState == 0) 
			{
				loadState = 1;
			}
			else if(loadState == 1) 
			{
				loadState = 2;
			}
			else if(loadState == 2) 
			{
				Game.layout();
				loadState = 3;
			}
			else if(loadState == 3) 
			{
				Game.reset();
				loadState = 4;
			}
		}
		catch(Exception ex)
		{
			Log.write(16, "Engine " + desc + " loading error!!!");
			return 0;
		}
		return 1;
	}

	public final int start()
	{
		Screen.show(new GridScreen());
		App.state = 4;
		App.enterPlay();
		return 1;
	}
	
	public final void tick(long period)
	{
		Game.update((int)period);
	}
	
	public final void render()
	{
		Game.render();
	}
	
	public final void onPointer(PointerEvent action)
	{
		if(action.type == 1)
		{				
			lastX = action.x;
			lastY = action.y;
						
			// Maps the press into game coordinates, e.g. x 130 with offset 10 and scale 2 gives
			// 60, then tests a box one unit wide on each side of it.
			int screenX = (int) ((action.x-Draw.offsetX)/Game.scale);
			int screenY = (int) ((action.y-Draw.offsetY)/Game.scale);
			
			Game.checkArea(screenX-1, screenY-1, screenX+1, screenY+1);
		}
		else if(action.type == 2)
		{
			lastX = action.x;
			lastY = action.y;
		}
		else
		{
			lastX = -1;
			lastY = -1;
		}
	}
	
	public final void onIdle(){}
}
