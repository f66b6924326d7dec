/*
 * Runs the falling items in waves. reset fills a pool of reusable Food objects and plans the first
 * wave. update moves each active item, turns cut items into pieces, flashes, score or lost lives,
 * recycles finished ones, and spawns the next planned kind when a countdown runs out. Waves come
 * from two parallel tables and are rolled at random once the tables are used up, while collideRect
 * marks touched items as cut and records the hit times that takeCombo reads.
 */
package dormerix.engine;

import dormerix.core.Rand;
import java.util.Vector;

public final class WaveSpawner 
{
	/**
	 * These are parallel tables indexed by waveIndex: waveTypes gives the item count of a wave and
	 * waveLevels how many of its slots get kind 5. Both tables must keep the same length, because
	 * only waveTypes.length is checked.
	 */
	private static int[] waveTypes 				= {1, 2, 3,3, 1, 2,3,3,3, 2, 3, 4, 4,3, 4, 2, 1, 3, 2, 4,3, 1,5};
	private static int[] waveLevels 			= {0, 0, 0,0, 1, 0,0,1,0, 2, 2, 0, 1,0, 2, 0, 0, 3, 0, 3,1, 0,0};
	public static int waveIndex					= 0;
	private static int[] slotStates				= new int[5];
	private static int currentWave;
	private static Vector pool;
	private static Vector activeItems;
	private static int spawnCountdown			= 2000;	
	private static int itemsLeft				= 0;
	private static int frameCounter				= 0;
	private static int nextSlot					= 0;
	static int[] hitTimes						= new int[5];
	private static boolean recentHit			= false;
	
	public static void reset()
	{		
		// Twenty items are preallocated, but later the pool only takes items back while it holds
		// fewer than 10.
		pool			= new Vector();
		for(int i=0; i<20; i++)
		{
			Food fruit = new Food();
			pool.addElement(fruit);
		}
		activeItems 	= new Vector();
		spawnCountdown 	= 2000;	
		waveIndex		= 0;	
		
		// The first table entry is consumed here, so update continues from entry 1.
		planWave(waveTypes[waveIndex], waveLevels[waveIndex]);
		itemsLeft = waveTypes[waveIndex];
		waveIndex++;
	}
	
	
	
	public static void update(int period)
	{
		// The loop walks backwards so that removeElementAt(i) does not skip an item.
		for(int i=activeItems.size()-1; i>=0; i--)
    	{
    		Food activeItem = ((Food) activeItems.elementAt(i));
    		
    		if(activeItem.cut)
    		{    			
    			if(frameCounter != 0 && frameCounter != 1 && frameCounter != 2 && frameCounter != 3 && frameCounter != 4 && frameCounter != 5 && frameCounter != 6)
    			{
    			}
    			frameCounter = ++frameCounter%8;
    			// A cut kind-5 item costs a life instead of scoring, and the game ends when lives
    			// reach 0.
    			if(activeItem.kind == 5)
    			{
    				if(pool.size() < 10)
					{
						pool.addElement(activeItem);
					}
    				activeItems.removeElementAt(i);
                	
    				Flash hit = FlashPools.acquire();	
    				hit.place(activeItem.x, activeItem.y, activeItem.kind);
					FlashPools.activeFlashes.addElement(hit);
					
					Score.lives--;
					if(Score.lives <= 0)
					{
						Game.triggerEnd(true);
					}
    			}
    			else
    			{
	    			// The speed is pushed at least 0.05 away from zero so the two halves, launched
	    			// at triple and negated triple speed, move apart. A speed of exactly 0 stays
	    			// unchanged.
	    			if(Math.abs(activeItem.horizontalSpeed) < 0.05f)
	    			{
	    				if(activeItem.horizontalSpeed > 0)
	    				{
	    					activeItem.horizontalSpeed = 0.05f;
	    				}	    				
	    				if(activeItem.horizontalSpeed < 0)
	    				{
	    					activeItem.horizontalSpeed = -0.05f;
	    				}	    				
	    			}
	    			
					Piece piece1 = Score.acquirePiece();
					piece1.spawn(activeItem.kind, 1, activeItem.x, activeItem.y, activeItem.angle, activeItem.horizontalSpeed * 3.0f, 0.0f);
					Score.activePieces.addElement(piece1);
					
					Piece piece2 = Score.acquirePiece();
					piece2.spawn(activeItem.kind, 2, activeItem.x, activeItem.y, activeItem.angle, -(activeItem.horizontalSpeed * 3.0f), 0.0f);
					Score.activePieces.addElement(piece2);
					
	    			Flash hit = FlashPools.acquire();	
    				hit.place(activeItem.x, activeItem.y, activeItem.kind);
					FlashPools.activeFlashes.addElement(hit);
					
					if(pool.size() < 10)
					{
						pool.addElement(activeItem);
					}
					activeItems.removeElementAt(i);
    			
    				Score.addScore(1);	    				
    			}
    		}    		
    		else if(activeItem.finished)
    		{
    			if(pool.size() < 10)
				{
					pool.addElement(activeItem);
				}
                activeItems.removeElementAt(i);
                
				// An item that finishes uncut costs a life unless it is kind 5. Here lives never
				// go below 0, and losing the last life ends the game.
				if(activeItem.kind != 5)
				{
					if(Score.lives == 1)
					{
						Score.lives--;
						Game.triggerEnd(true);
					}
					else if(Score.lives > 1)
					{
						Score.lives--;
					}
				}
    			
    		}
    		else
    		{
    			activeItem.update(period);    			
    		}    		
    	}
		
		if(Score.lives > 0)
		{
			spawnCountdown -= period;
			if(spawnCountdown <= 0)
			{	
				// itemsLeft is decremented before it is read, so a wave of size n drops slots n-1
				// down to 0.
				itemsLeft--;
				
				int nextItemToDrop = slotStates[itemsLeft];
								
				if(itemsLeft <= 0)
				{										
					// The pause before the next wave shrinks by 10 per wave index, with a floor of
					// 1700, and a random part of the same bound is added. For example, waveIndex
					// 50 gives 2500 plus Rand.nextInt(2500).
					int newDelay		= 3000 - (waveIndex*10);
					if(newDelay < 1700)
					{
						newDelay		= 1700;
					}
					spawnCountdown 		= newDelay + Rand.nextInt(newDelay);
					
					if(waveIndex < waveTypes.length)
					{
						planWave(waveTypes[waveIndex], waveLevels[waveIndex]);
						itemsLeft = waveTypes[waveIndex];
						waveIndex++;
					}
					else
					{						
						// Once the tables run out, a wave has 2 plus Rand.nextInt(4) items. Its
						// kind-5 count is drawn below that size, capped at 3, and set to 0
						// whenever a roll of 100 exceeds 50.
						int type = Rand.nextInt(4);
						int nextWaveSize = 2+type;
						type = Rand.nextInt(nextWaveSize);
						if(type > 3)
						{
							type = 3;
						}
						if(Rand.nextInt(100) > 50)
						{
							type = 0;
						}
						planWave(nextWaveSize, type);
						itemsLeft = nextWaveSize;
						waveIndex++; 						
					}
				}
				else
				{
					// Items inside a wave follow quickly. currentWave holds the size of the last
					// mixed wave planned.
					if(currentWave >= 4)
					{
						spawnCountdown = 200 + Rand.nextInt(200);
					}
					else
					{
						spawnCountdown = 300 + Rand.nextInt(300);
					}
				}
				
				Food spawnItem;
				// The oldest pooled item is reused, and a new one is allocated only when the pool
				// is empty.
				if(pool.size() > 0)
				{
					spawnItem		= (Food) pool.elementAt(0);					
					pool.removeElementAt(0);
				}
				else
				{
					spawnItem 		= new Food();				
				}
				spawnItem.spawn(nextItemToDrop);
				activeItems.addElement(spawnItem);
				nextSlot++;
				nextSlot = nextSlot%5;
			}
		}
	}
	
	// Fills the slots of the next wave; spawnType of them get kind 5, the rest a random kind
	private static void planWave(int waveType, int spawnType)
	{
		// A level equal to the size makes every slot kind 5, and level 0 makes every slot random.
		if(spawnType == waveType)
		{
			for(int i=0; i<waveType; i++)
			{
				slotStates[i] = 5;
			}
		}
		else if(spawnType == 0)
		{
			for(int i=0; i<waveType; i++)
			{
				slotStates[i] = Rand.nextInt(5);
			}
		}
		else
		{
			// All five slots are cleared so the placement loop does not see kind-5 marks left over
			// from an earlier wave.
			slotStates[4] = -1;
			slotStates[3] = -1;
			slotStates[2] = -1;
			slotStates[1] = -1;
			slotStates[0] = -1;
			
			currentWave = waveType;
			
			int count = 1;
			// Kind-5 slots are placed by stepping two slots at a time from a random start and
			// moving one further on a collision. For example, size 5, level 2 and start 4 mark
			// slot 4, then slot 1.
			int index = Rand.nextInt(waveType);
			slotStates[index] = 5;
						
			while(count < spawnType)
			{
				index = (index + 2)%waveType;
				if(slotStates[index] != 5)
				{
					slotStates[index] = 5;
					count++;
				}
				else
				{					
					index++;
				}
			}
			
			for(int i=0; i<waveType; i++)
			{
				if(slotStates[i] != 5)
				{
					slotStates[i] = Rand.nextInt(5);
				}
			}
		}
	}
	
	public static void drawAll()
	{		
		for(int i=0, j=activeItems.size(); i<j; i++)
		{
			Food element = (Food) activeItems.elementAt(i);
			element.draw();
		}	
	}
	
	public static void collideRect(int minX, int minY, int maxX, int maxY)
	{		
		for(int i=0, j=activeItems.size(); i<j; i++)
		{
			Food activeItem = (Food) activeItems.elementAt(i);
			if(!activeItem.cut && !activeItem.finished)
			{
				// Kind-5 items use a third of their size as half-extent, which gives them a
				// smaller hit box than the other kinds.
				float halfWidth		= activeItem.width/((activeItem.kind != 5) ? 2.0f : 3.0f);
				float halfHeight	= activeItem.height/((activeItem.kind != 5) ? 2.0f : 3.0f);
				
				if((activeItem.x+halfWidth)>minX && (activeItem.x-halfWidth)<maxX && (activeItem.y+halfHeight)>minY &&(activeItem.y-halfHeight)<maxY)
				{					
					// Only cuts of other kinds are recorded: the five hit times shift back one
					// place and the newest distance goes first.
					if(activeItem.kind != 5)
					{
						for(int j2=3; j2>=0; j2--)
						{
							hitTimes[j2+1] = hitTimes[j2];		
						}
						hitTimes[0] = Score.distance;
						recentHit = true;
					}
					activeItem.cut = true;
				}
			}
		}
	}
	
	static int takeCombo()
	{
		if(!recentHit)
		{
			return 0;
		}
		else
		{
			// A combo is scored only after 300 distance units pass since the newest hit. count
			// becomes i+1 for the oldest of entries 2 to 4 that lies within 300 of it. For
			// example, times 1250, 1200, 1100, 1000, 0 give 4.
			if(hitTimes[0] != 0 && Score.distance-hitTimes[0] >= 300)
			{
				int count = 0;
				int timeBetweenHits;
				for(int i=2; i<5; i++)
				{
					timeBetweenHits = (hitTimes[0]-hitTimes[i]);
					if(timeBetweenHits < 300)
					{
						count = i+1;
					}
				}
				recentHit = false;
				return count;				
			}
			else
			{
				return 0;	
			}
		}
	}
}
