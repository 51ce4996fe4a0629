// Stand-in for the ads SDK: the listener told when initialisation completes.
package b3;

public interface d_2 {
    void a();
}
