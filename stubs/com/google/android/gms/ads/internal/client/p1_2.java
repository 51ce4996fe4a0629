// Stand-in for the ads SDK: the initialisation manager (a singleton) SplashMainActivity drives.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.pa;

import java.util.ArrayList;

public class p1_2 {
    private static final p1_2 g = new p1_2();

    public final ArrayList<b3.d_2> a = new ArrayList<>();
    public final Object b = new Object();
    public final a_2 c = new a_2();
    public boolean d;
    public boolean e;
    public final Object f = new Object();

    public static p1_2 c() {
        return g;
    }

    public void b() {
    }

    // Completes initialisation and tells every registered listener.
    public void e(Context context, String str, b3.d_2 listener) {
        // Finishes at once and ignores context, str and listener, so the passed listener is told
        // nothing unless it is already in a; the SDK tells it when initialisation completes.
        synchronized (b) {
            d = false;
            e = true;
            for (b3.d_2 l : a) {
                l.a();
            }
            a.clear();
        }
    }

    public void f(Context context) {
    }

    public static class a_2 {
        public void I1(o1_2 o1Var) throws RemoteException {
        }

        public void a1(pa paVar) throws RemoteException {
        }
    }
}
