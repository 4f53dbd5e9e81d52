/*
 * Axis-aligned rectangle with its top-left corner at x,y, used for inclusive point and rectangle
 * overlap tests. xOrigin and yOrigin hold its centre for Circle's collision test.
 */
package Framework;

public class CRect {

	public float x , y , w , h;
	public float xOrigin , yOrigin;
	public CRect(float xx , float yy , float ww , float hh)
	{
		x=xx ; y=yy ; w=ww ; h=hh;
		// The centre is computed only here, so later changes to x, y, w or h do not update it.
		xOrigin = x+w/2;
		yOrigin = y+h/2;
	}
	public boolean Containt(float xx , float yy)
	{
		if(xx>=x && xx<=x+w)
		{
			if(yy >= y && yy<=y+h)
			{
				return true;
			}
		}
		return false;
	}
	public boolean Containt(CVector2D p)
	{
		return Containt(p.x,p.y);
	}
       
        public boolean isCollideRect(CRect rect)
        {
            // Rectangles whose edges only touch count as colliding, because both tests use <=.
            if(x <= rect.x+rect.w && rect.x <= x+w)
            {
                if(y <= rect.y+rect.h && rect.y <= y+h)
                {
                    return true;
                }
            }
            return false;
        }
}
