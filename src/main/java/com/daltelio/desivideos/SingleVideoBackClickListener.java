/*
 * Toolbar navigation action that opens MainActivity with back_check=yes and finishes this screen,
 * matching onBackPressed, so both back paths behave alike.
 */
package com.daltelio.desivideos;

import android.content.Intent;
import android.view.View;

class SingleVideoBackClickListener implements View.OnClickListener {
    final SingleVideoActivity activity;
    SingleVideoBackClickListener(SingleVideoActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        intent.putExtra("back_check","yes");
        activity.startActivity(intent);
        activity.finish();
    }
}
