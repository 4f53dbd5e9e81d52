/*
 * Checks the rules play rests on: inclusive hit tests of rectangles and circles, random pipe gaps,
 * recycling of pipes that leave the screen, scoring, pipe collisions, the bird's limits, the medal
 * and the single stored record. The hit tests and the gap test build objects directly, and the
 * rest drive a round through the fixture.
 */
package Framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

import DalleBex.Bird;
import DalleBex.CMainGameScreen;
import DalleBex.Pipe;

/** The rules that play rests on. */
public class RulesTest extends MidletFixture {

    @Test
    public void rectAndCircleHitTestsCountTouchingEdges() {
        // Spans x 10 to 40 and y 20 to 60; both corners count as inside, and half a pixel past
        // either edge does not.
        CRect rect = new CRect(10, 20, 30, 40);
        assertTrue(rect.Containt(10, 20) && rect.Containt(40, 60));
        assertFalse(rect.Containt(9.5f, 20) || rect.Containt(40, 60.5f));
        // A rectangle starting exactly at the corner collides, while one starting 0.5 px to the
        // right does not.
        assertTrue(rect.isCollideRect(new CRect(40, 60, 5, 5)));
        assertFalse(rect.isCollideRect(new CRect(40.5f, 20, 5, 5)));

        Circle circle = new Circle(0, 0, 10);
        // On the radius counts as inside; (8, 8) lies about 11.3 from the centre.
        assertTrue(circle.Containt(10, 0));
        assertFalse(circle.Containt(8, 8));
        assertTrue(circle.isCollideRect(new CRect(10, -5, 10, 10)));
        // Its nearest corner (7, 7) is about 9.9 from the centre, so it collides; the rectangle at
        // (8, 8) is about 11.3 away and does not.
        assertTrue(circle.isCollideRect(new CRect(7, 7, 10, 10)));
        assertFalse(circle.isCollideRect(new CRect(8, 8, 10, 10)));
    }

    @Test
    public void pipeGapStaysBetweenItsLimits() {
        // 200 random pipes, as the gap comes from a random source.
        for (int i = 0; i < 200; i++) {
            Pipe pipe = new Pipe();
            int gapTop = pipe.posPipeUpY + CDefine.HEIGHT_PIPE;
            assertTrue(gapTop >= CDefine.MIN_HEIGHT_PIPE && gapTop < CDefine.MAX_HEIGHT_PIPE);
            assertEquals(CDefine.DELTA_Y_2_PIPE, pipe.posPipeDownY - gapTop);
        }
    }

    @Test
    public void pipesLeavingTheScreenQueueBehindTheLastOne() throws Exception {
        CMainGameScreen screen = play();
        Pipe[] pipes = screen.arrPine;
        // Right edges at x = 1, so this frame takes both pipes off the screen.
        pipes[0].setPositionX(1 - CDefine.WIDTH_PIPE);
        pipes[1].setPositionX(1 - CDefine.WIDTH_PIPE);
        pipes[0].isHadScore = true;
        frame(16);
        // Requeued in order: pipe 0 behind pipe 2, then pipe 1 behind pipe 0, with lastPosX
        // following the new last pipe and the score mark cleared.
        assertEquals(pipes[2].posPipeDownX + CDefine.DELTA_X_2_PIPE, pipes[0].posPipeDownX);
        assertEquals(pipes[0].posPipeDownX + CDefine.DELTA_X_2_PIPE, pipes[1].posPipeDownX);
        assertEquals(pipes[1].posPipeDownX, CDefine.lastPosX);
        assertFalse(pipes[0].isHadScore);
    }

    @Test
    public void eachPipePassedScoresOncePerFrame() throws Exception {
        CMainGameScreen screen = play();
        screen.arrPine[0].setPositionX(10);
        screen.arrPine[1].setPositionX(10);
        // Zero-ms frames keep the pipes still; both are passed, yet the first frame scores only 1,
        // and two more frames bring it to 2, not more.
        frame(0);
        assertEquals(1, screen.score);
        frame(0);
        frame(0);
        assertEquals(2, screen.score);
    }

    @Test
    public void pipeKillsTheBirdButItsGapLetsItThrough() throws Exception {
        CMainGameScreen screen = play();
        Bird bird = bird(screen);
        Pipe pipe = screen.arrPine[0];
        pipe.setPositionX(CDefine.birdPosX);
        // 10 px below the gap's top the bird survives; 5 px above the lower pipe's top it dies.
        bird.posY = pipe.posPipeUpY + CDefine.HEIGHT_PIPE + 10;
        frame(0);
        assertEquals("idle", bird.status);
        bird.posY = pipe.posPipeDownY - 5;
        frame(0);
        assertEquals("died", bird.status);
    }

    @Test
    public void birdIsHeldBelowTheTopAndAboveTheGround() throws Exception {
        CMainGameScreen screen = play();
        Bird bird = bird(screen);
        bird.posY = 5;
        tap(120, 100);
        frame(100);
        // A lift from 5 stops at 0.
        assertEquals(0, bird.posY);

        bird.posY = 240;
        bird.velocY = 0;
        bird.update(100);
        // From 240 at rest, 100 ms ends at 242.
        assertEquals(242, bird.posY);
        bird.status = "died";
        bird.posY = 100;
        bird.update(10);
        // A dead bird moves 5 px in 10 ms.
        assertEquals(105, bird.posY);
    }

    @Test
    public void medalShowsOnlyWhenTheScoreReachesTheBest() throws Exception {
        CStoreRMS.saveData(storeName(), CStoreRMS.ID_MAX_SCORE, CStoreRMS.toByte(5));
        playToResult();
        // With a best of 5, the medal spot shows the same colour as the background corner.
        assertEquals(pixel(5, 5), pixel(40, 112));
        back();
        CStoreRMS.saveData(storeName(), CStoreRMS.ID_MAX_SCORE, CStoreRMS.toByte(0));
        playToResult();
        assertNotEquals(pixel(5, 5), pixel(40, 112));
    }

    @Test
    public void storeKeepsOneRecordOverwrittenInPlace() throws Exception {
        String name = storeName();
        RecordStore.deleteRecordStore(name);
        // Reading still gives "1" after the store is deleted.
        assertEquals("1", CStoreRMS.readRecords(CStoreRMS.ID_MAX_SCORE));
        CStoreRMS.saveData(name, CStoreRMS.ID_MAX_SCORE, CStoreRMS.toByte(7));
        CStoreRMS.saveData(name, CStoreRMS.ID_MAX_SCORE, CStoreRMS.toByte(3));
        assertEquals("3", CStoreRMS.readRecords(CStoreRMS.ID_MAX_SCORE));
        RecordStore store = RecordStore.openRecordStore(name, false);
        // Two saves leave one record holding the last value.
        assertEquals(1, store.getNumRecords());
        store.closeRecordStore();
    }
}
