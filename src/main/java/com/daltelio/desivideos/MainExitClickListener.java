package com.daltelio.desivideos;

import android.view.View;

/**
 * Runs ActivityCompat.finishAffinity on the activity, then finishes it to leave the app from the exit dialog.
 */
class MainExitClickListener implements View.OnClickListener {
    final MainActivity.ExitDialog owner;
    MainExitClickListener(MainActivity.ExitDialog exitDialog){
        this.owner = exitDialog;
    }
    @Override
    public void onClick(View view) {
        android.support.v4.app.ActivityCompat.finishAffinity(owner.activity);
        owner.activity.finish();
    }
}
