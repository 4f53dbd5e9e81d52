package Framework;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import DalleBex.Bird;
import DalleBex.CMainGameScreen;
import DalleBex.CMenuScreen;
import DalleBex.CWinGameScreen;

/**
 * Starts Framework.CGame once in MicroEmulator without a window and drives it as the phone does:
 * taps and commands through the display access, frames through the top screen's update with the
 * game loop paused.
 */
public abstract class MidletFixture {
    static CGame game;

    @Before
    public void menuWithLoopPaused() throws Exception {
        if (!(MIDletBridge.getCurrentMIDlet() instanceof CGame)) {
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "--device", "org/microemu/device/large/device.xml", "Framework.CGame"});
        }
        game = (CGame) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> da().getCurrent() == game.screenManager.getCanvas());
        game.screenManager.pause();
        Thread.sleep(100); // lets a frame in progress end before the test drives the frames
        for (int i = 0; i < 3 && !(top() instanceof CMenuScreen); i++) {
            back();
        }
    }

    static DisplayAccess da() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The game's record store: the only one that the memory RMS holds once CGame has started. */
    static String storeName() {
        return RecordStore.listRecordStores()[0];
    }

    static CGameScreen top() {
        return (CGameScreen) game.screenManager.listScreens.lastElement();
    }

    static void frame(long ms) {
        top().update(ms);
    }

    /** A tap on the canvas, handed on once the event thread has run it. */
    static void tap(int x, int y) throws InterruptedException {
        da().pointerReleased(x, y);
        CountDownLatch done = new CountDownLatch(1);
        da().getDisplay().callSerially(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** The first command of the current screen, as the phone lists it. */
    static Command command() {
        return ((CommandUI) da().getCurrentUI().getCommandsUI().firstElement()).getCommand();
    }

    /** The Back soft key, then the frame in which the top screen reads it. */
    static void back() {
        da().commandAction(command(), da().getCurrent());
        frame(16);
    }

    static CMainGameScreen play() throws InterruptedException {
        tap(150, 190);
        return (CMainGameScreen) top();
    }

    /** From the menu: a round without taps, until the bird lies on the ground. */
    static CMainGameScreen playToResult() throws InterruptedException {
        CMainGameScreen screen = play();
        toResult();
        return screen;
    }

    /** Frames without taps until the result screen is on top. */
    static void toResult() {
        for (int i = 0; i < 300 && !(top() instanceof CWinGameScreen); i++) {
            frame(33);
        }
        assertTrue(top() instanceof CWinGameScreen);
    }

    static Bird bird(CMainGameScreen screen) throws Exception {
        Field field = CMainGameScreen.class.getDeclaredField("myBird");
        field.setAccessible(true);
        return (Bird) field.get(screen);
    }

    /** The colour at (x, y) once every screen has drawn itself. */
    static int pixel(int x, int y) {
        Image image = Image.createImage(CDefine.SCREEN_WIDTH, CDefine.SCREEN_HEIGHT);
        game.screenManager.draw(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
