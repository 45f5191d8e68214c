/*
 * Starts the app's help, change-log and about screens under Robolectric and checks which asset
 * page each WebView loads. Also checks the help screen's zoom, colour, font size and fullscreen
 * settings, and that every screen, including the save/load list, finishes when Up is pressed.
 */
package melvetix.signal_generator_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * These screens set a WebView as their whole content, so it is the first child of the content
     * frame.
     */
    private static WebView contentWebView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static boolean isFullscreen(Activity activity) {
        // Reads the window's flag, so it sees what the activity set on its window.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void helpShowsItsPageZoomableWithTheDefaultFont() {
        help activity = Robolectric.buildActivity(help.class).setup().get();
        WebView webView = contentWebView(activity);

        assertEquals("file:///android_asset/help.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Color.parseColor("#24A8FF"), shadowOf(webView).getBackgroundColor());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertEquals(false, webView.getSettings().getDisplayZoomControls());
        // Only checks that the raised size of 23 is not used by default.
        assertNotEquals(23, webView.getSettings().getDefaultFontSize());
        assertEquals(false, isFullscreen(activity));
    }

    @Test
    public void helpRaisesTheFontOnTabletOrLargeScreenAndGoesFullscreen() {
        // The flags live on the application object, so they stay set for every activity built
        // after them in this test.
        global_var app = (global_var) RuntimeEnvironment.getApplication();
        app.setFullscreen(true);
        app.setTablet(true);
        help onTablet = Robolectric.buildActivity(help.class).setup().get();
        // Tablet is cleared, so the second screen shows that the large-screen flag alone raises
        // the font.
        app.setTablet(false);
        app.setLargeScreen(true);
        help onLargeScreen = Robolectric.buildActivity(help.class).setup().get();

        assertEquals(23, contentWebView(onTablet).getSettings().getDefaultFontSize());
        assertEquals(23, contentWebView(onLargeScreen).getSettings().getDefaultFontSize());
        // Fullscreen was set on the application before this screen was built.
        assertTrue(isFullscreen(onTablet));
    }

    @Test
    public void changeLogsShowTheirOwnPages() {
        assertEquals("file:///android_asset/change_log.html",
                shadowOf(contentWebView(Robolectric.buildActivity(change_log.class).setup().get())).getLastLoadedUrl());
        assertEquals("file:///android_asset/change_log_amazon.html",
                shadowOf(contentWebView(Robolectric.buildActivity(change_log_amazon.class).setup().get())).getLastLoadedUrl());
        assertEquals("file:///android_asset/change_log_samsung.html",
                shadowOf(contentWebView(Robolectric.buildActivity(change_log_samsung.class).setup().get())).getLastLoadedUrl());
    }

    @Test
    public void aboutScreensShowTheirPagesInTheLayoutWebView() {
        // The about screens use a layout, so their WebView is found by id instead of as the
        // content's first child.
        WebView amazon = Robolectric.buildActivity(about_amazon.class).setup().get().findViewById(R.id.aboutMainView);
        WebView samsung = Robolectric.buildActivity(about_samsung.class).setup().get().findViewById(R.id.aboutMainView);

        assertEquals("file:///android_asset/about_amazon.html", shadowOf(amazon).getLastLoadedUrl());
        assertEquals("file:///android_asset/about_samsung.html", shadowOf(samsung).getLastLoadedUrl());
    }

    @Test
    public void everyScreenClosesOnUp() {
        // The save/load screen lists this directory, so it is created before that screen starts.
        new File(RuntimeEnvironment.getApplication().getString(R.string.signals_directory)).mkdirs();
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), signals_save_load.class)
                .putExtra("FILE_PREFIX", "sine_").putExtra("ACTIVITY_NAME", "sine");
        AppCompatActivity[] screens = {
                Robolectric.buildActivity(help.class).setup().get(),
                Robolectric.buildActivity(change_log.class).setup().get(),
                Robolectric.buildActivity(change_log_amazon.class).setup().get(),
                Robolectric.buildActivity(change_log_samsung.class).setup().get(),
                Robolectric.buildActivity(about_amazon.class).setup().get(),
                Robolectric.buildActivity(about_samsung.class).setup().get(),
                Robolectric.buildActivity(signals_save_load.class, listIntent).setup().get()};

        for (AppCompatActivity screen : screens) {
            // android.R.id.home is the Up button's id, and handling it must return true.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            // The class name labels which screen failed.
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }
}
