/*
 * Holds the bird's position, velocity, a state string that the play scene compares with "died",
 * and an animation that draws at whatever x and y are copied into it.
 */
package unnamed;

import Framework.CRect;
import Framework.GameConstants;
import Framework.ImageBank;
import Framework.SpriteAnimation;

public final class Bird {

    public int x;
    public int y;
    public float scrollSpeed;
    public float velocity;
    public SpriteAnimation animation;
    public String state;

    public Bird(int x, int y, String state) {
        this.x = x;
        this.y = y;
        this.state = state;
        this.scrollSpeed = 115f / 1000f;
        this.velocity = 0;
        animation = new SpriteAnimation(ImageBank.getInstance().aniBird, 40, 0, 0, 32,28,1,3, -1);
        reset();

    }



    public final CRect getBounds() {
        return (new CRect(this.x, this.y, 32,27));

    }

    /**
     * Called at the end of the constructor, so the x, y and state passed in are replaced by birdX,
     * birdStartY and "idle".
     */
    public final void reset() {
        this.state = "idle";
        this.velocity = 0;
        x = GameConstants.birdX;
  	    y = GameConstants.birdStartY;
  	  
  	    animation.x = x;
  	    animation.y= y;
    }
}
