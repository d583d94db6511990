/*
 * Plain data holder filled through setters. Its one behaviour, getQuestionOptions, hides the right
 * answer among the three wrong options for display.
 */
package com.sollera.sachintendulkar.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One quiz question: its right answer, three wrong options and the difficulty it was asked at.
 */
public class Question {

	private String question;
	private String answer;
	private String option1;
	private String option2;
	private String option3;
	private int rating;

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setOption1(String option1) {
		this.option1 = option1;
	}

	public void setOption2(String option2) {
		this.option2 = option2;
	}

	public void setOption3(String option3) {
		this.option3 = option3;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	/**
	 * The answer and the three options, in random order.
	 */
	public List<String> getQuestionOptions() {
		// A new list on each call, so the answer's position is not fixed and can differ between
		// two calls. The answer is found by matching its text against getAnswer, as the tests do,
		// not by index. Duplicate strings stay duplicated.
		List<String> options = new ArrayList<String>();
		options.add(answer);
		options.add(option1);
		options.add(option2);
		options.add(option3);
		Collections.shuffle(options);
		return options;
	}
}
