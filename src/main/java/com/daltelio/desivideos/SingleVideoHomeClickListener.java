/*
 * Snackbar RETRY action on the offline path: starts MainActivity without the back_check extra and
 * finishes this screen, so a retry restarts from the main list.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class SingleVideoHomeClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    SingleVideoHomeClickListener(SingleVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
