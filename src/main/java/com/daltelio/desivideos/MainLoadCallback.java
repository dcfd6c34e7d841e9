package com.daltelio.desivideos;

import b.a.a.a.g.c;

/**
 * The completion callback only calls e() on the finished task.
 */
class MainLoadCallback implements c<Void> {
    final MainActivity activity;
    MainLoadCallback(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(b.a.a.a.g.g<Void> task) {
        task.e();
    }
}
