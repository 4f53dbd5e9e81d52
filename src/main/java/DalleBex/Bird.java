/*
 * Models the player's bird: it holds position and velocity, applies gravity each frame or falls at
 * a fixed speed once its status is "died", and keeps its sprite animation at the same spot. It
 * also gives rectangle and circle bounds for hit tests. CMainGameScreen drives it by calling
 * update every frame, makeJump on a tap, reset for a new round and isCollidePipe against each
 * Pipe.
 */
package DalleBex;

import Framework.CDefine;
import Framework.CRect;
import Framework.CResourcesManager;
import Framework.SpriteAnimation;
import Framework.Circle;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public class Bird {
    public SpriteAnimation curAnimation;
    public int posX;
    public int posY;
    public int prePosX;
    public int prePosY;
    /**
     * Horizontal speed in pixels per millisecond. The bird never moves sideways itself; the game
     * screen scrolls pipes and ground by velocX times the elapsed time.
     */
    public float velocX;
    public float velocY;
    public String status;

    public Bird(int x, int y, String stt) {
        posX = x;
        posY = y;
        prePosX = posX;
        prePosY = posY;
        status = stt;
        velocX = 0.115f;
        velocY = 0f;
        curAnimation = new SpriteAnimation(CResourcesManager.getInst().imgAniBird1, 40L,0,0,32, 22, 1, 3, -1);
        curAnimation.x = posX;
        curAnimation.y = posY;
    }

    /**
     * Negative heights move the bird up, since screen y grows downward, and gravity in update then
     * slows and reverses it.
     */
    public void makeJump(float height) {
        velocY = height;
    }

    public void update(long elapsedtime) {
        if(status.equals("died")){
            // A dead bird ignores gravity and drops at a fixed 0.5 pixels per ms, so 40 ms moves
            // it 20 pixels.
            velocY =0.5f;
            posY += velocY * elapsedtime;
        }else {
            // While alive, gravity adds to velocY, and the result is capped at MAX_VELOC_Y.
            velocY += CDefine.GRAVITY_WORLD * elapsedtime;
            if(velocY >= CDefine.MAX_VELOC_Y){
                velocY = CDefine.MAX_VELOC_Y;
            }
            posY += velocY * elapsedtime;
        }

        // Clamps the bird's bottom (posY plus 18) to 260: posY 250 gives 268, so posY is set back
        // to 242.
        if (posY + 18 >= 260) {
            posY = 242; /// not go to under screen
        }

        //update animation
        curAnimation.update(elapsedtime);
        curAnimation.x = posX;
        curAnimation.y = posY;

        prePosX = posX;
        prePosY = posY;
    }

    public void paint(Graphics g) {
        if (status.equals("died")) {
            curAnimation.transform = Sprite.TRANS_ROT90;
            curAnimation.paint(g);
        }else {
            curAnimation.transform = Sprite.TRANS_NONE;
            curAnimation.paint(g);
        }

    }

    public Circle BoundingBox() {
        // Circle centred on the middle of the 32x22 animation frame with radius 12.5; pipe hits
        // use the rectangle below instead.
        return new Circle(posX + 16,posY + 11.5f,12.5f);
    }
    public CRect  BoundingBoxRect() {
        return new CRect(posX,posY,32.0f,21.0f);
    }
    public boolean isCollidePipe(Pipe pipe){
        if (BoundingBoxRect().isCollideRect(pipe.BoundingBoxPipeDown()) || BoundingBoxRect().isCollideRect(pipe.BoundingBoxPipeUp())){
            return true;
        }
        return false;
    }

    public void reset() {
        status = "idle";
        velocY = 0;
        posX = CDefine.birdPosX;
        posY = CDefine.birdPos2Y;

    }
}
