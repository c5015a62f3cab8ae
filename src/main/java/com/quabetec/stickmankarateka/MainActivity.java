/*
 * Main menu: training goes through LoadingActivity to the scene picker, story goes through
 * LoadingActivity2 to FightScene, and share opens a system chooser with a fixed text. Both
 * navigation buttons play a touch sound, show a coloured image and finish the menu. The music and
 * mute images start and stop MyService, which plays the looping background track independently of
 * any activity, so music continues across screens after the menu finishes.
 */
package com.quabetec.stickmankarateka;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    private ImageView btnTraining, btnStory, btnShare;
    private ImageView music, mute;

    /**
     * Only read in onClick: each music tap raises it from 0 to 1, which triggers the start branch
     * and resets it to 0.
     */
    private int counter = 0 ;

    private MediaPlayer mPlayerbipTouch;


    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        btnTraining = findViewById(R.id.btnTraining);
        btnStory = findViewById(R.id.btnStory);
        btnShare = findViewById(R.id.btnShare);

        music = findViewById(R.id.music);
        mute = findViewById(R.id.mute);

        // These two images use the activity's own onClick, while the other buttons have their own
        // anonymous listeners.
        music.setOnClickListener(this);
        mute.setOnClickListener(this);


        //import sound
        mPlayerbipTouch = MediaPlayer.create(getApplicationContext(), R.raw.biptouche);



        // Each navigation button uses the same order: sound, coloured image, start the splash,
        // fade, finish.
        btnTraining.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                mPlayerbipTouch.start();
                btnTraining.setImageResource(R.drawable.trainingcolored);

                Intent intent = new Intent(MainActivity.this, LoadingActivity.class);
                startActivity(intent);

                // Placed directly after startActivity so the fade replaces the default transition
                // for this launch.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

                // The menu leaves the back stack, so the picker's back image starts MainActivity
                // again instead of returning to it.
                finish();
            }
        });


        btnStory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();
                btnStory.setImageResource(R.drawable.storycolored);

                Intent intent = new Intent(MainActivity.this, LoadingActivity2.class);
                startActivity(intent);

                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

                finish();
            }
        });


        //set share message
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // subject and body extras.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Stickman The Game");
                intent.putExtra(Intent.EXTRA_TEXT, "Stickman The Resurrection");
                // createChooser shows the app picker on every tap, even when the user has a
                // default share app.
                startActivity(Intent.createChooser(intent, "Share using"));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Each onCreate makes its own touch sound player.
        mPlayerbipTouch.release();
    }


    /**
     * Compares by reference with the stored views, so only the music and mute images are handled
     * here.
     */
    @Override
    public void onClick(View v)
    {

        if (v == music)
        {
            // Worked example: counter goes from 0 to 1, equals 1, so the service starts and
            // counter returns to 0, meaning every tap reaches this branch.
            counter ++ ;
            if (counter == 1)
            {
                // Starting an already running service only calls onStartCommand again, and
                // MyService creates its player only when none exists, so repeated taps do not
                // layer tracks.
                startService(new Intent(MainActivity.this, MyService.class));
                music.setImageResource(R.drawable.musiconimvvert);
                mute.setImageResource(R.drawable.musicoffiimv);

                counter = 0 ;

            }
        }

        if (v == mute)
        {
            // Stopping destroys the service, which stops and releases its player; a later music
            // tap creates a new service and player.
            stopService(new Intent(MainActivity.this, MyService.class));
            mute.setImageResource(R.drawable.musicoffimvvert);
            music.setImageResource(R.drawable.musiconimv);

        }

    }
}
