package com.daltelio.desivideos;

import com.daltelio.desivideos.data.SessionHolder;

/**
 * Stores the String value from each data event as the shared session id. Errors are ignored.
 */
class MainEventListener implements b.a.b.b.p {
    final MainActivity activity;
    MainEventListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(b.a.b.b.a_2 data) {
        String sessionId = data.a(String.class);
        SessionHolder.getInstance().setValue(sessionId);
    }

    @Override
    public void a(b.a.b.b.b_2 error) {

    }
}
