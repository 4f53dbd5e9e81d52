/*
 * Circle with centre x,y and radius r, offering an inclusive point test and a circle–rectangle
 * overlap test measured from a CRect's stored centre.
 */
package Framework;

public class Circle {

	public float x , y , r;

	public Circle(float x, float y, float r) {
		this.x = x;
		this.y = y;
		this.r = r;
	}
	public boolean Containt(float xx , float yy)
	{
		boolean res = false;
		// Comparing squared distances avoids a square root.
		if( (x-xx)*(x-xx) + (y-yy)*(y-yy) <= r*r)
			res = true;
		return res;
	}
       
        public boolean isCollideRect(CRect rect)
        {
        float disX = Math.abs(x - rect.xOrigin);
        float disY = Math.abs(y - rect.yOrigin);
        // A centre farther than half-width plus radius on either axis cannot overlap.
        if(disX > rect.w/2+r){
            return false;
        }
        if(disY > rect.h/2+r){
            return false;
        }
        // Within reach on both axes and inside the half-extent on one axis means the circle
        // crosses a side.
        if(disX <= (rect.w/2)){
            return true;
        }
         
        if(disY <= (rect.h/2)){
            return true;
        }
        // Otherwise only a corner can touch. For example, half-size 10, r 5 and distances 13,13
        // give 3²+3² = 18 ≤ 25, a hit.
        float cornerDistance = (disX - rect.w/2)*(disX - rect.w/2) + (disY - rect.h/2)*(disY - rect.h/2);
        return (cornerDistance <= (r*r));
        }
}
