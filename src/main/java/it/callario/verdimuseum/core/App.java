/*
 * Application subclass that sets up networking, the database and storage in onCreate. It holds
 * process-wide static state that the beacon code reads: the application context, the resumed
 * activity, the list of visible alert dialogs and two lifecycle counters. Activity lifecycle
 * callbacks keep the counters and the current activity up to date, and isApplicationInForeground
 * compares the counters. Static getters such as getContext, getStorage and getUtilityPreferences
 * return null until onCreate has set them.
 */
package it.callario.verdimuseum.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.multidex.MultiDex;

import com.androidnetworking.AndroidNetworking;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obreto.lib.data.storage.StorageUtility;
import com.orm.SugarContext;

import it.callario.verdimuseum.beacons.BeaconApplication;
import it.callario.verdimuseum.beacons.VisibleNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class App extends BeaconApplication {

    private static App app;
    private static Context context;
    /**
     * Set on every resume and cleared only when the last started activity stops, so an activity
     * that is paused but still started stays current.
     */
    private static Activity mCurrentActivity = null;
    private static List<VisibleNotification> mVisibleNotifications = new ArrayList<>();

    private static boolean applicationBecomeActive;
    private static int countStarted;
    private static int countStopped;

    private static MDDStorage storage;
    /**
     * Starts true and is what areNotificationsEnabled returns.
     */
    private static boolean notificationsEnabled = true;

    private static SharedPreferences utilityPreferences;

    /**
     * Defaults to false and is used only as the fallback when the preferences have no TEST_MODE
     * key.
     */
    private static boolean TEST_MODE;

    /**
     * Reads utilityPreferences, so it must not be called before onCreate has assigned them.
     */
    public static boolean isTestMode() {
        return utilityPreferences.getBoolean(MDDConstants.TEST_MODE, TEST_MODE);
    }

    public static SharedPreferences getUtilityPreferences() {
        return utilityPreferences;
    }

    public static Context getContext() {
        return context;
    }

    public static App getInstance() {
        return app;
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public static List<VisibleNotification> getVisibleNotifications() {
        return mVisibleNotifications;
    }

    private FirebaseAnalytics mTracker;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes from secondary dex files can be loaded once
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        app = this;

        // One client with 60-second write, read and connect timeouts is handed to
        // AndroidNetworking for all its requests.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.writeTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(60, TimeUnit.SECONDS);
        okHttpClientBuilder.connectTimeout(60, TimeUnit.SECONDS);

        // initialize networking with OkHttp
        AndroidNetworking.initialize(getApplicationContext(), okHttpClientBuilder.build());

        StorageUtility.initLibrary(this);
        SugarContext.init(this);
        // Assigned after the library inits and before MDDNetwork, which is given this context.
        // Until this line, BeaconNotification sees a null context and skips background
        // notifications.
        context = getApplicationContext();

        MDDNetwork.initializationNetworking(context);

        utilityPreferences = getSharedPreferences(MDDConstants.PREFERENCES_UTILITY, Context.MODE_PRIVATE);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrentActivity = activity;

                if (!applicationBecomeActive) {
                    applicationBecomeActive = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Read together with countStopped by isApplicationInForeground; a pause and resume
                // without a stop counts nothing.
                countStarted++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                countStopped++;
                
                // When stops catch up with starts, the app has gone to the background. The
                // keep-screen-on flag is cleared first because setForceKeepScreenOn acts on
                // mCurrentActivity, which is nulled right after.
                if (!isApplicationInForeground()) {
                    setForceKeepScreenOn(false);
                    mCurrentActivity = null;
                    applicationBecomeActive = false;
                    Log.d("App", "applicationEnterInBackgroud");
                }
            }
        });

        storage = new MDDStorage();
        storage.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices Sugar is not
        // terminated this way.
        SugarContext.terminate();
    }

    /**
     * Created lazily from the static context on the first call; synchronized so concurrent first
     * calls do not race on mTracker.
     */
    public synchronized FirebaseAnalytics getDefaultTracker() {
        if (mTracker == null) {
            mTracker = FirebaseAnalytics.getInstance(context);
        }
        return mTracker;
    }

    public static MDDStorage getStorage() {
        return storage;
    }

    public static boolean areNotificationsEnabled() {
        return notificationsEnabled;
    }

    /**
     * Returns if application is in foreground
     *
     * @return is true only if the user has an activity in the started state
     */
    public static boolean isApplicationInForeground() {
        // Both counters only grow. For example, A is started (1,0): foreground. A opens B, B is
        // started (2,0) and A is stopped (2,1): still foreground. Home stops B (2,2): background.
        return countStarted > countStopped;
    }

    /**
     * Set the flag keepScreenOn to true or false for the current Activity
     *
     * @param isActive // is true to keep the screen on; is false to clear the flag
     */
    public static void setForceKeepScreenOn(boolean isActive) {
        // Does nothing when no activity is current, which is the case in the background or before
        // the first resume.
        if (mCurrentActivity != null) {
            Window window = mCurrentActivity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setKeepScreenOn(isActive);
                }
            }
        }
    }
}
