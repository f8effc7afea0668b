package W3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Settings of the "channel1" notification channel.
 */
public final class e_2 {
    public static NotificationChannel c() {
        return new NotificationChannel("channel1", "Good Night SMS", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void k(NotificationChannel channel) {
        channel.setDescription("Good night messages");
    }

    public static void x(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void y(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void z(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void A(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
