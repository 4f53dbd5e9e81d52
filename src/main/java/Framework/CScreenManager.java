package Framework;

import DalleBex.CMenuScreen;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Owns the screen stack and the game loop thread. Only the top screen gets input and updates; all
 * screens are drawn bottom first, so lower screens show through.
 */
public class CScreenManager implements Runnable{
    
    public CGame game;                              //tham chiếu tới game.
    public Vector listScreens;                      //danh sách các màn hình.
    public CMyCanvas myCanvas;                      //đối tượng MyCanvas
    public Graphics graphics;                       //đối tượng vẽ.
    public boolean paused;                                   //cờ báo flag game đang Pause hay đang Resume. 
    public boolean stopped;                                  //cờ báo flag game dừng hay Run


    
    public CScreenManager(CGame _game)
    {
        //khởi tạo game.
        game = _game;
        
        //khời tạo đối tượng CMyCanvas với chế độ Full Screen Mode.
        //và tham chiếu tới CScreenManager hiện tại.
        myCanvas = new CMyCanvas(true, this);
        
        // One Graphics for the offscreen buffer is reused every frame; nothing shows until
        // flushGraphics.
        graphics = myCanvas.getGraphics();
        
        // Starts true so that start() launches the thread; run() clears it.
        stopped = true;
        
        listScreens = new Vector();
    }
    
    
    public void pointerPressed(int x, int y)
    {
        synchronized(listScreens)
        {
            if(!listScreens.isEmpty())
            {
                CGameScreen screen = (CGameScreen) listScreens.lastElement();
                screen.pointerPressed(x, y);
            }
        }
    }
    
    public void pointerDragged(int x, int y)
    {
        synchronized(listScreens)
        {
            if(!listScreens.isEmpty())
            {
                CGameScreen screen = (CGameScreen) listScreens.lastElement();
                screen.pointerDragged(x, y);
            }
        }
    }
    
    public void pointerReleased(int x, int y)
    {
        synchronized(listScreens)
        {
            if(!listScreens.isEmpty())
            {
                CGameScreen screen = (CGameScreen) listScreens.lastElement();
                screen.pointerReleased(x, y);
            }
        }
    }

    
    
    
    public void update()
    {
        // Polled once per frame; with game-key events suppressed, this is the only game-key input
        // screens get.
        int keys = myCanvas.getKeyStates();
        synchronized(listScreens)
        {
            if(listScreens.size() != 0)
            {
                CGameScreen lastGameScreen = (CGameScreen) listScreens.lastElement();
                if(lastGameScreen != null)
                {
                    lastGameScreen.keyHnd(keys);
                    lastGameScreen.update(CTimeCounter.elapsedTime());
                }
            }
            
        }
    }
    
    public void draw(Graphics g)
    {
        synchronized(listScreens)
        {
            Enumeration enumeration = listScreens.elements();
            while (enumeration.hasMoreElements()) 
            {
                CGameScreen screen = (CGameScreen) enumeration.nextElement();
                screen.draw(g);
            }
        }
        // One flush per frame, after every screen has drawn. It waits for the event thread, so it
        // runs outside the lock that pointer events take.
        myCanvas.flushGraphics();
    }
    
    
    //Khỏi động
    public void start()
    {
        if(stopped)
        {
            //đặt lại thời gian bằng '0'
            CTimeCounter.elapsedTime();    
            
            //tạo Thread và khởi động.
            Thread t = new Thread(this);
            // The thread starts before the menu is added; until then update does nothing and draw
            // only flushes.
            t.start();
            
            //khởi tạo ResourcesManager
            CResourcesManager.getInst();
            
            //Thêm màn Menu vào ScreenManager.
            addScreen(new CMenuScreen(this));
        }
    }
    
    //phương thức run.
    public void run()
    {
        stopped = false;
        
        while(!stopped)
        {
            try
            {
                synchronized(this)
                    {
		        // Checked once per frame, so pause() takes effect at the next frame and resume()
		        // wakes this wait.
		        if (paused)
                            wait();	     
                    }
                
                long interval = System.currentTimeMillis();
                
                update();
                draw(graphics);
                interval = System.currentTimeMillis() - interval;
                // Sleeps out the rest of the frame budget of 1000/30 = 33 ms, so a 20 ms frame
                // sleeps 13 ms and an overlong one sleeps 0.
                interval = 1000/CDefine.FPS - interval;
                Thread.sleep(interval > 0 ? interval : 0);
            } 
            catch (InterruptedException e)
            {
                // An interrupt is only logged; the loop keeps running until stopped is set.
                e.printStackTrace();	  
            }
        }
        stopped = true;
    }
    
    //end chạy
    public void stop()
    {
        if(!stopped)
        {
            // The loop sees this at its next check and exits after the current frame; a paused
            // loop is woken to see it.
            synchronized(this)
            {
                stopped = true;
                notify();
            }
        }
    }
    
    //hết pauseed
    public void resume()
    {
        synchronized(this)
        {
            if (paused)
                paused = false;
            // Sent even when not paused; with no waiting thread it has no effect.
            notify();
        }
    }
    
    //nghỉ
    public void pause()
    {
        synchronized(this)
        {
            if (!paused)
                paused = true;
        }
    }
    
    public void addScreen(CGameScreen _screen)
    {
        synchronized(listScreens)
        {
            // A screen already in the list is not added again, so it never draws twice per frame.
            if(!listScreens.contains(_screen))
            {
                listScreens.addElement(_screen);
            }
        }
    }
    
    public void removeScreen(CGameScreen _screen)
    {
        synchronized(listScreens)
        {
            // Resources are released under the lock, so the loop cannot update or draw this screen
            // after its images are gone.
            _screen.unloadResources();
            listScreens.removeElement(_screen);
        }
    }
    
    //Phương thức lấy đối tượng hiển thị chính.
    public Displayable getCanvas()
    {
        return myCanvas;
    }
    
}
