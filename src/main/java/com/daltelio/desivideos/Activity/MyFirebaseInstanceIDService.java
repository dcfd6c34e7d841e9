/*
 * Receives Firebase instance-ID token refreshes and writes the new registration token to standard
 * output and to the log under the REG_TOKEN tag.
 */
package com.daltelio.desivideos.Activity;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static String TAG="REG_TOKEN";
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshToken= FirebaseInstanceId.getInstance().getToken();
        System.out.print("TOKEN"+refreshToken);
        Log.i(TAG,refreshToken);
    }
}
