/*
 * Realtime Database listener that reads each snapshot as a String and stores it in the
 * SessionHolder singleton; a cancelled listen is ignored.
 */
package com.daltelio.desivideos;

import com.daltelio.desivideos.data.SessionHolder;

class MainEventListener implements com.google.firebase.database.ValueEventListener {
    final MainActivity activity;
    MainEventListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot data) {
        // getValue gives null when the node holds no value, and that null is stored as is.
        String sessionId = data.getValue(String.class);
        SessionHolder.getInstance().setValue(sessionId);
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError error) {

    }
}
