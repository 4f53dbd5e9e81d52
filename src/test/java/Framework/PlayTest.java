/*
 * Plays the game from start to quitting through the fixture's taps, Back commands and hand-stepped
 * frames, checking the screen stack's size and top, bird state, score, stored best, drawn pixels
 * and which displayable is current. Every test begins on the menu with the loop paused. All tests
 * share one running MIDlet and its in-memory record store, so a test that ends the MIDlet makes
 * the next setup start a fresh one.
 */
package Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.ui.Message;

import DalleBex.Bird;
import DalleBex.CMainGameScreen;
import DalleBex.CMenuScreen;
import DalleBex.CWinGameScreen;
import unnamed.LevelScreen;
import unnamed.PlayScene;

/** One test for each thing the game does, from the start to quitting. */
public class PlayTest extends MidletFixture {

    @Test
    public void startPreparesTheStoreAndRunsTheMenuAtThirtyFrames() throws Exception {
        // Only showAtStart sets this flag, so a true value shows that start went through the
        // start-ad path.
        assertTrue(VservManager.startMainApp);
        assertEquals(1, game.screenManager.listScreens.size());
        RecordStore store = RecordStore.openRecordStore(storeName(), false);
        // The store is already created and holds its single record before any round is played.
        assertEquals(1, store.getNumRecords());
        store.closeRecordStore();

        final int[] frames = new int[1];
        // A do-nothing screen whose update only counts calls; pushed on top, it receives every
        // frame the running loop makes.
        CGameScreen counter = new CGameScreen() {
            public void keyHnd(int keys) { }
            public void pointerPressed(int x, int y) { }
            public void pointerDragged(int x, int y) { }
            public void pointerReleased(int x, int y) { }
            public void update(long elapsedTime) { frames[0]++; }
            public void draw(Graphics g) { }
            public void unloadResources() { }
        };
        long start = System.currentTimeMillis();
        game.screenManager.addScreen(counter);
        // The fixture paused the loop, so it must be resumed for frames to arrive; the next setup
        // pauses it again.
        game.screenManager.resume();
        Thread.sleep(1000);
        game.screenManager.removeScreen(counter);
        // Average ms a frame over the whole second, e.g. 1000 ms over 30 frames gives 33 and
        // passes, while 40 frames gives 25 and fails; zero frames would end the test in a division
        // by zero.
        long frameTime = (System.currentTimeMillis() - start) / frames[0];
        assertTrue("ms a frame: " + frameTime, frameTime >= 32);
    }

    @Test
    public void playOpensTheGameWithScoreZero() throws Exception {
        CMainGameScreen screen = play();
        // Play replaces the menu rather than stacking on it.
        assertEquals(1, game.screenManager.listScreens.size());
        assertEquals(0, screen.score);
    }

    @Test
    public void tapLiftsTheBirdWhilePipesScroll() throws Exception {
        CMainGameScreen screen = play();
        Bird bird = bird(screen);
        // A first frame is run before the readings are taken.
        frame(100);
        int y = bird.posY;
        int x = screen.arrPine[0].posPipeDownX;
        tap(120, 100);
        frame(100);
        assertTrue(bird.posY < y);
        // 100 ms of play moves a pipe 11 px left.
        assertEquals(x - 11, screen.arrPine[0].posPipeDownX);
    }

    @Test
    public void roundEndsOnTheGroundAndSavesTheBest() throws Exception {
        // A best of 0 makes this round's single point a new best.
        CStoreRMS.saveData(storeName(), CStoreRMS.ID_MAX_SCORE, CStoreRMS.toByte(0));
        CMainGameScreen screen = play();
        // Puts the pipe's right edge 5 px left of the bird, so the next frame counts it as passed.
        screen.arrPine[0].setPositionX(CDefine.birdPosX - CDefine.WIDTH_PIPE - 5);
        frame(16);
        assertEquals(1, screen.score);
        toResult();
        assertEquals("died", bird(screen).status);
        assertTrue(bird(screen).posY >= 241);
        // The result screen sits on top of the game screen, not in its place.
        assertEquals(2, game.screenManager.listScreens.size());
        assertEquals("1", CStoreRMS.readRecords(CStoreRMS.ID_MAX_SCORE));
    }

    @Test
    public void restartPlaysAFreshRoundOnTheSameScreen() throws Exception {
        CMainGameScreen screen = playToResult();
        // On the result screen this spot is Restart, which pops the result and resets the round on
        // the same game screen.
        tap(150, 190);
        assertSame(screen, top());
        assertEquals(1, game.screenManager.listScreens.size());
        assertEquals("idle", bird(screen).status);
        assertEquals(CDefine.birdPos2Y, bird(screen).posY);
    }

    @Test
    public void menuOrBackLeaveTheResult() throws Exception {
        playToResult();
        // The Menu button and the Back command each leave exactly the menu on the stack.
        tap(30, 240);
        assertTrue(top() instanceof CMenuScreen);
        assertEquals(1, game.screenManager.listScreens.size());

        playToResult();
        back();
        assertTrue(top() instanceof CMenuScreen);
        assertEquals(1, game.screenManager.listScreens.size());
    }

    @Test
    public void helpAndAboutShowABannerThatBackCloses() throws Exception {
        // Reference colour at a spot the help and about banners cover.
        int menu = pixel(120, 150);
        int[][] buttons = {{30, 240}, {200, 240}};
        for (int[] button : buttons) {
            tap(button[0], button[1]);
            assertNotEquals(menu, pixel(120, 150));
            // A tap while a banner shows leaves the menu on top, so no game starts.
            tap(150, 190);
            assertTrue(top() instanceof CMenuScreen);
            // Back closes the banner instead of quitting, and the menu's colour returns.
            back();
            assertSame(game, MIDletBridge.getCurrentMIDlet());
            assertEquals(menu, pixel(120, 150));
        }
    }

    @Test
    public void rateAsksThePlatformAndShowsFailureWhenRefused() throws Exception {
        final Vector texts = new Vector();
        // The emulator reports the platform request through a message, which the listener
        // collects.
        Message.addListener((level, title, text, thrown) -> texts.add(text));
        tap(120, 240);
        waitFor(() -> texts.toString().contains("http://store.ovi.mobi/content/490035/comments/add"));
        assertSame(game.screenManager.getCanvas(), da().getCurrent());

        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        // A proxy that fails only platformRequest with ConnectionNotFoundException and forwards
        // every other call to the real emulator.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest")) {
                        throw new ConnectionNotFoundException();
                    }
                    return method.invoke(host, args);
                }));
        try {
            tap(120, 240);
        } finally {
            // Restored in finally so later tests get the real emulator even if the tap throws.
            MIDletBridge.setMicroEmulator(host);
        }
        waitFor(() -> da().getCurrent() instanceof Alert);
        assertEquals("Failure", ((Alert) da().getCurrent()).getTitle());
        // Puts the canvas back so the alert does not stay current for later tests.
        game.display.setCurrent(game.screenManager.getCanvas());
    }

    @Test
    public void rateOnTheResultAsksForARatingAndReturns() throws Exception {
        playToResult();
        tap(200, 240);
        waitFor(() -> da().getCurrent() instanceof Alert);
        Alert alert = (Alert) da().getCurrent();
        assertEquals("I need 2500 rate 5*", alert.getTitle());
        // The alert's first command closes it and returns to the canvas with the result still on
        // top.
        da().commandAction(command(), alert);
        waitFor(() -> da().getCurrent() == game.screenManager.getCanvas());
        assertTrue(top() instanceof CWinGameScreen);

        // A level screen built directly and never pushed also shows a rating alert on release at
        // this spot; it is closed the same way.
        new LevelScreen(game.screenManager, new PlayScene(game.screenManager)).pointerReleased(190, 230);
        waitFor(() -> da().getCurrent() instanceof Alert);
        da().commandAction(command(), da().getCurrent());
        waitFor(() -> da().getCurrent() == game.screenManager.getCanvas());
    }

    @Test
    public void backLeavesTheGameForTheMenu() throws Exception {
        play();
        back();
        assertTrue(top() instanceof CMenuScreen);
        assertEquals(1, game.screenManager.listScreens.size());
    }

    @Test
    public void backOnTheMenuQuitsAfterTheEndAd() throws Exception {
        CGame quitting = game;
        back();
        // Back on the menu runs the end ad, which calls notifyDestroyed, so the current MIDlet
        // changes.
        waitFor(() -> MIDletBridge.getCurrentMIDlet() != quitting);
        assertNotSame(quitting, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void hiddenCanvasPausesTheLoopAndResumesIt() throws Exception {
        game.screenManager.resume();
        Alert call = new Alert("Call", "Incoming call", null, null);
        // FOREVER keeps the alert up until the canvas is set again, so the canvas stays hidden
        // while the paused flag is checked.
        call.setTimeout(Alert.FOREVER);
        game.display.setCurrent(call);
        waitFor(() -> game.screenManager.paused);
        game.display.setCurrent(game.screenManager.getCanvas());
        waitFor(() -> !game.screenManager.paused);
    }
}
