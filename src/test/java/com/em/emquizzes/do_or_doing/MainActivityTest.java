/*
 * Checks the launcher's routing: clicking the view tagged "q3" must start QuizActivity and the one
 * tagged "p5" PracticeActivity, each with its tag under "message_key1". It then builds
 * PracticeActivity from the captured intent to show that this key alone opens the set on question
 * 1, and that the Up item is handled and names MainActivity as the parent.
 */
package com.em.emquizzes.do_or_doing;

import static com.em.emquizzes.do_or_doing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonsOpenTheSetsAndUpLeadsBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.getWindow().getDecorView().findViewWithTag("q3").performClick();
        // getNextStartedActivity takes the oldest started intent off the queue, so each click is
        // read before the next click, keeping the q3 and p5 intents apart.
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("q3", quiz.getStringExtra("message_key1"));

        main.getWindow().getDecorView().findViewWithTag("p5").performClick();
        Intent practice = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("p5", practice.getStringExtra("message_key1"));

        PracticeActivity set = Robolectric.buildActivity(PracticeActivity.class, practice).setup().get();
        assertEquals("1", text(set, R.id.indexTv));
        assertTrue(shadowOf(set).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), set.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
