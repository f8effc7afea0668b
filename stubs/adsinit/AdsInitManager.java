// Stand-in for the Mobile Ads initialization manager: one settings manager; initializing loads the ad preferences (TaskRunnable kind 3) and tells the init listener.
package adsinit;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbpa;

import adruntime.AdServices;
import app.dispatch.TaskRunnable;

public class AdsInitManager {
    static final AdsInitManager INSTANCE = new AdsInitManager();
    public final Object lock = new Object(), managerLock = new Object();
    public boolean initializing, initialized;
    public SettingManager settingManager;

    public static AdsInitManager getInstance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) throws RemoteException {
        if (settingManager == null) settingManager = new SettingManager();
    }

    public void initializeOnThread(Context context) {
        new TaskRunnable(AdServices.INSTANCE.prefs, context.getApplicationContext(), 3).run();
        settingManager.listener.onInitializationComplete();
    }

    public static class SettingManager {
        InitListener listener;
        zzbpa adapterCreator;

        public void zzs(InitListener listener) {
            this.listener = listener;
        }

        public void zzo(zzbpa adapterCreator) {
            this.adapterCreator = adapterCreator;
        }
    }
}
