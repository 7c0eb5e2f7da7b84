/*
 * Shows the launch screen for about one second and then replaces it with the login screen.
 */
package com.DravoMex.slotgame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.DravoMex.slotgame.reallaohuji.LoginActivity;

public class LunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The spawned thread only posts this task, so the one-second sleep and the
                // navigation both run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(LunchActivity.this, LoginActivity.class));
                        // Finishing takes this screen off the back stack, so Back from the login
                        // screen does not return here.
                        LunchActivity.this.finish();
                    }
                });
            }
        }).start();
    }


}
