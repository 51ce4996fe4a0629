// Stand-in for the ads SDK: its logger.
package h4;

import android.util.Log;

public class mp {
    public static void b(String msg) {
        Log.i("Ads", msg);
    }

    public static void h(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
