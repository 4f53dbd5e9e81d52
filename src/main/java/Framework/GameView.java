/*
 * Full-screen canvas that passes touch releases to the topmost screen in the manager's screen
 * list. It also sets the manager's paused flag when the canvas is hidden and clears it when the
 * canvas is shown. Each touch handler locks listScreens so the list cannot change while its last
 * element is read. showNotify also wakes any thread waiting on the manager.
 */
package Framework;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameView extends GameCanvas{

	private CScreenManager manager;
	
	protected GameView(boolean suppressKeyEvents, CScreenManager manager)
	{
		super(true);
		this.manager = manager;
		// we need to set full screen mode on
		setFullScreenMode(true);
		
		
		// Read after switching to full screen; pipe placement and land scrolling take their width
		// from this shared value.
		GameConstants.screenWidth = getWidth();
		
		
	}
	
	 public final Graphics getGraphics () {
		return super.getGraphics();
	}
	 
	 public final void pointerPressed (int x, int y) {
			synchronized(manager.listScreens)
			{
				if(!manager.listScreens.isEmpty())
				{
					manager.listScreens.lastElement();
				}
					
			}
			
	}

	    public final void pointerDragged (int x, int y) {
	    	synchronized(manager.listScreens)
			{
				if(!manager.listScreens.isEmpty())
				{
					manager.listScreens.lastElement();
				}
					
			}
	    	
	    } 

	    public final void pointerReleased (int x, int y) {
	    	synchronized(manager.listScreens) 
			{
				if(!manager.listScreens.isEmpty()) 
				{
					// The last element is the screen at the top of the list, so only that screen
					// receives the release.
					CGameScreen topScreen = (CGameScreen)manager.listScreens.lastElement();
					
					topScreen.pointerReleased(x, y);
				}
					
			}
	    	
	    }
	    
	    /** The method called when the game canvas is hidden */
		protected final void hideNotify () 
		{
			
			
			synchronized (manager) {
				if (!manager.paused )
					manager.paused = true;
			}
		}
		
		 /** The method called when the game canvas is shown */
		protected final void showNotify () 
		{
			
			synchronized (manager) 
			{
				if (manager.paused ) manager.paused = false;
				// notify needs the manager's monitor, which the synchronized block holds.
				manager.notify();
			}
		
		}
}
