/*
 * Splash screen shown between the main menu and ChoixTrainingScene. A worker thread steps a red
 * progress bar 50 times, 100 ms apart, so the wait lasts about 5 seconds, then opens the training
 * picker and finishes itself.
 */
package com.quabetec.stickmankarateka;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

public class LoadingActivity extends AppCompatActivity
{
    private ImageView imvLoading;
    private ProgressBar prgLoading;
    private AdView mAdviewLoading ;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);


        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        imvLoading = findViewById(R.id.imvLoading);
        prgLoading = findViewById(R.id.prgLoading);

        // Max 50 matches the loop's 50 steps; since the loop sets 0 to 49, the bar peaks at 49/50
        // before it is reset and the next screen opens.
        prgLoading.setMax(50);
        prgLoading.setProgress(0);
        // SRC_IN keeps the drawable's shape but replaces its colour with red.
        prgLoading.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);


        // Sleeping on a separate thread keeps the UI thread free to draw the bar while the delay
        // runs.
        Thread mThread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Worked example: i = 10 shows 10/50 after about 1 second of sleeping.
                    for (int i = 0 ; i <50 ; i++)
                    {
                        prgLoading.setProgress(i);
                        sleep(100);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();

                }finally
                {
                    // Runs in finally, so ChoixTrainingScene opens even when the sleep throws, unless
                    // the splash was left meanwhile. The splash then finishes, so Back does not
                    // return to it.
                    prgLoading.setProgress(0);
                    Intent intent = new Intent(LoadingActivity.this, ChoixTrainingScene.class);
                    // isFinishing is true once the user has left the splash, for example with
                    // Back, so a closed screen does not launch the picker.
                    if (!isFinishing())
                    {
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        mThread.start();
    }
}
