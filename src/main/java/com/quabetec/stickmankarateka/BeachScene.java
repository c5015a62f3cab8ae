/*
 * Runs a landscape karate training screen where on-screen buttons slide a stickman sprite left and
 * right and play attack frame sequences against a bag sprite. Each attack button moves the
 * stickman forward with an ObjectAnimator, tests rectangle overlap with the bag, plays sounds,
 * adds points to a shared score shown on a progress bar, and starts Runnable chains that step
 * through drawable arrays. Each chain keeps its position in an index field paired with a reused
 * Runnable that is posted on the view it animates; a handler resets the index to 0 and shows the
 * first frame before posting. Sound players are created in onCreate and released in onDestroy, and
 * two music buttons start or stop a background service.
 */
package com.quabetec.stickmankarateka;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity itself is the click listener only for the two music buttons; every other button
 * gets its own anonymous listener in onCreate.
 */
public class BeachScene extends AppCompatActivity implements View.OnClickListener {

    private ImageView imvEagleKick;
    private ImageView imvJump;
    private ImageView imvKickBit;
    private ImageView imvKick90;
    private ImageView imvYokoGeri;
    private ImageView imvLeft;
    private ImageView imvRight;
    private ImageView imvStickman;
    private ImageView imvSac;
    private ImageView btnStop;
    private ImageView  imvOnMusic;
    private ImageView imvOffMusic;
    private MediaPlayer mPlayerbipTouch;
    private MediaPlayer mPlayerJumpKick;
    private MediaPlayer mPlayerKickBit;
    private MediaPlayer mPlayerYokoGeri;
    private MediaPlayer mPlayerKick90;
    private MediaPlayer mPlayerEagleKick;
    private MediaPlayer mPlayerBanzai;
    private MediaPlayer mPlayergethit1;

    private ImageView imvSpecialCombo;
    private ImageView imageCollisionGauche;
    private ProgressBar progressbarLevel;
    /**
     * Static but not final, it is the first delay for most frame chains and the per-frame delay
     * only for UpdateImageTask2; changing it shifts those timings together.
     */
    private static long IMAGE_UPDATE_DELAY_MILLIS = 30;
    AdView mAdviewBeach;
    private TextView txvTest;
    private Handler handler = new Handler();
    private Runnable updateImageTask;
    /**
     * Frame list for the imvEagleKick button, played by UpdateImageTask; 29 entries, and unlike
     * most lists here it ends on its last kick frame rather than returning to a standing frame.
     */
    private static final int[] ALL_DRAWABLE_RES_EAGLE = {
            R.drawable.eaglekick0,R.drawable.eaglekick1,R.drawable.eaglekick2,R.drawable.eaglekick3,R.drawable.eaglekick4,
            R.drawable.eaglekick5,R.drawable.eaglekick6,R.drawable.eaglekick7,R.drawable.eaglekick8,
            R.drawable.eaglekick10, R.drawable.eaglekick11, R.drawable.eaglekick12, R.drawable.eaglekick13, R.drawable.eaglekick14,
            R.drawable.eaglekick15, R.drawable.eaglekick16, R.drawable.eaglekick17, R.drawable.eaglekick18, R.drawable.eaglekick19,
            R.drawable.eaglekick20, R.drawable.eaglekick21, R.drawable.eaglekick22, R.drawable.eaglekick23, R.drawable.eaglekick24,
            R.drawable.eaglekick25, R.drawable.eaglekick26,R.drawable.eaglekick27, R.drawable.eaglekick28, R.drawable.eaglekick29
    };

    /**
     * Each index field pairs with the task of the same number (this one with updateImageTask) and
     * holds the position of the frame last shown; a click resets it to 0 and each run of the task
     * advances it by one.
     */
    private int currentDrawableResIndex;
    private Runnable updateImageTask2;
    private int currentDrawableResIndex2;
    private Runnable updateImageTask3;
    private Runnable updateImageTask4;
    private int currentDrawableResIndex3;
    private int currentDrawableResIndex4;
    private Runnable updateImageTask5;
    private  int currentDrawableResIndex5;
    private Runnable updateImageTask6;
    private int currentDrawableResIndex6;
    private Runnable updateImageTask7;
    /**
     * Frame list for the imvKick90 button; 16 entries ending on the first frame again, so the
     * stickman returns to the pose he started from.
     */
    private static final int[] ALL_DRAWABLE_RES_MAWASHI = {
            R.drawable.stickmanmawashi0,R.drawable.stickmanmawashi1,R.drawable.stickmanmawashi2,R.drawable.stickmanmawashi3,R.drawable.stickmanmawashi4,
            R.drawable.stickmanmawashi5,R.drawable.stickmanmawashi6,R.drawable.stickmanmawashi7,R.drawable.stickmanmawashi8,R.drawable.stickmanmawashi9,
            R.drawable.stickmanmawashi10,R.drawable.stickmanmawashi11,R.drawable.stickmanmawashi12,R.drawable.stickmanmawashi13,R.drawable.stickmanmawashi14,R.drawable.stickmanmawashi0

    };
    /**
     * Frame list for the imvKickBit button; 19 entries, again ending on its first frame.
     */
    private static final int[] ALL_DRAWABLE_RES_YOKOGERI = {
            R.drawable.stickmanyokogeri0,R.drawable.stickmanyokogeri1,R.drawable.stickmanyokogeri2,R.drawable.stickmanyokogeri3,R.drawable.stickmanyokogeri4,
            R.drawable.stickmanyokogeri5,R.drawable.stickmanyokogeri6,R.drawable.stickmanyokogeri7,R.drawable.stickmanyokogeri8,R.drawable.stickmanyokogeri9,
            R.drawable.stickmanyokogeri10,R.drawable.stickmanyokogeri11,R.drawable.stickmanyokogeri12,R.drawable.stickmanyokogeri13,R.drawable.stickmanyokogeri14,R.drawable.stickmanyokogeri15,R.drawable.stickmanyokogeri16,R.drawable.stickmanyokogeri17,R.drawable.stickmanyokogeri0

    };
    /**
     * Frame list for the imvYokoGeri button; 16 entries ending on its first frame.
     */
    private static final int[] ALL_DRAWABLE_RES_MAE = {
            R.drawable.stickmanmae0,R.drawable.stickmanmae1,R.drawable.stickmanmae2,R.drawable.stickmanmae3,R.drawable.stickmanmae4,
            R.drawable.stickmanmae5,R.drawable.stickmanmae6,R.drawable.stickmanmae7,R.drawable.stickmanmae8,R.drawable.stickmanmae9,
            R.drawable.stickmanmae10,R.drawable.stickmanmae11,R.drawable.stickmanmae12,R.drawable.stickmanmae13,R.drawable.stickmanmae14,R.drawable.stickmanmae0
    };
    /**
     * Frame list for the imvJump button; 31 entries ending on its first frame.
     */
    private static final int[] ALL_DRAWABLE_RES_EAGLEFIRE = {
            R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,R.drawable.stickmaneaglefirekick2,R.drawable.stickmaneaglefirekick3,R.drawable.stickmaneaglefirekick4,
            R.drawable.stickmaneaglefirekick5,R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,R.drawable.stickmaneaglefirekick8,R.drawable.stickmaneaglefirekick10,
            R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,R.drawable.stickmaneaglefirekick15,R.drawable.stickmaneaglefirekick16,R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20,R.drawable.stickmaneaglefirekick21,R.drawable.stickmaneaglefirekick22,
            R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,R.drawable.stickmaneaglefirekick25,R.drawable.stickmaneaglefirekick26,R.drawable.stickmaneaglefirekick27,R.drawable.stickmaneaglefirekick28,R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30,R.drawable.stickmaneaglefirekick0

    };
    /**
     * Frame list for the special combo: the 29 entries of ALL_DRAWABLE_RES_EAGLE followed by the
     * 31 of ALL_DRAWABLE_RES_EAGLEFIRE, 60 in all, played as one chain.
     */
    private static final int[] ALL_DRAWABLE_RES_ALLKICK = {
            R.drawable.eaglekick0,R.drawable.eaglekick1,R.drawable.eaglekick2,R.drawable.eaglekick3,R.drawable.eaglekick4,
            R.drawable.eaglekick5,R.drawable.eaglekick6,R.drawable.eaglekick7,R.drawable.eaglekick8,R.drawable.eaglekick10,
            R.drawable.eaglekick11,R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,R.drawable.eaglekick15,
            R.drawable.eaglekick16,R.drawable.eaglekick17,R.drawable.eaglekick18,R.drawable.eaglekick19,R.drawable.eaglekick20,
            R.drawable.eaglekick21,R.drawable.eaglekick22,R.drawable.eaglekick23,R.drawable.eaglekick24,R.drawable.eaglekick25,
            R.drawable.eaglekick26,R.drawable.eaglekick27,R.drawable.eaglekick28,R.drawable.eaglekick29,
            R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,R.drawable.stickmaneaglefirekick2,R.drawable.stickmaneaglefirekick3,R.drawable.stickmaneaglefirekick4,
            R.drawable.stickmaneaglefirekick5,R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,R.drawable.stickmaneaglefirekick8,R.drawable.stickmaneaglefirekick10,
            R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,R.drawable.stickmaneaglefirekick15,R.drawable.stickmaneaglefirekick16,R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20,R.drawable.stickmaneaglefirekick21,R.drawable.stickmaneaglefirekick22,
            R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,R.drawable.stickmaneaglefirekick25,R.drawable.stickmaneaglefirekick26,R.drawable.stickmaneaglefirekick27,R.drawable.stickmaneaglefirekick28,R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30,R.drawable.stickmaneaglefirekick0

    };
    /**
     * Bag reaction for the hits that use updateImageTask7; 50 entries, of which the first 11
     * repeat the standing frame so the bag holds still for the first runs of the chain before it
     * reacts, then ends standing again.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT1 = {
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreen1hit01,R.drawable.stickgreen1hit02,R.drawable.stickgreen1hit03,R.drawable.stickgreen1hit04,
            R.drawable.stickgreen1hit05,R.drawable.stickgreen1hit06,R.drawable.stickgreen1hit07,R.drawable.stickgreen1hit08,R.drawable.stickgreen1hit09,
            R.drawable.stickgreen1hit10,R.drawable.stickgreen1hit11,R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit13,R.drawable.stickgreen1hit14,
            R.drawable.stickgreen1hit15,R.drawable.stickgreen1hit16,R.drawable.stickgreen1hit17,R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit19,
            R.drawable.stickgreen1hit20,R.drawable.stickgreen1hit21,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit17,R.drawable.stickgreen1hit13,
            R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit02,R.drawable.stickgreen1hit01,R.drawable.stickgreenfirst
    };

    private int currentDrawableResIndex7;
    private Runnable updateImageTask8;
    private Runnable updateImageTask9;
    private int currentDrawableResIndex8;
    private int currentDrawableResIndex9;
    /**
     * Bag reaction used by the imvYokoGeri button; 41 entries, 8 leading standing frames, a rise
     * to the peak frame, a hold, and the same frames back down to standing.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT2 = {
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst, R.drawable.stickgreen2hit00,R.drawable.stickgreen2hit01,
            R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit03,R.drawable.stickgreen2hit04,R.drawable.stickgreen2hit05,R.drawable.stickgreen2hit06,
            R.drawable.stickgreen2hit07,R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit10,
            R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit07,R.drawable.stickgreen2hit06,R.drawable.stickgreen2hit05,
            R.drawable.stickgreen2hit04,R.drawable.stickgreen2hit03,R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit01,R.drawable.stickgreen2hit00,
            R.drawable.stickgreenfirst
    };
    /**
     * Bag reaction used by the imvKickBit button; 38 entries with 17 leading standing frames, the
     * longest wait of the three before the bag moves.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT1_YOKO = {
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit03,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit06,R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit03,R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit01,
            R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit05,R.drawable.stickgreenfirst,
    };
    private static final long Interval = 30;
    private Rect imvEnnemiRect = new Rect();
    private Rect imvStickmanRect = new Rect();
    private float xCo, yCo;
    private boolean collisionEventHandled = false;
    /**
     * Shared by all attack buttons and only ever raised; it starts at 0 for each new instance of
     * the screen.
     */
    private int score=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beach_scene);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Initializes the mobile ads library before the banner from the layout is asked to load an
        // ad.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        mAdviewBeach = findViewById(R.id.adViewB);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdviewBeach.loadAd(adRequest);

        // Each sound has its own player, so different sounds can overlap; start on a player that
        // is still playing leaves it running, while start after playback has completed plays it
        // again from the beginning.
        mPlayerbipTouch = MediaPlayer.create(this.getApplicationContext(), R.raw.biptouche);
        mPlayerJumpKick = MediaPlayer.create(this.getApplicationContext(), R.raw.jump);
        mPlayerKickBit = MediaPlayer.create(this.getApplicationContext(), R.raw.kickbit);
        mPlayerYokoGeri = MediaPlayer.create(this.getApplicationContext(), R.raw.yokogeri);
        mPlayerKick90 = MediaPlayer.create(this.getApplicationContext(), R.raw.mawashi);
        mPlayerEagleKick = MediaPlayer.create(this.getApplicationContext(), R.raw.eagle);
        mPlayerBanzai = MediaPlayer.create(this.getApplicationContext(), R.raw.banzai);
        mPlayergethit1 = MediaPlayer.create(this.getApplicationContext(), R.raw.hit1);

        // The Runnables are built once and reused, because removeCallbacks only finds a pending
        // post when it is given the same instance that was posted.
        updateImageTask = new UpdateImageTask();
        updateImageTask2 = new UpdateImageTask2();
        updateImageTask3 = new UpdateImageTask3();
        updateImageTask4 = new UpdateImageTask4();
        updateImageTask5 = new UpdateImageTask5();
        updateImageTask6 = new UpdateImageTask6();
        updateImageTask7 = new UpdateImageTask7();
        updateImageTask8 = new UpdateImageTask8();
        updateImageTask9 = new UpdateImageTask9();

        imvJump = findViewById(R.id.imvJump);
        imvKickBit = findViewById(R.id.imvKickBit);
        imvYokoGeri = findViewById(R.id.imvYokoGeri);
        imvKick90 = findViewById(R.id.imvKick90);
        imvEagleKick = findViewById(R.id.imvEagleKick);
        imvLeft = findViewById(R.id.imvLeft);
        imvRight = findViewById(R.id.imvRight);
        btnStop = findViewById(R.id.btnStop);

        imvOnMusic= findViewById(R.id.imvOnMusic) ;
        imvOffMusic = findViewById(R.id.imvOffMusic);

        imvSpecialCombo=findViewById(R.id.imvSpecialCombo);
        progressbarLevel = findViewById(R.id.progressbarLevel);
        txvTest= findViewById(R.id.txvTest);
        imvStickman = findViewById(R.id.imvStickman);
        imvSac = findViewById(R.id.imvSac);

        imageCollisionGauche = findViewById(R.id.imageCollisionGauche);

// These two use the activity's onClick, which tells them apart by comparing the view.
imvOnMusic.setOnClickListener(this);
imvOffMusic.setOnClickListener(this);

        // The bar fills at 100 points, while the "Training Done" text appears at 10, so the
        // message shows long before the bar is full.
        progressbarLevel.setMax(100);
       progressbarLevel.setProgress(0);
     // SRC_IN keeps the progress drawable's shape and paints it solid red.
     progressbarLevel.getProgressDrawable().setColorFilter(Color.RED , PorterDuff.Mode.SRC_IN);



        if (score >= 10) {
            txvTest.setText("Training Done");
        }

        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the tap sound, opens MainActivity with a fade, and finishes this screen,
                // which leads to onDestroy releasing the players.
                mPlayerbipTouch.start();
                Intent intent = new Intent(BeachScene.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                finish();
            }
        });

        imvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press targets 110 pixels right of the current translation over 150 ms; for
                // example, from 40 the target is 150.
                float mvtXmax = imvStickman.getTranslationX() + 110;
                ObjectAnimator animationmvt = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXmax);
                animationmvt.setDuration(150);
                animationmvt.start();


                // Overlap with the bag is tested right after the animator is started; on overlap a
                // second animator targets one pixel left of the translation read at that moment.
                if (Collision(imvStickman, imvSac)) {


                    float mvtXStop = imvStickman.getTranslationX() - 1;
                    ObjectAnimator animationStop = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXStop);
                    animationStop.setDuration(150);
                    animationStop.start();


                }

            }
        });

        imvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirror of the right step: 110 pixels left over 150 ms, so from 40 the target is
                // -70.
                float mvtXmin = imvStickman.getTranslationX() - 110;
                ObjectAnimator animationmvt = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXmin);
                animationmvt.setDuration(150);
                animationmvt.start();

                // Clears the "Training Done" message; the next scoring attack writes it again
                // because score never drops below 10 once reached.
                txvTest.setText("");
                // Tested where the step ends, so the step cannot pass imageCollisionGauche.
                imvStickman.setTranslationX(mvtXmin);
                if (Collision(imvStickman, imageCollisionGauche)) {


                    // An overlap with imageCollisionGauche keeps the stickman where he stood,
                    // pulled one pixel to the right.
                    float mvtXStop = mvtXmin + 110 + 1;
                    // Worked case: from 40, mvtXmin is -70; on overlap the stickman is set to -70
                    // + 110 + 1 = 41, and the animator then targets that same value.
                    imvStickman.setTranslationX(mvtXStop);
                    ObjectAnimator animationStop = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXStop);
                    animationStop.setDuration(150);
                    animationStop.start();


                }
            }
        });

        imvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each attack first moves the stickman forward by its own distance over 150 ms:
                // 120 for this button, the eagle kick and the combo, 100 for imvKickBit, and 80
                // for imvYokoGeri and imvKick90.
                float mvtXgetHit = imvStickman.getTranslationX() + 120;
                ObjectAnimator animationmvtGethit = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXgetHit);
                animationmvtGethit.setDuration(150);
                animationmvtGethit.start();


                // Collision compares the two views' current bounds; only on overlap does the bag
                // play a reaction and the hit sound, while points are added whether or not the bag
                // was reached.
                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;
                    // Showing frame 0 at once, cancelling any pending run of the same task and
                    // then posting it restarts the bag reaction from the beginning even if a press
                    // comes mid-animation, instead of starting a second chain that would double
                    // the pace.
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);

                }


                // score counts training points across all attacks and is never lowered.
                // ProgressBar clamps setProgress to its max of 100, so the bar stays full once
                // score passes 100, while score itself keeps growing.
                score = score + 1;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }


                mPlayerJumpKick.start();

                // Same restart pattern for the stickman: index back to 0, first frame shown now,
                // the rest stepped by updateImageTask5 every 1 ms after an initial 30 ms.
                currentDrawableResIndex5 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                // Only this button's own chain is cancelled; chains started by other buttons keep
                // running on imvStickman, and each of them keeps setting its own frames.
                imvStickman.removeCallbacks(updateImageTask5);
                imvStickman.postDelayed(updateImageTask5, IMAGE_UPDATE_DELAY_MILLIS);


            }
        });

        imvKickBit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // imvKickBit moves 100 pixels forward; for example, from 0 the target is 100.
                float mvtXgetHit = imvStickman.getTranslationX() + 100;
                ObjectAnimator animationmvtGethit = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXgetHit);
                animationmvtGethit.setDuration(150);
                animationmvtGethit.start();



                // This button's hit drives the bag with ALL_DRAWABLE_RES_SACGETHIT1_YOKO through
                // updateImageTask9, not the list shared by the other attacks.
                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();

                    currentDrawableResIndex9 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                    imvSac.removeCallbacks(updateImageTask9);
                    imvSac.postDelayed(updateImageTask9, IMAGE_UPDATE_DELAY_MILLIS);


                }

                // One point per press, as for imvJump, imvYokoGeri and imvKick90; ten presses of
                // any of them reach the "Training Done" threshold.
                score=score+1;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }




                mPlayerKickBit.start();

                currentDrawableResIndex3 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                // The YOKOGERI list steps every 30 ms through UpdateImageTask3; with 19 frames,
                // the last one appears 18 × 30 = 540 ms after the click.
                imvStickman.removeCallbacks(updateImageTask3);
                imvStickman.postDelayed(updateImageTask3, IMAGE_UPDATE_DELAY_MILLIS);


            }
        });

        imvYokoGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                float mvtXgetHit = imvStickman.getTranslationX() + 80;
                ObjectAnimator animationmvtGethit = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXgetHit);
                animationmvtGethit.setDuration(150);
                animationmvtGethit.start();



                // This button's hit drives the bag with ALL_DRAWABLE_RES_SACGETHIT2 through
                // updateImageTask8.
                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();

                    currentDrawableResIndex8 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                    imvSac.removeCallbacks(updateImageTask8);
                    imvSac.postDelayed(updateImageTask8, IMAGE_UPDATE_DELAY_MILLIS);


                }


                score = score + 1;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }



                mPlayerYokoGeri.start();

                currentDrawableResIndex4 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.removeCallbacks(updateImageTask4);
                // This chain uses 20 ms for both the first delay and every later step; with 16
                // frames, the last one appears 15 × 20 = 300 ms after the click.
                imvStickman.postDelayed(updateImageTask4, 20);


            }
        });

        imvKick90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                float mvtXgetHit = imvStickman.getTranslationX() + 80;
                ObjectAnimator animationmvtGethit = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXgetHit);
                animationmvtGethit.setDuration(150);
                animationmvtGethit.start();


                // Uses the same bag reaction and task as imvJump, imvEagleKick and the combo, so a
                // hit from any of them restarts one shared reaction.
                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);


                }


                score = score + 1;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }


                mPlayerKick90.start();

                currentDrawableResIndex2 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[currentDrawableResIndex2]);
                imvStickman.removeCallbacks(updateImageTask2);
                // With 16 frames at 30 ms each, the final frame, back at the starting pose, shows
                // 15 × 30 = 450 ms after the click.
                imvStickman.postDelayed(updateImageTask2, IMAGE_UPDATE_DELAY_MILLIS);


            }
        });

        imvEagleKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // imvEagleKick moves forward 120 pixels, the same as imvJump and the combo.
                float mvtXgetHit = imvStickman.getTranslationX() + 120;
                ObjectAnimator animationmvtGethit = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXgetHit);
                animationmvtGethit.setDuration(150);
                animationmvtGethit.start();



                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);


                }


                // Three points per press; for example, three presses give 9 and any further point
                // reaches 10.
                score = score + 3;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }


                mPlayerEagleKick.start();

                currentDrawableResIndex = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.removeCallbacks(updateImageTask);
                // UpdateImageTask waits 30 ms for its first step and then 40 ms per step, so frame
                // k appears at 30 + (k − 1) × 40 ms; the 29th frame (index 28) arrives at 1110 ms
                // and stays on screen until another chain changes the image.
                imvStickman.postDelayed(updateImageTask, IMAGE_UPDATE_DELAY_MILLIS);


            }
        });

        imvSpecialCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {





                float mvtXgetHit = imvStickman.getTranslationX() + 120;
                ObjectAnimator animationmvtGethit = ObjectAnimator.ofFloat(imvStickman, "translationX", mvtXgetHit);
                animationmvtGethit.setDuration(150);
                animationmvtGethit.start();



                // The combo checks for a hit and starts the bag reaction the same way as the
                // single attacks.
                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);


                }
                // Two players start together, so both sounds play over each other.
                mPlayerBanzai.start();
                mPlayerEagleKick.start();



                // The highest gain per press: from 0, two combo presses give 8 and a third reaches
                // 12, passing the threshold.
                score = score + 4;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }


                // Once the combo has been pressed, its button keeps this image; nothing in this
                // class sets it back.
                imvSpecialCombo.setImageResource(R.drawable.specialcvert);

                currentDrawableResIndex6 = 0;
                // Plays both eagle lists in one chain of 60 frames through updateImageTask6,
                // stepping every 1 ms after the first 30 ms.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.removeCallbacks(updateImageTask6);
                imvStickman.postDelayed(updateImageTask6, IMAGE_UPDATE_DELAY_MILLIS);



            }
        });
    }

    /**
     * Each player is released after the superclass teardown; a player must not be started after
     * this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The players are created by each onCreate, so each screen releases its own.
        mPlayerbipTouch.release();
        mPlayerJumpKick.release();
        mPlayerKickBit.release();
        mPlayerYokoGeri.release();
        mPlayerKick90.release();
        mPlayerEagleKick.release();
        mPlayerBanzai.release();
        mPlayergethit1.release();
    }
    @Override
    public void onClick(View view) {
        // Starting the music service and highlighting the on icon while resetting the off icon,
        // and the reverse below, keeps exactly one of the two icons marked.
        if (view == imvOnMusic) {
            startService(new Intent(this, MyService.class));
            imvOnMusic.setImageResource(R.drawable.musiconimvvert);
            imvOffMusic.setImageResource(R.drawable.musicoffiimv);

        }else if (view == imvOffMusic) {
            stopService(new Intent(this, MyService.class));
            imvOffMusic.setImageResource(R.drawable.musicoffimvvert);
            imvOnMusic.setImageResource(R.drawable.musiconimv);

        }
    }

    /**
     * Returns whether the two views' hit rectangles overlap; the argument order does not affect
     * the result.
     */
    public boolean Collision(ImageView stickman, ImageView ennemi) {
        Rect rect1 = new Rect();
        // getHitRect gives bounds in the parent's coordinates with translation applied, so the
        // comparison is meaningful only when both views share a parent, and it follows the
        // animated position at the moment it is read.
        ennemi.getHitRect(rect1);
        Rect rect2 = new Rect();
        stickman.getHitRect(rect2);
        // intersect overwrites rect1 with the overlap, which does no harm because the rectangle is
        // local; rectangles that only share an edge do not count, so a right edge at 300 against a
        // left edge at 300 gives false, while 301 gives true.
        return rect1.intersect(rect2);

    }


    /**
     * Steps ALL_DRAWABLE_RES_MAE on imvStickman, reposting itself every 20 ms.
     */
    private class UpdateImageTask4 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex4++;
            // The index is advanced before the check, so frame 0, already shown by the click
            // handler, is never shown twice; once the index reaches the length, no further post is
            // made and the chain stops.
            if (currentDrawableResIndex4 < ALL_DRAWABLE_RES_MAE.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.postDelayed(this, 20);

            } else {
                imvStickman.removeCallbacks(updateImageTask4);

            }
        }
    }

    /**
     * Steps the 50-entry bag reaction every 1 ms; because of the leading standing frames, the bag
     * holds still for the first 10 steps of the chain.
     */
    private class UpdateImageTask7 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex7++;
            if (currentDrawableResIndex7 < ALL_DRAWABLE_RES_SACGETHIT1.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                imvSac.postDelayed(this, 1);

            } else {
                imvSac.removeCallbacks(updateImageTask7);

            }
        }
    }

    /**
     * Steps the 60-frame combo list on imvStickman every 1 ms, ending on the combo's final
     * standing frame.
     */
    private class UpdateImageTask6 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex6++;
            if (currentDrawableResIndex6 < ALL_DRAWABLE_RES_ALLKICK.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.postDelayed(this, 1);

            } else {
                imvStickman.removeCallbacks(updateImageTask6);

            }
        }
    }

    /**
     * Steps the 31-frame ALL_DRAWABLE_RES_EAGLEFIRE list for imvJump every 1 ms, ending on its
     * first frame again.
     */
    private class UpdateImageTask5 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex5++;
            if (currentDrawableResIndex5 < ALL_DRAWABLE_RES_EAGLEFIRE.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                imvStickman.postDelayed(this, 1);

            } else {
                imvStickman.removeCallbacks(updateImageTask5);

            }
        }
    }

    /**
     * Steps ALL_DRAWABLE_RES_YOKOGERI for imvKickBit at a fixed 30 ms per step, a constant written
     * here rather than taken from IMAGE_UPDATE_DELAY_MILLIS.
     */
    private class UpdateImageTask3 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex3++;
            if (currentDrawableResIndex3 < ALL_DRAWABLE_RES_YOKOGERI.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.postDelayed(this,30);

            } else {
                imvStickman.removeCallbacks(updateImageTask3);

            }
        }
    }

    /**
     * Steps ALL_DRAWABLE_RES_MAWASHI for imvKick90; the only chain whose step delay follows
     * IMAGE_UPDATE_DELAY_MILLIS.
     */
    private class UpdateImageTask2 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex2++;
            if (currentDrawableResIndex2 < ALL_DRAWABLE_RES_MAWASHI.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[currentDrawableResIndex2]);
                imvStickman.postDelayed(this, IMAGE_UPDATE_DELAY_MILLIS);

            } else {
                imvStickman.removeCallbacks(updateImageTask2);

            }

        }
    }

    /**
     * Steps ALL_DRAWABLE_RES_EAGLE for imvEagleKick at 40 ms per step, the slowest chain in this
     * class.
     */
    private class UpdateImageTask implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex++;
            if (currentDrawableResIndex < ALL_DRAWABLE_RES_EAGLE.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.postDelayed(this, 40);

            } else {
                imvStickman.removeCallbacks(updateImageTask);

            }
        }
    }

    /**
     * Steps the 38-entry bag reaction for imvKickBit every 1 ms; the first 16 steps still show the
     * standing frame.
     */
    private class UpdateImageTask9 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex9++;
            if (currentDrawableResIndex9 < ALL_DRAWABLE_RES_SACGETHIT1_YOKO.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                imvSac.postDelayed(this, 1);

            } else {
                imvSac.removeCallbacks(updateImageTask9);

            }

        }
    }
    /**
     * Steps the 41-entry bag reaction for imvYokoGeri every 1 ms, with 7 standing steps before the
     * rise.
     */
    private class UpdateImageTask8 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex8++;
            if (currentDrawableResIndex8 < ALL_DRAWABLE_RES_SACGETHIT2.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                imvSac.postDelayed(this, 1);

            } else {
                imvSac.removeCallbacks(updateImageTask8);

            }

        }
    }
}
