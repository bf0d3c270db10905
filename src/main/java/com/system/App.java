/*
 * Keeps a static reference to the running Application object, set once the process starts.
 */
package com.system;

import android.app.Application;

public class App extends Application {

    private static App instance;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

    }


}
