// Stand-in for AndroidX NotificationCompat.Builder (shrunk): builds a framework Notification.
package D;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class s_2 {
    final Context context;
    Bitmap largeIcon;
    public boolean n; // show when
    public boolean o; // only alert once
    public String s; // channel id
    public int q; // color
    public int t; // priority
    public CharSequence e_3; // title
    public CharSequence f; // text
    public PendingIntent g; // content intent
    public Notification v = new Notification(); // icon, sound, audio and flags are read from here

    public s_2(Context context, String channelId) {
        this.context = context;
        s = channelId;
        v.when = System.currentTimeMillis();
        v.audioStreamType = -1;
    }

    public static CharSequence b(CharSequence cs) {
        return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }

    public s_2 c(boolean autoCancel) {
        v.flags = autoCancel ? v.flags | Notification.FLAG_AUTO_CANCEL : v.flags & ~Notification.FLAG_AUTO_CANCEL;
        return this;
    }

    public s_2 d(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        return this;
    }

    /**
     * Only the fields held here reach the Notification; the AndroidX builder also carries extras,
     * actions and styles, which this stub cannot set.
     */
    public Notification a() {
        Notification r = new Notification.Builder(context, s).setContentTitle(e_3).setContentText(f)
                .setContentIntent(g).setSmallIcon(v.icon).setLargeIcon(largeIcon).setColor(q).setPriority(t)
                .setShowWhen(n).setOnlyAlertOnce(o).setWhen(v.when).build();
        r.flags |= v.flags;
        r.sound = v.sound;
        r.audioStreamType = v.audioStreamType;
        r.audioAttributes = v.audioAttributes;
        return r;
    }
}
