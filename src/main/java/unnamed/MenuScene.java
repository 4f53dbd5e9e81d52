/*
 * Drives the menu screen as three views: the main menu, a help panel and an about panel. The
 * onMainMenu, showingHelp and showingAbout flags select the current view. pointerReleased
 * hit-tests fixed rectangles and either flips those flags or hands control to the manager: it
 * starts play, shows a rating alert or quits. update animates the bird only on the main menu and
 * always scrolls two copies of the land image. draw then layers the background, the land and the
 * selected view.
 */
package unnamed;

import Framework.CRect;
import Framework.CScreenManager;
import Framework.GameConstants;
import Framework.ImageBank;
import Framework.CGameScreen;
import Framework.SpriteAnimation;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScene implements CGameScreen {

    private CScreenManager manager;
    private int landX;
    private int landX2;
    private CRect playButton;
    private CRect helpButton;
    private CRect aboutButton;
    private CRect exitButton;
    private CRect rateButton;
    private CRect backButton;
    private Image landImage;
    private SpriteAnimation birdAnimation;
    private boolean showingAbout;
    private boolean showingHelp;
    private boolean onMainMenu;


    public MenuScene(CScreenManager gsm) {
        this.manager = gsm;
        this.showingAbout = false;
        this.showingHelp = false;
        this.onMainMenu = true;
        landX=0;
        landX2 = GameConstants.screenWidth;
        // land and aniBird are read just after, so the menu group has to be loaded first.
        ImageBank.getInstance().loadMenuImages();
        landImage= ImageBank.getInstance().land;
        birdAnimation = new SpriteAnimation(ImageBank.getInstance().aniBird, 40, 0, 0,32,28, 1,3, -1);
        birdAnimation.x = GameConstants.birdX;
        birdAnimation.y = GameConstants.menuBirdY;
        // exitButton and backButton share their corners with the btnExit and btnBack images drawn
        // in draw.
        playButton= new CRect(71,207,240,50);
        helpButton= new CRect(3,279,72,40);
        aboutButton = new CRect(85, 360,72,40 );
        exitButton = new CRect(166, 279,72,40 );
        rateButton = new CRect(85, 279,72,40 );
        backButton = new CRect(85, 360,72,40 );

    }

    @Override
    public void keyHnd(int keys) {

    }

    @Override
    public void pointerPressed(int x, int y) {

    }

    @Override
    public void pointerDragged(int x, int y) {

    }

    public final void pointerReleased(int x, int y){
        // Areas are tested in order and the first match wins; on the help or about panel only the
        // back area responds.
        if (onMainMenu) {
            if (playButton.Containt(x, y)) {
                // The return after adding PlayScene stops any further checks on this removed
                // screen.
                manager.removeScreen(this);
                manager.addScreen(new PlayScene(manager));
                return;
            } else if (helpButton.Containt(x, y)) {
                // Clearing onMainMenu stops the bird animation and makes draw show the chosen
                // panel instead of the menu.
                this.showingHelp = true;
                this.showingAbout = false;
                this.onMainMenu = false;
                return;
            } else if (aboutButton.Containt(x, y)) {
                this.showingHelp = false;
                this.showingAbout = true;
                this.onMainMenu = false;
                return;
            }else if (exitButton.Containt(x, y)) {
            	//Quit
            	manager.game.showAlertPleaseRating();
            	manager.game.Quit(true);
                return;
            }
            else if (rateButton.Containt(x, y)) {
            	manager.game.showAlertPleaseRating();
                return;
            }
        } else {
            // Both panels handle back the same way, restoring the main-menu flags.
            if (showingAbout) {
                if (backButton.Containt(x, y)) {
                    this.showingHelp = false;
                    this.showingAbout = false;
                    this.onMainMenu = true;
                    return;
                }
            }else if (showingHelp) {
                if (backButton.Containt(x, y)) {
                    this.showingHelp = false;
                    this.showingAbout = false;
                    this.onMainMenu = true;
                    return;
                }

            }
        }
	}

    public final void update(long deltaTime) {
    	if(onMainMenu){
        birdAnimation.update(deltaTime);
    	}
    	
    	//update land
    	int moveOffset= (int) (0.1f * deltaTime);
		// The land moves 0.1 pixels per ms, truncated to whole pixels: a 33 ms frame moves 3
		// pixels, and a frame under 10 ms moves none.
		landX-=moveOffset;
		landX2-=moveOffset;
		// The two land copies leapfrog. A copy that has scrolled a full width off the left is
		// placed one width right of the other. With width 240, landX reaching -240 while landX2 is
		// at 0 moves landX to 240.
		if(landX <= -GameConstants.screenWidth){
			this.landX=landX2 + GameConstants.screenWidth;
		}
		if(landX2 <= -GameConstants.screenWidth){
			this.landX2=landX + GameConstants.screenWidth;
		}
    }

    public final void draw(Graphics g) {
    	//draw bg
    	g.drawImage(ImageBank.getInstance().background,0, 0, Graphics.TOP | Graphics.LEFT);
    	
    	//draw land
    	g.drawImage(ImageBank.getInstance().land,landX, 325,  Graphics.TOP | Graphics.LEFT);
    	// landImage was cached from the bank's land field in the constructor, so both copies draw
    	// the same picture.
    	g.drawImage(landImage,landX2, 325,  Graphics.TOP | Graphics.LEFT);
    	
    	
        // The main menu draws its overlay, exit button and bird, then returns so no panel is drawn
        // over it.
        if (onMainMenu) {
        	//draw menu bg
        	g.drawImage(ImageBank.getInstance().bgMenu,0, 0, Graphics.TOP | Graphics.LEFT);
        	//draw exit button
        	g.drawImage(ImageBank.getInstance().btnExit,166, 279,  Graphics.TOP | Graphics.LEFT);
        	birdAnimation.paint(g);
            return;
        }

        if (showingAbout) {
        	//draw about barner
        	g.drawImage(ImageBank.getInstance().barnerAbout,26,113, Graphics.TOP | Graphics.LEFT);
        	g.drawImage(ImageBank.getInstance().btnBack,85,360, Graphics.TOP | Graphics.LEFT);
            return;
        }
        
        if (showingHelp) {
        	//draw help barner
        	g.drawImage(ImageBank.getInstance().barnerHelp,0,100, Graphics.TOP | Graphics.LEFT);
        	g.drawImage(ImageBank.getInstance().btnBack,85,360, Graphics.TOP | Graphics.LEFT);
        }


    }

    public final void unloadResources() {
    	
    	// Nulls the menu image group, then asks the runtime for a garbage collection pass to free
    	// that image memory.
    	ImageBank.getInstance().releaseMenuImages();
		 //Garbage Collection
        Runtime.getRuntime().gc();
        }

}
