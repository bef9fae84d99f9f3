package com.em.emquizzes.do_or_doing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: ten buttons, each opening one set. Quiz sets q1 to q5 open QuizActivity and
 * practice sets p1 to p5 open PracticeActivity, with the key in the "message_key1" extra.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }

    /** Called by each button of main_activity, whose tag holds the key of its set. */
    public void openSet(View view) {
        String key = (String) view.getTag();
        Intent intent = new Intent(this, key.startsWith("q") ? QuizActivity.class : PracticeActivity.class);
        intent.putExtra("message_key1", key);
        startActivity(intent);
    }
}
