// Stand-in for the particle-burst library's helper: the bloom area as seen from a particle.
package e4;

import android.graphics.RectF;

public class a_2 {
    // The bloom area shifted into the particle's origin-view coordinates.
    public static RectF d(RectF area, v7.a_2 particle) {
        RectF r = new RectF(area);
        r.offset(-particle.n.left, -particle.n.top);
        return r;
    }
}
