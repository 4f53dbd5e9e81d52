/*
 * Full-screen GameCanvas that forwards touch events to the CScreenManager and pauses or resumes
 * its loop on visibility changes. It records the Back command in CDefine.isBackBtnPressed. Its
 * constructor writes the canvas size into CDefine.SCREEN_WIDTH and SCREEN_HEIGHT, so those hold
 * real values only after it runs.
 */
package Framework;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class CMyCanvas extends GameCanvas implements CommandListener{

    private Command backCommand = new Command("Back", Command.BACK, 1);
    
    public CScreenManager screenManager;
    
    //Khởi tạo MyCanvas
    protected CMyCanvas(boolean _isFullScreen, CScreenManager _screenManager)
    {
        // super(true) suppresses game-key events, so keys are read by polling getKeyStates in the
        // screen manager's update.
        super(true);
        
        //cấu hình để bắt sự kiện ấn các phím.
        addCommand(backCommand);
        setCommandListener(this);
        
        //Lấy tham chiếu đối tượng screenManager
        screenManager = _screenManager;
        
        //xét chế độ FullScreen
        setFullScreenMode(_isFullScreen);
        
        //gán giá trị cho SCREEN_WIDTH và SCREEN_HEIGHT
        CDefine.SCREEN_WIDTH = getWidth();
        // The size is read after setFullScreenMode, so it reflects the full-screen area.
        CDefine.SCREEN_HEIGHT = getHeight();
    }
    
    public Graphics getGraphics()
    {
        return super.getGraphics();
    }
    
    public void pointerPressed(int x, int y)
    {
        screenManager.pointerPressed(x, y);
    }
    
    public void pointerDragged(int x, int y)
    {
        screenManager.pointerDragged(x, y);
    }
    
    public void pointerReleased(int x, int y)
    {
        screenManager.pointerReleased(x, y);
    }
    
    protected void hideNotify()
    {
        // While the canvas is hidden the loop thread waits, and showNotify wakes it again.
        screenManager.pause();
    }
    
    protected void showNotify()
    {
        screenManager.resume();
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == backCommand)
        {       
            // This only raises the flag; whatever reads CDefine.isBackBtnPressed decides what Back
            // does.
            if(!CDefine.isBackBtnPressed)
            {
                CDefine.isBackBtnPressed=true;
            }
           
        }
    }
    
}
