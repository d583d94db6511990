/*
 * Checks Helper's thresholds with worked scores: 9/10 at difficulty 2 gives 90, 8/10 at 3 gives
 * 90, 8/10 at 1 gives 70 and 5/10 at 1 gives 40.
 */
package com.sollera.sachintendulkar.quiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelperTest {

    @Test
    public void commentFollowsTheShareOfRightAnswersWeighedByDifficulty() {
        assertEquals("Outstanding! You know his career inside out.", Helper.getResultComment(9, 10, 2));
        assertEquals("Outstanding! You know his career inside out.", Helper.getResultComment(8, 10, 3));
        assertEquals("Well played! A fine score.", Helper.getResultComment(8, 10, 1));
        assertEquals("Read the biography and try again.", Helper.getResultComment(5, 10, 1));
    }
}
