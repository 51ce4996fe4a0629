// Stand-in for the ads SDK: the client singleton whose flag reader answers every flag with false.
package i3;

public class e_2 {
    public static final e_2 d = new e_2();

    public final a_2 c = new a_2();

    public static class a_2 {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
