package Framework;

import java.util.Random;

/**
 * Shared, mutable tuning values. GameView overwrites screenWidth with the real canvas width.
 */
public final class GameConstants {

    // --- Core Screen & Gravity ---
    public static int screenWidth = 240;
    public static float gravity = 0.0005f;

    // --- Pipe Configuration ---
    public static int pipeMaxY = 135;
    /**
     * The top of each pipe gap falls in [pipeMinY, pipeMaxY), and the gap is pipeGap high (see
     * Pipe).
     */
    public static int pipeMinY = 50;
    public static int pipeGap = 85;
    public static int pipeSpacing = 145;
    public static int pipeWidth = 45;
    public static int pipeHeight = 277;

    // --- Other Static Variables & Constants ---
    public static Random random = new Random();
    public static int lastPipeX = 0; // x of the most recently placed pipe
    public static int birdX = 60;       // X position of the bird
    public static int menuBirdY = 135;  // Y position of the bird in menus
    public static int birdStartY = 20;  // Y position where the bird starts in a level
    public static float maxFallSpeed = 2.0f;
}
