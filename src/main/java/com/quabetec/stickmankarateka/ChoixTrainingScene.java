/*
 * Shows the training scene picker: four scene images (bridge, beach, desert, dojo) and a back
 * image, with a banner ad loaded on entry. Every tap follows the same order: play the shared touch
 * sound, swap the tapped image for its touched version, start the target activity with a fade,
 * then finish this one. The single touch sound player is created in onCreate, shared by all five
 * listeners and released in onDestroy.
 */
package com.quabetec.stickmankarateka;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ChoixTrainingScene extends AppCompatActivity {

    private ImageView imvDesert,imvBridge,imvDojo,imvPlage,
            imvDesertEcriture,imvBridgeEcriture,imvDojoEcriture,imvPlageEcriture,
            imvBack, imvBackEcriture;

    private AdView mAdviewchoix ;


    /**
     * Built once in onCreate and shared by every click listener below, so rapid taps restart the
     * same player instead of creating new ones.
     */
    private MediaPlayer mPlayerbipTouch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_training_scene);

        // Initializes the Mobile Ads SDK with the app's ad ID before the banner makes its first
        // request below.
        MobileAds.initialize(ChoixTrainingScene.this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdviewchoix = findViewById(R.id.adViewchoix);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A default request with no extra targeting; the banner fills itself asynchronously once
        // the SDK responds.
        mAdviewchoix.loadAd(adRequest);


        // Locks this screen to landscape whatever the device rotation, matching the other game
        // screens.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        imvDesert = findViewById(R.id.imvDesert);

        imvBridge = findViewById(R.id.imvBridge);
        imvDojo   = findViewById(R.id.imvDojo);
        imvPlage  = findViewById(R.id.imvPlage);

        imvBackEcriture   = findViewById(R.id.imvBackEcriture);

        imvBridgeEcriture = findViewById(R.id.imvBridgeEcriture);
        imvPlageEcriture  = findViewById(R.id.imvPlageEcriture);
        imvDesertEcriture = findViewById(R.id.imvDesertEcriture);
        imvDojoEcriture   = findViewById(R.id.imvDojoEcriture);

        imvBack           = findViewById(R.id.imvBack);

        // MediaPlayer.create returns an already prepared player, so the listeners can call start()
        // directly without a prepare step.
        mPlayerbipTouch = MediaPlayer.create(getApplicationContext(), R.raw.biptouche);


        // The touched image is set just before leaving, giving brief visual feedback during the
        // fade.
        imvBridge.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();
                imvBridge.setImageResource(R.drawable.bridgetouch);
                // The bridge image leads to BridgeScene.
                Intent intent = new Intent(ChoixTrainingScene.this, BridgeScene.class);
                startActivity(intent);

                // Must follow startActivity directly so the fade applies to this particular
                // transition rather than the default animation.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                // Finishing removes the picker from the back stack, so Back inside a scene does
                // not return here.
                finish();
            }
        });



        imvPlage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();
                imvPlage.setImageResource(R.drawable.plagetouch);


                // The beach image, named plage, opens BeachScene.
                Intent intent = new Intent(ChoixTrainingScene.this, BeachScene.class);
                startActivity(intent);

                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });



        imvDesert.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();
                imvDesert.setImageResource(R.drawable.deserttouch);

                // The desert image opens DesertScene.
                Intent intent = new Intent(ChoixTrainingScene.this, DesertScene.class);
                startActivity(intent);

                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });



        imvDojo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();
                imvDojo.setImageResource(R.drawable.dojotouch);

                // The dojo image opens DojoScene.
                Intent intent = new Intent(ChoixTrainingScene.this, DojoScene.class);
                startActivity(intent);

                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });



        imvBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();
                imvBack.setImageResource(R.drawable.backtouch);

                // MainActivity finished itself when training was chosen, and LoadingActivity
                // finished too, so the menu has to be started again explicitly rather than reached
                // by popping the stack.
                Intent intent = new Intent(ChoixTrainingScene.this, MainActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                finish();
            }
        });
    }

    /**
     * Called once when the activity is destroyed, including after finish() in any listener, so the
     * sound player is released on every exit path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each onCreate makes its own touch sound player.
        mPlayerbipTouch.release();
    }
}
