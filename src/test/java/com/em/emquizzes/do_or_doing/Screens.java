/*
 * Helpers shared by the screen tests. open builds a screen from an intent carrying a set key. tap
 * and pressDialog click a view, then run the main looper so posted work finishes before any
 * assertion. right and wrong find answer buttons by matching the shown question against the raw
 * bank. ANSWERS, TICKS and CROSSES are indexed by the row, 0 to 2, that row() returns and
 * CorrectAnswer holds.
 */
package com.em.emquizzes.do_or_doing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

/** Drives the screens as a user does: opens a set, taps answers, Next and dialog buttons. */
final class Screens {
    /** The colour both screens give a right answer. */
    static final int GREEN = Color.parseColor("#028A0F");
    static final int[] ANSWERS = {R.id.a0, R.id.a1, R.id.a2};
    static final int[] TICKS = {R.id.imageView3_a0, R.id.imageView3_a1, R.id.imageView3_a2};
    static final int[] CROSSES = {R.id.imageView4_a0, R.id.imageView4_a1, R.id.imageView4_a2};

    /** The row of an answer button: 0 for a0, 1 for a1, 2 for a2. */
    static int row(View answer) {
        // Any id other than a0 or a1 gives 2, so a view that is not an answer button is still
        // reported as row 2.
        return answer.getId() == R.id.a0 ? 0 : answer.getId() == R.id.a1 ? 1 : 2;
    }

    static void assertAnswerable(Activity activity, boolean answerable) {
        for (int id : ANSWERS) {
            assertEquals(answerable, activity.findViewById(id).isEnabled());
        }
    }

    static <T extends Activity> T open(Class<T> screen, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("message_key1", key);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup() takes the activity to resumed; idling the main looper then runs work posted
        // while starting, before the caller reads views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void next(Activity activity, int times) {
        for (int i = 0; i < times; i++) {
            tap(activity, R.id.btn_Next);
        }
    }

    /** The title of the dialog on screen, after tapping its button of the given kind. */
    static String pressDialog(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is read first, because clicking an AlertDialog button dismisses the dialog.
        String title = ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
        Button button = dialog.getButton(which);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return title;
    }

    static JSONArray bank(int rawId) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(rawId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(scanner.next()).getJSONArray("Questions");
        }
    }

    /** The answer button that holds the right answer to the question on screen, per the bank. */
    static RadioButton right(Activity activity, int rawId) throws Exception {
        JSONArray questions = bank(rawId);
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.getJSONObject(i);
            if (question.getString("Question").equals(text(activity, R.id.questionTv))) {
                // CorrectAnswer is a string index into ANSWERS, which assumes the screen shows
                // each question's answers in bank order.
                return activity.findViewById(ANSWERS[Integer.parseInt(question.getString("CorrectAnswer"))]);
            }
        }
        throw new AssertionError("question not in the bank");
    }

    static RadioButton wrong(Activity activity, int rawId) throws Exception {
        RadioButton right = right(activity, rawId);
        // Takes a0 unless a0 is right, then a1; for example CorrectAnswer "0" gives a1, and "1" or
        // "2" gives a0.
        return activity.findViewById(right.getId() == R.id.a0 ? R.id.a1 : R.id.a0);
    }

    private Screens() {
    }
}
