package Framework;

public class CTimeCounter {
    private static long lastTime = System.currentTimeMillis();

    /**
     * Milliseconds since the previous call; each call restarts the count.
     */
    public static long elapsedTime()
    {
        long now = System.currentTimeMillis();
        long elapsed = now - lastTime;
        lastTime = now;
        return elapsed;
    }
}
