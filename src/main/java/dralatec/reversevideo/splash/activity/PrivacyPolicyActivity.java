/*
 * Shows a full-screen page that loads the address held in AppUtils.privacyPolicyUrl into a
 * WebView. The back icon and the action-bar home item both close the screen. The WebView client
 * keeps http and https navigation inside the view and sends any other scheme to an outside app
 * through a VIEW intent. Load errors appear as a toast, and nothing loads when the shared address
 * is null, which leaves the page blank.
 */
package dralatec.reversevideo.splash.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import unnamed.AppUtils;
import unnamed.BaseActivity;

import dralatec.reversevideo.R;

public class PrivacyPolicyActivity extends BaseActivity {

    private WebView webView;
    private ImageView backButton;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Hides the status bar for this window, and the flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacypolicy);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        this.webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // An initial scale of 1 percent, together with overview mode and a wide viewport, makes
        // the page open zoomed out to the screen width.
        this.webView.setInitialScale(1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.setScrollbarFadingEnabled(true);
        // Pinch zoom stays available while the next line hides the on-screen zoom buttons.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Non-web links are handed to another app
                try {
                    PrivacyPolicyActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // This case is reached when no installed app handles the link's scheme.
                    Toast.makeText(PrivacyPolicyActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                // Returns true whether or not an app was found, so the WebView never tries to load
                // a non-web address itself.
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(PrivacyPolicyActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // With no address set, the WebView stays empty and no request is made.
        if (AppUtils.privacyPolicyUrl != null) {
            this.webView.loadUrl(AppUtils.privacyPolicyUrl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The home item is the action-bar up arrow, and the event is still passed to super
            // after finishing.
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
