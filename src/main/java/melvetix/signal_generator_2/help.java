/*
 * Activity that shows the bundled help page in a code-built WebView with pinch zoom but no
 * on-screen zoom buttons, enlarging the default font when global_var marks the device as a tablet
 * or large screen.
 */
package melvetix.signal_generator_2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class help extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called when the activity is first created.
        super.onCreate(savedInstanceState);

        // Full Screen
        if (((global_var)this.getApplication()).isFullscreen())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final WebView mWebView = new WebView(this);

        setContentView(mWebView);

        mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));

        mWebView.loadUrl("file:///android_asset/help.html");
        // Built-in zoom turns on pinch gestures, and hiding the display controls keeps the zoom
        // buttons off the screen.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        // The font size set below is the default for page text that does not set its own size.
        WebSettings settings = mWebView.getSettings();

        // Make font bigger on tablet or large screen devices
        if (((global_var)this.getApplication()).isTablet() ||
            ((global_var)this.getApplication()).isLargeScreen())
            settings.setDefaultFontSize(23);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button simply finishes this screen.
        switch (item.getItemId()) {
            case android.R.id.home: finish(); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
