/*
 * Shows the title menu over scrolling ground with an animated bird, and switches between menu,
 * help and about views held in three flags of which exactly one is true. Taps are checked against
 * fixed rectangles only in the menu view. The back button quits from the menu or returns to it
 * from help or about. Choosing play replaces this screen with a new CMainGameScreen.
 */
package DalleBex;

import Framework.CDefine;
import Framework.CGameScreen;
import Framework.CRect;
import Framework.CResourcesManager;
import Framework.CScreenManager;
import Framework.SpriteAnimation;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CMenuScreen implements CGameScreen {
    private CScreenManager screenManager;
    private int posXLand1;
    private int posYLand1;
    private int posXLand2;
    private int posYLand2;
    /**
     * Tap areas; Play and Help use fixed y values, while About and Rate scale their y by y_Scale.
     */
    private CRect rectPlay;
    private CRect rectHelp;
    private CRect rectAbout;
    private CRect rectRate;

    private Image imgLandTemp;
    private SpriteAnimation curAnimation;
    private boolean isInAbout;
    private boolean isInHelp;
    private boolean isInMenu;

    public CMenuScreen(CScreenManager screenM){
        screenManager = screenM;
        isInAbout = false;
        isInHelp = false;
        isInMenu = true;
        posXLand1 = 0;
        posYLand1 = 0;
        posXLand2 = CDefine.SCREEN_WIDTH;
        posYLand2 = 0;

        // Loads menu images before the fields below read them from the resource manager.
        CResourcesManager.getInst().LoadResourceMenu();
        //BG

        imgLandTemp = CResourcesManager.getInst().imgBGLand;
        //Animation
        curAnimation = new SpriteAnimation(CResourcesManager.getInst().imgAniBird1,40L,0,0,32,22,1,3,-1);
        curAnimation.x = CDefine.birdPosX;
        curAnimation.y = CDefine.birdPos1Y;
        //CRect
        rectPlay = new CRect(71.0f,165.0f,240.0f,50.0f);
        rectHelp = new CRect(3.0f,223.0f,72.0f,40.0f);
        rectAbout = new CRect(166.0f,279.0f * CDefine.y_Scale,72.0f,40.0f);
        rectRate = new CRect(85.0f,279.0f * CDefine.y_Scale,72.0f,40.0f);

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

    @Override
    public void pointerReleased(int x, int y) {
        // Rectangles are tested in order, so where two overlap the earlier one wins; taps while
        // help or about is shown do nothing.
        if (isInMenu) {
            if (rectPlay.Containt(x, y)) {
                // Play removes this screen and adds a new game screen in its place.
                screenManager.removeScreen(this);
                screenManager.addScreen(new CMainGameScreen(screenManager));
            } else if (rectHelp.Containt(x, y)) {
                isInHelp = true;
                isInAbout = false;
                isInMenu = false;
            } else if (rectAbout.Containt(x, y)) {
                isInHelp = false;
                isInAbout = true;
                isInMenu = false;
            } else if (rectRate.Containt(x, y)) {
                screenManager.game.showRate();
            }
        } else if (isInAbout||isInHelp) {


        }
    }

    @Override
    public void update(long elapsedTime) {
        if(isInMenu){
            // Back in the menu view calls Quit on the game; in help or about it only returns to
            // the menu and clears the flag.
            if (CDefine.isBackBtnPressed == true) {

                CDefine.isBackBtnPressed = false;
                screenManager.game.Quit(true);
            }
            // The bird is animated and drawn only in the menu view, so it pauses under help and
            // about.
            curAnimation.update(elapsedTime);
        }else if(isInAbout) {
            if (CDefine.isBackBtnPressed == true) {
                isInHelp = false;
                isInAbout = false;
                isInMenu = true;
                CDefine.isBackBtnPressed = false;
            }
        }else if(isInHelp){
            if (CDefine.isBackBtnPressed == true) {
                isInHelp = false;
                isInAbout = false;
                isInMenu = true;
                CDefine.isBackBtnPressed = false;
            }
        }
        // Ground scrolls at a fixed 0.1 px per ms in every view, so 40 ms moves it 4 pixels; the
        // two copies wrap as in the game screen.
        int deltaLand = (int)(0.1f * elapsedTime);
        posXLand1 -= deltaLand;
        posXLand2 -= deltaLand;
        if (posXLand1 <= -CDefine.SCREEN_WIDTH) {
            posXLand1 = posXLand2 + CDefine.SCREEN_WIDTH;
        }
        if (posXLand2 <= -CDefine.SCREEN_WIDTH) {
            posXLand2 = posXLand1 + CDefine.SCREEN_WIDTH;
        }
    }

    @Override
    public void draw(Graphics g) {
        g.drawImage(CResourcesManager.getInst().imgBGMainGame, 0, 0, Graphics.TOP | Graphics.LEFT);


        g.drawImage(CResourcesManager.getInst().imgBGLand,posXLand1, (int)(325 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgLandTemp,posXLand2,(int)(325 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
        // The menu overlay is drawn over the ground with the bird on top; help and about show only
        // their banner.
        if(isInMenu){
            g.drawImage(CResourcesManager.getInst().imgBGMenu, 0, 0, Graphics.TOP | Graphics.LEFT);
            curAnimation.paint(g);
        }
        else if(isInAbout){
            g.drawImage(CResourcesManager.getInst().imgBarnerAbout, 26, (int)(113 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
        }
        else if(isInHelp){
            g.drawImage(CResourcesManager.getInst().imgBarnerHelp, 0, (int)(100 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
        }
    }


    @Override
    public void unloadResources() {
        CResourcesManager.getInst().UnloadResourceMenu();
        Runtime.getRuntime().gc();
    }
}
