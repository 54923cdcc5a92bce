/*
 * Starts Fabric with the Crashlytics kit when the application object is created, before any
 * activity runs.
 */
package pl.renlenia.milioner;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class MilionerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
    }
}
