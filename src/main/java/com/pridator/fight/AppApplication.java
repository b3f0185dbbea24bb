/*
 * Initializes the selected payment backend with the application context when the process starts.
 */
package com.pridator.fight;

import android.app.Application;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PayAdapter.getPaySDK().applicationInit(this);
    }
}
