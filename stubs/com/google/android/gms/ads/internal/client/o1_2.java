// Stand-in for the ads SDK: a listener handed to the settings manager; it does nothing here.
package com.google.android.gms.ads.internal.client;

public class o1_2 {
    public o1_2(p1_2 p1Var) {
    }
}
