/*
 * Runs one round of play. update scrolls three recycled pipes and two land tiles, applies gravity
 * to the bird, and counts passed pipes for the score. It marks the bird "died" on a pipe hit or on
 * touching the ground, and then adds a LevelScreen. A touch release flaps the bird or returns to
 * the menu. draw layers the background, pipes, bird, land and score. The random pipe heights and
 * the shared lastPipeX link this scene to Pipe and GameConstants.
 */
package unnamed;

import Framework.CRect;
import Framework.CScreenManager;
import Framework.GameConstants;
import Framework.ImageBank;
import Framework.CGameScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlayScene  implements CGameScreen{


    private CScreenManager manager;
    public int score;
    private Bird bird;
    private Image landImage;
    private Pipe[] pipes;
    private CRect backButton;
    private int bgOffsetX;
    private int landOffsetX;
    private int bgVariant;


    public PlayScene(CScreenManager manager) {
		this.manager = manager;
		bgOffsetX=0;
		// landOffsetX starts one screen width to the right, so the two land tiles cover the screen
		// side by side.
		landOffsetX=GameConstants.screenWidth;
		backButton= new CRect(85,360,72,40);
		ImageBank.getInstance().loadGameImages();
		landImage= ImageBank.getInstance().land;
		 bird = new Bird(GameConstants.birdX, GameConstants.menuBirdY, "idle");
		// Only three pipes exist; update moves each one back to the right after it leaves the
		// screen.
		pipes = new Pipe[3];
		resetGame();
	}
	
	public final void resetGame() {
		//bg choose random
		 bgVariant = GameConstants.random.nextInt(2) + 1;
		 System.out.println("random bg:"+bgVariant);
		  score = 0;
		  pipes[0] = new Pipe();
		  // Pipes start off screen to the right: with width 240 they sit at 525, 670 and 815, and
		  // lastPipeX ends at 815.
		  pipes[0].setX((GameConstants.screenWidth<<1) + GameConstants.pipeWidth);

	      pipes[1] = new Pipe();
	      pipes[1].setX((pipes[0].scrollX + GameConstants.pipeSpacing));

	      pipes[2] = new Pipe();
	      pipes[2].setX((pipes[1].scrollX + GameConstants.pipeSpacing));

	      bird.reset();
	      // lastPipeX tracks the rightmost pipe; a recycled pipe is placed pipeSpacing beyond
	      // it.
	      GameConstants.lastPipeX = pipes[2].scrollX;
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

	  public final void pointerReleased(int x, int y)
	  {
		  if (backButton.Containt(x, y)) {
			  manager.removeScreen(this);
			  manager.addScreen(new MenuScene(manager));
		  }
		  // A flap sets an upward velocity of 0.22 pixels per ms. At a gravity of 0.0005 per ms,
		  // the bird rises for about 440 ms before falling.
		  if (!(bird.state.equals("died")) && bird.y >= 0) {
	            this.bird.velocity = -0.22f;
	        }
	  }
	  
	  public final void update(long deltaTime)
	  {
		  // 302 is the ground resting y, the land top at 325 minus the bird height of 23, so
		  // reaching it ends the round.
		  if(bird.y >= 302 && !bird.state.equals("died")){
			  bird.state = "died";
	    	}
	    	
	    	if(bird.state.equals("died")){
	    		if(bird.y >= 302){
	    			// Runs on each update while the dead bird lies on the ground, passing this
	    			// scene to the LevelScreen.
	    			manager.addScreen(new LevelScreen(manager, this));
	    		}
	    	}  
	    	
	    	
	        if (!(bird.state.equals("died"))){
	    		// Scroll speed is 0.115 pixels per ms, truncated: a 33 ms frame moves 3 pixels,
	    		// and frames under 9 ms move nothing.
	    		int moveOffset= (int) (bird.scrollSpeed * deltaTime);
	    				for (int i = 0; i < 3; i++) {
	    					pipes[i].setX(pipes[i].scrollX - moveOffset);
	    				}
	    				GameConstants.lastPipeX -= moveOffset;
	    				// recycle pipes that left the screen behind the last one
	    				if(pipes[0].scrollX <= -GameConstants.pipeWidth){
	    					pipes[0].passed = false;
	    					// With spacing 145, a pipe reaching -45 while lastPipeX is 100 moves
	    					// to 245, and lastPipeX becomes 245 for the next recycled pipe.
	    					pipes[0].setX((GameConstants.lastPipeX + GameConstants.pipeSpacing));
	    					GameConstants.lastPipeX = pipes[0].scrollX;
	    				}
	    				
	    				if(pipes[1].scrollX <= -GameConstants.pipeWidth){
	    					pipes[1].passed = false;
	    					pipes[1].setX((GameConstants.lastPipeX + GameConstants.pipeSpacing));
	    					GameConstants.lastPipeX = pipes[1].scrollX;
	    				}
	    				if(pipes[2].scrollX <= -GameConstants.pipeWidth){
	    					pipes[2].passed = false;
	    					pipes[2].setX((GameConstants.lastPipeX + GameConstants.pipeSpacing));
	    					GameConstants.lastPipeX = pipes[2].scrollX;
	    				}
	    	}
	        
	        if (!(bird.state.equals("died"))){
	    		int moveOffset= (int) (bird.scrollSpeed * deltaTime);
	    		bgOffsetX-=moveOffset;
	    		landOffsetX-=moveOffset;
	    		// The same leapfrog as the menu's land, but at the bird's scroll speed and only
	    		// while the bird is alive.
	    		if(bgOffsetX <= -GameConstants.screenWidth){
	    			bgOffsetX=landOffsetX + GameConstants.screenWidth;
	    		}
	    		if(landOffsetX <= -GameConstants.screenWidth){
	    			landOffsetX=bgOffsetX + GameConstants.screenWidth;
	    		}
	    	}
	        
	        
	        if (bird.state.equals("died")){
	            // A dead bird stops responding to gravity and falls at a steady 1 pixel per ms
	            // until it reaches the ground.
	            bird.velocity = 1;
	        }else{
	    	  // apply gravity
	            bird.velocity +=  GameConstants.gravity * deltaTime;
	            // From rest, the fall reaches the 2.0 cap after 4000 ms of gravity.
	            if(bird.velocity >= GameConstants.maxFallSpeed){
	            	bird.velocity = GameConstants.maxFallSpeed;
	            }
	        }
	        // update position
	        bird.y +=  bird.velocity * deltaTime;
	        
	        //limit to the ground
	        if((bird.y + 23) >= 325){
	        	bird.y = 302;
	        }
	        bird.animation.update(deltaTime);
	        bird.animation.x = bird.x;
			bird.animation.y = bird.y;
	        if(bird.y <= 0){
	        	bird.y = 0;
	        }
	        
	        //check pass pipes
	        for (int i = 0; i < 3; i++) {
				// A pipe scores once, when the bird's x passes its right edge. The break allows at
				// most one point per update, and recycling clears passed so the pipe can score
				// again.
				if(bird.x >= pipes[i].scrollX + GameConstants.pipeWidth){
					if(!pipes[i].passed){
						score++;
						pipes[i].passed = true;
						break;
					}
				}
			}
			
	        // Stops at the first overlapping pipe, since one hit is enough to kill the bird.
	        for (int i = 0; i < 3; i++) {
				// CRect is used as a rectangle. Each pipe is tested as a lower and an upper
				// pipeWidth x pipeHeight box.
				if(bird.getBounds().isCollideRect(new CRect(pipes[i].scrollX, pipes[i].bottomY,GameConstants.pipeWidth,GameConstants.pipeHeight )) ||
						bird.getBounds().isCollideRect(new CRect(pipes[i].drawX, pipes[i].topY,GameConstants.pipeWidth,GameConstants.pipeHeight ))){
					if(!bird.state.equals("died")){
						bird.state = "died";
					}
					break;
				}
			}
	       

	  }

    /**
     * Drawing order sets the layers. The land is drawn after the pipes and bird, so it covers the
     * parts that reach below 325. The score and back button appear only while the bird is alive.
     */
    public final void draw(Graphics g) {
    	//draw bg
    	if(bgVariant == 1){
    		g.drawImage(ImageBank.getInstance().background, 0,0, Graphics.TOP | Graphics.LEFT);
    	}else{
    		g.drawImage(ImageBank.getInstance().background2, 0,0, Graphics.TOP | Graphics.LEFT);
    	}
    	
    	for (int i = 0; i < 3; i++) {				
			Pipe pipe = pipes[i];
			//draw pipes
			g.drawImage(pipe.upperImage, pipe.drawX, pipe.topY, Graphics.TOP | Graphics.LEFT);
			g.drawImage(pipe.lowerImage, pipe.scrollX, pipe.bottomY, Graphics.TOP | Graphics.LEFT);

		}
    	

  	  if(bird.state.equals("died")) {
  		  // The dead bird is drawn turned 90 degrees; the transform is reset to none while it is
  		  // alive.
  		  bird.animation.transform= Sprite.TRANS_ROT90;
  		  bird.animation.paint(g);
  	  }
  	else{
    	  	  		  bird.animation.transform= Sprite.TRANS_NONE;
  	  	  		  bird.animation.paint(g);

  	  		  }
    	
    	
    	g.drawImage(ImageBank.getInstance().land,bgOffsetX, 325,  Graphics.TOP | Graphics.LEFT);
    	g.drawImage(landImage,landOffsetX, 325,  Graphics.TOP | Graphics.LEFT);
    	if (!(bird.state.equals("died"))){

    	//draw score
    	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(score + "", 120, 20, Graphics.TOP | Graphics.LEFT);
        
        //draw back btn
        g.drawImage(ImageBank.getInstance().btnBack, 85, 360,  Graphics.TOP | Graphics.LEFT);
    	}
    }

	public final void unloadResources() {
		
		// Nulls the game image group, then asks the runtime for a garbage collection pass.
		ImageBank.getInstance().releaseGameImages();
		 //Garbage Collection
        Runtime.getRuntime().gc();
		
	}




}
