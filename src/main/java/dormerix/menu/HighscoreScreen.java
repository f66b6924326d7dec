package dormerix.menu;

import dormerix.core.App;
import dormerix.core.Text;
import dormerix.engine.HighScores;
import dormerix.gfx.Images;
import dormerix.system.Lang;
import dormerix.system.SoftKeys;

public final class HighscoreScreen extends MenuScreen
{
	private String title 		= null;	
	private String[] scoreLabels;
	private String[] scoreNames;

	public HighscoreScreen()
	{
		Images.load("/menu/ac.png");
		this.showLogo = false;
		this.title = App.strings.get(Lang.current, "TID_HIGHSCORE");
		scoreLabels = new String[10];
		scoreNames = new String[10];
		
		for(int i=0; i<10; i++)
		{
			if(HighScores.scores[i] > 0)
			{
				scoreLabels[i] = App.font.format((i+1) + ". " + HighScores.scores[i]);
				scoreNames[i] = HighScores.names[i];
			}
			else
			{
				scoreLabels[i] = App.font.format((i+1) + ". ---");
				scoreNames[i] = "";
			}
		}
		this.setSoftKeys(null, null, SoftKeys.backLabel, SoftKeys.backIcon);
	}

	public final void drawBackground()
	{
		super.drawBackground();
		Text.draw(title, App.width/2, App.font.getHeight(), 17, 0);
		int y = App.height/2 - App.font.getHeight()*5;
		for(int i=0; i<10; i++)
		{
			Text.draw(scoreLabels[i], 1, y, 20, 0);			
			y += App.font.getHeight();
		}
	}
	
	public final void update(){}

	public final boolean onConfirm()
	{
		if(parent != null)
		{
			closed = true;
			return true; 
		}
		else
		{
			return false;
		}
	}

	public final boolean onCancel()
	{
		return false;
	}
}
