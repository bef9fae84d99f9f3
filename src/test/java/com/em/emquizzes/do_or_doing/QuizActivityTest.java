/*
 * Drives QuizActivity through Screens and pins its behaviour. It uses portrait on phones and a
 * two-column landscape layout on wide screens. It shows a shuffled copy of the set's bank and
 * marks and counts each answer, then locks the buttons. Next clears the marks and counts an
 * unanswered question as wrong. The finish dialog restarts with zeroed counts or leaves, and a
 * question that cannot be shown gives a toast.
 */
package com.em.emquizzes.do_or_doing;

import static com.em.emquizzes.do_or_doing.Screens.ANSWERS;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    /**
     * Keeps only the question texts, in order, so two arrays can be compared both as sets and as
     * sequences.
     */
    private static List<String> questions(JSONArray list) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            texts.add(list.getJSONObject(i).getString("Question"));
        }
        return texts;
    }

    @Test
    public void opensSetShuffledOnItsFirstQuestion() throws Exception {
        QuizActivity quiz = open(QuizActivity.class, "q3");

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, quiz.getRequestedOrientation());
        assertEquals("1", text(quiz, R.id.indexTv));
        assertEquals("50", text(quiz, R.id.limitTv));
        assertEquals("0", text(quiz, R.id.corTV));
        assertEquals("0", text(quiz, R.id.falseTV));
        assertEquals(quiz.getString(R.string.instructionTxt), text(quiz, R.id.instructionTv));
        ViewGroup toolbar = quiz.findViewById(R.id.toolbar);
        assertEquals(quiz.getString(R.string.q_actTxt), ((TextView) toolbar.getChildAt(0)).getText().toString());
        for (int id : ANSWERS) {
            assertFalse(text(quiz, id).isEmpty());
        }
        List<String> file = questions(Screens.bank(R.raw.ger3));
        // questList is the screen's static question list, read by reflection. Equal sets of texts
        // show that no question was lost or added, and unequal lists show that the order changed.
        List<String> shown = questions(ReflectionHelpers.getStaticField(QuizActivity.class, "questList"));
        assertTrue(file.contains(text(quiz, R.id.questionTv)));
        assertEquals(new HashSet<>(file), new HashSet<>(shown));
        assertNotEquals(file, shown);
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void opensLandscapeLayoutOnWideScreens() {
        QuizActivity quiz = open(QuizActivity.class, "q1");

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, quiz.getRequestedOrientation());
        // quiz_activity_land puts the question and the answers in two columns side by side.
        View question = quiz.findViewById(R.id.questionTv);
        View answers = quiz.findViewById(R.id.answers);
        // question.getParent() is one column and answers' grandparent is the other. They differ,
        // but one level higher both reach the same container, so the two columns are siblings.
        assertNotEquals(question.getParent(), answers.getParent().getParent());
        assertEquals(question.getParent().getParent(), answers.getParent().getParent().getParent());
        assertEquals("1", text(quiz, R.id.indexTv));
    }

    @Test
    public void rightAndWrongAnswersAreMarkedAndCounted() throws Exception {
        QuizActivity quiz = open(QuizActivity.class, "q1");
        RadioButton right = right(quiz, R.raw.ger1);

        tap(quiz, right.getId());
        assertEquals(GREEN, right.getCurrentTextColor());
        assertEquals(View.VISIBLE, quiz.findViewById(TICKS[row(right)]).getVisibility());
        assertEquals("1", text(quiz, R.id.corTV));
        assertEquals("0", text(quiz, R.id.falseTV));
        // After an answer all three buttons are disabled, so another tap on the same question
        // cannot change the counts.
        assertAnswerable(quiz, false);

        next(quiz, 1);
        RadioButton wrong = wrong(quiz, R.raw.ger1);
        tap(quiz, wrong.getId());
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        assertEquals(View.VISIBLE, quiz.findViewById(CROSSES[row(wrong)]).getVisibility());
        assertEquals("1", text(quiz, R.id.corTV));
        assertEquals("1", text(quiz, R.id.falseTV));
        assertAnswerable(quiz, false);
    }

    @Test
    public void nextResetsTheAnswersAndCountsASkipAsWrong() throws Exception {
        QuizActivity quiz = open(QuizActivity.class, "q2");
        RadioButton wrong = wrong(quiz, R.raw.ger2);
        tap(quiz, wrong.getId());

        // The same a0 to a2 views serve question 2, so the black text and hidden crosses show that
        // Next cleared the marks from question 1.
        next(quiz, 1);
        assertEquals("2", text(quiz, R.id.indexTv));
        // falseTV stays 1: the wrong tap already counted, and Next adds no second miss for an
        // answered question.
        assertEquals("1", text(quiz, R.id.falseTV));
        assertEquals(Color.BLACK, wrong.getCurrentTextColor());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.imageView4_a0).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.imageView4_a1).getVisibility());
        assertAnswerable(quiz, true);

        // Question 2 is left unanswered, so this Next raises falseTV to 2.
        next(quiz, 1);
        assertEquals("2", text(quiz, R.id.falseTV));

        // 47 more taps take the index from 3 to 50, the last question, where Next goes GONE and
        // Finish shows.
        next(quiz, 47);
        assertEquals("50", text(quiz, R.id.indexTv));
        assertEquals(View.GONE, quiz.findViewById(R.id.btn_Next).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btn_Finish).getVisibility());
    }

    @Test
    public void finishOffersRetryAndToMenu() throws Exception {
        QuizActivity quiz = open(QuizActivity.class, "q4");
        next(quiz, 49);
        tap(quiz, right(quiz, R.raw.ger4).getId());
        assertEquals("1", text(quiz, R.id.corTV));

        tap(quiz, R.id.btn_Finish);
        // "Fine!" is the quiz dialog's title. Because corTV was 1 before the press, the zeroed
        // counts afterwards prove that the positive button resets them.
        assertEquals("Fine!", pressDialog(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1", text(quiz, R.id.indexTv));
        assertEquals("0", text(quiz, R.id.corTV));
        assertEquals("0", text(quiz, R.id.falseTV));
        assertAnswerable(quiz, true);
        tap(quiz, right(quiz, R.raw.ger4).getId());
        assertEquals("1", text(quiz, R.id.corTV));

        next(quiz, 49);
        tap(quiz, R.id.btn_Finish);
        // Here the neutral button leaves, while PracticeActivity leaves on its negative button.
        pressDialog(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void malformedQuestionShowsAToastInsteadOfCrashing() throws Exception {
        QuizActivity quiz = open(QuizActivity.class, "q5");
        JSONArray list = ReflectionHelpers.getStaticField(QuizActivity.class, "questList");
        // JSONArray.put with an index replaces entry 1 of the static list with a question that has
        // one answer instead of three, so the Next below tries to show it.
        list.put(1, new JSONObject("{\"Question\":\"Broken ___.\",\"CorrectAnswer\":\"0\",\"Answers\":[{\"Answer\":\"a\"}]}"));

        next(quiz, 1);
        // The screen is expected to catch the failure, show this toast and keep running rather
        // than finish.
        assertEquals("Sorry, an exception has occurred", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
    }
}
