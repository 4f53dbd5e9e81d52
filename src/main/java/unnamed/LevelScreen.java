package unnamed;

import Framework.CRect;
import Framework.CScreenManager;
import Framework.ImageBank;
import Framework.CStoreRMS;
import Framework.CGameScreen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStoreException;

public final class LevelScreen implements CGameScreen {

    private CScreenManager manager;
    private PlayScene playScene;
    private int bestScore;
    private CRect startButton;
    private CRect menuButton;
    private CRect nextButton;

    public LevelScreen(CScreenManager manager, PlayScene playScene) {
        this.playScene = playScene;
        this.manager = manager;
        ImageBank.getInstance().loadWinImages();
        this.startButton = new CRect(43.0F, 211.0F, 72.0F, 50.0F);
        this.menuButton = new CRect(0.0F, 278.0F, 72.0F, 40.0F);
        this.nextButton = new CRect(157.0F, 211.0F, 72.0F, 40.0F);
        try {
            // If reading fails, bestScore stays 0, so any positive score gets written as the new
            // best.
            this.bestScore = Integer.parseInt(CStoreRMS.readRecords(CStoreRMS.ID_MAX_SCORE));
        } catch (Exception e) {
            System.out.println("Error level packs");
        }

        // Store the new best score when the current one beats it
        if (this.playScene.score > bestScore) {
            try {
                // bestScore is set before the write, so the screen shows the new best even if
                // saving throws.
                bestScore = this.playScene.score;
                CStoreRMS.saveData("FlappyBird", CStoreRMS.ID_MAX_SCORE, String.valueOf(this.playScene.score).getBytes());
            } catch (RecordStoreException e) {
                e.printStackTrace();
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

    public final void pointerReleased(int x, int y) {
        if (startButton.Containt(x, y)) {
            this.manager.removeScreen(this);
            this.playScene.resetGame();
        }else if(nextButton.Containt(x, y))
        {
            System.out.println("rect next level");
            manager.game.showAlertPleaseRating();
        }else if (this.menuButton.Containt(x, y)) {
            this.manager.removeScreen(playScene);
            this.manager.removeScreen(this);
            this.manager.addScreen(new MenuScene(this.manager));
        }
    }

    public final void update(long time) {
    }

    public final void draw(Graphics g) {
        g.drawImage(ImageBank.getInstance().bgWin, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(bestScore+"", 183, 167, Graphics.TOP | Graphics.LEFT);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
        g.drawString(playScene.score+"", 183, 123, Graphics.TOP | Graphics.LEFT);
        // Uses >= because the constructor raises bestScore to a higher score, so a new best always
        // equals it; tying an older stored best also shows the medal.
        if (playScene.score >= bestScore) {
            g.drawImage(ImageBank.getInstance().imgMedal, 36, 135, Graphics.TOP | Graphics.LEFT);
            g.drawImage(ImageBank.getInstance().lblNew, 142, 151, Graphics.TOP | Graphics.LEFT);
        }

    }

    public final void unloadResources() {
        // Releases the win images loaded in the constructor.
        ImageBank.getInstance().releaseWinImages();
        Runtime.getRuntime().gc();
    }
}
