// Stand-in for the ads SDK: an adapter-status object handed to the settings manager; empty here.
package com.google.android.gms.internal.ads;

public class pa {
}
