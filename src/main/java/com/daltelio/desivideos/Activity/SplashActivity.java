package com.daltelio.desivideos.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.daltelio.desivideos.R;

/**
 * The launcher: shows the splash screen, then OpenMainRunnable opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The Handler is made on the main thread in onCreate, so OpenMainRunnable runs on the main
        // thread 1500 ms later.
        new Handler().postDelayed(new OpenMainRunnable(this), 1500);
    }
}
