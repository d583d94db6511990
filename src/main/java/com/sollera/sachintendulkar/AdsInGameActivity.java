/*
 * Reuses the ad step of EndGameAdsActivity whole and changes only where it leads, through the
 * nextActivity override.
 */
package com.sollera.sachintendulkar;

/**
 * The interstitial wait of EndGameAdsActivity, shown between questions: it then moves on to the
 * next question.
 */
public class AdsInGameActivity extends EndGameAdsActivity {

    @Override
    protected Class<?> nextActivity() {
        return GameActivity.class;
    }
}
