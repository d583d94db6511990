/*
 * Application object that initialises AppPreferences at process start, before any activity runs,
 * and holds the current GamePlay for the question screens.
 */
package com.sollera.sachintendulkar;

import android.app.Application;

import com.sollera.sachintendulkar.prefs.AppPreferences;
import com.sollera.sachintendulkar.quiz.GamePlay;

/**
 * Holds the game in play, so it outlives each question screen.
 */
public class MyApplication extends Application {

	/**
	 * Null until MainActivity starts a game; each new game replaces the last one.
	 */
	private GamePlay currentGame;

	@Override
	public void onCreate() {
		super.onCreate();
		AppPreferences.init(this);
	}

	public GamePlay getCurrentGame() {
		return currentGame;
	}

	public void setCurrentGame(GamePlay currentGame) {
		this.currentGame = currentGame;
	}
}
