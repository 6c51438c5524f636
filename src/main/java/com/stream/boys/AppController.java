package com.stream.boys;

import CMTSVk.ITVNCQ.aBXZby.z7Huf;
import CMTSVk.MZ220.aBNooC;

public class AppController extends aBNooC {

    public static boolean loggingEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        z7Huf.S7YLb(true);
    }
}
