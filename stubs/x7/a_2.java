// Stand-in for the particle-burst library's circle distributor (the default).
package x7;

public class a_2 implements b_2 {
    @Override
    public w7.b_2 a(v7.a_2 particle) {
        return new w7.a_2(particle.b, particle.c, particle.a);
    }
}
