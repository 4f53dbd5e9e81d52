package Framework;

import javax.microedition.lcdui.Graphics;

/**
 * A screen on the CScreenManager stack: the top one gets input and updates, all of them draw.
 */
public interface CGameScreen {
    public void keyHnd(int keys);
    public void pointerPressed(int x, int y);
    public void pointerDragged(int x, int y);
    public void pointerReleased(int x, int y);
    public void update(long elapsedTime);
    public void draw(Graphics g);
    public void unloadResources();
}
