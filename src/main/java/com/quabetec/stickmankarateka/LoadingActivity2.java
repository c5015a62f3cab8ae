/*
 * Splash screen for story mode: it reuses the activity_loading layout and its red progress bar,
 * filling it on a worker thread in 50 steps of 100 ms (about 5 seconds), then opens FightScene and
 * finishes itself.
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

public class LoadingActivity2 extends AppCompatActivity
{
    private ImageView imvLoading;
    private ProgressBar prgLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        imvLoading = findViewById(R.id.imvLoading);
        prgLoading = findViewById(R.id.prgLoading);

        // The maximum equals the loop count, so each iteration advances the bar by one fiftieth.
        prgLoading.setMax(50);
        prgLoading.setProgress(0);
        prgLoading.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);


        // The delay runs off the UI thread so the layout stays responsive while the bar fills.
        Thread mThread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    // Worked example: after 25 iterations, about 2.5 seconds in, the bar reads
                    // 25/50.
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
                    // Runs in finally, so FightScene opens even when the sleep throws, unless
                    // the splash was left meanwhile. The splash then finishes, so Back does not
                    // return to it.
                    prgLoading.setProgress(0);
                    Intent intent = new Intent(LoadingActivity2.this, FightScene.class);
                    // Skips the launch when the splash is already finishing, such as after the
                    // user pressed Back during the wait.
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
