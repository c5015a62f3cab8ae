package com.quabetec.stickmankarateka;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

//cette classe sert a diffuser la musique de maniere continue meme en changeant de fenetre
public class MyService extends Service
{

    /**
     * Created on the first start command and reused until the service is destroyed.
     */
    private MediaPlayer player;

    //cette metode permet d'importer les ressources sonors
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // un seul lecteur, sinon un second appui sur music superpose les pistes
        if (player == null)
        {
            player = MediaPlayer.create(getApplicationContext(), R.raw.backgroundsound);

            player.setLooping(true);

            player.start();
        }
        // START_STICKY asks the system to recreate the service if it is killed. The intent may
        // then be null, which this method never reads.
        return  START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Reached through stopService from the mute button.
        player.stop();
        player.release();

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
