/*
 * Runs a landscape training screen where a stick figure slides along a row and kicks a bag, all
 * driven by click listeners that onCreate sets up. Each move button shifts imvStickman with an
 * ObjectAnimator on translationX, checks overlap with imvSac through Collision, adds to the shared
 * score shown on progressbarLevel, plays a sound and starts a frame animation. Each frame
 * animation is a Runnable that reposts itself on a view, stepping its own index field through a
 * fixed array of drawable ids until the array ends; three animate the bag and six the figure.
 * Every listener uses players, tasks and views that onCreate assigns, so no click can work before
 * it finishes, and onDestroy releases the players.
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
 * The activity is the OnClickListener for the two music icons only; every other button gets its
 * own anonymous listener in onCreate.
 */
public class FightScene extends AppCompatActivity implements View.OnClickListener {

    private ImageView imvOnMusic;
    private ImageView imvJump, imvKickBit, imvYokoGeri, imvKick90,imvEagleKick,imvLeft,imvRight,btnStop,imvOffMusic,imvSac,imageCollisionGauche;
    private MediaPlayer mPlayerBanzai,mPlayergethit1,mPlayerbipTouch,mPlayerYokoGeri,mPlayerKickBit,mPlayerKick90,mPlayerEagleKick,mPlayerJumpKick;
    private TextView txvTest;
    private ProgressBar progressbarLevel;
    private float xCo, yCo;
    private AdView mAdviewFight;

    private ImageView imvSpecialCombo;
    /**
     * Most move buttons use this as the delay before their first frame, and UpdateImageTask2 uses
     * it per frame; the other tasks use their own literal delays of 40, 30, 20 or 1 ms.
     */
    private static long IMAGE_UPDATE_DELAY_MILLIS = 30L;

    private static final long Interval = 30L;

    //Les Animations
    private ImageView imvStickman;
    /**
     * Frame position of UpdateImageTask in ALL_DRAWABLE_RES_EAGLE. Each of the nine index fields
     * belongs to one task and one array, is set back to 0 by any click that starts that task, and
     * is advanced only by that task.
     */
    private int currentDrawableResIndex;
    /**
     * Position in ALL_DRAWABLE_RES_MAWASHI, advanced by UpdateImageTask2.
     */
    private int currentDrawableResIndex2;
    /**
     * Position in ALL_DRAWABLE_RES_YOKOGERI, advanced by UpdateImageTask3.
     */
    private int currentDrawableResIndex3;
    /**
     * Position in ALL_DRAWABLE_RES_MAE, advanced by UpdateImageTask4.
     */
    private int currentDrawableResIndex4;
    /**
     * Position in ALL_DRAWABLE_RES_EAGLEFIRE, advanced by UpdateImageTask5.
     */
    private int currentDrawableResIndex5;
    /**
     * Position in ALL_DRAWABLE_RES_ALLKICK, advanced by UpdateImageTask6.
     */
    private int currentDrawableResIndex6;
    /**
     * Position in ALL_DRAWABLE_RES_SACGETHIT1, advanced by UpdateImageTask7; four buttons reset
     * it, so a hit from any of them restarts the same bag animation.
     */
    private int currentDrawableResIndex7;
    /**
     * Position in ALL_DRAWABLE_RES_SACGETHIT2, advanced by UpdateImageTask8 and reset only by the
     * imvYokoGeri button.
     */
    private int currentDrawableResIndex8;
    /**
     * Position in ALL_DRAWABLE_RES_SACGETHIT1_YOKO, advanced by UpdateImageTask9 and reset only by
     * the imvKickBit button.
     */
    private int currentDrawableResIndex9;


    //Les Drawables ID des Images pour les Animations
    private static final int[]ALL_DRAWABLE_RES_EAGLE={
           R.drawable.eaglekick0,R.drawable.eaglekick1,
            R.drawable.eaglekick2,R.drawable.eaglekick3,
            R.drawable.eaglekick4,R.drawable.eaglekick5,R.drawable.eaglekick6,
            R.drawable.eaglekick7,R.drawable.eaglekick8,
            R.drawable.eaglekick10,R.drawable.eaglekick11,
            R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,
            R.drawable.eaglekick15,R.drawable.eaglekick16,R.drawable.eaglekick17,
            R.drawable.eaglekick18,R.drawable.eaglekick19,R.drawable.eaglekick20,
            R.drawable.eaglekick21,R.drawable.eaglekick22,R.drawable.eaglekick23,
            R.drawable.eaglekick24,R.drawable.eaglekick25,R.drawable.eaglekick26,
            R.drawable.eaglekick27,R.drawable.eaglekick28,R.drawable.eaglekick29

    };
    /**
     * Sixteen ids that end on frame 0 again, so when the task stops the figure is back in its
     * starting pose; UpdateImageTask2 shows one every 30 ms.
     */
    private static final int[]ALL_DRAWABLE_RES_MAWASHI={
            R.drawable.stickmanmawashi0,R.drawable.stickmanmawashi1,
            R.drawable.stickmanmawashi2,R.drawable.stickmanmawashi3,
            R.drawable.stickmanmawashi4,R.drawable.stickmanmawashi5,
            R.drawable.stickmanmawashi6,R.drawable.stickmanmawashi7,
            R.drawable.stickmanmawashi8,R.drawable.stickmanmawashi9,
            R.drawable.stickmanmawashi10,R.drawable.stickmanmawashi11,
            R.drawable.stickmanmawashi12,R.drawable.stickmanmawashi13,
            R.drawable.stickmanmawashi14,R.drawable.stickmanmawashi0

    };
    /**
     * Nineteen ids that also close on frame 0; UpdateImageTask3 plays them at 30 ms per frame for
     * the imvKickBit button.
     */
    private static final int[]ALL_DRAWABLE_RES_YOKOGERI={
            R.drawable.stickmanyokogeri0,R.drawable.stickmanyokogeri1,
            R.drawable.stickmanyokogeri2,R.drawable.stickmanyokogeri3,
            R.drawable.stickmanyokogeri4,R.drawable.stickmanyokogeri5,
            R.drawable.stickmanyokogeri6,R.drawable.stickmanyokogeri7,
            R.drawable.stickmanyokogeri8,R.drawable.stickmanyokogeri9,
            R.drawable.stickmanyokogeri10,R.drawable.stickmanyokogeri11,
            R.drawable.stickmanyokogeri12,R.drawable.stickmanyokogeri13,
            R.drawable.stickmanyokogeri14,R.drawable.stickmanyokogeri15,
            R.drawable.stickmanyokogeri16,R.drawable.stickmanyokogeri17,
            R.drawable.stickmanyokogeri0

    };
    /**
     * Sixteen ids closing on frame 0, played by UpdateImageTask4 at 20 ms per frame for the button
     * bound to imvYokoGeri.
     */
    private static final int[]ALL_DRAWABLE_RES_MAE={
            R.drawable.stickmanmae0,R.drawable.stickmanmae1,
            R.drawable.stickmanmae2,R.drawable.stickmanmae3,
            R.drawable.stickmanmae4,R.drawable.stickmanmae5,
            R.drawable.stickmanmae6,R.drawable.stickmanmae7,
            R.drawable.stickmanmae8,R.drawable.stickmanmae9,
            R.drawable.stickmanmae10,R.drawable.stickmanmae11,
            R.drawable.stickmanmae12,R.drawable.stickmanmae13,
            R.drawable.stickmanmae14,R.drawable.stickmanmae0

    };
    /**
     * Thirty-one ids that close on frame 0; UpdateImageTask5 plays them at 1 ms steps for the jump
     * button.
     */
    private static final int[]ALL_DRAWABLE_RES_EAGLEFIRE={
                 R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,
            R.drawable.stickmaneaglefirekick2,R.drawable.stickmaneaglefirekick3,
            R.drawable.stickmaneaglefirekick4,R.drawable.stickmaneaglefirekick5,
            R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,
            R.drawable.stickmaneaglefirekick8,R.drawable.stickmaneaglefirekick10,
            R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,
            R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,
            R.drawable.stickmaneaglefirekick15,R.drawable.stickmaneaglefirekick16,
            R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,
            R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20,
            R.drawable.stickmaneaglefirekick21,R.drawable.stickmaneaglefirekick22,
            R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,
            R.drawable.stickmaneaglefirekick25,R.drawable.stickmaneaglefirekick26,
            R.drawable.stickmaneaglefirekick27,R.drawable.stickmaneaglefirekick28,
            R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30,R.drawable.stickmaneaglefirekick0
    };
    /**
     * The full EAGLE list followed by the full EAGLEFIRE list, sixty ids in all, so an edit to
     * either of those lists has to be repeated here; UpdateImageTask6 plays it for the special
     * combo.
     */
    private static final int[]ALL_DRAWABLE_RES_ALLKICK={
            R.drawable.eaglekick0,R.drawable.eaglekick1,
            R.drawable.eaglekick2,R.drawable.eaglekick3,
            R.drawable.eaglekick4,R.drawable.eaglekick5,R.drawable.eaglekick6,
            R.drawable.eaglekick7,R.drawable.eaglekick8,
            R.drawable.eaglekick10,R.drawable.eaglekick11,
            R.drawable.eaglekick12,R.drawable.eaglekick13,R.drawable.eaglekick14,
            R.drawable.eaglekick15,R.drawable.eaglekick16,R.drawable.eaglekick17,
            R.drawable.eaglekick18,R.drawable.eaglekick19,R.drawable.eaglekick20,
            R.drawable.eaglekick21,R.drawable.eaglekick22,R.drawable.eaglekick23,
            R.drawable.eaglekick24,R.drawable.eaglekick25,R.drawable.eaglekick26,
            R.drawable.eaglekick27,R.drawable.eaglekick28,R.drawable.eaglekick29,
            R.drawable.stickmaneaglefirekick0,R.drawable.stickmaneaglefirekick1,
            R.drawable.stickmaneaglefirekick2,R.drawable.stickmaneaglefirekick3,
            R.drawable.stickmaneaglefirekick4,R.drawable.stickmaneaglefirekick5,
            R.drawable.stickmaneaglefirekick6,R.drawable.stickmaneaglefirekick7,
            R.drawable.stickmaneaglefirekick8,R.drawable.stickmaneaglefirekick10,
            R.drawable.stickmaneaglefirekick11,R.drawable.stickmaneaglefirekick12,
            R.drawable.stickmaneaglefirekick13,R.drawable.stickmaneaglefirekick14,
            R.drawable.stickmaneaglefirekick15,R.drawable.stickmaneaglefirekick16,
            R.drawable.stickmaneaglefirekick17,R.drawable.stickmaneaglefirekick18,
            R.drawable.stickmaneaglefirekick19,R.drawable.stickmaneaglefirekick20,
            R.drawable.stickmaneaglefirekick21,R.drawable.stickmaneaglefirekick22,
            R.drawable.stickmaneaglefirekick23,R.drawable.stickmaneaglefirekick24,
            R.drawable.stickmaneaglefirekick25,R.drawable.stickmaneaglefirekick26,
            R.drawable.stickmaneaglefirekick27,R.drawable.stickmaneaglefirekick28,
            R.drawable.stickmaneaglefirekick29,R.drawable.stickmaneaglefirekick30,R.drawable.stickmaneaglefirekick0
    };

    //Anim Sac Get Hit
    private static final int[]ALL_DRAWABLE_RES_SACGETHIT1={
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreen1hit01,
            R.drawable.stickgreen1hit02,R.drawable.stickgreen1hit03,
            R.drawable.stickgreen1hit04,R.drawable.stickgreen1hit05,
            R.drawable.stickgreen1hit06,R.drawable.stickgreen1hit07,
            R.drawable.stickgreen1hit08,R.drawable.stickgreen1hit09,
            R.drawable.stickgreen1hit10,R.drawable.stickgreen1hit11,
            R.drawable.stickgreen1hit12,R.drawable.stickgreen1hit13,
            R.drawable.stickgreen1hit14,R.drawable.stickgreen1hit15,
            R.drawable.stickgreen1hit16,R.drawable.stickgreen1hit17,
            R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit19,
            R.drawable.stickgreen1hit20,R.drawable.stickgreen1hit21,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit22,
            R.drawable.stickgreen1hit18,R.drawable.stickgreen1hit17,
            R.drawable.stickgreen1hit13,R.drawable.stickgreen1hit12,
            R.drawable.stickgreen1hit22,R.drawable.stickgreen1hit02,
            R.drawable.stickgreen1hit01,R.drawable.stickgreenfirst

    };
    /**
     * Opens with eight rest frames, holds stickgreen2hit11 for several steps, then plays the hit
     * frames back down to 00 and ends on the rest pose.
     */
    private static final int[]ALL_DRAWABLE_RES_SACGETHIT2={
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreen2hit00,R.drawable.stickgreen2hit01,
            R.drawable.stickgreen2hit02,R.drawable.stickgreen2hit03,
            R.drawable.stickgreen2hit04,R.drawable.stickgreen2hit05,
            R.drawable.stickgreen2hit06,R.drawable.stickgreen2hit07,
            R.drawable.stickgreen2hit08,R.drawable.stickgreen2hit09,
            R.drawable.stickgreen2hit10,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit11,
            R.drawable.stickgreen2hit11,R.drawable.stickgreen2hit10,
            R.drawable.stickgreen2hit09,R.drawable.stickgreen2hit08,
            R.drawable.stickgreen2hit07,R.drawable.stickgreen2hit06,
            R.drawable.stickgreen2hit05,R.drawable.stickgreen2hit04,
            R.drawable.stickgreen2hit03,R.drawable.stickgreen2hit02,
            R.drawable.stickgreen2hit01,R.drawable.stickgreen2hit00,R.drawable.stickgreenfirst

    };
    /**
     * Opens with seventeen rest frames before stickgreen3hit01, so the bag stays still for those
     * steps before it reacts, and ends on the rest pose.
     */
    private static final int[]ALL_DRAWABLE_RES_SACGETHIT1_YOKO={
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreenfirst,
            R.drawable.stickgreenfirst,R.drawable.stickgreen3hit01,
            R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit03,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit05,
            R.drawable.stickgreen3hit06,R.drawable.stickgreen3hit05,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit04,
            R.drawable.stickgreen3hit04,R.drawable.stickgreen3hit03,
            R.drawable.stickgreen3hit02,R.drawable.stickgreen3hit01,
            R.drawable.stickgreen3hit01,R.drawable.stickgreen3hit05,
            R.drawable.stickgreen3hit05,R.drawable.stickgreenfirst
    };


    private Handler handler = new Handler();

    //Lance les Images pour les Rendres Anim
    private Runnable updateImageTask,updateImageTask2,updateImageTask3,updateImageTask4,updateImageTask5,updateImageTask6,updateImageTask7,updateImageTask8,updateImageTask9;




    private Rect imvEnnemiRect = new Rect();
    private Rect imvStickmanRect = new Rect();
    private boolean collisionEventHandled = false;
    /**
     * Running total shared by all move buttons: +1 for jump, KickBit, YokoGeri and Kick90, +3 for
     * the eagle kick, +4 for the special combo. Nothing here lowers or resets it, so it only grows
     * while this activity instance lives.
     */
    private int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fight_scene);

        //implementer l'adViews
        //ID Admob
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

            //Partie PUB
            mAdviewFight = findViewById(R.id.adViewFight);
            // loadAd runs asynchronously, so the rest of onCreate and the game go on whether or
            // not an ad ever arrives.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdviewFight.loadAd(adRequest);

        //mettre A landscape l'orientation du jeu
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        //Mes Autres media players
        mPlayerbipTouch = MediaPlayer.create(this.getApplicationContext(), R.raw.biptouche);
        // Each sound has its own player, so sounds of different moves can overlap. Calling start
        // on a player that is still playing leaves it playing, so a fast repeat of one move does
        // not restart its sound; once a sound has completed, the next start plays it from the
        // beginning.
        mPlayerJumpKick = MediaPlayer.create(this.getApplicationContext(), R.raw.jump);
        mPlayerKickBit = MediaPlayer.create(this.getApplicationContext(), R.raw.kickbit);
        mPlayerYokoGeri = MediaPlayer.create(this.getApplicationContext(), R.raw.yokogeri);
        mPlayerKick90 = MediaPlayer.create(this.getApplicationContext(), R.raw.mawashi);
        mPlayerEagleKick = MediaPlayer.create(this.getApplicationContext(), R.raw.eagle);
        mPlayerBanzai = MediaPlayer.create(this.getApplicationContext(), R.raw.banzai);
        mPlayergethit1 = MediaPlayer.create(this.getApplicationContext(), R.raw.hit1);

        //Laches les images Anim pour le UpdateImageTask
        updateImageTask = new UpdateImageTask();
        // Each task is created once and kept in a field, so removeCallbacks in the listeners can
        // find the same object that postDelayed queued.
        updateImageTask2 = new UpdateImageTask2();
        updateImageTask3 = new UpdateImageTask3();
        updateImageTask4 = new UpdateImageTask4();
        updateImageTask5 = new UpdateImageTask5();
        updateImageTask6 = new UpdateImageTask6();
        updateImageTask7 = new UpdateImageTask7();
        updateImageTask8 = new UpdateImageTask8();
        updateImageTask9 = new UpdateImageTask9();



        //Recuperer les images par leur Id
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
        imvSpecialCombo=findViewById(R.id.imvSpecialCombo);
        progressbarLevel = findViewById(R.id.progressbarLevel);
        txvTest = findViewById(R.id.txvTest);
        imvStickman = findViewById(R.id.imvStickman);
        imvSac=findViewById(R.id.imvSac);
        imageCollisionGauche = findViewById(R.id.imageCollisionGauche);


        //Liasion des Images aux Listener pour le Clicke
        imvOnMusic.setOnClickListener(this);
        // Only the two music icons use the activity's own onClick; the listeners below handle
        // everything else.
        imvOffMusic.setOnClickListener(this);

        //Mettre le Level Max
        progressbarLevel.setMax(100);
        // The bar covers 0 to 100 and is fed directly with score.
        progressbarLevel.setProgress(0);
        //Colorier le Drawable
        progressbarLevel.getProgressDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        if (score>=10){txvTest.setText("Training Done");
        }

                // The stop button beeps, opens MainActivity and finishes this activity, so this
                // screen is not left on the back stack behind it.
                btnStop.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        mPlayerbipTouch.start();
                        startActivity(new Intent(FightScene.this, MainActivity.class));
                        // The fade has to be set right after startActivity to apply to that
                        // transition.
                        FightScene.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        FightScene.this.finish();

                    }

                });

        //Obtenir la position X du Stickman

        imvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes from the current translation, so a click during a running slide
                // starts from wherever the figure is at that moment; each right step adds 110 px
                // over 150 ms.
                float targetX = imvStickman.getTranslationX() + 110f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();

                //Recule d'un pixel en cas de collision avec le sac
                if (Collision(imvStickman,imvSac)){
                    float backX = imvStickman.getTranslationX() -1f;
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(imvStickman, "translationX", backX);
                    animator2.setDuration(150);
                    animator2.start();
                }
            }
        });



        imvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left step is checked against imageCollisionGauche, not the bag, and it never
                // scores or animates the figure.
                float targetX = imvStickman.getTranslationX() - 110f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();
                // Any step left clears the Training Done text; the next scoring move writes it
                // again while score is still 10 or more.
                txvTest.setText("");

                //Avance d'un pixel en cas de collision avec le bord gauche
                // The step is tested where it ends, so it cannot pass the marker.
                imvStickman.setTranslationX(targetX);
                if (Collision(imvStickman, imageCollisionGauche)) {
                    // He stays, 1 px to the right of where he stood, away from the left edge
                    // marker.
                    float backX = targetX + 110f + 1f;
                    imvStickman.setTranslationX(backX);
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(imvStickman, "translationX", backX);
                    animator2.setDuration(150);
                    animator2.start();
                }
            }
        });



        //Faire le Clicke Sur les Images
        imvJump.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump moves 120 px, as far as the eagle kick and the special combo.
                float targetX = imvStickman.getTranslationX() + 120f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();

                // The overlap is tested right after start(), before the animator has moved the
                // view, so it uses the position the figure had at the click.
                if (Collision(imvStickman,imvSac)){
                    mPlayergethit1.start();
                    // Setting index 7 to 0 before showing frame 0 makes a hit during a running bag
                    // animation restart it from the beginning rather than continue.
                    currentDrawableResIndex7=0;
                    imvSac.setImageResource( ALL_DRAWABLE_RES_SACGETHIT1[0]);
                    // Dropping the pending step of the earlier run keeps a single copy of the task
                    // queued; two copies would both advance index 7 and skip frames.
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7,IMAGE_UPDATE_DELAY_MILLIS);
                }


               score=score+1;
               // ProgressBar clamps to its max of 100, but score keeps counting above it. Example:
               // 34 eagle kicks give score = 102 and a full bar.
               progressbarLevel.setProgress(score);
               // Once score is 10 or more, every scoring click sets this text again; only a left
               // step clears it.
               if (score>=10){txvTest.setText("Training Done");}

                mPlayerJumpKick.start();
                currentDrawableResIndex5=0;
                // The click shows frame 0 itself and the task starts at index 1 after the first
                // delay; with its 1 ms steps the thirty-one frames go by as fast as the main
                // thread runs them.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[0]);
                imvStickman.removeCallbacks(updateImageTask5);
                imvStickman.postDelayed(updateImageTask5,IMAGE_UPDATE_DELAY_MILLIS);
            }
        });

        imvKickBit.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button moves 100 px and plays the YOKOGERI figure frames with the
                // SACGETHIT1_YOKO bag reaction.
                float targetX = imvStickman.getTranslationX() + 100f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();


                if (Collision(imvStickman,imvSac)){
                    mPlayergethit1.start();
                    currentDrawableResIndex9=0;
                    imvSac.setImageResource( ALL_DRAWABLE_RES_SACGETHIT1_YOKO[0]);
                    imvSac.removeCallbacks(updateImageTask9);
                    imvSac.postDelayed(updateImageTask9,IMAGE_UPDATE_DELAY_MILLIS);
                }

                score=score+1;
                progressbarLevel.setProgress(score);
                if (score>=10){txvTest.setText("Training Done");}



                mPlayerKickBit.start();
                 currentDrawableResIndex3=0;
                 imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[0]);
                imvStickman.removeCallbacks(updateImageTask3);
                // Trace: frame 0 at the click, then frames 1 to 18 every 30 ms, the last one about
                // 540 ms after the click; the next run raises the index to 19 and stops.
                imvStickman.postDelayed(updateImageTask3,IMAGE_UPDATE_DELAY_MILLIS);
            }
        });

        imvYokoGeri.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button moves 80 px and plays the MAE figure frames with the SACGETHIT2 bag
                // reaction.
                float targetX = imvStickman.getTranslationX() + 80f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();



                if (Collision(imvStickman,imvSac)){
                    mPlayergethit1.start();
                    currentDrawableResIndex8=0;
                    imvSac.setImageResource( ALL_DRAWABLE_RES_SACGETHIT2[0]);
                    imvSac.removeCallbacks(updateImageTask8);
                    imvSac.postDelayed(updateImageTask8,IMAGE_UPDATE_DELAY_MILLIS);
                }


                score=score+1;
                progressbarLevel.setProgress(score);
                if (score>=10){txvTest.setText("Training Done");}



                mPlayerYokoGeri.start();
                    currentDrawableResIndex4=0;
                    imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[0]);
                    imvStickman.removeCallbacks(updateImageTask4);
                    // The first frame waits 20 ms here instead of IMAGE_UPDATE_DELAY_MILLIS, the
                    // same step UpdateImageTask4 uses; the fifteen remaining frames end about 300
                    // ms after the click.
                    imvStickman.postDelayed(updateImageTask4,20);


            }
        });


        imvKick90.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kick90 moves 80 px and plays MAWASHI; it shares the SACGETHIT1 bag reaction and
                // index 7 with the jump, eagle kick and special combo.
                float targetX = imvStickman.getTranslationX() + 80f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();

                if (Collision(imvStickman,imvSac)){
                    mPlayergethit1.start();
                    currentDrawableResIndex7=0;
                    imvSac.setImageResource( ALL_DRAWABLE_RES_SACGETHIT1[0]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7,IMAGE_UPDATE_DELAY_MILLIS);
                }

                score=score+1;
                progressbarLevel.setProgress(score);
                if (score>=10){txvTest.setText("Training Done");}


                mPlayerKick90.start();
                currentDrawableResIndex2=0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[0]);
                imvStickman.removeCallbacks(updateImageTask2);
                // Trace: frame 0 now, then frames 1 to 15 at 30 ms each, the last at 450 ms; the
                // sixteenth run raises the index to 16, fails the length check and stops.
                imvStickman.postDelayed(updateImageTask2,IMAGE_UPDATE_DELAY_MILLIS);
            }
        });

        imvEagleKick.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float targetX = imvStickman.getTranslationX() + 120f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman, "translationX", targetX);
                animator.setDuration(150);
                animator.start();

                //Si je lance l'anim du Coup de pied il voudrat frapper le sac
                if (Collision(imvStickman,imvSac)){
                    mPlayergethit1.start();
                    currentDrawableResIndex7=0;
                    imvSac.setImageResource( ALL_DRAWABLE_RES_SACGETHIT1[0]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7,IMAGE_UPDATE_DELAY_MILLIS);
                }


                // The eagle kick scores 3; from 0, four eagle kicks give 3, 6, 9, 12, crossing the
                // threshold of 10 on the fourth.
                score=score+3;
                progressbarLevel.setProgress(score);
                if (score>=10){txvTest.setText("Training Done");}


                mPlayerEagleKick.start();
                 currentDrawableResIndex=0;
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[0]);
                imvStickman.removeCallbacks(updateImageTask);
                // UpdateImageTask steps every 40 ms, the slowest of the figure animations, and
                // EAGLE does not end on its first frame, so the figure stays on eaglekick29 until
                // another move replaces it.
                imvStickman.postDelayed(updateImageTask,IMAGE_UPDATE_DELAY_MILLIS);
            }
        });


        imvSpecialCombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float targetX = imvStickman.getTranslationX() + 120f;
                ObjectAnimator animator = ObjectAnimator.ofFloat(imvStickman,"translationX",targetX);
                animator.setDuration(150);
                animator.start();


                if (Collision(imvStickman,imvSac)){
                    mPlayergethit1.start();
                    currentDrawableResIndex7=0;
                    imvSac.setImageResource( ALL_DRAWABLE_RES_SACGETHIT1[0]);
                    imvSac.removeCallbacks(updateImageTask7);
                    imvSac.postDelayed(updateImageTask7,IMAGE_UPDATE_DELAY_MILLIS);
                }

                // Both players start together, so the combo plays the two sounds at once; the
                // eagle sound is the same player the eagle kick button uses.
                mPlayerBanzai.start();
                mPlayerEagleKick.start();

                // The combo scores 4; from 0, three combos give 12 and reach Training Done on the
                // third.
                score=score+4;
                progressbarLevel.setProgress(score);
                if (score>=10){txvTest.setText("Training Done");}





                // Nothing here sets the combo icon back, so it keeps specialcvert for the rest of
                // this activity.
                imvSpecialCombo.setImageResource(R.drawable.specialcvert);

                currentDrawableResIndex6=0;
                // ALLKICK plays the sixty ids at 1 ms steps, the eagle frames followed by the
                // eagle fire frames.
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[0]);
                imvStickman.removeCallbacks(updateImageTask6);
                imvStickman.postDelayed(updateImageTask6,IMAGE_UPDATE_DELAY_MILLIS);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The players are created by each onCreate, so each screen releases its own.
        mPlayerbipTouch.release();
        // release frees each player's resources, and a released player cannot be started again.
        mPlayerJumpKick.release();
        mPlayerKickBit.release();
        mPlayerYokoGeri.release();
        mPlayerKick90.release();
        mPlayerEagleKick.release();
        mPlayerBanzai.release();
        mPlayergethit1.release();
    }

    /**
     * Advances the bag through SACGETHIT1_YOKO. It increments before drawing, so frame 0 is never
     * drawn by the task; the click that resets the index draws it.
     */
    private class UpdateImageTask9 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex9++;
            if (currentDrawableResIndex9 < ALL_DRAWABLE_RES_SACGETHIT1_YOKO.length){
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1_YOKO[currentDrawableResIndex9]);
                // A 1 ms repost makes the step rate depend on how soon the main thread gets to the
                // task rather than on a fixed interval.
                imvSac.postDelayed(this, 1);
            }else{
                // Not reposting is what ends the sequence. The index stays at the array length
                // until a click resets it, so an extra run would only increment it again and stop.
                imvSac.removeCallbacks(updateImageTask9);
            }

        }
    }

    /**
     * Same loop as UpdateImageTask9 over SACGETHIT2 on imvSac, started only by the imvYokoGeri
     * button.
     */
    private class UpdateImageTask8 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex8++;
            if (currentDrawableResIndex8 < ALL_DRAWABLE_RES_SACGETHIT2.length){
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT2[currentDrawableResIndex8]);
                imvSac.postDelayed(this, 1);
            }else{
                imvSac.removeCallbacks(updateImageTask8);
            }

        }
    }

    /**
     * Bag loop over SACGETHIT1, started by four buttons through index 7; the list ends on the rest
     * pose, so the bag finishes where it started.
     */
    private class UpdateImageTask7 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex7++;
            if (currentDrawableResIndex7 < ALL_DRAWABLE_RES_SACGETHIT1.length){
                imvSac.setImageResource(ALL_DRAWABLE_RES_SACGETHIT1[currentDrawableResIndex7]);
                imvSac.postDelayed(this, 1);
            }else{
                imvSac.removeCallbacks(updateImageTask7);
            }

        }
    }

    /**
     * Figure loop over ALLKICK at 1 ms steps; like each figure task it posts on imvStickman and
     * stops when the index reaches sixty.
     */
    private class UpdateImageTask6 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex6++;
            if (currentDrawableResIndex6 < ALL_DRAWABLE_RES_ALLKICK.length){
                imvStickman.setImageResource(ALL_DRAWABLE_RES_ALLKICK[currentDrawableResIndex6]);
                imvStickman.postDelayed(this, 1);
            }else{
                imvStickman.removeCallbacks(updateImageTask6);
            }

        }
    }

    /**
     * Figure loop over EAGLEFIRE at 1 ms steps, started by the jump button.
     */
    private class UpdateImageTask5 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex5++;
            if (currentDrawableResIndex5 < ALL_DRAWABLE_RES_EAGLEFIRE.length){
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLEFIRE[currentDrawableResIndex5]);
                imvStickman.postDelayed(this, 1);
            }else{
                imvStickman.removeCallbacks(updateImageTask5);
            }

        }
    }

    /**
     * Figure loop over MAE at 20 ms steps, started by the imvYokoGeri button.
     */
    private class UpdateImageTask4 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex4++;
            if (currentDrawableResIndex4 < ALL_DRAWABLE_RES_MAE.length){
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAE[currentDrawableResIndex4]);
                imvStickman.postDelayed(this, 20);
            }else{
                imvStickman.removeCallbacks(updateImageTask4);
            }

        }
    }

    /**
     * Figure loop over YOKOGERI at 30 ms steps, started by the imvKickBit button.
     */
    private class UpdateImageTask3 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex3++;
            if (currentDrawableResIndex3 < ALL_DRAWABLE_RES_YOKOGERI.length){
                imvStickman.setImageResource(ALL_DRAWABLE_RES_YOKOGERI[currentDrawableResIndex3]);
                imvStickman.postDelayed(this, 30);
            }else{
                imvStickman.removeCallbacks(updateImageTask3);
            }

        }
    }


    /**
     * Figure loop over MAWASHI; the only task whose step follows IMAGE_UPDATE_DELAY_MILLIS.
     */
    private class UpdateImageTask2 implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex2++;
            if (currentDrawableResIndex2 < ALL_DRAWABLE_RES_MAWASHI.length){
                imvStickman.setImageResource(ALL_DRAWABLE_RES_MAWASHI[currentDrawableResIndex2]);
                imvStickman.postDelayed(this, IMAGE_UPDATE_DELAY_MILLIS);
            }else{
                imvStickman.removeCallbacks(updateImageTask2);
            }

        }
    }

    /**
     * Figure loop over EAGLE at 40 ms steps, started by the eagle kick button.
     */
    private class UpdateImageTask implements Runnable {
        @Override
        public void run() {
            currentDrawableResIndex++;
            if (currentDrawableResIndex < ALL_DRAWABLE_RES_EAGLE.length){
                imvStickman.setImageResource(ALL_DRAWABLE_RES_EAGLE[currentDrawableResIndex]);
                imvStickman.postDelayed(this, 40);
            }else{
                imvStickman.removeCallbacks(updateImageTask);
            }

        }
    }
    /**
     * Compares the clicked view by identity with the two music icons and ignores any other view.
     * Each branch sets both icons, so the pair always shows the last choice.
     */
    @Override
    public void onClick(View v) {

        if (v == imvOnMusic) {
            // Starting a service that is already running delivers a new start request to it
            // instead of creating a second one, so repeated on clicks are allowed.
            startService(new Intent(this, MyService.class));
            imvOnMusic.setImageResource(R.drawable.musiconimvvert);
            imvOffMusic.setImageResource(R.drawable.musicoffiimv);
        } else if (v == imvOffMusic) {
            // Stopping a service that is not running does nothing, so repeated off clicks only
            // reset the icons.
            stopService(new Intent(this, MyService.class));
            imvOffMusic.setImageResource(R.drawable.musicoffimvvert);
            imvOnMusic.setImageResource(R.drawable.musiconimv);
        }

    }
    //Vrai si les zones de contact des deux images se chevauchent
    public boolean Collision(ImageView stickman, ImageView ennemi) {
        // getHitRect gives the bounds in the parent's coordinates including translationX, so
        // slides made by the animators count here; the result is only meaningful when both views
        // share a parent.
        Rect hitRect1 = new Rect();
        ennemi.getHitRect(hitRect1);


        Rect hitRect2 = new Rect();
        stickman.getHitRect(hitRect2);


        // intersect overwrites hitRect1 with the overlap, which matters to no caller since both
        // rects are local. It needs a strict overlap: with matching heights, a stickman spanning x
        // 0 to 100 and a bag starting at x 100 give false, a bag starting at 99 gives true.
        return hitRect1.intersect(hitRect2);
    }



}
