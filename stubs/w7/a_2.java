// Stand-in for the particle-burst library's circle shape.
package w7;

import android.graphics.Path;

public class a_2 extends b_2 {
    public a_2(float x, float y, float radius) {
        super(x, y, radius);
    }

    @Override
    public void a(Path path) {
        path.addCircle(a, b, c, Path.Direction.CW);
    }
}
