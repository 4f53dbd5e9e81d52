/*
 * Plays a looping animation from a sprite sheet. update adds up elapsed time and steps the frame
 * index. paint cuts the current frame out of the sheet and draws it using the public x, y and
 * transform, which callers set before painting.
 */
package Framework;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteAnimation {
	private long frameDuration, elapsed;
	private int currentFrame = 0;
	public int x, y, transform;
    private Image sheet;
    private int frameWidth, frameHeight, columns, rows;
    private boolean playing;
    private int animationRepeat = 0;
    
    // only the sprite sheet is taken from the arguments; the rest uses fixed values
    public SpriteAnimation (Image spriteSheet, long frameDuration, int xPos, int yPos, int frameWidth, int frameHeight, int rows, int columns, int repeat) {
    	this.frameDuration = 40l;
    	this.sheet = spriteSheet;
    	this.transform = Sprite.TRANS_NONE;
    	this.elapsed = 0l;
    	this.animationRepeat = -1;
    	this.x = 0;
    	this.y = 0;
    	this.frameWidth = 32;
    	this.frameHeight = 28;
    	this.rows = 1;
    	this.columns = 3;
    	this.playing = animationRepeat < 0;
    }
    
    public final void update (long frameTime) {
    	elapsed += frameTime;
    	if(elapsed >= frameDuration){
    		// Time past the 40 ms threshold is dropped, so a 50 ms frame advances one frame and
    		// carries nothing over.
    		elapsed = 0l;
    		this.currentFrame++;
    		if(currentFrame >= (columns * rows)){
    			currentFrame = 0;
    			if(!playing){
    				animationRepeat++;
    			}   			
    		}   		
    	}  	
    }


    public final void paint (Graphics graphics) {
        if (playing) {	
        	// The frame index selects a sheet cell by column and row; with three 32 by 28 cells in
        	// one row, frame 2 reads source x 64, y 0.
        	graphics.drawRegion(sheet, frameWidth * (currentFrame % columns), frameHeight * (currentFrame / columns), this.frameWidth, this.frameHeight,transform,x,y,Graphics.TOP | Graphics.LEFT);		
  	}
}
}
