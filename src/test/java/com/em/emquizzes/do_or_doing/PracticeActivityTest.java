/*
 * Drives PracticeActivity through the Screens helpers and checks its rules. A set opens on
 * question 1 of 50, or of 150 for "p5". A tapped answer is marked right or wrong with no score
 * shown, and the buttons stay enabled for another try. The last question swaps Next for Finish,
 * whose dialog restarts at question 1 on the positive button and closes the screen on the negative
 * one.
 */
package com.em.emquizzes.do_or_doing;

import static com.em.emquizzes.do_or_doing.Screens.CROSSES;
import static com.em.emquizzes.do_or_doing.Screens.GREEN;
import static com.em.emquizzes.do_or_doing.Screens.TICKS;
import static com.em.emquizzes.do_or_doing.Screens.assertAnswerable;
import static com.em.emquizzes.do_or_doing.Screens.next;
import static com.em.emquizzes.do_or_doing.Screens.open;
import static com.em.emquizzes.do_or_doing.Screens.pressDialog;
import static com.em.emquizzes.do_or_doing.Screens.right;
import static com.em.emquizzes.do_or_doing.Screens.row;
import static com.em.emquizzes.do_or_doing.Screens.tap;
import static com.em.emquizzes.do_or_doing.Screens.text;
import static com.em.emquizzes.do_or_doing.Screens.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {

    @Test
    public void opensFiftyQuestionsOrAHundredAndFiftyForSetFive() {
        PracticeActivity practice = open(PracticeActivity.class, "p1");
        assertEquals("1", text(practice, R.id.indexTv));
        assertEquals("50", text(practice, R.id.limitTv));
        ViewGroup toolbar = practice.findViewById(R.id.toolbar);
        assertEquals(practice.getString(R.string.p_actTxt), ((TextView) toolbar.getChildAt(0)).getText().toString());

        practice = open(PracticeActivity.class, "p5");
        assertEquals("150", text(practice, R.id.limitTv));
        JSONArray list = ReflectionHelpers.getStaticField(PracticeActivity.class, "questList");
        assertEquals(150, list.length());
    }

    @Test
    public void answersAreMarkedWithoutScoreAndMayBeTriedAgain() throws Exception {
        PracticeActivity practice = open(PracticeActivity.class, "p2");
        // Both buttons are found before any tap, from the bank's CorrectAnswer for the question
        // now on screen.
        RadioButton wrong = wrong(practice, R.raw.ger2);
        RadioButton right = right(practice, R.raw.ger2);

        tap(practice, wrong.getId());
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        int cross = CROSSES[row(wrong)];
        assertEquals(View.VISIBLE, practice.findViewById(cross).getVisibility());
        // The practice layout has no corTV, so findViewById returns null; this is how the test
        // shows that no score is kept.
        assertNull(practice.findViewById(R.id.corTV));
        assertAnswerable(practice, true);

        tap(practice, right.getId());
        assertEquals(GREEN, right.getCurrentTextColor());
        assertEquals(View.VISIBLE, practice.findViewById(TICKS[row(right)]).getVisibility());
        // The right tap hides the cross left by the earlier wrong try, so only the latest choice
        // stays marked.
        assertEquals(View.INVISIBLE, practice.findViewById(cross).getVisibility());
    }

    @Test
    public void finishOffersRetakeAndHome() {
        PracticeActivity practice = open(PracticeActivity.class, "p3");
        // 48 taps move from question 1 to 49, where Next still shows. One more reaches 50, the
        // set's limit, and Next goes GONE, leaving Finish.
        next(practice, 48);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.btn_Next).getVisibility());
        next(practice, 1);
        assertEquals("50", text(practice, R.id.indexTv));
        assertEquals(View.GONE, practice.findViewById(R.id.btn_Next).getVisibility());

        tap(practice, R.id.btn_Finish);
        // "Great!" is the title of the practice dialog, read before its positive button is
        // pressed. That button restarts on question 1 with Next visible again.
        assertEquals("Great!", pressDialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", text(practice, R.id.indexTv));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.btn_Next).getVisibility());

        next(practice, 49);
        tap(practice, R.id.btn_Finish);
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(practice.isFinishing());
    }
}
