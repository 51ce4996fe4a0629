// Stand-in for the ads SDK: its flag definitions.
package h4;

import android.content.Context;

public class rf {
    public static final Object D7 = new Object();

    public static void c(Context context) {
    }
}
