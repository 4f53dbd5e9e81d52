package unnamed;

import Framework.Button;
import Framework.GameCanvas2;
import Framework.ImageBank;
import Framework.RecordStoreHelper;
import Framework.Screen;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStoreException;

public final class LevelScreen implements Screen {

    private GameCanvas2 canvas;
    private PlayScene playScene;
    private int bestLevel;
    private Button startButton;
    private Button menuButton;
    private Button nextButton;

    public LevelScreen(GameCanvas2 canvas, PlayScene playScene) {
        this.playScene = playScene;
        this.canvas = canvas;
        ImageBank.getInstance().loadWinImages();
        this.startButton = new Button(43.0F, 211.0F, 240.0F, 50.0F);
        this.menuButton = new Button(0.0F, 278.0F, 72.0F, 40.0F);
        this.nextButton = new Button(157.0F, 211.0F, 72.0F, 40.0F);
        try {
            // If reading fails, bestLevel stays 0, so any positive score gets written as the new
            // best.
            this.bestLevel = Integer.parseInt(RecordStoreHelper.readRecord(0));
        } catch (Exception e) {
            System.out.println("Error level packs");
        }

        // Store the new best score when the current one beats it
        if (this.playScene.score > bestLevel) {
            try {
                // bestLevel is set before the write, so the screen shows the new best even if
                // saving throws.
                bestLevel = this.playScene.score;
                RecordStoreHelper.writeRecord("FlappyBird", 0, String.valueOf(this.playScene.score).getBytes());
            } catch (RecordStoreException e) {
                e.printStackTrace();
            }
        }
    }

    public final void handlePointer(int x, int y) {
        if (startButton.contains(x, y)) {
            this.canvas.removeScreen(this);
            this.playScene.restart();
        }else if(nextButton.contains(x, y))
        {
            System.out.println("rect next level");
            canvas.midlet.showAlertPleaseRating();
        }else if (this.menuButton.contains(x, y)) {
            this.canvas.removeScreen(playScene);
            this.canvas.removeScreen(this);
            this.canvas.addScreen(new MenuScene(this.canvas));
        }
    }

    public final void update(long time) {
    }

    public final void paint(Graphics g) {
        // Anchor 20 is TOP|LEFT.
        g.drawImage(ImageBank.getInstance().bgWin, 0, 0, 20);
        g.setFont(Font.getFont(0, 1, 16));
        g.drawString(bestLevel+"", 183, 167, 20);
        g.setFont(Font.getFont(0, 1, 16));
        g.drawString(playScene.score+"", 183, 123, 20);
        // Uses >= because the constructor raises bestLevel to a higher score, so a new best always
        // equals it; tying an older stored best also shows the medal.
        if (playScene.score >= bestLevel) {
            g.drawImage(ImageBank.getInstance().imgMedal, 36, 135, 20);
            g.drawImage(ImageBank.getInstance().lblNew, 142, 151, 20);
        }

    }

    public final void onHide() {
        // Releases the win images loaded in the constructor.
        ImageBank.getInstance().releaseWinImages();
        Runtime.getRuntime().gc();
    }
}
