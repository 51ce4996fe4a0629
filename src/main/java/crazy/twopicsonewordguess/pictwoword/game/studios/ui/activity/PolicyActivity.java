/*
 * Shows a privacy page in a WebView when the device reports an active, available and connected
 * network, and otherwise shows a toast and leaves the WebView unloaded.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;
import crazy.twopicsonewordguess.pictwoword.game.studios.SplashMainActivity;

public class PolicyActivity extends Activity {
    /**
     * Read once when the class is initialised, so every instance loads the same address.
     */
    public static final String privacyUrl = SplashMainActivity.stringCrazyPrivacy();
    public WebView webView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Short-circuiting stops at the null check, so the later getActiveNetworkInfo calls run
        // only when a network was found; all four conditions must hold.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (connected) {
            this.webView = findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            this.webView.setWebViewClient(new WebViewClient());
            // Wide viewport with overview mode scales the page to the screen width, and the zoom
            // settings let the user enlarge it.
            this.webView.getSettings().setUseWideViewPort(true);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setSupportZoom(true);
            this.webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(this.webView);
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void refreshWebView(View view) {
        // The view argument is ignored; the page comes from privacyUrl and loads into the webView
        // field.
        this.webView.loadUrl(privacyUrl);
    }
}
