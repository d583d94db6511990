/*
 * Home screen that opens the question database once into the static myDbAdapter and then handles
 * two buttons. The biography button starts ContentAdsActivity. The play button builds a GamePlay
 * from questions of the saved difficulty, stores it on MyApplication and starts GameActivity. The
 * adapter must be open before either button is used.
 */
package com.sollera.sachintendulkar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sollera.sachintendulkar.quiz.GamePlay;

import java.io.IOException;

/**
 * The home screen: opens the biography or starts a quiz of ten questions.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * An upper bound, not a fixed count: GamePlay takes its rounds from the size of the list it
	 * gets, so a difficulty with four stored questions gives a four-round game.
	 */
	private static final int NUM_ROUNDS = 10;

	// Opened here and read by ContentPageActivity.
	public static DBAdapter myDbAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		myDbAdapter = new DBAdapter(this);
		try {
			myDbAdapter.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		myDbAdapter.openDataBase();

		findViewById(R.id.biographyBtn).setOnClickListener(this);
		findViewById(R.id.playBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.biographyBtn:
			startActivity(new Intent(this, ContentAdsActivity.class));
			break;
		case R.id.playBtn:
			// Difficulty defaults to 2 when no value was saved under SETTINGS.
			int diff = getSharedPreferences("SETTINGS", MODE_PRIVATE).getInt("DIFFICULTY", 2);
			// The game is stored on the Application before the question screen starts, so it
			// outlives each GameActivity.
			GamePlay game = new GamePlay(myDbAdapter.getQuestionSet(diff, NUM_ROUNDS));
			((MyApplication) getApplication()).setCurrentGame(game);
			startActivity(new Intent(this, GameActivity.class));
			break;
		}
	}
}
