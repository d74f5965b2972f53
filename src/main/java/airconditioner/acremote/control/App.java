/*
 * Application subclass that stores itself in a static field on creation, then checks whether it
 * runs in the app's main process and runs startup only there. Startup builds an initializer,
 * clears the forced-subscription flag, applies a theme style, creates the billing preferences if
 * missing and hands the initializer to the callback given to BillingSdk.init. The process name
 * comes from the first source that works: the platform API from API 28, a reflective
 * ActivityThread call, or a scan of running processes for the own pid.
 */
package airconditioner.acremote.control;

import startup.AppInitializer;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.cleversolutions.ads.m_2;
import com.sdk.billinglibrary.SubscriptionManager;
import com.sdk.billinglibrary.BillingSdk;

import billing.BillingPreferences;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class App extends Application {
    public static m_2 adsManager;
    /**
     * Assigned at the very start of onCreate, before the main-process check, so it is set in every
     * process, including those that then skip initialization.
     */
    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Initialization only runs in the main process.
        boolean mainProcess;
        if (Build.VERSION.SDK_INT >= 28) {
            mainProcess = TextUtils.equals(Application.getProcessName(), getPackageName());
        } else {
            String processName = null;
            try {
                // Below API 28 there is no public process-name API; any failure of this reflective
                // lookup is swallowed and leaves processName null, which sends control to the pid
                // scan.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false,
                        Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object result = declaredMethod.invoke(null);
                if (result instanceof String) {
                    processName = (String) result;
                }
            } catch (Throwable ignored) {
            }
            if (processName != null) {
                mainProcess = TextUtils.equals(processName, getPackageName());
            } else {
                // Starts as false, so a missing activity manager, an empty process list or no pid
                // match all count as a secondary process and initialization is skipped.
                mainProcess = false;
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                        while (iterator.hasNext()) {
                            ActivityManager.RunningAppProcessInfo info = iterator.next();
                            if (info.pid == myPid) {
                                mainProcess = TextUtils.equals(info.processName, getPackageName());
                                break;
                            }
                        }
                    }
                }
            }
        }
        if (!mainProcess) {
            return;
        }
        AppInitializer initializer = new AppInitializer(this, 0);
        SubscriptionManager.forceSubscribed = false;
        Context applicationContext = getApplicationContext();
        applicationContext.getTheme().applyStyle(2132083251, false);
        // Creates the billing preferences only when nothing has set them yet, so a value stored
        // earlier is kept.
        if (BillingPreferences.preferences == null) {
            BillingPreferences.preferences = applicationContext.getSharedPreferences("billing", 0);
        }
        // The initializer and this application reach the callback passed to BillingSdk.init, so
        // whatever they do next waits on that SDK calling back.
        BillingSdk.init(applicationContext, new com.applovin.exoplayer2.callbacks.MultiCaseReadyCallback(initializer, this, 7));
    }
}
