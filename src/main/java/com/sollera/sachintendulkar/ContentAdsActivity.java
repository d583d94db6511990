/*
 * Shows an interstitial ad before the biography page, racing the ad's load against a three-second
 * timer. Whichever comes first of the load, a load failure or the timer sets interstitialCanceled:
 * a load shows the ad, while a failure or the timer opens ContentPageActivity. onPause stops the
 * timer and ends the race. onResume then either shows an ad that is loaded or, once the race is
 * over, moves on. When the ad covers this activity and later closes, that path leads to the
 * content page.
 */
package com.sollera.sachintendulkar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class ContentAdsActivity extends Activity implements AppStringConstant {
    // The interstitial.
    private InterstitialAd interstitial;
    /**
     * Set on the UI thread by the timer, the ad's load or failure, or onPause, whichever comes
     * first. Once it is true, a late-loading ad is not shown and a late timer or failure starts
     * nothing.
     */
    private boolean interstitialCanceled = false;
    /**
     * Delay in milliseconds as Timer.schedule takes it, so 3000 gives the ad three seconds to
     * load.
     */
    private static final int WAIT_TIME = 3000;
    private Timer waitTimer;
    private int curpos = 0;
    private String[] homePageContentArray;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(INTERSTITIAL_ADS_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (!interstitialCanceled) {
                    interstitialCanceled = true;
                    // Stops the pending task so it cannot open the content page behind the ad
                    // being shown.
                    waitTimer.cancel();
                    interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (!interstitialCanceled) {
                    interstitialCanceled = true;
                    startContentActivity();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        waitTimer = new Timer();
        waitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the check and the activity
                // start are posted to the UI thread, where the ad callbacks also run.
                runOnUiThread(new Runnable() {

                    public void run() {
                        if (!interstitialCanceled) {
                            interstitialCanceled = true;
                            startContentActivity();
                        }
                    }
                });
            }
        }, WAIT_TIME);
    }

    @Override
    public void onPause() {
        waitTimer.cancel();
        interstitialCanceled = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An ad that loads while paused is skipped by onAdLoaded, because the flag is already
        // true, so it is shown here instead. After the ad closes it is no longer loaded, and the
        // flag sends the user on.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else if (interstitialCanceled) {
            startContentActivity();
        }
    }

    /**
     * Starts ContentPageActivity.
     */
    private void startContentActivity() {
        // finish() afterwards removes this activity from the back stack, so Back from the content
        // page does not return to the ad screen.
        startActivity(new Intent(ContentAdsActivity.this, ContentPageActivity.class));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        finish();
    }
}
