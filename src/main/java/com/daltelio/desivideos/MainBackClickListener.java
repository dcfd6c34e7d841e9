/*
 * Back action for MainActivity: it launches a new MainActivity and finishes the current one, so
 * the screen restarts instead of adding a second copy.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity activity;
    MainBackClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
