/*
 * Plays one quiz round per activity instance. init reads the shared GamePlay from MyApplication,
 * takes its next question and shows the round number and four option buttons. A tap compares the
 * button text with the answer, plays a sound and shows a dialog. Its Next button records the
 * result, bumps a counter kept in AppPreferences, and starts a fresh GameActivity. Every fifth
 * answer it starts AdsInGameActivity instead. Either way this activity finishes. The game-over
 * check runs when an option is tapped.
 */
package com.sollera.sachintendulkar;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sollera.sachintendulkar.prefs.AppPreferences;
import com.sollera.sachintendulkar.quiz.GamePlay;
import com.sollera.sachintendulkar.quiz.Question;
import com.sollera.sachintendulkar.util.Utility;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class GameActivity extends AppCompatActivity implements View.OnClickListener, AppStringConstant {

	private Question currentQ;
	private GamePlay currentGame;
	private MediaPlayer mp;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		init();
	}

	private void init() {
		MobileAds.initialize(this, BANNER_ADS_ID);
		AdView mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Quiz Game");
		setSupportActionBar(toolbar);

		if(getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		TextView txtQuesNum = (TextView) findViewById(R.id.ques_num);
		currentGame = ((MyApplication) getApplication()).getCurrentGame();

		// Called once per instance, since each answered question starts a new GameActivity.
		currentQ = currentGame.getNextQuestion();
		String roundStatus = "Question  " + currentGame.getRound() + "/"
				+ currentGame.getNumRounds();

		txtQuesNum.setText(roundStatus);

		setQuestions();
	}

	private void setQuestions() {
		String question = Utility.capitalise(currentQ.getQuestion());
		((Button) findViewById(R.id.questions)).setText(question + "?");
		// Expects at least four options, read at indices 0 to 3.
		List<String> options = currentQ.getQuestionOptions();

		Button img = (Button) findViewById(R.id.imageButton1);
		img.setText(Utility.capitalise(options.get(0)));
		img.setOnClickListener(this);

		img = (Button) findViewById(R.id.imageButton2);
		img.setText(Utility.capitalise(options.get(1)));
		img.setOnClickListener(this);

		img = (Button) findViewById(R.id.imageButton3);
		img.setText(Utility.capitalise(options.get(2)));
		img.setOnClickListener(this);

		img = (Button) findViewById(R.id.imageButton4);
		img.setText(Utility.capitalise(options.get(3)));
		img.setOnClickListener(this);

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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton1:
			// Each button's shown text, already capitalised, is the choice. Check_Answer compares
			// it without regard to case, so capitalising does not break the match.
			Check_Answer(((Button) v).getText().toString());
			break;
		case R.id.imageButton2:
			Check_Answer(((Button) v).getText().toString());
			break;
		case R.id.imageButton3:
			Check_Answer(((Button) v).getText().toString());
			break;
		case R.id.imageButton4:
			Check_Answer(((Button) v).getText().toString());
			break;

		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void Check_Answer(String choice) {
		// When the game is already over, the tapped choice is not graded, and the end-of-game ad
		// screen starts instead.
		if (currentGame.isGameOver()) {
			startActivity(new Intent(this, EndGameAdsActivity.class));
			finish();
		} else {
			if (!currentQ.getAnswer().equalsIgnoreCase(choice)) {
				// MediaPlayer.create returns null if the sound cannot be prepared, hence the check
				// before start.
				mp = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
				if (null != mp) {
					mp.start();
				}

				Show_Correct_Answer(choice);
			} else {
				mp = MediaPlayer.create(getApplicationContext(), R.raw.right);
				if (null != mp) {
					mp.start();
				}
				Correct_Answer(choice);
			}
		}
	}

	protected void Show_Correct_Answer(String choice) {

		new AlertDialog.Builder(this)
				.setMessage("You have selected Wrong Answers:-" + choice+"\n\nCorrect Answer Is:-"+currentQ.getAnswer())
				.setPositiveButton("Next", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// mp is the player created for this answer; stopping and releasing it here
						// frees it before the activity finishes.
						if (null != mp) {
							mp.stop();
							mp.release();
						}
						currentGame.incrementWrongAnswers();
						// The counter lives in AppPreferences, so it persists across activity
						// instances. From 4 it becomes 5, is reset to 0 and the ad screen opens;
						// from 0 to 3 the next question opens.
						AppPreferences.getInstance().setSaveCount(AppPreferences.getInstance().getCount()+1);
						if (AppPreferences.getInstance().getCount() == 5){
							AppPreferences.getInstance().setSaveCount(0);
							Intent intent = new Intent(GameActivity.this, AdsInGameActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(GameActivity.this, GameActivity.class);
							startActivity(intent);
						}
						// Finishing keeps the back stack from growing by one activity per
						// question.
						finish();
					}
				}).show();
	}

	/**
	 * Mirrors Show_Correct_Answer, except that it records a right answer.
	 */
	protected void Correct_Answer(String choice) {

		new AlertDialog.Builder(this)
				.setMessage("Great Job you have selected Correct Answers:-" + choice)
				.setPositiveButton("Next", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (null != mp) {
							mp.stop();
							mp.release();
						}
						currentGame.incrementRightAnswers();
						AppPreferences.getInstance().setSaveCount(AppPreferences.getInstance().getCount()+1);
						if (AppPreferences.getInstance().getCount() == 5){
							AppPreferences.getInstance().setSaveCount(0);
							Intent intent = new Intent(GameActivity.this, AdsInGameActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(GameActivity.this, GameActivity.class);
							startActivity(intent);
						}
						finish();
					}
				}).show();
	}
}
