/*
 * Maps a score and a difficulty to one of four fixed messages.
 */
package com.sollera.sachintendulkar.quiz;

/**
 * Comments on a finished game's score.
 */
public class Helper {

	/**
	 * Chooses the comment by the share of right answers. Each level above the default difficulty
	 * of 2 counts as ten points more, and each level below it as ten points less.
	 */
	public static String getResultComment(int numRight, int numRounds, int difficulty) {
		// Integer division truncates before the bonus is added. For example, 8 of 10 at difficulty
		// 3 gives 80 + 10 = 90, which is Outstanding. A numRounds of 0 throws ArithmeticException.
		int percentage = numRight * 100 / numRounds + (difficulty - 2) * 10;
		if (percentage >= 90) {
			return "Outstanding! You know his career inside out.";
		} else if (percentage >= 70) {
			return "Well played! A fine score.";
		} else if (percentage >= 50) {
			return "Not bad, but there is more to learn.";
		}
		return "Read the biography and try again.";
	}
}
