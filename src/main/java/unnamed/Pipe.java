/*
 * Holds one pipe pair. Its vertical placement is chosen at random on construction, and setX writes
 * its horizontal position to both scrollX and drawX. topY ranges from -227 to -143, so the upper
 * pipe's bottom edge falls between 50 and 134. The lower pipe starts 85 pixels below that edge.
 */
package unnamed;

import Framework.GameConstants;
import Framework.ImageBank;

import javax.microedition.lcdui.Image;

public final class Pipe {

    public int scrollX,topY,bottomY,drawX;
    public Image lowerImage, upperImage;
    public boolean passed;

    public Pipe() {
        this.lowerImage = ImageBank.getInstance().pipeUp;
        this.upperImage = ImageBank.getInstance().pipeDown;
        this.passed = false;
        this.topY = GameConstants.random.nextInt(GameConstants.pipeMaxY - GameConstants.pipeMinY) + GameConstants.pipeMinY - GameConstants.pipeHeight;
        this.bottomY = topY + GameConstants.pipeGap + GameConstants.pipeHeight;    
    }

    public final void setX(int x){
    	scrollX=x;
    	drawX=x;
    }

}
