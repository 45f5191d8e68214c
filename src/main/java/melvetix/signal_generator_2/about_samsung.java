/*
 * Activity that shows a bundled HTML about page in a WebView from the about_samsung layout,
 * honouring the app-wide fullscreen flag held by global_var and closing when the action-bar home
 * button is pressed.
 */
package melvetix.signal_generator_2;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class about_samsung extends AppCompatActivity {

    private String prefsName = "google_plus";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called when the activity is first created.
        super.onCreate(savedInstanceState);

        // Full Screen
        if (((global_var)this.getApplication()).isFullscreen())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.about_samsung);

        // Get the SharedPreferences editor instance
        SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        WebView mWebView = findViewById(R.id.aboutMainView);

        // The background is set before loading so the view shows this colour until the page draws.
        mWebView.setBackgroundColor(Color.parseColor("#24A8FF"));

        mWebView.loadUrl("file:///android_asset/about_samsung.html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button simply finishes this screen, returning to whatever activity started
            // it.
            case android.R.id.home: finish(); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }
}
