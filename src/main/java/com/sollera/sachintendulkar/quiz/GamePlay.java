/*
 * Mutable counters of one quiz, advanced by its callers. getNextQuestion moves round forward,
 * isGameOver compares round with the question count, and the tallies change only through the
 * increment methods.
 */
package com.sollera.sachintendulkar.quiz;

import java.util.List;

/**
 * The state of one quiz: its questions, the round reached and the count of right and wrong
 * answers.
 */
public class GamePlay {

	private final List<Question> questions;
	private final int numRounds;
	private int round = 0;
	private int right = 0;
	private int wrong = 0;

	/**
	 * One round for each question.
	 */
	public GamePlay(List<Question> questions) {
		this.questions = questions;
		this.numRounds = questions.size();
	}

	/**
	 * Returns the question of the next round and moves the round on, so the first question is
	 * round 1.
	 */
	public Question getNextQuestion() {
		// The post-increment returns the current index and then moves on: with 10 questions, the
		// tenth call returns index 9 and leaves round at 10, so isGameOver turns true. One more
		// call is out of range and throws.
		return questions.get(round++);
	}

	/**
	 * True once the last question has been given.
	 */
	public boolean isGameOver() {
		return round >= numRounds;
	}

	public void incrementRightAnswers() {
		right++;
	}

	public void incrementWrongAnswers() {
		wrong++;
	}

	public int getRight() {
		return right;
	}

	public int getRound() {
		return round;
	}

	public int getNumRounds() {
		return numRounds;
	}
}
