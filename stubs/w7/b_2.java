// Stand-in for the particle-burst library's shape: a path built around a centre and radius.
package w7;

import android.graphics.Path;

public abstract class b_2 {
    public final float a, b, c; // centre x, centre y, radius
    public final Path d = new Path();

    public b_2(float x, float y, float radius) {
        a = x;
        b = y;
        c = radius;
    }

    // Writes the shape into path.
    public abstract void a(Path path);
}
