// Stand-in for the YouTube Android Player API (not served here): the outcome of initializing a player.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    UNKNOWN_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    NETWORK_ERROR,
    DEVELOPER_KEY_INVALID;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING
                || this == SERVICE_VERSION_UPDATE_REQUIRED
                || this == SERVICE_DISABLED;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        if (!isUserRecoverableError()) {
            return null;
        }
        // Only names the result, unlike the real dialog, which helps fix the service; requestCode
        // is ignored.
        return new AlertDialog.Builder(activity)
                .setMessage("The video player service needs attention: " + name())
                .create();
    }
}
