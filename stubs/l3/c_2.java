// Stand-in for the ads SDK: the callback told when a shown interstitial is dismissed.
package l3;

public interface c_2 {
    void a();
}
