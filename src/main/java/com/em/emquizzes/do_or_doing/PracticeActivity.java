/*
 * A practice quiz screen that reads a question set chosen by the launching intent's "message_key1"
 * extra, shuffles it and shows one question at a time with three radio answers. Tapping an answer
 * grades it at once by comparing its text with the current correct answer, colouring it and
 * showing a correct or wrong icon beside it. Next advances through the round until the last
 * position, where Finish offers a retake or a return home, showing an interstitial ad first if one
 * has loaded. The question list, current index, per-question tracking arrays and correct-answer
 * text are shared state used by every step. getDataKey must run before intViews, because intViews
 * sizes the tracking arrays from the loaded list and then shows the first question.
 */
package com.em.emquizzes.do_or_doing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity where the user practises the quiz questions.
 */
public class PracticeActivity extends AppCompatActivity {

    /**
     * Holds the banner; loadBanner empties it and adds a fresh AdView, and getAdSize reads its
     * measured width.
     */
    private FrameLayout adContainerView1;
    private AdView adBanner;
    /**
     * Banner ad unit id handed to each AdView that loadBanner creates.
     */
    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    /**
     * Null until the interstitial load succeeds and again after the ad is dismissed, so the finish
     * dialog only calls show on a loaded, unshown ad.
     */
    private InterstitialAd mInterstitialAd;
    private TextView indexTv;
    private TextView instructionTv;
    /**
     * Static, so it is shared by every instance of this activity; each loadDataN call replaces it
     * whole and then shuffles it in place.
     */
    private static JSONArray questList;
    /**
     * Index (0 to 2) of the correct answer for each list position, or -1 until showQuestion parses
     * it the first time that position is shown.
     */
    private int[] correctAns = null;
    /**
     * Zero-based position in the shuffled list; nextListener keeps it at most limit - 1.
     */
    private int quesIndex = 0;
    private TextView questionTv;
    private RadioButton answer3;
    private RadioButton answer2;
    private RadioButton answer1;
    private Button finish_Btn;
    private Button next_Btn;
    /**
     * Text of the current question's correct answer; grading compares button text against this
     * rather than comparing indices.
     */
    private String correctAnswerTxt;
    private ImageView imageCor;
    private ImageView imageFalse;
    private RadioGroup answers;
    /**
     * Per-position chosen answer index, -1 meaning none; showQuestion reads it to put a previous
     * choice back on the radio group.
     */
    private int[] selected = null;
    /**
     * In each row the imageView3 view is the icon shown by animateCorrectAnswer and the imageView4
     * view the one shown by animateInCorrectAnswer.
     */
    private ImageView imageView3_a0, imageView4_a0, imageView3_a1, imageView4_a1, imageView3_a2, imageView4_a2;
    /**
     * Number of questions in a round, set by getDataKey: 50 for keys p1 to p4 and 150 for p5. It
     * decides when Finish replaces Next and is independent of how many entries the file holds.
     */
    private int limit = 0;
    /**
     * Default answer text colour, captured in intViews and used to undo grading colours.
     */
    private int orgColor;

    private static JSONArray getQuesList() {
        return questList;
    }

    /**
     * Picks the layout, sets up the toolbar and ads, loads the question set and builds the views,
     * in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Configuration config = getResources().getConfiguration();
        // Devices whose smallest width is at least 480 dp, for example 600 dp, get the landscape
        // layout with orientation locked; smaller ones are locked to portrait.
        if (config.smallestScreenWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.practice_activity_land);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.practice_activity);
        }
        /*Setting Top banner with menu*/
        Toolbar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so
        // requireNonNull passes here; it would throw if no action bar were set.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        //Changing the toolbar title custom font
        for (int i = 0; i < toolBar.getChildCount(); i++) {
            View view = toolBar.getChildAt(i);
            if (view instanceof TextView) {
                TextView viewFont = (TextView) view;
                Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
                if (viewFont.getText().equals(toolBar.getTitle())) {
                    viewFont.setTypeface(titleFont);
                    viewFont.setText(R.string.p_actTxt);
                    break;
                }
            }
        }
        // Inflates the same menu resource that onCreateOptionsMenu also inflates into the action
        // bar.
        toolBar.inflateMenu(R.menu.main);

        //Initialize Banner ad services
        MobileAds.initialize(PracticeActivity.this, initializationStatus -> {});
        // Built with no options, so ad requests use the builder's defaults.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainerView1 = findViewById(R.id.ad_view_container);
        // Load the banner once the container has been laid out so its width is known.
        adContainerView1.post(PracticeActivity.this::loadBanner);
        //Retrieve the message delivered with the intent.
        getDataKey();
        // Runs after getDataKey because it sizes the selected and correctAns arrays from the list
        // getDataKey loaded.
        intViews();
        //Interstitial Ad
        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // When the ad is dismissed set interstitial variable to null
                mInterstitialAd = null;
            }
        };
        // Loading is asynchronous; on failure the callback does nothing and mInterstitialAd stays
        // null, so the finish dialog goes straight to its action.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The interstitialAd reference will be null until an ad is loaded. Store this
                // variable when the ad is successfully loaded.
                mInterstitialAd = ad;
                mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        });

    }

    /**
     * Maps the intent key to a round size and a raw question file; the checks are independent ifs,
     * and a key matching none of them changes neither limit nor the list.
     */
    private void getDataKey() {
        Intent intent = getIntent();
        String key = intent.getStringExtra("message_key1");
        if (key.equals("p1")) {
            limit = 50;
            loadData1();
        }
        if (key.equals("p2")) {
            limit = 50;
            loadData2();
        }
        if (key.equals("p3")) {
            limit = 50;
            loadData3();
        }
        if (key.equals("p4")) {
            limit = 50;
            loadData4();
        }
        if (key.equals("p5")) {
            limit = 150;
            loadData5();
        }
    }

    /**
     * Binds and styles the views, hides every grading icon, wires the three listeners, resets both
     * tracking arrays to -1 and shows the question at the current index. The RETAKE button calls
     * it again to reset the screen.
     */
    private void intViews() {
        //Changing the font and setting text
        instructionTv = findViewById(R.id.instructionTv);
        instructionTv.setText(getString(R.string.instructionTxt));
        instructionTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
        imageCor = findViewById(R.id.imageCor);
        imageFalse = findViewById(R.id.imageFalse);
        indexTv = findViewById(R.id.indexTv);
        // Shows the zero-based index until showQuestion replaces it with the one-based number.
        indexTv.setText(String.valueOf(quesIndex));
        indexTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
        TextView limitTv = findViewById(R.id.limitTv);
        limitTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
        limitTv.setText(String.valueOf(limit));
        questionTv = findViewById(R.id.questionTv);
        questionTv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
        answers = findViewById(R.id.answers);
        answer1 = findViewById(R.id.a0);
        answer1.setTextColor(Color.BLACK);
        answer1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
        answer2 = findViewById(R.id.a1);
        answer2.setTextColor(Color.BLACK);
        answer2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
        answer3 = findViewById(R.id.a2);
        answer3.setTextColor(Color.BLACK);
        answer3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roman.ttf"));
        // All three radio buttons share one click listener, so each tap is graded immediately
        // rather than on Next.
        answer1.setOnClickListener(checkAnswer);
        answer2.setOnClickListener(checkAnswer);
        answer3.setOnClickListener(checkAnswer);
        // Read after the text was set to black, so orgColor is black. nextListener and
        // checkAnswer use it to undo the green or red from the previous answer.
        orgColor = answer1.getCurrentTextColor();

        /*Initializing the image views*/
        imageView3_a0 = findViewById(R.id.imageView3_a0);
        imageView4_a0 = findViewById(R.id.imageView4_a0);
        imageView3_a1 = findViewById(R.id.imageView3_a1);
        imageView4_a1 = findViewById(R.id.imageView4_a1);
        imageView3_a2 = findViewById(R.id.imageView3_a2);
        imageView4_a2 = findViewById(R.id.imageView4_a2);
        // Every grading icon starts hidden; only the two animate methods make one visible.
        imageView3_a0.setVisibility(View.INVISIBLE);
        imageView3_a1.setVisibility(View.INVISIBLE);
        imageView3_a2.setVisibility(View.INVISIBLE);
        imageView4_a0.setVisibility(View.INVISIBLE);
        imageView4_a1.setVisibility(View.INVISIBLE);
        imageView4_a2.setVisibility(View.INVISIBLE);
        //Finish  button.
        finish_Btn = findViewById(R.id.btn_Finish);
        finish_Btn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
        finish_Btn.setOnClickListener(finishListener);
        //Next button.
        next_Btn = findViewById(R.id.btn_Next);
        next_Btn.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/cent.ttf"));
        next_Btn.setOnClickListener(nextListener);
        //Initializing the selected and correctAns arrays to later keep track of the user's answers.
        selected = new int[getQuesList().length()];
        Arrays.fill(selected, -1);
        correctAns = new int[getQuesList().length()];
        Arrays.fill(correctAns, -1);
        showQuestion();
    }

    /**
     * Reads the whole raw resource line by line into one string, parses it, takes the "Questions"
     * array into questList and shuffles it in place. Any read or JSON error is caught and reported
     * with a toast, leaving questList as it was before the failed step.
     */
    private void loadData1() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.ger1)));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line breaks, so the lines are joined with nothing between them
            // before parsing.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject obj = new JSONObject(builder.toString());
            questList = obj.getJSONArray("Questions");
            Random ran = new Random();
            // Seeding with the current time gives a different question order on each load.
            ran.setSeed(System.currentTimeMillis());
            // Fisher–Yates shuffle: each position i from the end swaps with a random j in 0..i.
            // For three items: i=2 picks j in 0..2, i=1 picks j in 0..1, and i=0 always picks 0, a
            // no-op.
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = ran.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as loadData1, reading the ger2 resource.
     */
    private void loadData2() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.ger2)));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject obj = new JSONObject(builder.toString());
            questList = obj.getJSONArray("Questions");
            Random ran = new Random();
            ran.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = ran.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as loadData1, reading the ger3 resource.
     */
    private void loadData3() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.ger3)));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject obj = new JSONObject(builder.toString());
            questList = obj.getJSONArray("Questions");
            Random ran = new Random();
            ran.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = ran.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as loadData1, reading the ger4 resource.
     */
    private void loadData4() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.ger4)));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject obj = new JSONObject(builder.toString());
            questList = obj.getJSONArray("Questions");
            Random ran = new Random();
            ran.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = ran.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as loadData1, reading the ger5 resource.
     */
    private void loadData5() {
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getBaseContext().getResources().openRawResource(R.raw.ger5)));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            JSONObject obj = new JSONObject(builder.toString());
            questList = obj.getJSONArray("Questions");
            Random ran = new Random();
            ran.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = ran.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the screen for the question at quesIndex: caches its correct index, updates the
     * counter, restarts the animations, clears the selection and icons, sets the three answer
     * texts, records the correct text, restores any earlier choice and switches between Next and
     * Finish. Any JSON or parse error is caught and shown as a toast.
     */
    private void showQuestion() {
        try {
            JSONObject currentQuestion = getQuesList().getJSONObject(quesIndex);
            String quest = currentQuestion.getString("Question");
            // The correct index is stored as a string in the JSON; it is parsed once per position
            // and reused on later visits.
            if (correctAns[quesIndex] == -1) {
                correctAns[quesIndex] = Integer.parseInt(currentQuestion.getString("CorrectAnswer"));
            }
            //Animating the questionTv and the answers group
            Animation moveQuest = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            Animation moveAns = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);
            // Shown one-based: quesIndex 0 displays "1".
            indexTv.setText(String.valueOf(quesIndex + 1));
            questionTv.setText(quest);
            questionTv.startAnimation(moveAns);
            // check(-1) clears the group; check does not fire the buttons' click listeners, so
            // clearing or restoring a choice never regrades it.
            answers.check(-1);
            answers.startAnimation(moveQuest);
            //We need to reread and make sure the image views are initialised!!!
            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);
            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView4_a2 = findViewById(R.id.imageView4_a2);
            //Turning off the image views
            if (imageView3_a0.getVisibility() == View.VISIBLE) {
                imageView3_a0.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a1.getVisibility() == View.VISIBLE) {
                imageView3_a1.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a2.getVisibility() == View.VISIBLE) {
                imageView3_a2.setVisibility(View.INVISIBLE);
            }
            if (imageView4_a0.getVisibility() == View.VISIBLE) {
                imageView4_a0.setVisibility(View.INVISIBLE);
            }
            if (imageView4_a1.getVisibility() == View.VISIBLE) {
                imageView4_a1.setVisibility(View.INVISIBLE);
            }
            if (imageView4_a2.getVisibility() == View.VISIBLE) {
                imageView4_a2.setVisibility(View.INVISIBLE);
            }
            // Exactly three answers are read, at indices 0, 1 and 2; an array with fewer entries
            // throws and lands in the catch.
            JSONArray answerList = currentQuestion.getJSONArray("Answers");
            String answer_a = answerList.getJSONObject(0).getString("Answer");
            answer1.setText(answer_a);
            String answer_b = answerList.getJSONObject(1).getString("Answer");
            answer2.setText(answer_b);
            String answer_c = answerList.getJSONObject(2).getString("Answer");
            answer3.setText(answer_c);
            //To make sure the right answer is checked before clicking on next button
            JSONObject correct = answerList.getJSONObject(correctAns[quesIndex]);
            correctAnswerTxt = correct.getString("Answer");
            //Restore the previously selected answer, if any.
            if (selected[quesIndex] == 0) {
                answers.check(R.id.a0);
            }
            if (selected[quesIndex] == 1) {
                answers.check(R.id.a1);
            }
            if (selected[quesIndex] == 2) {
                answers.check(R.id.a2);
            }
            // With limit 50, position 49 shows Finish and disables Next, while positions 0 to 48
            // show and enable Next.
            if (quesIndex == (limit - 1)) {
                finish_Btn.setVisibility(View.VISIBLE);
                next_Btn.setVisibility(View.GONE);
                next_Btn.setEnabled(false);
            }
            if (quesIndex < (limit - 1)) {
                finish_Btn.setVisibility(View.GONE);
                next_Btn.setVisibility(View.VISIBLE);
                next_Btn.setEnabled(true);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grades the tapped answer: clears earlier marks, then marks the checked button right or wrong
     * and bounces it along with the matching icon.
     */
    private final View.OnClickListener checkAnswer = v -> {
        //Hide any previously shown icons.
        answers = findViewById(R.id.answers);
        imageView3_a0 = findViewById(R.id.imageView3_a0);
        imageView3_a1 = findViewById(R.id.imageView3_a1);
        imageView3_a2 = findViewById(R.id.imageView3_a2);
        imageView4_a0 = findViewById(R.id.imageView4_a0);
        imageView4_a1 = findViewById(R.id.imageView4_a1);
        imageView4_a2 = findViewById(R.id.imageView4_a2);
        // Both icons of a row are hidden together and its text gets orgColor back, so an earlier
        // tick, cross or colour never stays beside a newly chosen answer.
        if (imageView3_a0.getVisibility() == View.VISIBLE || imageView4_a0.getVisibility() == View.VISIBLE) {
            imageView3_a0.setVisibility(View.INVISIBLE);
            imageView4_a0.setVisibility(View.INVISIBLE);
            answer1.setTextColor(orgColor);
        }
        if (imageView3_a1.getVisibility() == View.VISIBLE || imageView4_a1.getVisibility() == View.VISIBLE) {
            imageView3_a1.setVisibility(View.INVISIBLE);
            imageView4_a1.setVisibility(View.INVISIBLE);
            answer2.setTextColor(orgColor);
        }
        if (imageView3_a2.getVisibility() == View.VISIBLE || imageView4_a2.getVisibility() == View.VISIBLE) {
            imageView3_a2.setVisibility(View.INVISIBLE);
            imageView4_a2.setVisibility(View.INVISIBLE);
            answer3.setTextColor(orgColor);
        }
        //Animating the correct and wrong answer icons.
        Animation bounce = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        // The tapped radio button is already checked when its click listener runs, so this id is
        // the button just tapped.
        int checkedId = answers.getCheckedRadioButtonId();
        RadioButton selected_Btn = findViewById(checkedId);
        // Grading is by text, so any answer whose text equals the correct text counts as correct.
        if (selected_Btn.getText().toString().equals(correctAnswerTxt)) {
            animateCorrectAnswer();
            imageCor.startAnimation(bounce);
            selected_Btn.startAnimation(bounce);
            animateCorrectAnswer();
        } else {
            imageFalse.startAnimation(bounce);
            selected_Btn.startAnimation(bounce);
            animateInCorrectAnswer();
        }
    };

    /**
     * Colours the checked button green (#028A0F) and shows its row's correct icon, but only if
     * that button's text is the correct text; each test needs both conditions, so at most the
     * checked row changes.
     */
    private void animateCorrectAnswer() {
        answers = findViewById(R.id.answers);
        int selectAnswer = answers.getCheckedRadioButtonId();
        RadioButton selected_Btn = answers.findViewById(selectAnswer);
        final int correctAnsColor = Color.parseColor("#028A0F");
        if (selected_Btn == answer1 && answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(correctAnsColor);
            imageView3_a0.setVisibility(View.VISIBLE);
        }
        if (selected_Btn == answer2 && answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(correctAnsColor);
            imageView3_a1.setVisibility(View.VISIBLE);
        }
        if (selected_Btn == answer3 && answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(correctAnsColor);
            imageView3_a2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of animateCorrectAnswer: colours the checked button red and shows its row's wrong
     * icon when its text differs from the correct text.
     */
    private void animateInCorrectAnswer() {
        answers = findViewById(R.id.answers);
        int selectAnswer = answers.getCheckedRadioButtonId();
        RadioButton selected_Btn = answers.findViewById(selectAnswer);
        final int inCorrectAnsColor = Color.RED;
        if (selected_Btn == answer1 && !answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(inCorrectAnsColor);
            imageView4_a0.setVisibility(View.VISIBLE);
        }
        if (selected_Btn == answer2 && !answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(inCorrectAnsColor);
            imageView4_a1.setVisibility(View.VISIBLE);
        }
        if (selected_Btn == answer3 && !answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(inCorrectAnsColor);
            imageView4_a2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves to the next position, puts all three answer texts back to orgColor and redraws the
     * screen.
     */
    private final View.OnClickListener nextListener = v -> {
        quesIndex++;
        TextView indexTv = findViewById(R.id.indexTv);
        // This zero-based value is replaced by the one-based number that showQuestion writes.
        indexTv.setText(String.valueOf(quesIndex));
        answer1.setTextColor(orgColor);
        answer2.setTextColor(orgColor);
        answer3.setTextColor(orgColor);
        // Clamps to the last position of the round, so showQuestion never reads beyond limit - 1.
        if (quesIndex >= limit) {
            quesIndex = limit - 1;
        }
        moveOn();
        showQuestion();
    };

    /**
     * On the last question, offers RETAKE to reload and restart the round, or HOME to close the
     * screen; both show the interstitial first when one is loaded.
     */
    private final View.OnClickListener finishListener = v -> {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(PracticeActivity.this);
        alertDialog.setTitle("Great!");
        alertDialog.setMessage("Tap RETAKE to have another go or HOME to go home.");
        alertDialog.setPositiveButton("RETAKE", (dialog, which) -> {
            dialog.dismiss();
            //Reload the questions no matter the current configuration else there won't be any questions to load!
            getDataKey();
            if (mInterstitialAd != null) {
                mInterstitialAd.show(PracticeActivity.this);
            }
            //New instance of views then reset all they need and load up question again.
            intViews();
            quesIndex = 0;
            showQuestion();
        });
        alertDialog.setNegativeButton("HOME", (dialog, which) -> {
            dialog.dismiss();
            if (mInterstitialAd != null) {
                mInterstitialAd.show(PracticeActivity.this);
            }
            // Closes this activity and returns to whichever screen started it.
            finish();
        });
        alertDialog.show();
    };

    // BANNER ADS
    
    /**
     * Called after {@code adContainerView1} is measured so we know how wide the ad should be.
     */
    private void loadBanner() {
        // Create an ad view.
        adBanner = new AdView(PracticeActivity.this);
        adBanner.setAdUnitId(AD_UNIT_ID);
        adContainerView1.removeAllViews();
        adContainerView1.addView(adBanner);
        // Measured after the AdView is added, using the container width known once the posted call
        // runs.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adBanner.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adBanner.loadAd(adRequest);
    }

    /**
     * Returns an adaptive banner size whose width is the container width in dp, falling back to
     * the full screen width while the container is unmeasured.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainerView1.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels to dp, truncated: a 1080 px container at density 2.75 gives 392.7, cast down to
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Writes the zero-based quesIndex into the counter; nextListener calls it just before
     * showQuestion overwrites the counter with the one-based value.
     */
    public void moveOn() {
        TextView indexTv = findViewById(R.id.indexTv);
        indexTv.setText(String.valueOf(quesIndex));
    }

    // MENU OPTION METHODS

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first two items open a store listing with the intent limited to the store's package;
        // the third opens a share chooser with a plain-text message.
        Intent intent;
        if (item.getItemId() == R.id.menu_item_other) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.trickygrammar"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.menu_item_rate) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.emquizzes.do_or_doing"));
            intent.setPackage("com.android.vending");
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.menu_item_share) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            intent.putExtra(Intent.EXTRA_TEXT, "Check out this: https://play.google.com/store/apps/details?id=com.em.emquizzes.do_or_doing");
            startActivity(Intent.createChooser(intent, "Shearing Option"));
            return true;
        }
        // Items not matched above, such as the up arrow enabled in onCreate, go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    //LIFE CYCLE METHODS

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is null until the posted loadBanner call has run, hence the check before
        // pausing it.
        if (adBanner != null) {
            adBanner.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // Resumes banner loading and refreshes paused in onPause, if a banner exists.
        if (adBanner != null) {
            adBanner.resume();
        }
        super.onResume();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; the null check covers a banner that
        // was never created.
        if (adBanner != null) {
            adBanner.destroy();
        }
        super.onDestroy();
    }
}
