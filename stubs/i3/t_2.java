// Stand-in for the ads SDK: the task that runs initialisation on an executor.
package i3;

import android.content.Context;

import com.google.android.gms.ads.internal.client.p1_2;

public class t_2 implements Runnable {
    private final p1_2 a;
    private final Context b;
    private final b3.d_2 c;

    public t_2(p1_2 p1Var, Context context, b3.d_2 listener, int i) {
        a = p1Var;
        b = context;
        c = listener;
    }

    @Override
    public void run() {
        a.e(b, null, c);
    }
}
