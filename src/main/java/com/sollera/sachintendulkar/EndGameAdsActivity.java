/*
 * Shows an interstitial ad after a quiz ends, racing its load against a three-second timer. The
 * ad's load, its failure, the timer and onPause each set interstitialCanceled, and only the first
 * of the first three takes its action. A load shows the ad, while a failure or the timer calls
 * startNextActivity. onResume shows an ad that is loaded, or moves on once the race is over, as
 * when a shown ad closes.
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

public class EndGameAdsActivity extends Activity implements AppStringConstant {
    // The interstitial.
    private InterstitialAd interstitial;
    /**
     * Written only on the UI thread: by the ad callbacks, by the timer's posted runnable and by
     * onPause. Once true, later events start nothing.
     */
    private boolean interstitialCanceled = false;
    private static final int WAIT_TIME = 3000;
    private Timer waitTimer;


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
                    waitTimer.cancel();
                    interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (!interstitialCanceled) {
                    interstitialCanceled = true;
                    startNextActivity();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        waitTimer = new Timer();
        waitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    public void run() {
                        if (!interstitialCanceled) {
                            interstitialCanceled = true;
                            startNextActivity();
                        }
                    }
                });
            }
        }, WAIT_TIME);
    }

    @Override
    public void onPause() {
        waitTimer.cancel();
        // Ends the race on leaving, so a timer or failure cannot start the next screen while this
        // one is in the background. onResume does that on return.
        interstitialCanceled = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume after onCreate the ad is not yet loaded and the flag is false, so
        // nothing happens and the race goes on.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else if (interstitialCanceled) {
            startNextActivity();
        }
    }

    /**
     * The activity started once the wait is over: EndGameActivity.
     */
    protected Class<?> nextActivity() {
        // Protected so a subclass can send the user to a different screen after the ad.
        return EndGameActivity.class;
    }

    /**
     * Starts the activity that nextActivity gives.
     */
    private void startNextActivity() {
        // Finishing removes the ad screen, so Back from the next screen does not land here.
        startActivity(new Intent(EndGameAdsActivity.this, nextActivity()));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        finish();
    }
}
