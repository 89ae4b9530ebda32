// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.AILinkSDK (the SDK is not served).
package com.pingwang.bluetoothlib;

import android.content.Context;

public class AILinkSDK {

    private static AILinkSDK instance;
    private Context context;

    public static synchronized AILinkSDK getInstance() {
        if (instance == null) {
            instance = new AILinkSDK();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
