/*
 * Shows the page at Glob.privacy_link in a full-screen WebView with JavaScript turned on. Its
 * inner client keeps http and https navigation inside the view and hands any other scheme to an
 * outside app through an ACTION_VIEW intent. Load errors show up as a short toast. Back closes the
 * screen instead of stepping back through the page history.
 */
package elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.R;
import elnovik.fakecall.livechat.videocallingapp.blackpinkcallyou.util.Glob;

public class WebActivity extends AppCompatActivity {
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        this.webView = findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSetting = this.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Without a WebViewClient, clicked links would leave this view for an outside browser, so
        // the client is set before the first load.
        this.webView.setWebViewClient(new LinkWebViewClient());
        this.webView.loadUrl(Glob.privacy_link);
    }

    @Override
    public void onBackPressed() {
        // Calling finish directly skips the WebView's history, so one press leaves even after
        // several links were followed.
        finish();
    }

    class LinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself. For example, "https:..." stays
            // here, while "mailto:..." or "tel:..." falls through to the intent below.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            // Non-web schemes are handed to an external app, if one is installed
            try {
                WebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // When no app handles the scheme, the error is only logged. The method still
                // returns true, so the view stays on its current page.
                e.printStackTrace();
            }
            return true;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The description is the platform's error text, and it is shown once for each failed
            // load.
            Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
        }
    }
}
