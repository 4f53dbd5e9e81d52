/*
 * Shows the result of a finished round on top of the game screen. It reads the stored best score,
 * saves the new score when it is higher, and draws both with a medal for a new or tied best. It
 * keeps the CMainGameScreen so restart can reset that same round, while menu and back remove both
 * screens and open a new CMenuScreen.
 */
package DalleBex;

import Framework.CDefine;
import Framework.CGameScreen;
import Framework.CRect;
import Framework.CResourcesManager;
import Framework.CScreenManager;
import Framework.CStoreRMS;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStoreException;

public class CWinGameScreen implements CGameScreen {
    public CScreenManager screenManager;
    private CMainGameScreen mainGameSCreen;
    CRect rectRestart;
    CRect rectMenu;
    CRect rectRate;
    /**
     * Stays 0 when the stored record cannot be read or parsed, so any positive score is then saved
     * as the best.
     */
    private int bestScore;

    public CWinGameScreen(CScreenManager screenM, CMainGameScreen maingameS) {

        mainGameSCreen = maingameS;
        screenManager = screenM;
        CResourcesManager.getInst().LoadResourceWinGame();
        rectRestart = new CRect(43.0f, 211.0f * CDefine.y_Scale, 240.0f, 50.0f);
        rectMenu = new CRect(0.0f, 278.0f * CDefine.y_Scale, 72.0f, 40.0f);
        rectRate = new CRect(169.0f, 222.0f, 72.0f, 40.0f);


        try {

            // The ID_MAX_SCORE record holds the best score. If it is missing or not a number,
            // bestScore stays at 0.
            bestScore = Integer.parseInt(CStoreRMS.readRecords(CStoreRMS.ID_MAX_SCORE));

        } catch (Exception e) {
            System.out.println("Error level packs");
        }

        // lưu best score khi lớn hơn kỷ lục

        if (mainGameSCreen.score > bestScore) {
            try {
                bestScore = mainGameSCreen.score;
                CStoreRMS.saveData("FlappyBird", CStoreRMS.ID_MAX_SCORE, CStoreRMS.toByte(mainGameSCreen.score));
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        }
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
        // Restart removes only this screen; the game screen below it is reset and keeps running.
        if (rectRestart.Containt(x, y)) {
            screenManager.removeScreen(this);
            mainGameSCreen.resetGame();
        } else if (rectRate.Containt(x, y)) {
            screenManager.game.showAlertPleaseRating();
        } else if (rectMenu.Containt(x, y)) {
            screenManager.removeScreen(mainGameSCreen);
            screenManager.removeScreen(this);
            screenManager.addScreen(new CMenuScreen(screenManager));
        }

    }

    @Override
    public void update(long elapsedTime) {
        /// Back on Menu
        if (CDefine.isBackBtnPressed == true) {

            // Back does the same as tapping the menu area.
            screenManager.removeScreen(mainGameSCreen);
            screenManager.removeScreen(this);
            screenManager.addScreen(new CMenuScreen(screenManager));
            CDefine.isBackBtnPressed = false;
        }
    }


    @Override
    public void draw(Graphics g) {
        g.drawImage(CResourcesManager.getInst().imgBGWin, 0, 0, Graphics.TOP | Graphics.LEFT);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(bestScore + "", 183, (int) (167 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(mainGameSCreen.score + "", 183, (int) (123 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);

        // Medal and label show when the score reaches bestScore: after a save the two are equal,
        // and a tie with the stored best shows them too.
        if (mainGameSCreen.score >= bestScore) {
            g.drawImage(CResourcesManager.getInst().imgMedal, 36, (int) (135 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
            g.drawImage(CResourcesManager.getInst().lblNew, 142, (int) (151 * CDefine.y_Scale), Graphics.TOP | Graphics.LEFT);
        }

    }

    @Override
    public void unloadResources() {
        CResourcesManager.getInst().UnloadResourceWin();
        Runtime.getRuntime().gc();
    }
}
