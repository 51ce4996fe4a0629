// Stand-in for the ads SDK: the flags that pick the initialisation thread; both off, so it runs on the calling thread.
package h4;

public class rg {
    public static final rg a = new rg();
    public static final rg b = new rg();

    public Object i() {
        return Boolean.FALSE;
    }
}
