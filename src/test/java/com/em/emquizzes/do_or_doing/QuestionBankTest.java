/*
 * Checks every raw bank. ger1 to ger4 must hold at least 50 questions and ger5 at least 150, the
 * limits the sets show. No question text may repeat, each question needs three distinct answer
 * texts, and CorrectAnswer must parse to a row from 0 to 2.
 */
package com.em.emquizzes.do_or_doing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    @Test
    public void eachBankHoldsItsSetsLimitOfWellFormedQuestions() throws Exception {
        int[] banks = {R.raw.ger1, R.raw.ger2, R.raw.ger3, R.raw.ger4, R.raw.ger5};
        int[] limits = {50, 50, 50, 50, 150};
        for (int b = 0; b < banks.length; b++) {
            JSONArray questions = Screens.bank(banks[b]);
            assertTrue(questions.length() >= limits[b]);
            Set<String> texts = new HashSet<>();
            for (int i = 0; i < questions.length(); i++) {
                JSONObject question = questions.getJSONObject(i);
                // Set.add returns false for a text already seen, so a repeated question fails
                // here; Screens.right matches questions by text and would stop at the first copy.
                assertTrue(texts.add(question.getString("Question")));
                JSONArray answers = question.getJSONArray("Answers");
                Set<String> distinct = new HashSet<>();
                for (int a = 0; a < answers.length(); a++) {
                    distinct.add(answers.getJSONObject(a).getString("Answer"));
                }
                assertEquals(3, distinct.size());
                int correct = Integer.parseInt(question.getString("CorrectAnswer"));
                assertTrue(correct >= 0 && correct <= 2);
            }
        }
    }
}
