package com.quabetec.stickmankarateka;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

/**
 * View that draws the enemy bitmap at a fixed 100,100 offset and keeps the canvas size from each
 * draw.
 */
public class Ennemy1 extends View {

    public int recX;// Position X du rectangle
    public int recY;// Position Y du rectangle
    public int canvasWidth;
    public int canvasHeight;
    public Bitmap rec;

    BridgeScene bridgeScene = new BridgeScene();


    public Ennemy1(Context context) {
        super(context);

        rec = BitmapFactory.decodeResource(getResources(), R.drawable.enem1); //Appel du rectangle
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);


        //On dessine le rectangle sur le canvas
       canvas.drawBitmap(rec, 100, 100,null);

        //On garde les dimensions du canvas
        canvasWidth = canvas.getWidth();
        // Both sizes stay 0 until onDraw has run at least once.
        canvasHeight = canvas.getHeight();
    }
}
