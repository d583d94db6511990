/*
 * Robolectric tests that drive the app from MainActivity's buttons. Each next activity is built
 * from the intent that the previous one started, so the biography, the ten-round quiz with its two
 * ad steps and the end screen are reached in the order a user would reach them. The ad stubs never
 * serve an interstitial, so every ad step has to move on by itself.
 */
package com.sollera.sachintendulkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.sachintendulkar.quiz.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Each job from the home screen, through the activities as the app starts them one from another.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A field initialiser, so JUnit gives each test a fresh MainActivity that has already opened
     * the database and set MainActivity.myDbAdapter.
     */
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void biographyShowsAfterTheAdStepAndSharesTitleAndText() throws InterruptedException {
        main.findViewById(R.id.biographyBtn).performClick();
        // The click starts ContentAdsActivity; passAdStep runs it and returns the intent it
        // started for the content page.
        ContentPageActivity page = start(ContentPageActivity.class, passAdStep(ContentAdsActivity.class));

        String content = text(page, R.id.content);
        assertTrue(content.contains("200 Tests"));
        // Glide decodes the backdrop on its own thread, then sets it on the main one.
        ImageView backdrop = (ImageView) page.findViewById(R.id.backdrop);
        // Polls at most 50 times, 100 ms apart, which gives about five seconds before the
        // assertNotNull fails.
        for (int i = 0; i < 50 && backdrop.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(backdrop.getDrawable());

        page.findViewById(R.id.shareFloatButton).performClick();
        // The share button starts a chooser, whose EXTRA_INTENT extra carries the actual share
        // intent.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Content of Sachin Tendulkar", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Biography\n\n" + content, share.getStringExtra(Intent.EXTRA_TEXT));

        assertUpGoesBack(page);
    }

    @Test
    public void biographyAdStepStartsTheContentPageOnceWhenTheWaitEndsAndTheAdFails() throws InterruptedException {
        main.findViewById(R.id.biographyBtn).performClick();
        // Built directly rather than through passAdStep, so the test never pauses this step and
        // only the wait and the load failure can make it move on.
        ContentAdsActivity ad = Robolectric.buildActivity(ContentAdsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The three-second wait ends and the failed load is reported, both before the step pauses.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ContentPageActivity.class.getName(),
                shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        // A second start would appear here; null shows that the content page was started exactly
        // once.
        assertNull(shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void quizAsksTenRoundsWithAnAdStepEveryFifthAnswerThenScores() {
        // A pool of up to 100 difficulty-2 questions, used to look up the answer to each question
        // shown; it must contain all ten that the game picks.
        List<Question> all = MainActivity.myDbAdapter.getQuestionSet(2, 100);
        main.findViewById(R.id.playBtn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Rounds 1 to 9 only, because the tenth round's tap ends the game and is checked
        // separately below.
        for (int round = 1; round <= 9; round++) {
            GameActivity game = start(GameActivity.class, next);
            assertEquals("Question  " + round + "/10", text(game, R.id.ques_num));
            String answer = answerTo(all, text(game, R.id.questions));
            // Right on odd rounds, wrong on even ones.
            tap(game, answer, round % 2 == 1);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            assertTrue(message, message.startsWith(round % 2 == 1 ? "Great Job" : "You have selected Wrong"));
            // The positive button moves the game on; idle runs the posted work so that the next
            // start is recorded.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the fifth answer the game starts the in-game ad step, which passAdStep runs
            // through to the following GameActivity; every other round starts GameActivity
            // directly.
            next = round == 5 ? passAdStep(AdsInGameActivity.class) : shadowOf(game).getNextStartedActivity();
            assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        }
        GameActivity last = start(GameActivity.class, next);
        assertEquals("Question  10/10", text(last, R.id.ques_num));
        assertUpGoesBack(last);
        // The last round's tap ends the game unscored.
        last.findViewById(R.id.imageButton1).performClick();

        EndGameActivity end = start(EndGameActivity.class, passAdStep(EndGameAdsActivity.class));
        // Five right of ten at difficulty 2: 5 * 100 / 10 + 0 = 50, the lowest score that earns
        // the third message.
        assertEquals("You Got 5/10.. Not bad, but there is more to learn.", text(end, R.id.endgameResult));
        end.findViewById(R.id.finishBtn).performClick();
        assertTrue(end.isFinishing());
        // A null intent still builds EndGameActivity, so Up can be checked on a fresh end screen.
        assertUpGoesBack(start(EndGameActivity.class, null));
    }

    @Test
    public void quizTakesItsQuestionsAtTheSavedDifficulty() {
        // commit writes synchronously, so the value is in place before the click reads it.
        main.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putInt("DIFFICULTY", 3).commit();
        main.findViewById(R.id.playBtn).performClick();
        // The bundled database holds four questions at difficulty 3, ten or more at 2.
        assertEquals(4, ((MyApplication) main.getApplication()).getCurrentGame().getNumRounds());
    }

    /** Runs the interstitial wait of the activity that was started last, and returns what it starts next. */
    private Intent passAdStep(Class<? extends Activity> adActivity) {
        // Started intents go into one queue kept for the application, so reading through main also
        // returns starts made by the game and ad activities.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(adActivity.getName(), intent.getComponent().getClassName());
        // setup takes the ad step through create, start and resume; idle then runs what it and the
        // stub posted to the main looper.
        ActivityController<? extends Activity> ad = Robolectric.buildActivity(adActivity, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.get().isFinishing());
        // Paused only after it has finished; the intent it started is read afterwards.
        ad.pause();
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String answerTo(List<Question> questions, String shown) {
        for (Question q : questions) {
            // The question is matched case-insensitively and with a question mark appended, to fit
            // the text as GameActivity shows it.
            if (shown.equalsIgnoreCase(q.getQuestion() + "?")) {
                return q.getAnswer();
            }
        }
        throw new AssertionError("not in the database: " + shown);
    }

    private static final int[] OPTIONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};

    /** Taps the option that is the answer, or else the first that is not. */
    private static void tap(Activity game, String answer, boolean right) {
        for (int id : OPTIONS) {
            // Comparing the match with the flag picks the answer when right is true, and otherwise
            // the first option whose text differs from it.
            if (text(game, id).equalsIgnoreCase(answer) == right) {
                game.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no such option for " + answer);
    }

    private static void assertUpGoesBack(Activity activity) {
        // android.R.id.home is the action bar's Up item.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
