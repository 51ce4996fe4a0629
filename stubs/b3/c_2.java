// Stand-in for the ads SDK: an ad request, built from an empty builder.
package b3;

public class c_2 {
    public c_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
