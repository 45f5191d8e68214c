/*
 * Activity that builds a WebView in code, makes it the whole content view and shows the bundled
 * change-log page, going fullscreen when global_var says so and finishing on the home button.
 */
package melvetix.signal_generator_2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class change_log_samsung extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called when the activity is first created.
        super.onCreate(savedInstanceState);

        // Full Screen
        if (((global_var) this.getApplication()).isFullscreen())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // No layout file is used; this WebView is the only view on screen.
        WebView mWebView = new WebView(this);

        setContentView(mWebView);

        mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));

        // The page is read from the app's packaged assets folder.
        mWebView.loadUrl("file:///android_asset/change_log_samsung.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: finish(); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
