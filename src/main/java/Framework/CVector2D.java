/*
 * A plain pair of public float coordinates with no behaviour.
 */
package Framework;

public class CVector2D {
    public float x, y;
}
