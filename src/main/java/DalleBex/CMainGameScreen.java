package DalleBex;

import Framework.CDefine;
import Framework.CGameScreen;
import Framework.CResourcesManager;
import Framework.CScreenManager;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CMainGameScreen implements CGameScreen {

    public CScreenManager screenManager;
    public  int score; // điểm

    private Bird myBird;

    private int posXLand1;
    private int posYLand1;
    private int posXLand2;
    private int posYLand2;

    private Image imgLandTemp;
    /**
     * Three pipes reused in a ring, so their left-to-right order changes as they are recycled.
     */
    public Pipe[] arrPine; // mảng gồm 3 ống
    /**
     * Selects background image 1 or 2, drawn again on each reset.
     */
    private int rndBG;


public CMainGameScreen(CScreenManager screenM){
    screenManager = screenM;

    posXLand1 = 0;
    posYLand1 = 0;
    posXLand2 = CDefine.SCREEN_WIDTH;
    posYLand2 = 0;

    // Loads resources before resetGame runs, because the ground image field and each new Pipe read
    // their images from the resource manager.
    CResourcesManager.getInst().LoadResoucesMainGame(); // load resource cuar game
    imgLandTemp = CResourcesManager.getInst().imgBGLand;
    myBird = new Bird(CDefine.birdPosX,CDefine.birdPos2Y,"idle");
    arrPine = new Pipe[3];
    resetGame();
}
    public void resetGame() {
        rndBG = CDefine.rnd.nextInt(2) + 1;
        score = 0;
        init3Pipe(); // tao 3 Pipe
        myBird.reset(); //reset chim
        // Must run after init3Pipe: the third pipe starts as the rightmost, and recycled pipes are
        // placed behind this value.
        CDefine.lastPosX = arrPine[2].posPipeDownX; // lấy vị trí sau cùng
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
        // A tap jumps only while the bird is alive and not above the top edge; -0.150 gives an
        // upward speed that gravity then cancels.
        if(!myBird.status.equals("died") && myBird.posY>=0){
            myBird.makeJump(-0.150f);
        }
    }

    @Override
    public void update(long elapsedTime) {
        /// Back on Menu
        if (CDefine.isBackBtnPressed) {
            screenManager.removeScreen(this);
            screenManager.addScreen(new CMenuScreen(screenManager));
            CDefine.isBackBtnPressed = false;
        }

        // Reaching the ground line kills the bird, and the next check adds the result screen while
        // the dead bird is at or below that line.
        if (myBird.posY >= (int)(302 * CDefine.y_Scale) && !myBird.status.equals("died")) {
            myBird.status = "died";
            }
        if (myBird.status.equals("died")&& myBird.posY>= (int)(302 * CDefine.y_Scale) ) {
            screenManager.addScreen(new CWinGameScreen(screenManager,this));
            }


        //update Pipe
        if (!myBird.status.equals("died")) {
            // Scroll distance in whole pixels: 0.115 px per ms over 40 ms gives 4.6, truncated to
            // 4.
            int deltaXPipe = (int) (myBird.velocX * elapsedTime);
            for (int i = 0; i < 3; i++) {
                arrPine[i].setPositionX(arrPine[i].posPipeDownX -  deltaXPipe);
            }
            // lastPosX moves by the same amount as the pipes, so it keeps matching the rightmost
            // pipe's x.
            CDefine.lastPosX -= deltaXPipe;

            // A pipe fully past the left edge is placed DELTA_X_2_PIPE to the right of the
            // rightmost pipe, becomes the new rightmost and can score again; its vertical gap
            // stays as set when it was built.
            if (arrPine[0].posPipeDownX <= -CDefine.WIDTH_PIPE) {
                arrPine[0].isHadScore = false;
                arrPine[0].setPositionX(CDefine.lastPosX + CDefine.DELTA_X_2_PIPE);
                CDefine.lastPosX = arrPine[0].posPipeDownX;
            }
            if (arrPine[1].posPipeDownX <= -CDefine.WIDTH_PIPE) {
                arrPine[1].isHadScore = false;
                arrPine[1].setPositionX(CDefine.lastPosX+CDefine.DELTA_X_2_PIPE);
                CDefine.lastPosX = arrPine[1].posPipeDownX;
            }
            if (arrPine[2].posPipeDownX <= -CDefine.WIDTH_PIPE) {
                arrPine[2].isHadScore = false;
                arrPine[2].setPositionX(CDefine.lastPosX + CDefine.DELTA_X_2_PIPE);
                CDefine.lastPosX = arrPine[2].posPipeDownX;
            }
        }

        //update Background
        if (!myBird.status.equals("died")) {
            int deltaXLand = (int)(myBird.velocX * elapsedTime);
            posXLand1 -= deltaXLand;
            posXLand2 -= deltaXLand;
            //first image out screen
            if (posXLand1 <= -CDefine.SCREEN_WIDTH) {
                posXLand1 = posXLand2 + CDefine.SCREEN_WIDTH;
            }
            //second image out screen
            if (posXLand2 <= -CDefine.SCREEN_WIDTH) {
                posXLand2 = posXLand1 + CDefine.SCREEN_WIDTH;
            }
        }
        // The bird moves after the world has scrolled, then is held at the top edge.
        myBird.update(elapsedTime);
        if (myBird.posY <= 0) {
            myBird.posY = 0; //not over screen
        }
        ///score
        for (int i = 0; i < 3; i++) {
            if (myBird.posX >= arrPine[i].posPipeDownX + CDefine.WIDTH_PIPE && !arrPine[i].isHadScore) {
                score += 1;
                arrPine[i].isHadScore = true;
                break;
            }
        }
        //check collide
        for (int i = 0; i < 3; i++) {
            // The first overlapping pipe marks the bird dead.
            if (myBird.isCollidePipe(arrPine[i])) {
                if (!myBird.status.equals("died")) {
                    myBird.status = "died";
                }
                return;
            }
        }


    }
    @Override
    public void draw(Graphics g){
        //BackGround
        if (rndBG == 1) {
            g.drawImage(CResourcesManager.getInst().imgBGMainGame, 0, 0, Graphics.TOP | Graphics.LEFT);
        }else{
            g.drawImage(CResourcesManager.getInst().imgBGMainGame2, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
        //Pipe
        for (int i = 0; i < 3; i++) {
            arrPine[i].paint(g);
        }
        myBird.paint(g);
        // Ground
        g.drawImage(CResourcesManager.getInst().imgBGLand,posXLand1,(int)(325 * CDefine.y_Scale),Graphics.TOP | Graphics.LEFT);
        g.drawImage(imgLandTemp,posXLand2,(int)(325 * CDefine.y_Scale),Graphics.TOP | Graphics.LEFT);

        /// DrawScore
        if (!myBird.status.equals("died")) {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            g.drawString(score + "", 120, (int)(20 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
        }
    }

    @Override
    public void unloadResources() {
        CResourcesManager.getInst().unloadResourcesMainGame();
        Runtime.getRuntime().gc();


    }
    public void init3Pipe() {
        arrPine[0] = new Pipe();
        // The first pipe starts two screen widths plus one pipe width from the left, and each next
        // one DELTA_X_2_PIPE further; each new Pipe gets its own random gap height.
        arrPine[0].setPositionX(CDefine.SCREEN_WIDTH * 2 + CDefine.WIDTH_PIPE);
        arrPine[1] = new Pipe();
        arrPine[1].setPositionX(arrPine[0].posPipeDownX + CDefine.DELTA_X_2_PIPE);
        arrPine[2] = new Pipe();
        arrPine[2].setPositionX(arrPine[1].posPipeDownX + CDefine.DELTA_X_2_PIPE);

    }
}
