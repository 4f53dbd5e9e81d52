/*
 * Holds a top and bottom pipe pair that share one x, with a random gap height chosen once at
 * construction. The game screen moves it with setPositionX and tests the bird against its two
 * rectangles.
 */
package DalleBex;

import Framework.CDefine;
import Framework.CRect;
import Framework.CResourcesManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Pipe {

    public int posPipeUpX;
    public int posPipeUpY;
    public int posPipeDownX;
    public int posPipeDownY;
    public Image imgPipeUp;
    /**
     * Both images are read from the resource manager when the pipe is built, so CMainGameScreen
     * loads main-game resources before it creates any pipe.
     */
    public Image imgPipeDown = CResourcesManager.getInst().imgPipeDown;
    public boolean isHadScore; // check qua pipe hay chưa

    public Pipe(){
        imgPipeUp = CResourcesManager.getInst().imgPipeUp;
        isHadScore = false;
        randomPositionY();
    }
    public void update(double elapsedtime) {

    }
    /**
     * Moves both halves together, so they always share one x.
     */
    public void setPositionX(int pos) {
        posPipeDownX = pos;
        posPipeUpX = pos;
    }

    public void randomPositionY() {
        // Puts the top pipe's bottom edge in the range MIN_HEIGHT_PIPE to just under
        // MAX_HEIGHT_PIPE; nextInt throws unless MAX is greater than MIN.
        posPipeUpY = CDefine.rnd.nextInt(CDefine.MAX_HEIGHT_PIPE - CDefine.MIN_HEIGHT_PIPE) + CDefine.MIN_HEIGHT_PIPE - CDefine.HEIGHT_PIPE;
        // The bottom pipe starts DELTA_Y_2_PIPE below the top pipe's end, so that value is the gap
        // the bird flies through.
        posPipeDownY = posPipeUpY + CDefine.DELTA_Y_2_PIPE + CDefine.HEIGHT_PIPE;
    }
    public void paint(Graphics g){
        g.drawImage(imgPipeUp,posPipeUpX,posPipeUpY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgPipeDown,posPipeDownX,posPipeDownY,Graphics.TOP | Graphics.LEFT);
    }
    public CRect BoundingBoxPipeUp() {
        return new CRect(posPipeUpX, posPipeUpY, CDefine.WIDTH_PIPE, CDefine.HEIGHT_PIPE);
    }
    public CRect BoundingBoxPipeDown() {
        return new CRect(posPipeDownX, posPipeDownY, CDefine.WIDTH_PIPE, CDefine.HEIGHT_PIPE);
    }
}
