/*
 * Application subclass that keeps app-wide settings in memory; activities cast getApplication() to
 * it to read flags such as fullscreen, tablet and large screen. onCreate fixes the store name and
 * turns ads on with the ad unit id, and nothing here is persisted, so every value resets when the
 * process starts.
 */
package melvetix.signal_generator_2;

import android.app.Application;

public class global_var extends Application {

    // Various flags
    private boolean tablet = false;

    private boolean largeScreen = false;

    private boolean adsEnabled;

    private boolean autoRotate = true;

    private boolean clickTracking = false;

    private boolean fullscreen = false;

    private boolean soundEnabled = true;

    private float fontScale = 1;

    // Ads
    private String adUnitId;

    // Store
    private String storeName;

    // Globally accessible flags
    public Boolean getAdsEnabled() { return adsEnabled; }
    public String getAdUnitId() { return adUnitId; }

    public String getStoreName() { return storeName; }

    public boolean isFullscreen() { return fullscreen; }
    public boolean isLargeScreen() { return largeScreen; }
    public boolean isTablet() { return tablet; }

    /**
     * These setters change memory only, so callers must set the flags again after a process
     * restart.
     */
    public void setFullscreen(boolean val) { fullscreen=val; }
    public void setLargeScreen(boolean val) { largeScreen=val; }
    public void setTablet(boolean val) { tablet=val; }

    @Override
    public void onCreate() {
        super.onCreate();

        this.storeName = "GOOGLE";

        adsEnabled = true;
        adUnitId = "ca-app-pub-0000000000000000/0000000000";
    }
}
