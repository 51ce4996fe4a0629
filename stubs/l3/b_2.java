// Stand-in for the ads SDK: the callback of an interstitial load.
package l3;

public abstract class b_2 {
    public abstract void a(a_2 ad);

    public abstract void b();
}
