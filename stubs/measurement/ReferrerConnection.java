// Stand-in for the install referrer connection: once bound, asks the service on the worker (TaskRunnable kind 28).
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import app.dispatch.TaskRunnable;
import com.google.android.gms.internal.measurement.zzbr;

public class ReferrerConnection implements ServiceConnection {
    public final ReferrerClient client;
    public final String packageName;

    public ReferrerConnection(ReferrerClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service.scheduler.post(new TaskRunnable(this, new zzbr(binder), this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}
}
