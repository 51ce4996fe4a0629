// Stand-in for the particle-burst library's square distributor.
package x7;

import android.graphics.Path;

public class c_2 implements b_2 {
    @Override
    public w7.b_2 a(v7.a_2 particle) {
        return new w7.b_2(particle.b, particle.c, particle.a) {
            @Override
            public void a(Path path) {
                path.addRect(a - c, b - c, a + c, b + c, Path.Direction.CW);
            }
        };
    }
}
