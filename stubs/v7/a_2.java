// Stand-in for the particle-burst library's particle: one square cell of the burst view.
package v7;

import android.graphics.RectF;

public class a_2 {
    public float a;          // radius
    public float b, c;       // centre at the start, in the origin view's coordinates
    public float d, e;       // current centre
    public int f;            // colour sampled from the view
    public int g, h;         // current and starting alpha
    public float i, j;       // velocity, px per ms (set by the effector)
    public float k, o;       // acceleration, px per ms^2 (set by the effector)
    public float p, q;       // rotation speed (degrees per ms) and current angle
    public RectF l;          // bloom area in the origin view's coordinates
    public w7.b_2 m;         // shape
    public RectF n;          // origin rect (where the view was), in the bloom view's coordinates
}
