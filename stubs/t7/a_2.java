// Stand-in for the particle-burst library's effector: how particles fly, turn and fade.
package t7;

import android.animation.TimeInterpolator;

public class a_2 {
    public long o = 800;              // duration, ms
    public TimeInterpolator p;        // interpolator of the whole animation (null: linear)
    public float k, l;                // anchor the particles fly away from, origin-view coordinates
    public float b = 0.1f, c = 0.5f;  // speed range, px per ms
    public float d, e;                // acceleration range, px per ms^2
    public float f = 90, g = 90;      // acceleration direction range, degrees (90 = down)
    public float h, i;                // rotation speed range, degrees per ms
    public long m;                    // time the fade-out starts, ms
    public TimeInterpolator n;        // fade-out interpolator (null: linear)

    public a_2(Object builder) {
    }

    // Gives a particle its random speed, acceleration and rotation.
    public void init(v7.a_2 pt) {
        double dir = Math.atan2(pt.c - l, pt.b - k);
        float speed = rand(b, c);
        pt.i = (float) (speed * Math.cos(dir));
        pt.j = (float) (speed * Math.sin(dir));
        double accDir = Math.toRadians(rand(f, g));
        float acc = rand(d, e);
        pt.k = (float) (acc * Math.cos(accDir));
        pt.o = (float) (acc * Math.sin(accDir));
        pt.p = rand(h, i);
    }

    // Moves, turns and fades a particle to time t (ms).
    public void apply(v7.a_2 pt, float t) {
        pt.d = pt.b + pt.i * t + pt.k * t * t / 2;
        pt.e = pt.c + pt.j * t + pt.o * t * t / 2;
        pt.q = pt.p * t;
        float fade = t <= m ? 0 : Math.min(1, (t - m) / (o - m));
        if (n != null) fade = n.getInterpolation(fade);
        pt.g = pt.l != null && !pt.l.contains(pt.d, pt.e) ? 0 : (int) (pt.h * (1 - fade));
    }

    private static float rand(float min, float max) {
        return min + (float) Math.random() * (max - min);
    }
}
