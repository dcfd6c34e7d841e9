/*
 * Back action for PlayVideo: starts MainActivity with no extras and finishes the player screen, so
 * it leaves the back stack.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class PlayVideoBackListener implements View.OnClickListener {
    final PlayVideo activity;
    PlayVideoBackListener(PlayVideo activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
