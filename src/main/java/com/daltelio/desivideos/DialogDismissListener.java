/*
 * Click handler that closes the dialog it was built with; onClick never reads the stored
 * exit-dialog owner.
 */
package com.daltelio.desivideos;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity.ExitDialog owner;
    final Dialog dialog;
    DialogDismissListener(MainActivity.ExitDialog owner,Dialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
