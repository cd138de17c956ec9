/*
 * Stand-in for the maker's own ad library (hundred.five.tools.ads), which no registry serves.
 * It holds only the members that the app calls, shows no ads and loads none, so SplashActivity's
 * own fallback opens the main screen. Back presses go to the AppRater as the app hands them on.
 */
package hundred.five.tools.ads;

import android.app.Activity;

import audio.tools.pro.musicequalizer.AppRater;

public class HfAds {
    public interface OnSplashClose {
        void onSplashClose();
    }

    public interface OnAdmob {
        void onLoad();

        void onClose();

        void onNetwork();
    }

    public HfAds(Activity activity, OnSplashClose onSplashClose) { }

    public static void init(Activity activity, OnAdmob onAdmob) { }

    public static void stopAdmob() { }

    public static void resumeAdmob() { }

    public void onCreate() { }

    public void onResume() { }

    public void onPause() { }

    public void showAppOfTheDay() { }

    public void loadAppNext() { }

    /** True lets the caller go on with back; false means the rate dialog was shown instead. */
    public boolean onBackPressed(AppRater appRater) {
        return appRater.doRate();
    }
}
