// Stand-in for the particle-burst library's shape distributor: picks the shape of each particle.
package x7;

public interface b_2 {
    w7.b_2 a(v7.a_2 particle);
}
