/*
 * Draws an Ennemy1 onto a 300 by 200 bitmap with native graphics, then checks that it records the
 * canvas size and copies its rec bitmap with rec's top-left corner at (100, 100).
 */
package com.quabetec.stickmankarateka;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Ennemy1Test {

    @Test
    public void drawsTheEnemyAt100And100AndKeepsTheCanvasSize() {
        Ennemy1 enemy = new Ennemy1(Robolectric.setupActivity(MainActivity.class));
        Bitmap screen = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        enemy.draw(new Canvas(screen));

        assertEquals(300, enemy.canvasWidth);
        assertEquals(200, enemy.canvasHeight);
        assertEquals(enemy.rec.getPixel(0, 0), screen.getPixel(100, 100));
        // Pixel (30, 45) of rec lands at (130, 145), while (99, 99), just outside the offset,
        // stays transparent.
        assertEquals(enemy.rec.getPixel(30, 45), screen.getPixel(130, 145));
        assertEquals(Color.TRANSPARENT, screen.getPixel(99, 99));
    }
}
