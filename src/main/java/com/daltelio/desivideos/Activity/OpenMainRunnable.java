/*
 * Runnable that leaves the splash screen for MainActivity; finishing the splash activity after
 * starting MainActivity keeps it off the back stack, so pressing back does not return to it.
 */
package com.daltelio.desivideos.Activity;

import android.content.Intent;

import com.daltelio.desivideos.MainActivity;

class OpenMainRunnable implements Runnable {


    final SplashActivity activity;

    OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finish();
    }
}
