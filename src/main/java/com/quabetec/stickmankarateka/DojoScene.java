/*
 * Runs a landscape training screen where tapping image buttons slides a stickman image sideways,
 * and the attack buttons also play a clip, add to a score shown on a red progress bar and animate
 * the stickman, plus the bag when their hit rectangles overlap. Each animation pairs a Runnable
 * with an index field: a click sets the index to 0, shows frame 0, drops any pending run of that
 * Runnable and posts it, and each run shows the next frame and reposts itself until the array
 * ends. Two music buttons start and stop MyService, and onDestroy releases the players built in
 * onCreate.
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
 * Click handlers and the frame tasks posted with View.postDelayed all run on the main thread, so
 * the shared index fields and score are only read and written from that one thread.
 */
public class DojoScene extends AppCompatActivity implements View.OnClickListener
{
    private ImageView btnStop;

    /**
     * One MediaPlayer per sound, each created once in onCreate and reused on every tap; all eight
     * are released in onDestroy.
     */
    private MediaPlayer mPlayerbipTouch;
    private MediaPlayer mPlayerJumpKick;
    private MediaPlayer mPlayerKickBit;
    private MediaPlayer mPlayerYokoGeri;
    private MediaPlayer mPlayerKick90;
    private MediaPlayer mPlayerEagleKick;
    private MediaPlayer mPlayerBanzai;
    /**
     * Shared by every attack that reaches the bag, so a second hit while this clip still plays
     * lets it go on rather than starting another copy.
     */
    private MediaPlayer mPlayergethit1;

    private ImageView imvLeft;
    private ImageView imvRight;
    private ImageView imvJump;
    private ImageView imvKickBit;
    private ImageView imvYokoGeri;
    private ImageView imvKick90;
    private ImageView imvEagleKick;
    private ImageView imvSpecialCombo;
    private ImageView imvOnMusic;
    private ImageView imvOffMusic;
    /**
     * Shows "Training Done" once score reaches 10; the Left button clears it and the next attack
     * that scores writes it again.
     */
    private TextView txvTest;
    /**
     * Filled straight from score against a max of 100, so the 10 points that trigger the message
     * fill a tenth of the bar.
     */
    private ProgressBar progressbarLevel;
    private ImageView imvStickman;
    /**
     * Target of the attacks: Collision tests the stickman against its hit rectangle, and its
     * frames come from the three SACGETHIT arrays.
     */
    private ImageView imvSac;
    /**
     * Used only as a left bound; the Left button tests the stickman against it after each step.
     */
    private ImageView imageCollisionGauche;

    /**
     * Points are +1 for Jump, KickBit, YokoGeri and Kick90, +3 for EagleKick and +4 for
     * SpecialCombo; Right and Left add nothing, and nothing in this class lowers it.
     */
    private int score = 0;

    private Handler handler = new Handler();

    /**
     * Delay before the first frame change after most clicks (YokoGeri posts after 20 ms);
     * UpdateImageTask2 also uses it between later frames, while the other tasks use fixed delays
     * of 1, 20, 30 or 40 ms.
     */
    private static long IMAGE_UPDATE_DELAY_MILLIS = 30L;

    //pour la détéction de collision
    private Rect imvEnnemiRect = new Rect();
    private Rect imvStickmanRect = new Rect();
    private boolean collisionEventHandled = false;

    private static final long Interval = 30L;

    /**
     * 29 frames played by UpdateImageTask for EagleKick: frame 0 at the click, frame 1 30 ms
     * later, then one every 40 ms, so the last, index 28, shows at 30 + 27 × 40 = 1110 ms.
     */
    private final static int[] ALL_DRAWABLE_RES_EAGLE = {
            R.drawable.eaglekick0,R.drawable.eaglekick1,R.drawable.eaglekick2,R.drawable.eaglekick3,R.drawable.eaglekick4,R.drawable.eaglekick5,R.drawable.eaglekick6,R.drawable.eaglekick7,R.drawable.eaglekick8,
            R.drawable.eaglekick10,R.drawable.eaglekick11,R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,R.drawable.eaglekick15,R.drawable.eaglekick16,R.drawable.eaglekick17,R.drawable.eaglekick18,
            R.drawable.eaglekick19,R.drawable.eaglekick20,R.drawable.eaglekick21,R.drawable.eaglekick22,R.drawable.eaglekick23,R.drawable.eaglekick24,R.drawable.eaglekick25,
            R.drawable.eaglekick26,R.drawable.eaglekick27,R.drawable.eaglekick28,R.drawable.eaglekick29
    };

    /**
     * Next frame of ALL_DRAWABLE_RES_EAGLE; set to 0 by the EagleKick click and stepped by
     * UpdateImageTask. Each array below has its own index and task pair built the same way.
     */
    private int currentDrawableResIndex;

    private Runnable updateImageTask;

    /**
     * 16 frames played by UpdateImageTask2 for Kick90, ending on the drawable they start with; at
     * 30 ms per step, index 15 shows at 30 + 14 × 30 = 450 ms.
     */
    private final static int[] ALL_DRAWABLE_RES_MAWASHI = {
            R.drawable.stickmanmawashi0,R.drawable.stickmanmawashi1,R.drawable.stickmanmawashi2,R.drawable.stickmanmawashi3,
            R.drawable.stickmanmawashi4,R.drawable.stickmanmawashi5,R.drawable.stickmanmawashi6,R.drawable.stickmanmawashi7,R.drawable.stickmanmawashi8,
            R.drawable.stickmanmawashi9,R.drawable.stickmanmawashi10,R.drawable.stickmanmawashi11,R.drawable.stickmanmawashi12,R.drawable.stickmanmawashi13,
            R.drawable.stickmanmawashi14,R.drawable.stickmanmawashi0
    };

    private int currentDrawableResIndex2;

    private Runnable updateImageTask2;

    /**
     * 19 frames played by UpdateImageTask3 for the KickBit button, ending on the drawable they
     * start with; at 30 ms per step, index 18 shows at 30 + 17 × 30 = 540 ms.
     */
    private final static int[] ALL_DRAWABLE_RES_YOKOGERI = {
            R.drawable.stickmanyokogeri0, R.drawable.stickmanyokogeri1,R.drawable.stickmanyokogeri2,R.drawable.stickmanyokogeri3,R.drawable.stickmanyokogeri4,
            R.drawable.stickmanyokogeri5, R.drawable.stickmanyokogeri6,R.drawable.stickmanyokogeri7,R.drawable.stickmanyokogeri8,R.drawable.stickmanyokogeri9,
            R.drawable.stickmanyokogeri10, R.drawable.stickmanyokogeri11,R.drawable.stickmanyokogeri12,R.drawable.stickmanyokogeri13,R.drawable.stickmanyokogeri14,
            R.drawable.stickmanyokogeri15, R.drawable.stickmanyokogeri16,R.drawable.stickmanyokogeri17,R.drawable.stickmanyokogeri0
    };

    private int currentDrawableResIndex3;

    private Runnable updateImageTask3;

    /**
     * 16 frames played by UpdateImageTask4 for the YokoGeri button, ending on the drawable they
     * start with; at 20 ms per step, index 15 shows at 20 + 14 × 20 = 300 ms.
     */
    private final static int[] ALL_DRAWABLE_RES_MAE = {
            R.drawable.stickmanmae0, R.drawable.stickmanmae1,R.drawable.stickmanmae2,R.drawable.stickmanmae3,R.drawable.stickmanmae4,R.drawable.stickmanmae5,
            R.drawable.stickmanmae6, R.drawable.stickmanmae7,R.drawable.stickmanmae8,R.drawable.stickmanmae9,R.drawable.stickmanmae10,R.drawable.stickmanmae11,
            R.drawable.stickmanmae12, R.drawable.stickmanmae13,R.drawable.stickmanmae14,R.drawable.stickmanmae0
    };

    private int currentDrawableResIndex4;

    private Runnable updateImageTask4;

    /**
     * 31 frames played by UpdateImageTask5 for Jump: the first change comes after 30 ms, the rest
     * 1 ms apart, and the set ends on its first drawable.
     */
    private final static int[] ALL_DRAWABLE_RES_EAGLEFIRE = {
            R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,R.drawable.stickmaneaglefirekick2,R.drawable.stickmaneaglefirekick3,R.drawable.stickmaneaglefirekick4,R.drawable.stickmaneaglefirekick5,R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,R.drawable.stickmaneaglefirekick8,
            R.drawable.stickmaneaglefirekick10,R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,R.drawable.stickmaneaglefirekick15,R.drawable.stickmaneaglefirekick16,R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,
            R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20,R.drawable.stickmaneaglefirekick21,R.drawable.stickmaneaglefirekick22,R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,R.drawable.stickmaneaglefirekick25,
            R.drawable.stickmaneaglefirekick26,R.drawable.stickmaneaglefirekick27,R.drawable.stickmaneaglefirekick28,R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30,R.drawable.stickmaneaglefirekick0
    };

    private int currentDrawableResIndex5;

    private Runnable updateImageTask5;

    /**
     * The 29 EAGLE entries followed by the 31 EAGLEFIRE entries, 60 in all, played by
     * UpdateImageTask6 for SpecialCombo; it holds its own copies, so editing either source array
     * does not change it.
     */
    private final static int[] ALL_DRAWABLE_RES_ALLKICK = {
            R.drawable.eaglekick0,R.drawable.eaglekick1,R.drawable.eaglekick2,R.drawable.eaglekick3,R.drawable.eaglekick4,R.drawable.eaglekick5,R.drawable.eaglekick6,R.drawable.eaglekick7,R.drawable.eaglekick8,
            R.drawable.eaglekick10,R.drawable.eaglekick11,R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,R.drawable.eaglekick15,R.drawable.eaglekick16,R.drawable.eaglekick17,R.drawable.eaglekick18,
            R.drawable.eaglekick19,R.drawable.eaglekick20,R.drawable.eaglekick21,R.drawable.eaglekick22,R.drawable.eaglekick23,R.drawable.eaglekick24,R.drawable.eaglekick25,
            R.drawable.eaglekick26,R.drawable.eaglekick27,R.drawable.eaglekick28,R.drawable.eaglekick29,
            R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,R.drawable.stickmaneaglefirekick2,R.drawable.stickmaneaglefirekick3,R.drawable.stickmaneaglefirekick4,R.drawable.stickmaneaglefirekick5,R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,R.drawable.stickmaneaglefirekick8,
            R.drawable.stickmaneaglefirekick10,R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,R.drawable.stickmaneaglefirekick15,R.drawable.stickmaneaglefirekick16,R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,
            R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20,R.drawable.stickmaneaglefirekick21,R.drawable.stickmaneaglefirekick22,R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,R.drawable.stickmaneaglefirekick25,
            R.drawable.stickmaneaglefirekick26,R.drawable.stickmaneaglefirekick27,R.drawable.stickmaneaglefirekick28,R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30,R.drawable.stickmaneaglefirekick0
    };

    private int currentDrawableResIndex6;

    private Runnable updateImageTask6;

    /**
     * 51 bag frames for UpdateImageTask7: 11 copies of stickgreenfirst hold the bag still at
     * first, then hit01 to hit22, ten repeats of hit22 as a hold, and eight frames back ending on
     * stickgreenfirst. Jump, Kick90, EagleKick and SpecialCombo all use it.
     */
    private final static int[] ALL_DRAWABLE_RES_SACGETHIT1 = {
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreen1hit01,R.drawable.stickgreen1hit02, R.drawable.stickgreen1hit03, R.drawable.stickgreen1hit04, R.drawable.stickgreen1hit05, R.drawable.stickgreen1hit06, R.drawable.stickgreen1hit07,
            R.drawable.stickgreen1hit08,R.drawable.stickgreen1hit09,R.drawable.stickgreen1hit10,R.drawable.stickgreen1hit11,R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit13,R.drawable.stickgreen1hit14,R.drawable.stickgreen1hit15, R.drawable.stickgreen1hit16, R.drawable.stickgreen1hit17,R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit19,R.drawable.stickgreen1hit20,R.drawable.stickgreen1hit21,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit17,R.drawable.stickgreen1hit13,R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit02,R.drawable.stickgreen1hit01,R.drawable.stickgreenfirst

    };

    /**
     * Shared by four buttons; each resets it to 0 only after removing task7's pending run, so one
     * chain steps it at a time.
     */
    private int currentDrawableResIndex7;

    private Runnable updateImageTask7;

    /**
     * 41 bag frames for UpdateImageTask8, used by YokoGeri: 8 copies of stickgreenfirst, hit00 up
     * to hit11, hit11 ten times in a row, then hit10 back down to hit00 and stickgreenfirst.
     */
    private final static int[] ALL_DRAWABLE_RES_SACGETHIT2 = {
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreen2hit00,R.drawable.stickgreen2hit01,R.drawable.stickgreen2hit02, R.drawable.stickgreen2hit03, R.drawable.stickgreen2hit04, R.drawable.stickgreen2hit05, R.drawable.stickgreen2hit06, R.drawable.stickgreen2hit07,
            R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11, R.drawable.stickgreen2hit11, R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit07,R.drawable.stickgreen2hit06,R.drawable.stickgreen2hit05,R.drawable.stickgreen2hit04,R.drawable.stickgreen2hit03, R.drawable.stickgreen2hit02, R.drawable.stickgreen2hit01,R.drawable.stickgreen2hit00,R.drawable.stickgreenfirst

    };

    private int currentDrawableResIndex8;

    private Runnable updateImageTask8;

    /**
     * 38 bag frames for UpdateImageTask9, used by KickBit; the first 17 are stickgreenfirst, so
     * the bag stays still for 17 steps before the hit frames begin.
     */
    private final static int[] ALL_DRAWABLE_RES_SACGETHIT1_YOKO = {
            R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,R.drawable.stickgreenfirst, R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit03,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit05, R.drawable.stickgreen3hit06, R.drawable.stickgreen3hit05, R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04, R.drawable.stickgreen3hit03, R.drawable.stickgreen3hit02, R.drawable.stickgreen3hit01,
            R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit05,R.drawable.stickgreen3hit05,R.drawable.stickgreenfirst

    };

    /**
     * Next frame of ALL_DRAWABLE_RES_SACGETHIT1_YOKO, reset to 0 only by the KickBit click.
     */
    private int currentDrawableResIndex9;

    private Runnable updateImageTask9;

    private float xCo;
    private float yCo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return null for ids
        // that are not in it.
        setContentView(R.layout.activity_dojo_scene);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //Associer la musique aux pointeurs
        mPlayerbipTouch = MediaPlayer.create(getApplicationContext(), R.raw.biptouche);

        // create returns a player that is already prepared, so each handler can call start() on a
        // tap with no prepare step.
        mPlayerJumpKick = MediaPlayer.create(getApplicationContext(), R.raw.jump);

        mPlayerKickBit = MediaPlayer.create(getApplicationContext(), R.raw.kickbit);

        mPlayerYokoGeri = MediaPlayer.create(getApplicationContext(), R.raw.yokogeri);

        mPlayerKick90 = MediaPlayer.create(getApplicationContext(), R.raw.mawashi);

        mPlayerEagleKick = MediaPlayer.create(getApplicationContext(), R.raw.eagle);

        mPlayerBanzai = MediaPlayer.create(getApplicationContext(), R.raw.banzai);

        mPlayergethit1 = MediaPlayer.create(getApplicationContext(), R.raw.hit1);

        //Morphing du stickman et du sac:
        this.updateImageTask = new UpdateImageTask();

        // Each task is built once and reused: removeCallbacks in the click handlers matches a
        // pending run by object identity, so these fields must keep the same instances.
        this.updateImageTask2 = new UpdateImageTask2();

        this.updateImageTask3 = new UpdateImageTask3();

        this.updateImageTask4 = new UpdateImageTask4();

        this.updateImageTask5 = new UpdateImageTask5();

        this.updateImageTask6 = new UpdateImageTask6();

        this.updateImageTask7 = new UpdateImageTask7();

        this.updateImageTask8 = new UpdateImageTask8();

        this.updateImageTask9 = new UpdateImageTask9();

        //Association des pointeur aux composants de la vue:
        this.imvJump = this.findViewById(R.id.imvJump);

        this.imvKickBit = this.findViewById(R.id.imvKickBit);

        this.imvYokoGeri = this.findViewById(R.id.imvYokoGeri);

        this.imvKick90 = this.findViewById(R.id.imvKick90);

        this.imvEagleKick = this.findViewById(R.id.imvEagleKick);

        this.imvLeft = this.findViewById(R.id.imvLeft);

        this.imvRight = this.findViewById(R.id.imvRight);

        this.btnStop = this.findViewById(R.id.btnStop);

        this.imvOnMusic = this.findViewById(R.id.imvOnMusic);

        this.imvOffMusic = this.findViewById(R.id.imvOffMusic);

        this.imvSpecialCombo = this.findViewById(R.id.imvSpecialCombo);

        this.progressbarLevel = this.findViewById(R.id.progressbarLevel);

        this.txvTest = this.findViewById(R.id.txvTest);

        this.imvStickman = this.findViewById(R.id.imvStickman);

        this.imvSac = this.findViewById(R.id.imvSac);

        this.imageCollisionGauche = this.findViewById(R.id.imageCollisionGauche);

        // Only the music images go through this activity's own onClick; every other button gets
        // its own listener below.
        this.imvOnMusic.setOnClickListener(this);
        this.imvOffMusic.setOnClickListener(this);

        //Progress bar:
        this.progressbarLevel.setMax(100);
        this.progressbarLevel.setProgress(0);
        // SRC_IN keeps the shape of the progress drawable and paints it red.
        this.progressbarLevel.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);

        // On a new instance score is still 0 here, so the message comes from the attack handlers
        // once the total reaches 10.
        if(this.score >=10){

            this.txvTest.setText("Training Done");

        }

        this.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                mPlayerbipTouch.start();

                // Opens MainActivity; calling overridePendingTransition right after applies the
                // fade to this switch, and finish removes this screen so Back does not return to
                // it.
                DojoScene.this.startActivity(new Intent(DojoScene.this, MainActivity.class));

                //Animation de la transition
                DojoScene.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                DojoScene.this.finish();
            }
        });//Bouton Stop


        this.imvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                //deplacer le stickman:
                float newTranslationX = imvStickman.getTranslationX() +110;

                // With only the end value given, the animator reads the start from the current
                // translation; "translationX" must match the view's setTranslationX setter for the
                // animator to drive it.
                ObjectAnimator stickmanPositionAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                stickmanPositionAnimator.setDuration(150);

                // start() does not move the view yet, so the overlap test just below sees the
                // stickman where he stood when the button was tapped.
                stickmanPositionAnimator.start();

                //collision stickman/sac:
                if(Collision(imvStickman, imvSac))
                {
                    //Rebondir du stickman
                    float newTranslationX2 = imvStickman.getTranslationX() -1;
                    // Aims one pixel left of the translation read at the tap, with the same 150 ms
                    // duration as the step.
                    ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX2);
                    positionAnimator.setDuration(150);
                    positionAnimator.start();
                }

            }
        });//Bouton Right


        this.imvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Same 110 px step as Right in the other direction; this button tests against the
                // left limit, not the bag.
                float newTranslationX = imvStickman.getTranslationX() -110;

                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                animator.setDuration(150);

                animator.start();

                txvTest.setText(""); // remise a vide .

                // imageCollisionGauche serves as the left limit here. The step is tested where it
                // ends: on contact the stickman stays, with a one-pixel push back to the right.
                imvStickman.setTranslationX(newTranslationX);
                if(Collision(imvStickman, imageCollisionGauche))
                {
                    //Rebondir du stickman
                    float newTranslationX2 = newTranslationX +110 +1;
                    // Puts the view one pixel right of where the step began: from 0, the step goes
                    // to -110, and on contact 1 is set.
                    imvStickman.setTranslationX(newTranslationX2);
                    ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX2);
                    positionAnimator.setDuration(150);
                    positionAnimator.start();
                }

            }
        });//Bouton Left


        this.imvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Attacks move the stickman right by 80 to 120 px and never test the left limit,
                // since they only go right.
                float newTranslationX = imvStickman.getTranslationX() +120;

                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                animator.setDuration(150);

                animator.start();

                // An overlap starts the bag's hit animation; the score below rises whether or not
                // the bag was touched.
                if(Collision(imvStickman, imvSac))
                {
                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;

                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    // Dropping a still-pending run first keeps a single chain; two chains would
                    // both advance currentDrawableResIndex7 and skip frames.
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                // Worked: three EagleKicks (9) and one Jump reach 10 and show the message; later
                // taps keep adding, and the bar shows full once score passes its max of 100.
                score +=1;
                progressbarLevel.setProgress(score);
                if(score >=10){ txvTest.setText("Training Done"); }

                // Plays alongside the bag's hit clip when both fire, as each has its own player.
                mPlayerJumpKick.start();

                //étape qu morphing en appelent la classe UpdateImageTask5:
                currentDrawableResIndex5 = 0;

                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                // Only this button's own task is removed; another attack's task still pending on
                // imvStickman keeps setting its frames on the same view until its array ends.
                imvStickman.removeCallbacks(updateImageTask5);
                imvStickman.postDelayed(updateImageTask5, IMAGE_UPDATE_DELAY_MILLIS);

            }
        });//Bouton Jump


        this.imvKickBit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // KickBit steps 100 px, the shortest reach after YokoGeri and Kick90 at 80 px.
                float newTranslationX = imvStickman.getTranslationX() +100;

                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                animator.setDuration(150);

                animator.start();

                if(Collision(imvStickman, imvSac))
                {
                    mPlayergethit1.start();

                    currentDrawableResIndex9 = 0;

                    // KickBit drives the bag through the 38-frame SACGETHIT1_YOKO set with its own
                    // index and task.
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                    imvSac.removeCallbacks(updateImageTask9);
                    imvSac.postDelayed(updateImageTask9, IMAGE_UPDATE_DELAY_MILLIS);
                }


                score +=1;
                progressbarLevel.setProgress(score);
                if(score >=10){ txvTest.setText("Training Done"); }

                // Clip for this button, started after scoring; the stickman frames below follow at
                // once.
                mPlayerKickBit.start();

                //étape qu morphing en appelent la classe UpdateImageTask3:
                currentDrawableResIndex3 = 0;

                // Frame 0 of ALL_DRAWABLE_RES_YOKOGERI; UpdateImageTask3 goes on from index 1.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.removeCallbacks(updateImageTask3);
                imvStickman.postDelayed(updateImageTask3, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });//Bouton KickBit


        this.imvYokoGeri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                float newTranslationX = imvStickman.getTranslationX() +80;

                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                animator.setDuration(150);

                animator.start();

                if(Collision(imvStickman, imvSac))
                {
                    mPlayergethit1.start();

                    currentDrawableResIndex8 = 0;

                    // YokoGeri drives the bag through the 41-frame SACGETHIT2 set with its own
                    // index and task.
                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                    imvSac.removeCallbacks(updateImageTask8);
                    imvSac.postDelayed(updateImageTask8, IMAGE_UPDATE_DELAY_MILLIS);
                }

                score +=1;
                progressbarLevel.setProgress(score);
                if(score >=10){ txvTest.setText("Training Done"); }

                mPlayerYokoGeri.start();

                //étape qu morphing en appelent la classe UpdateImageTask4:
                currentDrawableResIndex4 = 0;

                // Frame 0 of ALL_DRAWABLE_RES_MAE; UpdateImageTask4 goes on from index 1.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.removeCallbacks(updateImageTask4);
                // First frame change after 20 ms, the same spacing UpdateImageTask4 keeps for the
                // rest.
                imvStickman.postDelayed(updateImageTask4, 20);
            }
        });//Bouton YokoGeri


        this.imvKick90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                float newTranslationX = imvStickman.getTranslationX() +80;

                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                animator.setDuration(150);

                animator.start();

                if(Collision(imvStickman, imvSac))
                {
                    mPlayergethit1.start();

                    // Kick90 shares the SACGETHIT1 bag animation and its index with Jump,
                    // EagleKick and SpecialCombo.
                    currentDrawableResIndex7 = 0;

                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                score +=1;
                progressbarLevel.setProgress(score);
                if(score >=10){ txvTest.setText("Training Done"); }

                mPlayerKick90.start();

                //étape qu morphing en appelent la classe UpdateImageTask2:
                currentDrawableResIndex2 = 0;

                // Frame 0 of ALL_DRAWABLE_RES_MAWASHI; UpdateImageTask2 goes on from index 1.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[currentDrawableResIndex2]);
                imvStickman.removeCallbacks(updateImageTask2);
                // Kick90 animates the stickman with the 16 MAWASHI frames at 30 ms steps.
                imvStickman.postDelayed(updateImageTask2, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });//Bouton Kick90


        this.imvEagleKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                float newTranslationX = imvStickman.getTranslationX() +120;

                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                animator.setDuration(150);

                animator.start();

                if(Collision(imvStickman, imvSac))
                {
                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;

                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                // EagleKick scores 3, so four of them alone reach 12 and show the message.
                score +=3;
                
                progressbarLevel.setProgress(score);
                if(score >=10){ txvTest.setText("Training Done"); }

                mPlayerEagleKick.start();

                //étape qu morphing en appelent la classe UpdateImageTask:
                currentDrawableResIndex = 0;

                // Shows frame 0 of the 29-frame EAGLE set; UpdateImageTask then steps it 40 ms
                // apart.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.removeCallbacks(updateImageTask);
                imvStickman.postDelayed(updateImageTask, IMAGE_UPDATE_DELAY_MILLIS);
            }
        });//Bouton EagleKick

        this.imvSpecialCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                 float newTranslationX = imvStickman.getTranslationX() +120;

                 ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", newTranslationX);

                 animator.setDuration(150);

                 animator.start();

                if(Collision(imvStickman, imvSac))
                {
                    mPlayergethit1.start();

                    currentDrawableResIndex7 = 0;

                    imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7, IMAGE_UPDATE_DELAY_MILLIS);
                }

                // Both clips start together; each has its own player, so neither cuts the other
                // off.
                mPlayerBanzai.start();

                mPlayerEagleKick.start();

                // The combo scores 4, the most of any button.
                score +=4;

                progressbarLevel.setProgress(score);
                if(score >=10){ txvTest.setText("Training Done"); }

                // The combo image changes on every use and nothing in this class sets it back.
                imvSpecialCombo.setImageResource(R.drawable.specialcvert);

                //étape qu morphing en appelent la classe UpdateImageTask6:
                currentDrawableResIndex6 = 0;

                // The 60 chained frames run at 1 ms steps after the first 30 ms delay.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.removeCallbacks(updateImageTask6);
                imvStickman.postDelayed(updateImageTask6, IMAGE_UPDATE_DELAY_MILLIS);

            }
        });//Bouton SpecialCombo

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The players are created by each onCreate, so each screen releases its own.
        mPlayerbipTouch.release();
        // release frees each player's native resources; a released player must not be started
        // again.
        mPlayerJumpKick.release();
        mPlayerKickBit.release();
        mPlayerYokoGeri.release();
        mPlayerKick90.release();
        mPlayerEagleKick.release();
        mPlayerBanzai.release();
        mPlayergethit1.release();
    }

    @Override
    public void onClick(View view)
    {
        // Compares by reference against the two music views, the only ones registered with this
        // listener.
        if(view == imvOnMusic)
        {
            // startService on a service already running delivers another start request to the same
            // instance rather than creating a second one.
            DojoScene.this.startService(new Intent(DojoScene.this, MyService.class));
            // Swaps both images so the pair shows which state was chosen last.
            this.imvOnMusic.setImageResource(R.drawable.musiconimvvert);
            this.imvOffMusic.setImageResource(R.drawable.musicoffiimv);
        }
        else if (view == imvOffMusic)
        {
            // stopService on a service that is not running has no effect.
            DojoScene.this.stopService(new Intent(DojoScene.this, MyService.class));
            this.imvOffMusic.setImageResource(R.drawable.musicoffimvvert);//off = eteindre musique
            this.imvOnMusic.setImageResource(R.drawable.musiconimv);
        }
    }

    /**Vérifier s'il y a collision.
     */
    public boolean Collision(ImageView stickman, ImageView ennemi)
    {
        // These locals hide the fields of the same name, which this method leaves untouched;
        // getHitRect gives bounds in the parent's coordinates with translation applied, so the
        // test is meaningful only when both views share a parent.
        Rect imvEnnemiRect = new Rect();
        ennemi.getHitRect(imvEnnemiRect);

        Rect imvStickmanRect = new Rect();
        stickman.getHitRect(imvStickmanRect);

        // intersect is true only for a non-empty overlap and shrinks the local imvEnnemiRect to
        // it; edges that just touch, e.g. stickman right at 100 and bag left at 100, give false.
        return imvEnnemiRect.intersect(imvStickmanRect);
    }

    /**Morphing du sac frappé:
     *
     */
    private class UpdateImageTask9 implements Runnable
    {
        /**
         * The index is advanced before reading, so the first run shows index 1, frame 0 having
         * been set by the click; with 38 entries, runs show indexes 1 to 37 and the 38th run ends
         * the chain.
         */
        @Override
        public void run() {
            currentDrawableResIndex9++;
            if(currentDrawableResIndex9 < ALL_DRAWABLE_RES_SACGETHIT1_YOKO.length)
            {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                // A 1 ms repost means the frames go by about as fast as the main thread handles
                // posted messages.
                imvSac.postDelayed(this, 1);

            } else
            {
                // The chain ends by not reposting; the index stays at the array length until the
                // next click resets it.
                imvSac.removeCallbacks(updateImageTask9);
            }
        }
    }

    private class UpdateImageTask8 implements Runnable
    {
        /**
         * Steps the 41 SACGETHIT2 frames: runs show indexes 1 to 40, and the 41st run ends the
         * chain.
         */
        @Override
        public void run() {
            currentDrawableResIndex8++;
            if(currentDrawableResIndex8 < ALL_DRAWABLE_RES_SACGETHIT2.length)
            {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                imvSac.postDelayed(this, 1);

            } else
            {
                imvSac.removeCallbacks(updateImageTask8);
            }
        }
    }

    private class UpdateImageTask7 implements Runnable
    {
        /**
         * Steps the 51 SACGETHIT1 frames: runs show indexes 1 to 50, and the 51st run ends the
         * chain; four buttons can restart it.
         */
        @Override
        public void run() {
            currentDrawableResIndex7++;
            if(currentDrawableResIndex7 < ALL_DRAWABLE_RES_SACGETHIT1.length)
            {
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                imvSac.postDelayed(this, 1);

            } else
            {
                imvSac.removeCallbacks(updateImageTask7);
            }
        }
    }

    private class UpdateImageTask6 implements Runnable
    {
        /**
         * Steps the 60 ALLKICK frames on imvStickman: runs show indexes 1 to 59, and the 60th run
         * ends the chain.
         */
        @Override
        public void run() {
            currentDrawableResIndex6++;
            if(currentDrawableResIndex6 < ALL_DRAWABLE_RES_ALLKICK.length)
            {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.postDelayed(this, 1);

            } else
            {
                imvStickman.removeCallbacks(updateImageTask6);
            }
        }
    }

    /**Morphing du stickman eagle-fire-kick (green):
     *
     */
    private class UpdateImageTask5 implements Runnable
    {
        @Override
        public void run() {
            // Steps the 31 EAGLEFIRE frames: runs show indexes 1 to 30, and the 31st run ends the
            // chain.
            currentDrawableResIndex5++;
            if(currentDrawableResIndex5 < ALL_DRAWABLE_RES_EAGLEFIRE.length)
            {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                imvStickman.postDelayed(this, 1);

            } else
            {
                imvStickman.removeCallbacks(updateImageTask5);
            }
        }
    }

    /**Morphing du stickman yokogeri (green)
     *
     */
    private class UpdateImageTask4 implements Runnable
    {
        @Override
        public void run() {
            // Steps the 16 MAE frames 20 ms apart: runs show indexes 1 to 15, and the 16th run
            // ends the chain.
            currentDrawableResIndex4++;
            if(currentDrawableResIndex4 < ALL_DRAWABLE_RES_MAE.length)
            {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.postDelayed(this, 20);

            } else
            {
                imvStickman.removeCallbacks(updateImageTask4);
            }
        }
    }


    /**Morphing du stickman kick-bit (green):
     *
     */
    private class UpdateImageTask3 implements Runnable
    {
        @Override
        public void run() {
            // Steps the 19 YOKOGERI frames 30 ms apart: runs show indexes 1 to 18, and the 19th
            // run ends the chain.
            currentDrawableResIndex3++;
            if(currentDrawableResIndex3 < ALL_DRAWABLE_RES_YOKOGERI.length)
            {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.postDelayed(this, 30);

            } else
            {
                imvStickman.removeCallbacks(updateImageTask3);
            }
        }
    }


    /**Morphing du stickman(green) mawashi:
     *
     */
    private class UpdateImageTask2 implements Runnable
    {
        @Override
        public void run() {
            // Steps the 16 MAWASHI frames using IMAGE_UPDATE_DELAY_MILLIS, so changing that
            // constant changes this pace as well as the first delay of most clicks.
            currentDrawableResIndex2++;
            if(currentDrawableResIndex2 < ALL_DRAWABLE_RES_MAWASHI.length)
            {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[currentDrawableResIndex2]);
                imvStickman.postDelayed(this, IMAGE_UPDATE_DELAY_MILLIS);

            } else
            {
                imvStickman.removeCallbacks(updateImageTask2);
            }
        }
    }


    /**Morphing du stickman eagle-kick (green):
     *
     */
    private class UpdateImageTask implements Runnable
    {
        @Override
        public void run() {
            // Steps the 29 EAGLE frames 40 ms apart: runs show indexes 1 to 28, and the 29th run
            // ends the chain.
            currentDrawableResIndex++;
            if(currentDrawableResIndex < ALL_DRAWABLE_RES_EAGLE.length)
            {
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.postDelayed(this, 40);

            } else
            {
                imvStickman.removeCallbacks(updateImageTask);
            }
        }
    }

}//DojoScene
