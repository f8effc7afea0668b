/*
 * Checks that zao.zaa registers the given receiver on the application under the given filter, so
 * that an Intent with the matching action finds it. It also checks that the registration carries
 * Context.RECEIVER_EXPORTED.
 */
package com.google.android.gms.internal.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZaoTest {
    @Test
    public void registersReceiverExported() {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) { }
        };
        zao.zaa(app, r, new IntentFilter("test.PING"));
        assertEquals(List.of(r), shadowOf(app).getReceiversForIntent(new Intent("test.PING")));
        // get(0) relies on this receiver being the only one registered on the application.
        assertEquals(Context.RECEIVER_EXPORTED, shadowOf(app).getRegisteredReceivers().get(0).flags);
    }
}
