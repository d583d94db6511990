/*
 * Shows the final score of the quiz game held by MyApplication, under a banner ad. init builds the
 * score line from the shared GamePlay and the stored difficulty, and the finish button closes the
 * screen. The hardware back key is swallowed, so the button or the toolbar's up arrow are the ways
 * out.
 */
package com.sollera.sachintendulkar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollera.sachintendulkar.quiz.GamePlay;
import com.sollera.sachintendulkar.quiz.Helper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class EndGameActivity extends AppCompatActivity implements AppStringConstant, View.OnClickListener {

	@Override
	protected void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end_game_activity_layout);
		init();
	}

	private void init() {
		MobileAds.initialize(this, BANNER_ADS_ID);
		AdView mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Game Over");
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		GamePlay currentGame = ((MyApplication) getApplication())
				.getCurrentGame();

		// With 7 right out of 10 rounds this reads "You Got 7/10.. ", and Helper's comment is
		// appended after it.
		String scoreCard = "You Got " + currentGame.getRight() + "/"
				+ currentGame.getNumRounds() + ".. " ;
		// The comment depends on the score, the number of rounds and the difficulty read from
		// preferences.
		String resultComment = Helper.getResultComment(currentGame.getRight(),currentGame.getNumRounds(), getDifficultySettings());

		TextView rightText = (TextView) findViewById(R.id.endgameResult);
		rightText.setText(scoreCard + resultComment);

		Button finishBtn = (Button) findViewById(R.id.finishBtn);
		finishBtn.setOnClickListener(this);
	}

	private int getDifficultySettings() {
        SharedPreferences sharedPref = getSharedPreferences("SETTINGS", MODE_PRIVATE);
        // Falls back to difficulty 2 when no value has been saved in the "SETTINGS" preferences.
        return sharedPref.getInt("DIFFICULTY", 2);
    }

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.finishBtn) {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning true consumes the back key, so pressing it does nothing here. The up arrow
		// still calls onBackPressed directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.dummy_menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu m) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
		return super.onOptionsItemSelected(item);
	}
}
