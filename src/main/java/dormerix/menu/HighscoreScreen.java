/*
 * Lists the ten saved high scores under a localized title, with a back button only. Labels and
 * names are built once in the constructor from HighScores, so drawBackground shows that snapshot
 * until the screen is rebuilt.
 */
package dormerix.menu;

import dormerix.core.App;
import dormerix.core.Text;
import dormerix.engine.HighScores;
import dormerix.graphics.ImageLoader;
import dormerix.system.OptionsMenu;
import dormerix.system.Images;

public final class HighscoreScreen extends TiledScreen
{
	private String title 		= null;	
	private String[] scoreLabels;
	private String[] scoreNames;

	public HighscoreScreen()
	{
		ImageLoader.loadImage("/menu/ac.png");
		this.showLogo = false;
		this.title = App.texts.get(OptionsMenu.languageId, "TID_HIGHSCORE");
		scoreLabels = new String[10];
		scoreNames = new String[10];
		
		for(int i=0; i<10; i++)
		{
			// An entry with a score of 0 or less shows a dash and an empty name, so drawing never
			// receives null.
			if(HighScores.scores[i] > 0)
			{
				scoreLabels[i] = App.font.encode((i+1) + ". " + HighScores.scores[i]);
				scoreNames[i] = HighScores.names[i];
			}
			else
			{
				scoreLabels[i] = App.font.encode((i+1) + ". ---");
				scoreNames[i] = "";
			}
		}
		this.setImages(null, null, Images.backLabel, Images.backIcon);
	}

	public final void drawBackground()
	{
		super.drawBackground();
		Text.draw(title, App.screenWidth/2, App.font.getHeight(), 17, 0);
		// Drawing starts five lines above the middle so the ten rows are centred vertically.
		int y = App.screenHeight/2 - App.font.getHeight()*5;
		for(int i=0; i<10; i++)
		{
			Text.draw(scoreLabels[i], 1, y, 20, 0);			
			Text.draw(scoreNames[i], App.screenWidth - 1, y, 24, 0);
			y += App.font.getHeight();
		}
	}
	
	public final void update(){}

	public final boolean onCancel()
	{
		if(parent != null)
		{
			finished = true;
			return true; 
		}
		else
		{
			return false;
		}
	}

	public final boolean onConfirm()
	{
		return false;
	}
}
