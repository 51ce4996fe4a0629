// Stand-in for the ads SDK: an interstitial ad; a load delivers a blank one a second later, and showing it reports it dismissed at once.
package l3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private c_2 b;

    /**
     * This stub ignores the context, the ad unit id and the request, and it never calls the
     * failure callback b(). A real interstitial load fetches an ad over the network and can report
     * a failure.
     */
    public static void a(Context context, String adUnitId, b3.c_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.a(new a_2());
            }
        }, 1000);
    }

    public void c(c_2 callback) {
        b = callback;
    }

    public void d(Activity activity) {
        if (b != null) {
            b.a();
        }
    }
}
