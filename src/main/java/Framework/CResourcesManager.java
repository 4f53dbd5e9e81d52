/*
 * Lazily created singleton holding the game's images in public fields, loaded and released in
 * groups for the menu, main game and win screens. Each Load method fills its fields through
 * CImageLoader.getImage. Each Unload method sets its fields to null, so the images can be
 * collected. Groups share fields such as imgBGMainGame, imgBGLand and imgAniBird1. Unloading one
 * group therefore clears images another group loaded, so a screen's Load must come after the
 * previous screen's Unload.
 */
package Framework;

import javax.microedition.lcdui.Image;

public class CResourcesManager {

    public Image imgIcon;
    public Image imgBGMainGame;
    public Image imgBGMainGame2;
    public Image imgBGLand;
    public Image imgAniBird1;
    public Image imgPipeUp;
    public Image imgPipeDown;
    public Image imgExit;
    
    public Image imgBGHelp;
    public Image imgBGAbout;
    public Image imgBGMenu;
    
    public Image imgBarnerHelp;
    public Image imgBarnerAbout;
    
    public Image imgBtnBack;
    
    public Image lblNew;
    
    public Image imgBGWin;
    public Image imgMedal;
    
    //Implement Singleton
    private static CResourcesManager instance = null;
    private CResourcesManager(){ }
    /**
     * This overwrites the shared fields the menu also loads, then adds the pipe images. Whichever
     * group loads last owns the shared fields.
     */
    public void LoadResoucesMainGame()
    {
        imgBGMainGame = CImageLoader.getImage("/background.jpg");
        imgBGMainGame2 = CImageLoader.getImage("/background2.png");
        imgBGLand = CImageLoader.getImage("/land.jpg");
        imgAniBird1 = CImageLoader.getImage("/aniBird.png");
        imgPipeDown = CImageLoader.getImage("/PipeUp.png");
        imgPipeUp = CImageLoader.getImage("/PipeDown.png");
    }
    /**
     * Not synchronized; the first call comes from CScreenManager.start before the menu screen is
     * added.
     */
    public static CResourcesManager getInst()
    {
        if(instance == null)
        {
            instance = new CResourcesManager();
        }
        return instance;
    }
    
    public void LoadResourceMenu()
    {
        imgBGMainGame = CImageLoader.getImage("/background.jpg");
        imgBGMenu = CImageLoader.getImage("/bgMenu.png");
        imgBGLand = CImageLoader.getImage("/land.jpg");
        imgAniBird1 = CImageLoader.getImage("/aniBird.png");
        imgBarnerAbout = CImageLoader.getImage("/barnerAbout.png");
        imgBarnerHelp = CImageLoader.getImage("/barnerHelp.png");
        imgBtnBack = CImageLoader.getImage("/btnBack.png");
    }
    
    /**
     * This also clears imgExit, which no Load method here assigns.
     */
    public void UnloadResourceMenu()
    {
       imgAniBird1 = null;
       imgBGMenu = null;
        imgExit = null;
        imgBGLand = null;
        imgBGMainGame = null;
        imgBarnerAbout = null;
        imgBarnerHelp = null;
        imgBtnBack = null;
    }
    /**
     * This group shares no fields with the others, so it can be loaded over the main-game images
     * without disturbing them.
     */
    public void LoadResourceWinGame()
    {
        imgBGWin = CImageLoader.getImage("/bgWin.png");
        imgMedal = CImageLoader.getImage("/imgMedal.png");
        lblNew = CImageLoader.getImage("/lblNew.png");
    }
    
    public void UnloadResourceWin()
    {
        lblNew = null;
        imgMedal = null;
        imgBGWin = null;
    }
    
    /**
     * This clears imgBtnBack, which only LoadResourceMenu loads, but leaves imgBGMainGame2 set.
     */
    public void unloadResourcesMainGame()
    {
        imgBGMainGame = null;
        imgBGLand = null;
        imgAniBird1 = null;
        imgPipeDown = null;
        imgPipeUp = null;
        imgBtnBack = null;
        
    }
}
