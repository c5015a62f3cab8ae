/*
 * Runs a landscape training screen where a stickman, moved by left and right buttons, kicks a
 * punching bag. Each kick button slides the stickman forward with an ObjectAnimator and tests his
 * hit rectangle against the bag through Collision. On a hit it starts a frame-by-frame bag
 * reaction. Either way it adds to score, mirrors score on the progress bar, plays a sound and
 * starts the stickman's own frame sequence. Each sequence is driven by a Runnable inner class that
 * reposts itself on its view until its drawable array runs out, reading one index field that the
 * tapping handler resets to 0.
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

/**
 * All animation state lives in fields of this one instance and is touched only on the main thread,
 * where both the click handlers and the View.postDelayed callbacks run, so no locking is needed
 * between them.
 */
public class DesertScene extends AppCompatActivity implements View.OnClickListener {
    /**
     * xCo holds the target translationX computed by the most recent movement or kick tap; the
     * left-button wall check reads it back through DesertScene.this because a local of the same
     * name shadows it there.
     */
    private float xCo, yCo;
    private TextView txvTest;
    private ImageView imvJump, imvKickBit, imvYokoGeri, imvEagleKick, imvKick90, imvLeft, imvRight, imvOnMusic;
    private ImageView imvOffMusic, imvSpecialCombo, imvStickman, imvSac, imageCollisionGauche, btnStop;
    private ProgressBar progressbarLevel;
    private MediaPlayer mPlayerbipTouch, mPlayerJumpKick, mPlayerKickBit, mPlayerYokoGeri, mPlayerKick90;
    private MediaPlayer mPlayerEagleKick, mPlayerBanzai,mPlayergethit1;
    /**
     * Base delay in milliseconds. Most handlers use it as the delay before the first posted frame,
     * but only UpdateImageTask2 uses it between frames; the other tasks hard-code their own step.
     */
    private static long IMAGE_UPDATE_DELAY_MILLIS = 30;//vitesse de balayage des animations

    /**
     * One frame cursor per task: index k belongs to UpdateImageTask k, and the unnumbered one to
     * UpdateImageTask. A handler sets it to 0 and shows frame 0 itself, and the task increments
     * before reading, so frame 0 is never shown twice.
     */
    private int currentDrawableResIndex, currentDrawableResIndex2, currentDrawableResIndex3, currentDrawableResIndex4;
    private int currentDrawableResIndex5,currentDrawableResIndex6,currentDrawableResIndex7,currentDrawableResIndex8;
    private int currentDrawableResIndex9;

    /**
     * 29 eagle kick frames. The resource names skip 9, so past frame 8 an array index no longer
     * matches the number in the name.
     */
    private static final int[] ALL_DRAWABLE_RES_EAGLE = new int[]{

            R.drawable.eaglekick0, R.drawable.eaglekick1, R.drawable.eaglekick2, R.drawable.eaglekick3,
            R.drawable.eaglekick4, R.drawable.eaglekick5, R.drawable.eaglekick6, R.drawable.eaglekick7,
            R.drawable.eaglekick8, R.drawable.eaglekick10, R.drawable.eaglekick11, R.drawable.eaglekick12,
            R.drawable.eaglekick13, R.drawable.eaglekick14, R.drawable.eaglekick15, R.drawable.eaglekick16,
            R.drawable.eaglekick17, R.drawable.eaglekick18, R.drawable.eaglekick19, R.drawable.eaglekick20,
            R.drawable.eaglekick21, R.drawable.eaglekick22,R.drawable.eaglekick23, R.drawable.eaglekick24,
            R.drawable.eaglekick25, R.drawable.eaglekick26, R.drawable.eaglekick27,R.drawable.eaglekick28, R.drawable.eaglekick29,
    };
    /**
     * 16 frames; the last entry repeats frame 0 so the stickman ends in his starting pose. At 30
     * ms per step the last frame appears about 15 × 30 = 450 ms after the tap.
     */
    private static final int[] ALL_DRAWABLE_RES_MAWASHI = new int[]{

            R.drawable.stickmanmawashi0, R.drawable.stickmanmawashi1, R.drawable.stickmanmawashi2, R.drawable.stickmanmawashi3,
            R.drawable.stickmanmawashi4, R.drawable.stickmanmawashi5, R.drawable.stickmanmawashi6, R.drawable.stickmanmawashi7,
            R.drawable.stickmanmawashi8, R.drawable.stickmanmawashi9, R.drawable.stickmanmawashi10, R.drawable.stickmanmawashi11,
            R.drawable.stickmanmawashi12, R.drawable.stickmanmawashi13, R.drawable.stickmanmawashi14,R.drawable.stickmanmawashi0,


    };
    /**
     * 19 frames ending on frame 0 again. They are shown by the imvKickBit button through
     * UpdateImageTask3, not by the imvYokoGeri button.
     */
    private static final int[] ALL_DRAWABLE_RES_YOKOGERI = new int[]{

            R.drawable.stickmanyokogeri0, R.drawable.stickmanyokogeri1, R.drawable.stickmanyokogeri2, R.drawable.stickmanyokogeri3,
            R.drawable.stickmanyokogeri4,R.drawable.stickmanyokogeri5, R.drawable.stickmanyokogeri6, R.drawable.stickmanyokogeri7,
            R.drawable.stickmanyokogeri8, R.drawable.stickmanyokogeri9, R.drawable.stickmanyokogeri10, R.drawable.stickmanyokogeri11, R.drawable.stickmanyokogeri12,
            R.drawable.stickmanyokogeri13, R.drawable.stickmanyokogeri14,R.drawable.stickmanyokogeri15, R.drawable.stickmanyokogeri16,
            R.drawable.stickmanyokogeri17,R.drawable.stickmanyokogeri0
    };
    /**
     * 16 frames closing on frame 0. They are shown by the imvYokoGeri button through
     * UpdateImageTask4 in 20 ms steps.
     */
    private static final int[] ALL_DRAWABLE_RES_MAE = new int[]{

            R.drawable.stickmanmae0, R.drawable.stickmanmae1, R.drawable.stickmanmae2, R.drawable.stickmanmae3,
            R.drawable.stickmanmae4, R.drawable.stickmanmae5, R.drawable.stickmanmae6, R.drawable.stickmanmae7,
            R.drawable.stickmanmae8, R.drawable.stickmanmae9, R.drawable.stickmanmae10, R.drawable.stickmanmae11,
            R.drawable.stickmanmae12, R.drawable.stickmanmae13, R.drawable.stickmanmae14, R.drawable.stickmanmae0,


    };
    /**
     * 31 frames, with names skipping 9, ending on frame 0. They are played by the imvJump button
     * via UpdateImageTask5.
     */
    private static final int[] ALL_DRAWABLE_RES_EAGLEFIRE = new int[]{

            R.drawable.stickmaneaglefirekick0, R.drawable.stickmaneaglefirekick1, R.drawable.stickmaneaglefirekick2, R.drawable.stickmaneaglefirekick3,
            R.drawable.stickmaneaglefirekick4, R.drawable.stickmaneaglefirekick5, R.drawable.stickmaneaglefirekick6, R.drawable.stickmaneaglefirekick7,
            R.drawable.stickmaneaglefirekick8, R.drawable.stickmaneaglefirekick10, R.drawable.stickmaneaglefirekick11, R.drawable.stickmaneaglefirekick12,
            R.drawable.stickmaneaglefirekick13, R.drawable.stickmaneaglefirekick14, R.drawable.stickmaneaglefirekick15, R.drawable.stickmaneaglefirekick16,
            R.drawable.stickmaneaglefirekick17, R.drawable.stickmaneaglefirekick18, R.drawable.stickmaneaglefirekick19, R.drawable.stickmaneaglefirekick20,
            R.drawable.stickmaneaglefirekick21, R.drawable.stickmaneaglefirekick22, R.drawable.stickmaneaglefirekick23, R.drawable.stickmaneaglefirekick24,
            R.drawable.stickmaneaglefirekick25, R.drawable.stickmaneaglefirekick26, R.drawable.stickmaneaglefirekick27, R.drawable.stickmaneaglefirekick28,
            R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30, R.drawable.stickmaneaglefirekick0

    };
    /**
     * The 29 EAGLE frames followed by the 31 EAGLEFIRE frames, 60 in all, so the special combo
     * plays both moves back to back from one cursor.
     */
    private static final int[] ALL_DRAWABLE_RES_ALLKICK= new int[]{


            R.drawable.eaglekick0, R.drawable.eaglekick1, R.drawable.eaglekick2, R.drawable.eaglekick3,
            R.drawable.eaglekick4, R.drawable.eaglekick5, R.drawable.eaglekick6, R.drawable.eaglekick7,
            R.drawable.eaglekick8, R.drawable.eaglekick10, R.drawable.eaglekick11, R.drawable.eaglekick12,
            R.drawable.eaglekick13, R.drawable.eaglekick14, R.drawable.eaglekick15, R.drawable.eaglekick16,
            R.drawable.eaglekick17, R.drawable.eaglekick18, R.drawable.eaglekick19, R.drawable.eaglekick20,
            R.drawable.eaglekick21, R.drawable.eaglekick22,R.drawable.eaglekick23, R.drawable.eaglekick24,
            R.drawable.eaglekick25, R.drawable.eaglekick26, R.drawable.eaglekick27,R.drawable.eaglekick28, R.drawable.eaglekick29,
            R.drawable.stickmaneaglefirekick0, R.drawable.stickmaneaglefirekick1, R.drawable.stickmaneaglefirekick2, R.drawable.stickmaneaglefirekick3,
            R.drawable.stickmaneaglefirekick4, R.drawable.stickmaneaglefirekick5, R.drawable.stickmaneaglefirekick6, R.drawable.stickmaneaglefirekick7,
            R.drawable.stickmaneaglefirekick8, R.drawable.stickmaneaglefirekick10, R.drawable.stickmaneaglefirekick11, R.drawable.stickmaneaglefirekick12,
            R.drawable.stickmaneaglefirekick13, R.drawable.stickmaneaglefirekick14, R.drawable.stickmaneaglefirekick15, R.drawable.stickmaneaglefirekick16,
            R.drawable.stickmaneaglefirekick17, R.drawable.stickmaneaglefirekick18, R.drawable.stickmaneaglefirekick19, R.drawable.stickmaneaglefirekick20,
            R.drawable.stickmaneaglefirekick21, R.drawable.stickmaneaglefirekick22, R.drawable.stickmaneaglefirekick23, R.drawable.stickmaneaglefirekick24,
            R.drawable.stickmaneaglefirekick25, R.drawable.stickmaneaglefirekick26, R.drawable.stickmaneaglefirekick27, R.drawable.stickmaneaglefirekick28,
            R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30, R.drawable.stickmaneaglefirekick0



    };
    /**
     * Bag reaction shared by the jump, kick 90, eagle kick and special combo buttons, 50 entries.
     * Eleven resting frames hold the bag still, then the hit frames play, the last hit frame is
     * held, a short run goes back through earlier frames, and the array closes on the resting
     * frame.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT1= new int[]{

            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreen1hit01,
            R.drawable.stickgreen1hit02, R.drawable.stickgreen1hit03,R.drawable.stickgreen1hit04,R.drawable.stickgreen1hit05,
            R.drawable.stickgreen1hit06, R.drawable.stickgreen1hit07,R.drawable.stickgreen1hit08,R.drawable.stickgreen1hit09,

            R.drawable.stickgreen1hit10, R.drawable.stickgreen1hit11,R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit13,
            R.drawable.stickgreen1hit14, R.drawable.stickgreen1hit15,R.drawable.stickgreen1hit16,R.drawable.stickgreen1hit17,
            R.drawable.stickgreen1hit18, R.drawable.stickgreen1hit19,R.drawable.stickgreen1hit20,R.drawable.stickgreen1hit21,
            R.drawable.stickgreen1hit22, R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22, R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,

            R.drawable.stickgreen1hit22, R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit17,
            R.drawable.stickgreen1hit13, R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit02,
            R.drawable.stickgreen1hit01,R.drawable.stickgreenfirst

    };
    /**
     * Bag reaction for the imvYokoGeri button. After 8 resting frames, frames 00 to 11 play and 11
     * is held. The same frames then run in reverse back to the resting frame, so the bag swings
     * out and returns.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT2= new int[]{

            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreen2hit00,R.drawable.stickgreen2hit01, R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit03,
            R.drawable.stickgreen2hit04, R.drawable.stickgreen2hit05,R.drawable.stickgreen2hit06,R.drawable.stickgreen2hit07,

            R.drawable.stickgreen2hit08, R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11, R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11, R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11, R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit09,
            R.drawable.stickgreen2hit08, R.drawable.stickgreen2hit07,R.drawable.stickgreen2hit06,R.drawable.stickgreen2hit05,

            R.drawable.stickgreen2hit04, R.drawable.stickgreen2hit03,R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit01,
            R.drawable.stickgreen2hit00, R.drawable.stickgreenfirst

    };
    /**
     * Bag reaction for the imvKickBit button; 17 resting frames come before the first hit frame, a
     * longer still lead-in than the other two reactions.
     */
    private static final int[] ALL_DRAWABLE_RES_SACGETHIT1_YOKO= new int[]{

            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst, R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit03,

            R.drawable.stickgreen3hit04, R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit06,R.drawable.stickgreen3hit05,
            R.drawable.stickgreen3hit04, R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04, R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit03,R.drawable.stickgreen3hit02,
            R.drawable.stickgreen3hit01, R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit05,
            R.drawable.stickgreenfirst


    };


    /**
     * Nine tasks built once in onCreate. Each handler cancels and reposts the same instance rather
     * than a new one, so removeCallbacks can find it and at most one copy of a given task is
     * queued.
     */
    private Runnable updateImageTask,updateImageTask2, updateImageTask3, updateImageTask4,updateImageTask5,
                      updateImageTask6,updateImageTask7,updateImageTask8,updateImageTask9;
    private Handler handler = new Handler();

    private final static long Interval = 30;
    private Rect imvEnnemiRect = new Rect();
    private Rect imvStickmanRect = new Rect();
    private boolean collisionEventHandled = false; // Indicates if collision event has been handled
    /**
     * Points earned in this activity instance: +1 per jump, kick bit, yoko geri or kick 90 tap, +3
     * per eagle kick and +4 per special combo; 10 or more shows the training-done text.
     */
    private int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desert_scene);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);



        // One player per sound. Calling start() on a player that is still playing has no effect,
        // so a quick repeated tap only replays a sound once it has finished.
        mPlayergethit1 = MediaPlayer.create(getApplicationContext(),R.raw.hit1);
        mPlayerbipTouch = MediaPlayer.create(getApplicationContext(), R.raw.biptouche);
        mPlayerJumpKick = MediaPlayer.create(getApplicationContext(), R.raw.jump);
        mPlayerKickBit = MediaPlayer.create(getApplicationContext(), R.raw.kickbit);
        mPlayerYokoGeri = MediaPlayer.create(getApplicationContext(), R.raw.yokogeri);
        mPlayerKick90 = MediaPlayer.create(getApplicationContext(), R.raw.mawashi);
        mPlayerEagleKick = MediaPlayer.create(getApplicationContext(), R.raw.eagle);
        mPlayerBanzai = MediaPlayer.create(getApplicationContext(), R.raw.banzai);



        // The tasks must exist before any listener below can post them; as inner classes they read
        // and write this activity's index fields and views.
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
        imvOnMusic = findViewById(R.id.imvOnMusic);
        imvOffMusic = findViewById(R.id.imvOffMusic);
        imvSpecialCombo = findViewById(R.id.imvSpecialCombo);
        progressbarLevel = findViewById(R.id.progressbarLevel);
        txvTest = findViewById(R.id.txvTest);
        imvStickman = findViewById(R.id.imvStickman);
        imvSac = findViewById(R.id.imvSac);
        imageCollisionGauche = findViewById(R.id.imageCollisionGauche);


        // Only these two views are routed to this activity's own onClick; every other button gets
        // an anonymous listener below.
        imvOnMusic.setOnClickListener(this);
        imvOffMusic.setOnClickListener(this);


        //Gestion barre de progression "progress bar"

        progressbarLevel.setMax(100);
        // The counter score starts at 0 on each creation of the activity, so progress is not kept
        // across launches.
        progressbarLevel.setProgress(0);
        // SRC_IN paints red only where the progress drawable already has pixels, keeping its shape
        // and transparency.
        progressbarLevel.getProgressDrawable().setColorFilter(
                Color.RED, PorterDuff.Mode.SRC_IN);//Change la barre de progression a rouge

        if (score >= 10) {
            txvTest.setText("Training Done");
        }

        //retour au menu principal

        btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the beep, opens the main menu, then finishes this screen, which leads to
                // onDestroy releasing every player.
                mPlayerbipTouch.start();
                startActivity(new Intent(DesertScene.this, MainActivity.class));
                // overridePendingTransition is called right after startActivity so the fade
                // applies to this switch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // finish keeps this screen off the back stack, so Back from the menu does not
                // return to it.
                finish();
            }
        });

        imvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Right step: 110 px over 150 ms. Example: from translationX 200 the target xCo is
                // 310.
                float transX = 110;
                //coordonees x,y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                //Si Collision == True alors reculer 1
                objectAnimator.setDuration(150);
                objectAnimator.start();


                // The test runs just after start(), while the view still sits at its pre-step
                // translation; getHitRect includes translation. On overlap a second 150 ms
                // animation heads one pixel left of that translation.
                if (Collision(imvStickman, imvSac)) {
                    // This local shadows the field, so the field keeps the forward target computed
                    // above.
                    float xCo = imvStickman.getTranslationX() - 1;
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                    objectAnimator2.setDuration(150);
                    objectAnimator2.start();
                }
            }
        });
        imvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Left step: 110 px back, with imageCollisionGauche as the only obstacle tested.
                float transX = -110;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                //Si Collision == True alors reculer 1
                objectAnimator.setDuration(150);
                objectAnimator.start();

                // Moving left clears the training-done text; the next scoring tap restores it
                // while score stays at 10 or more.
                txvTest.setText("");

                // imageCollisionGauche acts as the left wall. The step is tested where it ends,
                // and on a hit the stickman stays, 1 px to the right of where he stood.
                imvStickman.setTranslationX(xCo);
                if (Collision(imvStickman, imageCollisionGauche)) {
                    // Subtracting the negative step adds 110 back. Example: standing at 200 the
                    // step targets 90, and on a wall hit this gives 90 + 110 + 1 = 201.
                    float xCo = DesertScene.this.xCo - transX + 1;
                    // Set at once as well, so the view is already out of the wall before the
                    // animator's first frame.
                    imvStickman.setTranslationX(xCo);
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                    objectAnimator2.setDuration(150);
                    objectAnimator2.start();
                }
            }
        });

// mise en place animation eaglefirejumpkick

        imvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump kick: 120 px forward, EAGLEFIRE frames, 1 point.
                float transX = 120;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                objectAnimator.setDuration(150);
                objectAnimator.start();

                // Only a hit starts the bag reaction and the hit sound; the score, sound and
                // stickman animation below run whether or not the bag was reached.
                if (Collision(imvStickman, imvSac)) {

                    mPlayergethit1.start();
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    // Without removeCallbacks, a hit during a running reaction would queue a
                    // second copy, and both copies would increment currentDrawableResIndex7,
                    // skipping frames.
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);

                }

                // score counts every tap, whether or not the bag was reached.
                score = score + 1;
                // Progress follows score directly; ProgressBar clamps values above the max of 100.
                progressbarLevel.setProgress(score);
                // Example: three eagle kicks make 9, and one more kick reaches 10 and shows the
                // text.
                if (score >= 10) { txvTest.setText("Training Done"); }
                mPlayerJumpKick.start();
                currentDrawableResIndex5 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                imvStickman.removeCallbacks(updateImageTask5);
                // The first step waits IMAGE_UPDATE_DELAY_MILLIS; UpdateImageTask5 then steps
                // every 1 ms, so the 31 frames pass about as fast as the main thread handles them.
                imvStickman.postDelayed(updateImageTask5, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });

// mise en place animation kickbit
        imvKickBit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kick bit: 100 px forward. It shows the YOKOGERI frames and the SACGETHIT1_YOKO
                // bag reaction.
                float transX = 100;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                objectAnimator.setDuration(150);
                objectAnimator.start();

                // This reaction has its own task and cursor (9), so it never resets the SACGETHIT1
                // cursor, though both reactions draw on imvSac.
                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();
                    currentDrawableResIndex9 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                    imvSac.removeCallbacks(updateImageTask9);
                    imvSac.postDelayed(updateImageTask9, IMAGE_UPDATE_DELAY_MILLIS);

                }


                // +1, like the other basic kicks.
                score = score + 1;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }
                mPlayerKickBit.start();
                currentDrawableResIndex3 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.removeCallbacks(updateImageTask3);
                // Frames then advance every 30 ms: 18 more frames, the last at about 30 × 18 = 540
                // ms.
                imvStickman.postDelayed(updateImageTask3, IMAGE_UPDATE_DELAY_MILLIS);
            }

        });
            // mise en place animation yokogeri
        imvYokoGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 80 px forward; this button plays the MAE frames and the SACGETHIT2 bag reaction.
                float transX = 80;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                objectAnimator.setDuration(150);
                objectAnimator.start();

                // SACGETHIT2 has its own task and cursor (8), restarted only from this button.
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
                // Starts after 20 ms rather than the shared delay, matching the 20 ms step in
                // UpdateImageTask4; the last of the 16 frames shows at about 16 × 20 = 320 ms.
                imvStickman.postDelayed(updateImageTask4, 20);
            }
        });
        // mise en place animation kick 90
        imvKick90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kick 90: 80 px forward, MAWASHI frames, 1 point.
                float transX = 80;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                objectAnimator.setDuration(150);
                objectAnimator.start();

                // Shares the SACGETHIT1 reaction and currentDrawableResIndex7 with jump, eagle
                // kick and special combo, so a hit from any of them restarts it from frame 0.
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
                imvStickman.postDelayed(updateImageTask2, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });
       // mise en place animation eagle kick
        imvEagleKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Eagle kick: 120 px forward, EAGLE frames, 3 points.
                float transX = 120;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                objectAnimator.setDuration(150);
                objectAnimator.start();

                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);

                }

                // Example: four eagle kicks take score from 0 through 3, 6 and 9 to 12, passing 10
                // on the fourth.
                score = score + 3;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }
                mPlayerEagleKick.start();
                currentDrawableResIndex = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.removeCallbacks(updateImageTask);
                // UpdateImageTask steps every 40 ms, the slowest of the sequences; the last of its
                // 29 frames shows at about 30 + 27 × 40 = 1110 ms.
                imvStickman.postDelayed(updateImageTask, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });
        // mise en place animation special combo
        imvSpecialCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Special combo: 120 px forward, 4 points, two sounds and the combined ALLKICK
                // frames.
                float transX = 120;
                //coordone x, y du player
                xCo = imvStickman.getTranslationX() + transX;

                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", xCo);
                objectAnimator.setDuration(150);
                objectAnimator.start();

                if (Collision(imvStickman, imvSac)) {
                    mPlayergethit1.start();
                    currentDrawableResIndex7 = 0;
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);

                }

                // Both players start together, so the two sounds overlap.
                mPlayerBanzai.start();
                mPlayerEagleKick.start();
                score = score + 4;
                progressbarLevel.setProgress(score);
                if (score >= 10) { txvTest.setText("Training Done"); }
                // The button switches to its specialcvert image and keeps it for the rest of this
                // activity, since no code here sets it again.
                imvSpecialCombo.setImageResource(R.drawable.specialcvert);
                currentDrawableResIndex6 = 0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.removeCallbacks(updateImageTask6);
                // UpdateImageTask6 steps every 1 ms through all 60 frames.
                imvStickman.postDelayed(updateImageTask6, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });
    }

    /**
     * Runs on finish and whenever the system destroys this instance; a new instance builds fresh
     * players in its own onCreate.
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
    public void onClick(View v) {
        // Comparing references is enough because this listener is attached only to these two
        // views.
        if (v == imvOnMusic) {
            // Start and stop use the same explicit Intent. Starting a service that is already
            // running does not create a second one, and a single stopService stops it.
            startService(new Intent(this, MyService.class));
            // Both icons are set on every tap, so each shows the state just chosen.
            imvOnMusic.setImageResource(R.drawable.musiconimvvert);
            imvOffMusic.setImageResource(R.drawable.musicoffiimv);
        } else if (v == imvOffMusic) {
            stopService(new Intent(this, MyService.class));
            imvOffMusic.setImageResource(R.drawable.musicoffimvvert);
            imvOnMusic.setImageResource(R.drawable.musiconimv);
        }
    }

    /**
     * Advances the SACGETHIT1_YOKO reaction on imvSac. It increments, shows the next frame and
     * reposts itself after 1 ms; once the cursor reaches the array length it stops reposting.
     */
    private class UpdateImageTask9 implements Runnable {

        @Override
        public void run() {
            currentDrawableResIndex9++;
            if (currentDrawableResIndex9 < ALL_DRAWABLE_RES_SACGETHIT1_YOKO.length) {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                imvSac.postDelayed(this, 1);
            } else {
                // This run was the only queued copy, so ending is a matter of not reposting;
                // removeCallbacks leaves nothing pending either way.
                imvSac.removeCallbacks(updateImageTask9);
            }
        }
    }

    /**
     * Same pattern for SACGETHIT2, stepping every 1 ms until all of its frames are shown.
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
    /**
     * Same pattern for SACGETHIT1. After the last of its 50 entries the cursor stays at 50 until
     * one of the four handlers resets it to 0.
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
     * Steps through the 60 ALLKICK frames on imvStickman every 1 ms.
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
     * EAGLEFIRE frames on imvStickman, 1 ms steps.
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
     * MAE frames, 20 ms steps, matching the 20 ms first delay set by the imvYokoGeri handler.
     */
    private class UpdateImageTask4 implements Runnable {

        @Override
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

    /**
     * YOKOGERI frames at a fixed 30 ms written as a literal, so changing IMAGE_UPDATE_DELAY_MILLIS
     * does not change this step.
     */
    private class UpdateImageTask3 implements Runnable {
        @Override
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

    /**
     * The only task that steps at IMAGE_UPDATE_DELAY_MILLIS, so changing that field changes the
     * MAWASHI pace as well as every first delay.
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
     * EAGLE frames at a fixed 40 ms step; also the first half of the special combo's frames,
     * though that sequence uses its own task.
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

    //Fonctions collision


    public boolean Collision(ImageView stickman, ImageView sac) {
        // getHitRect gives each view's bounds in its parent's coordinates, translation included,
        // so the two rectangles compare correctly only when both views share a parent.
        Rect sacHit = new Rect();
        sac.getHitRect(sacHit);
        Rect stickmanHit = new Rect();
        stickman.getHitRect(stickmanHit);
        // intersect needs an overlap of positive area: edges that only touch, such as bag left 500
        // and stickman right 500, give false. It also shrinks sacHit to the overlap, which affects
        // nothing outside since sacHit is local.
        return sacHit.intersect(stickmanHit);
    }
}
