/*
 * Runs a landscape training screen where buttons slide a stickman image sideways and play attack
 * animations against a bag image. Each attack listener starts an ObjectAnimator on translationX,
 * tests overlap with Collision, adds points to the shared score shown on progressbarLevel, plays a
 * sound and starts a frame sequence. Each sequence pairs an index field with a Runnable that
 * advances it and reposts itself on its view until its drawable array ends. Everything runs on the
 * main thread, and onCreate builds the players and tasks before it registers the listeners that
 * use them.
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
 * The activity itself is the listener only for the two music icons; every other button gets its
 * own anonymous listener in onCreate.
 */
public class BridgeScene extends AppCompatActivity implements View.OnClickListener{


    //declaration android.Handler
    private Handler handler = new Handler();

    //Declaration MediaPlayer for Fx Sounds
    private MediaPlayer mPlayerEagleKick;
    private MediaPlayer mPlayerbipTouch;
    private MediaPlayer mPlayerJumpKick;
    private MediaPlayer mPlayerKickBit;
    private MediaPlayer mPlayerYokoGeri;
    private MediaPlayer mPlayerKick90;
    private MediaPlayer mPlayerBanzai;
    private MediaPlayer mPlayergethit1;




    //Declaration ImageView(s) for music
    private ImageView imvOnMusic,imvOffMusic;

    //Declaration ImageView(s) for Déplacements
    private ImageView imvLeft, imvRight;

    //Declaration ImageView Generalized Kicks/Attacks
    private ImageView imvJump, imvEagleKick, imvKickBit, imvYokoGeri, imvKick90, imvSpecialCombo, imvStickman, imvSac, imageCollisionGauche;
    private ImageView btnStop;

    //Declaration Rect Collision
    private Rect imvEnnemiRect = new Rect();
    private Rect imvStickmanRect = new Rect();
    private boolean collisionEventHandled = false;

    //Declaration ProgressBar
    private ProgressBar progressbarLevel;
    //Declaration Test Text
    private TextView txvTest;
    /**
     * Running total for the lifetime of this activity instance. Nothing in the class lowers or
     * resets it, so only a new BridgeScene starts again at 0.
     */
    private int score = 0;

    //Déclaration xCo yCo
    private float xCo , yCo ;

    private static long IMAGE_UPDATE_DELAY_MILLIS = 30;
    private static final long Interval = 30;

    //Declaration AdView
    private AdView mAdviewBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, and the views must be inflated before any
        // findViewById call below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge_scene);


        //Admob
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Loads a banner into the adViewBridge view; this needs the layout set just above.
        mAdviewBridge = findViewById(R.id.adViewBridge);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdviewBridge.loadAd(adRequest);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        // One player per sound, each built from the application context. Calling start() on a
        // player that has finished plays it again from the beginning, while calling it on one
        // still playing lets it carry on. The onDestroy override releases all eight.
        mPlayerbipTouch  = MediaPlayer.create(getApplicationContext(), R.raw.biptouche);
        mPlayerJumpKick = MediaPlayer.create(getApplicationContext(), R.raw.jump);
        mPlayerKickBit = MediaPlayer.create(getApplicationContext(), R.raw.kickbit);
        mPlayerYokoGeri = MediaPlayer.create(getApplicationContext(), R.raw.yokogeri);
        mPlayerKick90    =  MediaPlayer.create(getApplicationContext(), R.raw.mawashi);
        mPlayerEagleKick = MediaPlayer.create(getApplicationContext(), R.raw.eagle );
        mPlayerBanzai    = MediaPlayer.create(getApplicationContext(), R.raw.banzai);
        mPlayergethit1   = MediaPlayer.create(getApplicationContext(), R.raw.hit1);

        //Declaration Runnable
        updateImageTask = new UpdateImageTask();
        // The tasks must exist before the listeners below are registered, because each listener
        // passes its task to removeCallbacks and postDelayed. They are inner classes, so they can
        // reach the views and the index fields of this activity.
        updateImageTask2 = new UpdateImageTask2();
        updateImageTask3 = new UpdateImageTask3();
        updateImageTask4 = new UpdateImageTask4();
        updateImageTask5 = new UpdateImageTask5();
        updateImageTask6 = new UpdateImageTask6();
        updateImageTask7 = new UpdateImageTask7();
        updateImageTask8 = new UpdateImageTask8();
        updateImageTask9 = new UpdateImageTask9();


        //Récup imageViews
        imvJump           = findViewById(R.id.imvJump);
        imvKickBit        = findViewById(R.id.imvKickBit);
        imvYokoGeri       = findViewById(R.id.imvYokoGeri);
        imvKick90         = findViewById(R.id.imvKick90);
        imvEagleKick      = findViewById(R.id.imvEagleKick);
        imvLeft           = findViewById(R.id.imvLeft);
        imvRight          = findViewById(R.id.imvRight);
        btnStop           = findViewById(R.id.btnStop);
        imvOnMusic        = findViewById(R.id.imvOnMusic);
        imvOffMusic       = findViewById(R.id.imvOffMusic);
        imvSpecialCombo   = findViewById(R.id.imvSpecialCombo);
        progressbarLevel  = findViewById(R.id.progressbarLevel);
        txvTest           = findViewById(R.id.txvTest);
        imvStickman       = findViewById(R.id.imvStickman);
        imvSac            = findViewById(R.id.imvSac);
        imageCollisionGauche = findViewById(R.id.imageCollisionGauche);



        // Both icons route to this class's onClick, which tells them apart by reference.
        imvOnMusic.setOnClickListener(this);
        imvOffMusic.setOnClickListener(this);



        // Configure the ProgressBar
        progressbarLevel.setMax(100);
        // Max is 100 and each attack adds 1, 3 or 4. The bar clamps any value above the max, so
        // score keeps growing while the bar stays full.
        progressbarLevel.setProgress(0);
        // SRC_IN keeps the drawable's shape through its alpha and replaces its colours with red.
        progressbarLevel.getProgressDrawable().setColorFilter(
                Color.RED, PorterDuff.Mode.SRC_IN);


        if(score >= 10)
        {
            txvTest.setText("Training Done");

        }


        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The beep starts before the switch. Calling finish removes this scene from the
                // back stack, so pressing Back on the main screen does not return here.
                mPlayerbipTouch.start();
                Intent intentBridge = new Intent(BridgeScene.this, MainActivity.class);
                startActivity(intentBridge);
                // overridePendingTransition only takes effect when it is called right after
                // startActivity or finish, so it must stay in this place.
                overridePendingTransition( R.anim.fade_in, R.anim.fade_out);
                finish();

            }
        });


        imvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This local xCo hides the field of the same name. The field is left unchanged.
                float xCo = imvStickman.getTranslationX() + 110;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", xCo);
                animation.setDuration(150);
                animation.start();

                //On vérifie si les imageView sont en collision
                if (Collision(imvStickman, imvSac)) {
                    // CODE TO HANDLE COLLISION
                    float x = imvStickman.getTranslationX() - 1;
                    // x comes from the translation as read at this moment, not from xCo, so the
                    // second tween aims one pixel short of that reading.
                    ObjectAnimator animationLeft = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                    animationLeft.setDuration(150);
                    animationLeft.start();

                }

            }
        });


        imvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap aims 110 px to the left of the current translation. Taps made while a
                // tween is running read the value reached partway through it.
                float x = imvStickman.getTranslationX() - 110;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                animation.setDuration(150);
                animation.start();
                // Clearing the label here hides "Training Done". The next attack sets it again if
                // score is still 10 or more, because the check only compares the total.
                txvTest.setText("");

                // imageCollisionGauche acts as the left limit. The step is tested where it ends:
                // on overlap the stickman stays, nudged one pixel back to the right.
                imvStickman.setTranslationX(x);
                // Example: translation 0 gives x = -110. If that overlaps the limit image, xReturn
                // = -110 + 110 + 1 = 1, so the stickman finishes 1 px to the right of where the
                // tap began.
                if (Collision(imvStickman, imageCollisionGauche))
                {
                    float xReturn = x + 110 + 1;
                    // Setting the translation directly puts the view at xReturn at once. The tween
                    // that follows has the same start and end value.
                    imvStickman.setTranslationX(xReturn);
                    ObjectAnimator animationReturn = ObjectAnimator.ofFloat(imvStickman,"translationX", xReturn);
                    animationReturn.setDuration(150);
                    animationReturn.start();

                }
            }
        });




        imvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The jump moves 120 px, more than the 110 px walking step.
                float xCo = imvStickman.getTranslationX() + 120;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", xCo);
                animation.setDuration(150);
                animation.start();

                // The hit test runs straight after the tween starts. It uses the stickman's hit
                // rect as Collision reads it at this moment.
                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();

                    // The bag frame index goes back to 0 and frame 0 is shown here, so the task
                    // starts at index 1. Without the reset, an index left at the array length
                    // would make the next run stop at its first tick.
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    // Removing any pending tick before posting keeps a single chain of
                    // updateImageTask7 running. A quick second hit restarts the bag animation
                    // instead of adding a second chain that would step the same index twice as
                    // fast.
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                //Ajout 1pt sur progressbar
                score = score + 1;
                // score is the running total shared by all attacks. setProgress receives the total,
                // not the increment.
                progressbarLevel.setProgress(score);
                // Example: the tenth single-point attack takes score from 9 to 10 and sets the
                // label. Later attacks set the same text again.
                if(score >= 10) { txvTest.setText("Training Done"); }

                mPlayerJumpKick.start();
                // The stickman sequence uses its own index and task, separate from the bag's.
                // removeCallbacks here cancels only updateImageTask5, so a sequence started by
                // another button on imvStickman keeps posting frames.
                currentDrawableResIndex5 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                imvStickman.removeCallbacks(updateImageTask5);
                imvStickman.postDelayed(updateImageTask5, IMAGE_UPDATE_DELAY_MILLIS);


            }
        });

        // Kick-bit: a 100 px step and 1 point. On contact the hit sound plays and the bag uses
        // the ALL_DRAWABLE_RES_SACGETHIT1_YOKO frames.
        imvKickBit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kick-bit starts a 100 px tween before the contact test.
                float x = imvStickman.getTranslationX() + 100;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                animation.setDuration(150);
                animation.start();

                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();
                    currentDrawableResIndex9 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                    imvSac.removeCallbacks(updateImageTask9);
                    imvSac.postDelayed(updateImageTask9, IMAGE_UPDATE_DELAY_MILLIS);
                }

                //Ajout 1pt sur progressbar
                score = score + 1;
                progressbarLevel.setProgress(score);
                if(score >= 10) { txvTest.setText("Training Done"); }

                mPlayerKickBit.start();
                currentDrawableResIndex3 = 0;
                // The kick-bit button plays the ALL_DRAWABLE_RES_YOKOGERI frames on the stickman.
                // Their task reposts every 30 ms.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.removeCallbacks(updateImageTask3);
                imvStickman.postDelayed(updateImageTask3, IMAGE_UPDATE_DELAY_MILLIS);

            }
        });





        imvYokoGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This button and the kick90 button both move 80 px, the shortest attack step.
                float x = imvStickman.getTranslationX() + 80;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                animation.setDuration(150);
                animation.start();

                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();

                    currentDrawableResIndex8 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                    imvSac.removeCallbacks(updateImageTask8);
                    // This is the only attack that plays the ALL_DRAWABLE_RES_SACGETHIT2 bag
                    // frames, through updateImageTask8.
                    imvSac.postDelayed(updateImageTask8, IMAGE_UPDATE_DELAY_MILLIS);
                }

                //Ajout 1pt sur progressbar
                score = score + 1;
                progressbarLevel.setProgress(score);
                if(score >= 10) { txvTest.setText("Training Done"); }

                mPlayerYokoGeri.start();
                currentDrawableResIndex4 = 0;
                // The yoko-geri button plays the ALL_DRAWABLE_RES_MAE frames.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.removeCallbacks(updateImageTask4);
                // The first tick comes after 20 ms instead of IMAGE_UPDATE_DELAY_MILLIS, matching
                // the 20 ms that UpdateImageTask4 uses for its later ticks.
                imvStickman.postDelayed(updateImageTask4, 20);
            }
        });


        imvKick90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Kick90 shares the 80 px step and the ALL_DRAWABLE_RES_SACGETHIT1 bag reaction
                // with other attacks. Only its stickman frames, ALL_DRAWABLE_RES_MAWASHI, are its
                // own.
                float x = imvStickman.getTranslationX() + 80;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                animation.setDuration(150);
                animation.start();

                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                //Ajout 1pt sur progressbar
                score = score + 1;
                progressbarLevel.setProgress(score);
                if(score >= 10) { txvTest.setText("Training Done"); }

                mPlayerKick90.start();
                currentDrawableResIndex2 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[currentDrawableResIndex2]);
                imvStickman.removeCallbacks(updateImageTask2);
                imvStickman.postDelayed(updateImageTask2, IMAGE_UPDATE_DELAY_MILLIS);

            }
        });


        imvEagleKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The eagle kick moves 120 px, the same as the jump and the special combo.
                float x = imvStickman.getTranslationX() + 120;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                animation.setDuration(150);
                animation.start();

                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                //Ajout 3pt sur progressbar
                score = score + 3;
                // Example: from score 8, this kick gives 11, which passes the threshold in a
                // single tap.
                progressbarLevel.setProgress(score);
                if(score >= 10) { txvTest.setText("Training Done"); }

                mPlayerEagleKick.start();
                currentDrawableResIndex = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.removeCallbacks(updateImageTask);
                // updateImageTask reposts every 40 ms, the slowest stickman sequence in the class.
                imvStickman.postDelayed(updateImageTask, IMAGE_UPDATE_DELAY_MILLIS);

            }
        });





        imvSpecialCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The special combo applies the same 120 px step and bag reaction as the eagle
                // kick, with a larger score gain and a different stickman sequence.
                float x = imvStickman.getTranslationX() + 120;
                ObjectAnimator animation = ObjectAnimator.ofFloat(imvStickman,"translationX", x);
                animation.setDuration(150);
                animation.start();

                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }


                // Both players start in the same pass, so their sounds overlap.
                mPlayerBanzai.start();
                mPlayerEagleKick.start();

                //Ajout 4pt sur progressbar
                score = score + 4;
                // Example: from score 6 this makes exactly 10, and the greater-or-equal check
                // counts that as done.
                progressbarLevel.setProgress(score);
                if(score >= 10) { txvTest.setText("Training Done"); }

                // The combo button keeps this image after the tap; nothing in this class sets it
                // back.
                imvSpecialCombo.setImageResource(R.drawable.specialcvert);

                currentDrawableResIndex6 = 0;
                // ALL_DRAWABLE_RES_ALLKICK chains the eagle frames with the fire-kick frames, so
                // this is the longest stickman sequence.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.removeCallbacks(updateImageTask6);
                imvStickman.postDelayed(updateImageTask6, IMAGE_UPDATE_DELAY_MILLIS);

            }
        });



    }

    @Override
    protected void onDestroy() {
        // Players that are released cannot be started again, which is why they are created in
        // onCreate for each new instance.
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

    /**
     * Written by the kick-bit listener (reset to 0) and by UpdateImageTask9 (incremented), both on
     * the main thread.
     */
    private int currentDrawableResIndex9 = 0;


    private Runnable updateImageTask9;
    /**
     * Advances the bag through ALL_DRAWABLE_RES_SACGETHIT1_YOKO one index per tick. The listener
     * shows index 0 itself.
     */
    private class UpdateImageTask9 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex9++;
            // The index is incremented before the bounds check, so the last index shown is length
            // - 1 and the index is left at length when the chain stops.
            if (currentDrawableResIndex9 < ALL_DRAWABLE_RES_SACGETHIT1_YOKO.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                // A 1 ms delay asks for the next tick as soon as the looper allows, so the pace
                // depends on how busy the main thread is, not on a fixed frame time.
                imvSac.postDelayed(this, 1);
            } else {
                // When this branch runs, the task is already executing and does not repost itself,
                // so the chain ends here. The call only clears a copy that might still be queued.
                imvSac.removeCallbacks(updateImageTask9);
            }
        }

    }
    /**
     * 38 entries. The first 17 repeat the resting image, so the bag holds still for that many
     * ticks before the hit frames start. The last entry returns it to the resting image.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT1_YOKO = new int[]{
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreen3hit01,
            R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit03,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit06,R.drawable.stickgreen3hit05,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit03,R.drawable.stickgreen3hit02,
            R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit05,
            R.drawable.stickgreen3hit05,R.drawable.stickgreenfirst
    };




    //Runnable
    private int currentDrawableResIndex8 = 0;

    private Runnable updateImageTask8;
    /**
     * Same pattern as UpdateImageTask9, on imvSac with ALL_DRAWABLE_RES_SACGETHIT2 (41 entries,
     * the first 8 resting). It ends on the resting image after stepping back down through the hit
     * frames.
     */
    private class UpdateImageTask8 implements Runnable {
        @Override
        public void run() {
            // The shared index is reset to 0 only by the yoko-geri listener.
            currentDrawableResIndex8++;
            if (currentDrawableResIndex8 < ALL_DRAWABLE_RES_SACGETHIT2.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                imvSac.postDelayed(this, 1);
            } else {
                imvSac.removeCallbacks(updateImageTask8);
            }
        }
    }
    //Tableau contenant toutes les images

    private static final int[] ALL_DRAWABLE_RES_SACGETHIT2 = new int[]{
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreen2hit00,
            R.drawable.stickgreen2hit01,R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit03,
            R.drawable.stickgreen2hit04,R.drawable.stickgreen2hit05,R.drawable.stickgreen2hit06,
            R.drawable.stickgreen2hit07,R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit09,
            R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit10,
            R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit07,
            R.drawable.stickgreen2hit06,R.drawable.stickgreen2hit05,R.drawable.stickgreen2hit04,
            R.drawable.stickgreen2hit03,R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit01,
            R.drawable.stickgreen2hit00,R.drawable.stickgreenfirst,
    };



    //Runnable
    private int currentDrawableResIndex7 = 0;

    private Runnable updateImageTask7;
    /**
     * Plays ALL_DRAWABLE_RES_SACGETHIT1 on the bag. This array has 50 entries: 11 resting frames,
     * then the hit frames, then a hold on one frame, and finally the resting image.
     */
    private class UpdateImageTask7 implements Runnable {
        @Override
        public void run() {
            // Four listeners reset this index (jump, kick90, eagle and combo), so any of them
            // restarts the same bag sequence from the beginning.
            currentDrawableResIndex7++;
            if (currentDrawableResIndex7 < ALL_DRAWABLE_RES_SACGETHIT1.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                imvSac.postDelayed(this, 1);
            } else {
                imvSac.removeCallbacks(updateImageTask7);
            }
        }
    }
    //Tableau contenant toutes les images

    private static final int[] ALL_DRAWABLE_RES_SACGETHIT1 = new int[]{
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreen1hit01,
            R.drawable.stickgreen1hit02,R.drawable.stickgreen1hit03,R.drawable.stickgreen1hit04,
            R.drawable.stickgreen1hit05,R.drawable.stickgreen1hit06,R.drawable.stickgreen1hit07,
            R.drawable.stickgreen1hit08,R.drawable.stickgreen1hit09,R.drawable.stickgreen1hit10,
            R.drawable.stickgreen1hit11,R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit13,
            R.drawable.stickgreen1hit14,R.drawable.stickgreen1hit15,R.drawable.stickgreen1hit16,
            R.drawable.stickgreen1hit17,R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit19,
            R.drawable.stickgreen1hit20,R.drawable.stickgreen1hit21,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit17,
            R.drawable.stickgreen1hit13,R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit02,R.drawable.stickgreen1hit01,R.drawable.stickgreenfirst,
    };




    //Rubrique pour la musique
    @Override
    public void onClick(View view) {
        // Views are compared by reference, so only the two registered icons do anything here; any
        // other view that reached this method would be ignored.
        if (view == imvOnMusic)
        {
            // Starts MyService and swaps both icon images so that the "on" icon shows the selected
            // image.
            startService(new Intent(BridgeScene.this, MyService.class));
            imvOnMusic.setImageResource(R.drawable.musiconimvvert);
            imvOffMusic.setImageResource(R.drawable.musicoffiimv);
        }else if (view == imvOffMusic )
        {
            // stopService stops MyService whether or not this screen started it; the two icons
            // then swap their images back.
            stopService(new Intent(BridgeScene.this, MyService.class));
            imvOffMusic.setImageResource(R.drawable.musicoffimvvert);
            imvOnMusic.setImageResource(R.drawable.musiconimv);
        }
    }




    //Runnable
    private int currentDrawableResIndex6 = 0;

    private Runnable updateImageTask6;
    /**
     * Plays ALL_DRAWABLE_RES_ALLKICK on the stickman: 60 entries, the eagle frames followed by the
     * fire-kick frames, ending on the fire-kick opening frame. It reposts every 1 ms.
     */
    private class UpdateImageTask6 implements Runnable {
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

  //Tableau contenant toutes les images
    private static final int[] ALL_DRAWABLE_RES_ALLKICK = new int[]{
            R.drawable.eaglekick0,R.drawable.eaglekick1,
            R.drawable.eaglekick2,R.drawable.eaglekick3,R.drawable.eaglekick4,R.drawable.eaglekick5,
            R.drawable.eaglekick6,R.drawable.eaglekick7,R.drawable.eaglekick8,R.drawable.eaglekick10,
            R.drawable.eaglekick11,R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,
            R.drawable.eaglekick15,R.drawable.eaglekick16,R.drawable.eaglekick17,R.drawable.eaglekick18,
            R.drawable.eaglekick19,R.drawable.eaglekick20,R.drawable.eaglekick21,R.drawable.eaglekick22,
            R.drawable.eaglekick23,R.drawable.eaglekick24,R.drawable.eaglekick25,R.drawable.eaglekick26,
            R.drawable.eaglekick27,R.drawable.eaglekick28, R.drawable.eaglekick29,
            R.drawable.stickmaneaglefirekick0, R.drawable.stickmaneaglefirekick1,R.drawable.stickmaneaglefirekick2,
            R.drawable.stickmaneaglefirekick3,R.drawable.stickmaneaglefirekick4,R.drawable.stickmaneaglefirekick5,
            R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,R.drawable.stickmaneaglefirekick8,
            R.drawable.stickmaneaglefirekick10,R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,
            R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,R.drawable.stickmaneaglefirekick15,
            R.drawable.stickmaneaglefirekick16,R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,
            R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20, R.drawable.stickmaneaglefirekick21,
            R.drawable.stickmaneaglefirekick22,R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,
            R.drawable.stickmaneaglefirekick25,R.drawable.stickmaneaglefirekick26,R.drawable.stickmaneaglefirekick27,
            R.drawable.stickmaneaglefirekick28,R.drawable.stickmaneaglefirekick29, R.drawable.stickmaneaglefirekick30,
            R.drawable.stickmaneaglefirekick0,
    };



    //Runnable
    private int currentDrawableResIndex5 = 0;

    private Runnable updateImageTask5;
    /**
     * Plays ALL_DRAWABLE_RES_EAGLEFIRE (31 entries) for the jump button and ends on a repeat of
     * its first frame. Its 1 ms reposts make it run as fast as the looper allows.
     */
    private class UpdateImageTask5 implements Runnable {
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
    //Tableau contenant toutes les images
    private static final int[] ALL_DRAWABLE_RES_EAGLEFIRE = new int[]{
            R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,R.drawable.stickmaneaglefirekick2,
            R.drawable.stickmaneaglefirekick3,R.drawable.stickmaneaglefirekick4,R.drawable.stickmaneaglefirekick5,
            R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,R.drawable.stickmaneaglefirekick8,
            R.drawable.stickmaneaglefirekick10,R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,
            R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,R.drawable.stickmaneaglefirekick15,
            R.drawable.stickmaneaglefirekick16,R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,
            R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20, R.drawable.stickmaneaglefirekick21,
            R.drawable.stickmaneaglefirekick22,R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,
            R.drawable.stickmaneaglefirekick25,R.drawable.stickmaneaglefirekick26,R.drawable.stickmaneaglefirekick27,
            R.drawable.stickmaneaglefirekick28,R.drawable.stickmaneaglefirekick29, R.drawable.stickmaneaglefirekick30,
            R.drawable.stickmaneaglefirekick0,
    };




    //Runnable
    private int currentDrawableResIndex4 = 0;

    private Runnable updateImageTask4;
    /**
     * Plays ALL_DRAWABLE_RES_MAE (16 entries) at 20 ms per tick. The 15 ticks after frame 0 take
     * at least 300 ms plus the first 20 ms wait, because postDelayed only sets a minimum delay.
     */
    private class UpdateImageTask4 implements Runnable {
        public void run() {
            currentDrawableResIndex4++;
            if (currentDrawableResIndex4 < ALL_DRAWABLE_RES_MAE.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.postDelayed(this, 20);
            } else {
                imvStickman.removeCallbacks(updateImageTask4);
            }
        }
    }
    //Tableau contenant toutes les images
    private static final int[] ALL_DRAWABLE_RES_MAE = new int[]{
            R.drawable.stickmanmae0,R.drawable.stickmanmae1,R.drawable.stickmanmae2,R.drawable.stickmanmae3,
            R.drawable.stickmanmae4,R.drawable.stickmanmae5,R.drawable.stickmanmae6,R.drawable.stickmanmae7,
            R.drawable.stickmanmae8,R.drawable.stickmanmae9, R.drawable.stickmanmae10,
            R.drawable.stickmanmae11,R.drawable.stickmanmae12,R.drawable.stickmanmae13,R.drawable.stickmanmae14,
            R.drawable.stickmanmae0,
    };



    //Runnable
    private int currentDrawableResIndex3 = 0;

    private Runnable updateImageTask3;
    /**
     * Plays ALL_DRAWABLE_RES_YOKOGERI (19 entries) at 30 ms per tick, so at least 18 × 30 = 540 ms
     * after the first wait. It ends on a repeat of stickmanyokogeri0.
     */
    private class UpdateImageTask3 implements Runnable {
        public void run() {
            currentDrawableResIndex3++;
            if (currentDrawableResIndex3 < ALL_DRAWABLE_RES_YOKOGERI.length) {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.postDelayed(this, 30);
            } else {
                imvStickman.removeCallbacks(updateImageTask3);
            }
        }
    }

    //Tableau contenant toutes les images
    private static final int[] ALL_DRAWABLE_RES_YOKOGERI = new int[]{
            R.drawable.stickmanyokogeri0,R.drawable.stickmanyokogeri1,R.drawable.stickmanyokogeri2,R.drawable.stickmanyokogeri3,
            R.drawable.stickmanyokogeri4,R.drawable.stickmanyokogeri5,R.drawable.stickmanyokogeri6,R.drawable.stickmanyokogeri7,
            R.drawable.stickmanyokogeri8,R.drawable.stickmanyokogeri9,R.drawable.stickmanyokogeri10,
            R.drawable.stickmanyokogeri11,R.drawable.stickmanyokogeri12,R.drawable.stickmanyokogeri13,R.drawable.stickmanyokogeri14,
            R.drawable.stickmanyokogeri15,R.drawable.stickmanyokogeri16,R.drawable.stickmanyokogeri17,R.drawable.stickmanyokogeri0
    };



    //Runnable
    private int currentDrawableResIndex2 = 0;

    private Runnable updateImageTask2;
    /**
     * The only stickman task that takes its delay from IMAGE_UPDATE_DELAY_MILLIS (30). Its 16
     * ALL_DRAWABLE_RES_MAWASHI entries give 15 ticks, at least 450 ms.
     */
    private class UpdateImageTask2 implements Runnable {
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

    //Tableau contenant toutes les images
    private static final int[] ALL_DRAWABLE_RES_MAWASHI = new int[]{
            R.drawable.stickmanmawashi0,R.drawable.stickmanmawashi1,R.drawable.stickmanmawashi2,R.drawable.stickmanmawashi3,
            R.drawable.stickmanmawashi4,R.drawable.stickmanmawashi5,R.drawable.stickmanmawashi6,R.drawable.stickmanmawashi7,
            R.drawable.stickmanmawashi8,R.drawable.stickmanmawashi9,R.drawable.stickmanmawashi10,
            R.drawable.stickmanmawashi11,R.drawable.stickmanmawashi12,R.drawable.stickmanmawashi13,R.drawable.stickmanmawashi14,
            R.drawable.stickmanmawashi0,
    };

    //Runnable
    private int currentDrawableResIndex = 0;

    private Runnable updateImageTask;
    /**
     * Plays ALL_DRAWABLE_RES_EAGLE (29 entries) at 40 ms per tick, at least 28 × 40 = 1120 ms.
     * This array does not repeat its opening frame, so eaglekick29 is the image left on the view.
     */
    private class UpdateImageTask implements Runnable {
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

    //Tableau contenant toutes les images
    private static final int[] ALL_DRAWABLE_RES_EAGLE = new int[]{
            R.drawable.eaglekick0,R.drawable.eaglekick1,R.drawable.eaglekick2,R.drawable.eaglekick3,
            R.drawable.eaglekick4,R.drawable.eaglekick5,R.drawable.eaglekick6,R.drawable.eaglekick7,
            R.drawable.eaglekick8,R.drawable.eaglekick10,R.drawable.eaglekick11,
            R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,R.drawable.eaglekick15,
            R.drawable.eaglekick16,R.drawable.eaglekick17,R.drawable.eaglekick18,R.drawable.eaglekick19,
            R.drawable.eaglekick20, R.drawable.eaglekick21,R.drawable.eaglekick22,R.drawable.eaglekick23,
            R.drawable.eaglekick24,R.drawable.eaglekick25,R.drawable.eaglekick26,R.drawable.eaglekick27,
            R.drawable.eaglekick28, R.drawable.eaglekick29,};




    //Méthode rect Collision
    public boolean Collision(ImageView stickman, ImageView ennemi)
    {
        //new rect
        Rect stickmanHitRect = new Rect();
        // New rects are made on each call because Rect.intersect overwrites the rect it is called
        // on. Reusing a field here would carry that change into the next test.
        Rect ennemiRect = new Rect();

        // getHitRect gives bounds in the parent's coordinates and includes translation, so the two
        // rects can only be compared when both views have the same parent.
        ennemi.getHitRect(ennemiRect);
        stickman.getHitRect(stickmanHitRect);

        // Rect.intersect uses strict comparisons, so edges that only touch do not count. Example:
        // stickman right = 200 and bag left = 200 returns false, while a bag left of 199 returns
        // true.
        return stickmanHitRect.intersect(ennemiRect) ;

    }
}
