/*
 * Shows a full-screen splash while HfAds loads an ad, then opens MainActivity when the ad closes
 * or when a timer fires with no ad loaded. The fallback runnable posted on the handler is that
 * timer: onResume sets it for 15 seconds, onNetwork replaces it with 3 seconds, and onPause
 * cancels it. Once onLoad sets admobLoaded, the timer does nothing and onClose moves on.
 */
package audio.tools.pro.musicequalizer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import hundred.five.tools.ads.HfAds;

public class SplashActivity extends Activity {
    /**
     * Once true, only onClose leaves this screen.
     */
    private boolean admobLoaded = false;
    private Handler handler = null;
    private Runnable fallbackRunnable = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both value and mask so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);
        this.handler = new Handler();
        // Opens the main screen if no interstitial was loaded in time
        this.fallbackRunnable = new Runnable() {
            @Override
            public void run() {
                if (!SplashActivity.this.admobLoaded) {
                    HfAds.stopAdmob();
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }
            }
        };
        HfAds.init(this, new HfAds.OnAdmob() {
            @Override
            public void onLoad() {
                SplashActivity.this.admobLoaded = true;
            }

            @Override
            public void onClose() {
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                SplashActivity.this.finish();
            }

            @Override
            public void onNetwork() {
                // Removing first means the new 3-second delay replaces the pending run instead of
                // adding a second one.
                SplashActivity.this.handler.removeCallbacks(SplashActivity.this.fallbackRunnable);
                SplashActivity.this.handler.postDelayed(SplashActivity.this.fallbackRunnable, 3000L);
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        HfAds.resumeAdmob();
        this.handler.postDelayed(this.fallbackRunnable, 15000L);
        super.onResume();
    }

    @Override
    protected void onPause() {
        HfAds.stopAdmob();
        // Cancels the timer while paused; onResume posts it again with the full 15 seconds.
        this.handler.removeCallbacks(this.fallbackRunnable);
        super.onPause();
    }
}
