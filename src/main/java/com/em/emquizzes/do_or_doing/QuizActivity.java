/*
 * Runs one multiple-choice quiz screen. onCreate picks a layout by smallest screen width, styles
 * the toolbar and starts banner and interstitial ads. getDataKey then loads and shuffles a
 * question set from a raw JSON resource into the static questList, and intViews binds the views
 * and shows the first item. A tap on one of the three radio buttons is judged by comparing its
 * text with correctAnswerTxt, which showQuestion sets; the choices are then locked and the right
 * or wrong counter rises. Next advances quesIndex and re-enables the choices, while Finish offers
 * a reshuffled retry or a return, and getDataKey must run before intViews because intViews sizes
 * its arrays from questList.
 */
package com.em.emquizzes.do_or_doing;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizActivity extends AppCompatActivity {
    /**
     * Holds a loaded interstitial; it is null before loading finishes, after a failed load and
     * after the ad is dismissed, so both dialog buttons test it before showing it.
     */
    private InterstitialAd mInterstitialAd;

    private TextView indexTv ;
    /**
     * Zero-based position in questList of the item on screen; showQuestion writes it plus one to
     * the index label.
     */
    private int quesIndex = 0;
    private TextView limitTv;
    /**
     * Number of items a run goes through, set by getDataKey before loading; showQuestion swaps
     * Next for Finish once quesIndex reaches limit - 1.
     */
    private int limit = 0;
    private RadioGroup answers;
    private RadioButton answer1;
    private RadioButton answer2;
    private RadioButton answer3;
    /**
     * Text colour read from answer1 after intViews sets it to black; nextListener restores all
     * three choices to it after checkAnswer tinted one green or red.
     */
    private int orgColor;
    private Button btn_Next;
    private Button btn_Finish;
    private TextView questionTv;
    String dataStr;
    private TextView instructionTv;
    /**
     * Text of the right choice for the current item; checkAnswer and the animate methods judge a
     * choice by equal text, not by button position.
     */
    private String correctAnswerTxt;
    private String corNumString;
    private TextView corTV;
    private TextView falseTV;
    /**
     * Running tallies of right and wrong answers, mirrored into corTV and falseTV; intViews zeroes
     * both.
     */
    private int CorNum = 0;
    private int FalseNum = 0;
    private ImageView imageCor;
    private ImageView imageFalse;
    private ImageView imageView3_a0;
    private ImageView imageView4_a0;
    private ImageView imageView3_a1;
    private ImageView imageView4_a1;
    private ImageView imageView3_a2;
    private ImageView imageView4_a2;
    /**
     * One slot per question, filled with -1 by intViews; showQuestion rechecks choice 0, 1 or 2
     * when the current slot holds that value.
     */
    private int[] selected = null;
    /**
     * Per-question cache of the correct choice index, -1 until showQuestion parses it from the
     * item's CorrectAnswer field.
     */
    private int[] correctAns = null;
    /**
     * Static, so every instance of this activity shares it; each loadData call replaces it with a
     * freshly shuffled array.
     */
    private static JSONArray questList;

    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    // The Google Mobile Ads SDK provides the AdView class for displaying banner ads.
    private AdView adView;
    /**
     * Layout slot that receives the banner; once laid out, its width decides the banner width in
     * getAdSize.
     */
    private FrameLayout adContainerView;

    private static JSONArray getQuesList() {
        return questList;
    }

    /**
     * Tints the checked choice green and shows its imageView3 mark only when its text equals
     * correctAnswerTxt; rb is one button at most, so at most one branch fires.
     */
    private void animateCorrectAnswer() {
        answers = findViewById(R.id.answers);//RadioGroup
        int checkedId = answers.getCheckedRadioButtonId();
        RadioButton rb = answers.findViewById(checkedId);
        int greenC = Color.parseColor("#028A0F"); //The HTML color code for green
        if (rb == answer1 && answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(greenC);
            imageView3_a0.setVisibility(View.VISIBLE);
        }
        if (rb == answer2 && answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(greenC);
            imageView3_a1.setVisibility(View.VISIBLE);
        }
        if (rb == answer3 && answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(greenC);
            imageView3_a2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of animateCorrectAnswer for a wrong pick: only a checked choice whose text differs
     * from correctAnswerTxt turns red and shows its imageView4 mark.
     */
    private void animateInCorrectAnswer() {
        answers = findViewById(R.id.answers);
        int checkedId = answers.getCheckedRadioButtonId();
        RadioButton rb = answers.findViewById(checkedId);
        if (rb == answer1 && !answer1.getText().toString().equals(correctAnswerTxt)) {
            answer1.setTextColor(Color.RED);
            imageView4_a0.setVisibility(View.VISIBLE);
        }

        if (rb == answer2 && !answer2.getText().toString().equals(correctAnswerTxt)) {
            answer2.setTextColor(Color.RED);
            imageView4_a1.setVisibility(View.VISIBLE);
        }

        if (rb == answer3 && !answer3.getText().toString().equals(correctAnswerTxt)) {
            answer3.setTextColor(Color.RED);
            imageView4_a2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables every child of the answers group again; nextListener and Retry call it after the
     * previous item's choices were locked by disability.
     */
    private void ability() {
        for (int i = 0; i < answers.getChildCount(); i++) {
            answers.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Disables every child of the answers group so no further taps reach checkAnswer until ability
     * runs.
     */
    private void disability() {
        for (int i = 0; i < answers.getChildCount(); i++) {
            answers.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Adds one to CorNum and writes the new value to corTV; checkAnswer calls it only for a right
     * answer.
     */
    private void upDateScore() {
        CorNum += 1;
        corTV = findViewById(R.id.corTV);
        corNumString = String.valueOf(CorNum);
        corTV.setText(corNumString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* *************Setting screen orientation base on device orientation*******************/

        Configuration configuration = getResources().getConfiguration();
        // smallestScreenWidthDp does not change with rotation, so a device is sorted once: a 600
        // dp tablet gets the landscape lock and layout, a 360 dp phone stays portrait.
        int screenWidthDp = configuration.smallestScreenWidthDp;

        if (screenWidthDp >= 480) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.quiz_activity_land);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.quiz_activity);
        }

        /* Set the tool bar as action bar and give its title the custom typeface */

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present, so the toolbar must be installed just
        // before this call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // Scans the toolbar's children for the TextView whose text equals the toolbar title, gives
        // it the cent font, replaces its text with q_actTxt and stops at the first match; with no
        // match the title keeps its default font.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");
                if (tv.getText().equals(toolbar.getTitle())) {
                    tv.setTypeface(typeface);
                    tv.setText(R.string.q_actTxt);
                    break;
                }
            }
        }

        toolbar.inflateMenu(R.menu.main);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // A default builder sets no extra request options; the completion callback above is empty,
        // so the ad requests below do not wait for initialisation.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

        adContainerView = findViewById(R.id.ad_view_container);
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(() -> loadBanner());


        /* Load the quiz selected by the "message_key1" intent extra and set up the views */

        getDataKey();
        intViews();

        /* Drop the interstitial once it has been dismissed */
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd = null;
                    }
                };

        /* Preload an interstitial ad */
        InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Loading is asynchronous, so this field is filled only here; attaching
                        // the dismiss callback makes a shown ad clear the field once closed.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    // A failed load leaves mInterstitialAd null, so neither dialog button shows an
                    // ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });

    }

    /*-------------------------------- Functions---------------------------------------*/

    /////////////////////////////data normal///////////////////////////////
    private void getDataKey() {
        // Picks the raw question set from the message_key1 extra: q1 to q5 each set limit to 50
        // and call their loader; any other value leaves limit and questList as they were.
        Intent intent = getIntent();
        String quesNum1_str = intent.getStringExtra("message_key1");
        if (quesNum1_str.equals("q1")) {
            limit = 50;
            loadData1();
        }
        if (quesNum1_str.equals("q2")) {
            limit = 50;
            loadData2();
        }
        if (quesNum1_str.equals("q3")) {
            limit = 50;
            loadData3();
        }
        if (quesNum1_str.equals("q4")) {
            limit = 50;
            loadData4();
        }
        if (quesNum1_str.equals("q5")) {
            limit = 50;
            loadData5();}
    }

    private void intViews() {

        // Binds and styles the views, resets counters and per-question arrays, then draws the item
        // at quesIndex; Retry calls it again, so each step here has to be repeatable.
        instructionTv = findViewById(R.id.instructionTv);
        instructionTv.setText(getString(R.string.instructionTxt));
        Typeface cent = Typeface.createFromAsset(getAssets(), "fonts/cent.ttf");//cent new font family name is cent
        instructionTv.setTypeface(cent);

        limitTv = findViewById(R.id.limitTv);
        limitTv.setText(String.valueOf(limit));
        limitTv.setTypeface(cent);

        //imageCor image
        imageCor = findViewById(R.id.imageCor);
        //imageFalse image
        imageFalse = findViewById(R.id.imageFalse);

        //Correct
        corTV = findViewById(R.id.corTV);
        corTV.setText("0");
        corTV.setTypeface(cent);

        //False
        falseTV = findViewById(R.id.falseTV);
        falseTV.setText("0");
        falseTV.setTypeface(cent);

        // Zeroing the fields as well as the labels keeps the tallies matching the 0 shown after a
        // Retry.
        CorNum = 0;
        FalseNum = 0;
        corNumString = String.valueOf(CorNum);

        indexTv = findViewById(R.id.indexTv);
        indexTv.setText(String.valueOf(quesIndex));
        indexTv.setTypeface(cent);

        questionTv = findViewById(R.id.questionTv);
        Typeface roman = Typeface.createFromAsset(getAssets(), "fonts/roman.ttf");//roman new font family name is roman
        questionTv.setTypeface(roman);

        //RadioGroup
        answers = findViewById(R.id.answers);

        //RadioButton 1
        answer1 = findViewById(R.id.a0);
        answer1.setTextColor(Color.BLACK);
        answer1.setTypeface(roman);

        //RadioButton 2
        answer2 = findViewById(R.id.a1);
        answer2.setTextColor(Color.BLACK);
        answer2.setTypeface(roman);

        //RadioButton 3
        answer3 = findViewById(R.id.a2);
        answer3.setTextColor(Color.BLACK);
        answer3.setTypeface(roman);

        orgColor = answer1.getCurrentTextColor();

        // Respond to RadioButton selection answer1, answer2 and answer3
        answer1.setOnClickListener(checkAnswer);
        answer2.setOnClickListener(checkAnswer);
        answer3.setOnClickListener(checkAnswer);

        imageView3_a0 = findViewById(R.id.imageView3_a0);
        imageView4_a0 = findViewById(R.id.imageView4_a0);
        imageView3_a1 = findViewById(R.id.imageView3_a1);
        imageView4_a1 = findViewById(R.id.imageView4_a1);
        imageView3_a2 = findViewById(R.id.imageView3_a2);
        imageView4_a2 = findViewById(R.id.imageView4_a2);

        //Set a view to invisible.
        imageView3_a0.setVisibility(View.INVISIBLE);
        imageView3_a1.setVisibility(View.INVISIBLE);
        imageView3_a2.setVisibility(View.INVISIBLE);

        imageView4_a0.setVisibility(View.INVISIBLE);
        imageView4_a1.setVisibility(View.INVISIBLE);
        imageView4_a2.setVisibility(View.INVISIBLE);

        //Finish
        btn_Finish = findViewById(R.id.btn_Finish);
        btn_Finish.setTypeface(cent);
        btn_Finish.setOnClickListener(finishListener);

        // NEXT
        btn_Next = findViewById(R.id.btn_Next);
        btn_Next.setTypeface(cent);
        //Respond to next button
        btn_Next.setOnClickListener(nextListener);

        // Sized to the full question count, which may differ from limit; -1 marks a slot not yet
        // filled.
        selected = new int[getQuesList().length()];
        Arrays.fill(selected, -1);
        correctAns = new int[getQuesList().length()];
        Arrays.fill(correctAns, -1);

        showQuestion();
    }

    /*------------******************* load raw data*************************---------------*/
    /////////////////////////////data1///////////////////////////////
    private void loadData1() {
        // Reads the raw resource line by line into one string, dropping line breaks, which JSON
        // needs only as whitespace between tokens, then parses it and keeps its Questions array.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        try {
            Resources resources = getBaseContext().getResources();
            InputStream stream = resources.openRawResource(R.raw.ger1);
            reader = new BufferedReader(new InputStreamReader(stream));
            String str;
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            questList = jsonObject.getJSONArray("Questions");

            Random rnd = new Random();
            // Seeding from the clock gives a different order on each load, which makes Retry
            // produce a new item order.
            rnd.setSeed(System.currentTimeMillis());
            // In-place Fisher-Yates shuffle from the last index down, swapping each item with one
            // at or below it. For 3 items: i=2 swaps with j in 0..2, i=1 with j in 0..1, and i=0
            // always draws j=0, a no-op swap.
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rnd.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred at data1", Toast.LENGTH_SHORT).show();
        }
    }

    /////////////////////////////data2///////////////////////////////
    private void loadData2() {
        // Same steps as loadData1, reading the ger2 resource instead.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        try {
            Resources resources = getBaseContext().getResources();
            InputStream stream = resources.openRawResource(R.raw.ger2);
            reader = new BufferedReader(new InputStreamReader(stream));
            String str;
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            questList = jsonObject.getJSONArray("Questions");

            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rnd.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /////////////////////////////data3///////////////////////////////
    private void loadData3() {
        // Same steps as loadData1, reading the ger3 resource instead.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        try {
            Resources resources = getBaseContext().getResources();
            InputStream stream = resources.openRawResource(R.raw.ger3);
            reader = new BufferedReader(new InputStreamReader(stream));
            String str;
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            questList = jsonObject.getJSONArray("Questions");

            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rnd.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /////////////////////////////data4///////////////////////////////
    private void loadData4() {
        // Same steps as loadData1, reading the ger4 resource instead.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        try {
            Resources resources = getBaseContext().getResources();
            InputStream stream = resources.openRawResource(R.raw.ger4);
            reader = new BufferedReader(new InputStreamReader(stream));
            String str;
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            questList = jsonObject.getJSONArray("Questions");

            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rnd.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /////////////////////////////data5///////////////////////////////
    private void loadData5() {
        // Same steps as loadData1, reading the ger5 resource instead.
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        try {
            Resources resources = getBaseContext().getResources();
            InputStream stream = resources.openRawResource(R.raw.ger5);
            reader = new BufferedReader(new InputStreamReader(stream));
            String str;
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
            JSONObject jsonObject = new JSONObject(builder.toString());
            questList = jsonObject.getJSONArray("Questions");

            Random rnd = new Random();
            rnd.setSeed(System.currentTimeMillis());
            for (int i = questList.length() - 1; i >= 0; i--) {
                int j = rnd.nextInt(i + 1);
                Object object = questList.get(j);
                questList.put(j, questList.get(i));
                questList.put(i, object);
            }
            reader.close();
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }

    /*-------------------------------- ---------------------------------------*/


    private void showQuestion() {

        // Renders the item at quesIndex: label, question, three choices, correct text, any stored
        // selection and the Next or Finish switch. Any JSON or index error stops partway with a
        // toast, leaving later parts of the screen unchanged.
        try {
            indexTv.setText(String.valueOf(quesIndex + 1));
            JSONObject jsonObject = getQuesList().getJSONObject(quesIndex);
            String question = jsonObject.getString("Question");

            // Parses CorrectAnswer only the first time an index is shown; later visits reuse the
            // cached value.
            if (correctAns[quesIndex] == -1) {
                correctAns[quesIndex] = Integer.parseInt(jsonObject.getString("CorrectAnswer"));
            }

            // Loading animation to answer
            Animation animSlide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
            Animation animSlide2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move2);

            questionTv.setText(question);
            questionTv.startAnimation(animSlide2);

            // check(-1) clears the group, so a new item starts with no choice selected before any
            // stored selection is restored.
            answers.check(-1);
            answers.startAnimation(animSlide);

            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);
            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView4_a2 = findViewById(R.id.imageView4_a2);

            // Marks from the previous item are hidden before the new choices are drawn.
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

            // Each item needs at least three Answers entries, each holding an Answer string;
            // entries 0, 1 and 2 go to a0, a1 and a2 in that order.
            JSONArray ans = jsonObject.getJSONArray("Answers");

            String answer_a = ans.getJSONObject(0).getString("Answer");
            answer1.setText(answer_a);

            String answer_b = ans.getJSONObject(1).getString("Answer");
            answer2.setText(answer_b);

            String answer_c = ans.getJSONObject(2).getString("Answer");
            answer3.setText(answer_c);

            // CorrectAnswer is a zero-based index into Answers: a value of 2 makes the third
            // entry's text the one checkAnswer accepts.
            correctAnswerTxt = ans.getJSONObject(correctAns[quesIndex]).getString("Answer");

            //Check selected[]
            if (selected[quesIndex] == 0)
                answers.check(R.id.a0);
            if (selected[quesIndex] == 1)
                answers.check(R.id.a1);
            if (selected[quesIndex] == 2)
                answers.check(R.id.a2);

            // Make the button don't clickable at the last loop
            //Check quesIndex == limit - 1 so the 'Next' button won't work at the last item:
            if (quesIndex == limit - 1) {
                btn_Next.setVisibility(View.GONE);
                btn_Next.setEnabled(false);
                btn_Finish.setVisibility(View.VISIBLE);
            }
            //Make 'Next' button go to the next item:
            if (quesIndex < limit - 1) {
                btn_Next.setVisibility(View.VISIBLE);
                btn_Next.setEnabled(true);
                btn_Finish.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Toast.makeText(this, "Sorry, an exception has occurred", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs through the post in onCreate, after layout; removeAllViews keeps a single banner in the
     * container if it is run again.
     */
    private void loadBanner() {
        // Create the banner view and place it in its container.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the available width from pixels to dp, the unit the adaptive size call takes. A
     * 1080 px container at density 2.625 gives 1080 / 2.625 = 411.4, cast down to 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels;
        float density = outMetrics.density;

        // Determine the screen width (less decorations) to use for the ad width.
        // If the ad hasn't been laid out, default to the full screen width.
        if (adContainerView.getWidth() != 0) {
            widthPixels = adContainerView.getWidth();
        } else {
            widthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / density);


        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this, adWidth);
    }

    // Respond to RadioButtons
    private final View.OnClickListener checkAnswer = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Judges a tap: hides old marks, compares the checked button's text with
            // correctAnswerTxt, bounces the matching result icon and the button, tints the choice
            // and raises one counter.
            answers = findViewById(R.id.answers);//from RadioGroup
            imageView3_a0 = findViewById(R.id.imageView3_a0);
            imageView3_a1 = findViewById(R.id.imageView3_a1);
            imageView3_a2 = findViewById(R.id.imageView3_a2);
            imageView4_a0 = findViewById(R.id.imageView4_a0);
            imageView4_a1 = findViewById(R.id.imageView4_a1);
            imageView4_a2 = findViewById(R.id.imageView4_a2);

            // Hide any right/wrong marks left from a previous choice
            if (imageView3_a0.getVisibility() == View.VISIBLE || imageView4_a0.getVisibility() == View.VISIBLE) {
                imageView3_a0.setVisibility(View.INVISIBLE);
                imageView4_a0.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a1.getVisibility() == View.VISIBLE || imageView4_a1.getVisibility() == View.VISIBLE) {
                imageView3_a1.setVisibility(View.INVISIBLE);
                imageView4_a1.setVisibility(View.INVISIBLE);
            }
            if (imageView3_a2.getVisibility() == View.VISIBLE || imageView4_a2.getVisibility() == View.VISIBLE) {
                imageView3_a2.setVisibility(View.INVISIBLE);
                imageView4_a2.setVisibility(View.INVISIBLE);
            }

            Animation animS = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            // A RadioButton toggles itself before its click listener runs, so the checked id here
            // is the tapped button.
            RadioButton rb = findViewById(answers.getCheckedRadioButtonId());
            if (rb.getText().toString().equals(correctAnswerTxt)) {
                // All choices are disabled after the first tap so only one answer per question is
                // scored. nextListener and Retry re-enable them.
                disability();
                imageCor.startAnimation(animS); // where to start animation
                rb.startAnimation(animS); // where to start animation

                animateCorrectAnswer();
                upDateScore();
            } else {
                // A wrong choice also locks all three choices, so the red tint and mark stay until
                // nextListener moves on.
                imageFalse.startAnimation(animS);
                rb.startAnimation(animS); // where to start animation
                animateInCorrectAnswer();
                disability();

                FalseNum += 1;
                falseTV = findViewById(R.id.falseTV);
                falseTV.setText(String.valueOf(FalseNum));
            }
        }
    };

    //***************Next Button*********

    private final View.OnClickListener nextListener = (View v) -> {
        // Moving on with nothing checked counts as one wrong answer; an answered item was already
        // counted by checkAnswer.
        if (answers.getCheckedRadioButtonId() == -1) {
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            imageFalse.startAnimation(anim);
            FalseNum += 1;
            falseTV = findViewById(R.id.falseTV);
            falseTV.setText(String.valueOf(FalseNum));
        }
        quesIndex++;

        indexTv = findViewById(R.id.indexTv);
        indexTv.setText(String.valueOf(quesIndex));

        // Undo the green or red tint from checkAnswer before the next item is drawn.
        answer1.setTextColor(orgColor);
        answer2.setTextColor(orgColor);
        answer3.setTextColor(orgColor);

        // Keeps quesIndex at most limit - 1, so with limit 50 a value of 50 falls back to 49 and
        // showQuestion redraws the last item.
        if (quesIndex >= limit) {
            quesIndex = limit - 1;
        }
        showQuestion();
        // Choices are re-enabled only after showQuestion has cleared the previous check and marks.
        ability();
    };


    private final View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds the end-of-run dialog with two buttons; the scores are not repeated in it and
            // stay in corTV and falseTV behind it.
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(QuizActivity.this);
            alertDialog.setTitle("Fine!");
            alertDialog.setMessage("Tap RETRY to retake quiz in a new random item order, or  TO MENU to go Back.");
            alertDialog.setPositiveButton("Retry", (dialog, which) -> {
                dialog.dismiss();
                // Reload and reshuffle before intViews so the arrays are sized for the new
                // questList; quesIndex is reset after intViews, so the final showQuestion draws
                // the first item of the new order.
                getDataKey();
                if (mInterstitialAd != null) {
                    // Shown over the activity while the quiz is rebuilt underneath; once dismissed
                    // the field is cleared, so later dialog taps skip it.
                    mInterstitialAd.show(QuizActivity.this);
                }
                intViews();
                quesIndex = 0;
                showQuestion();
                ability();
            });

            alertDialog.setNeutralButton("To Menu", (dialog, which) -> {
                dialog.dismiss();
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(QuizActivity.this);
                }
                // Called right after show, so the activity finishes without waiting for the ad to
                // close.
                finish();
            });

            alertDialog.show();
        }
    };


    /*------------------------------------------------------------------------*/

    //Menu bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated items appear.
        return true;
    }

    //Item section selector
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles three menu items by starting intents: two open store pages, one offers a
        // plain-text share chooser. Any other item, including the up arrow, goes to the
        // superclass.
        Intent i;
        // Handle item selection
        if (item.getItemId() == R.id.menu_item_other) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.trickygrammar"));
            // setPackage limits the intent to the Play Store app, so no browser or other app can
            // take it.
            i.setPackage("com.android.vending");
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.menu_item_rate) {
            //Rate the App
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.em.emquizzes.do_or_doing"));
            i.setPackage("com.android.vending");
            startActivity(i);
            return true;
        } else if (item.getItemId() == R.id.menu_item_share) {
            i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            i.putExtra(Intent.EXTRA_TEXT, "Check out this: https://play.google.com/store/apps/details?id=com.em.emquizzes.do_or_doing");
            startActivity(Intent.createChooser(i, "Shearing Option"));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // adView stays null until the posted loadBanner runs, so all three lifecycle methods check
        // it before use.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // Resumes the banner paused in onPause before the superclass resumes the activity.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
