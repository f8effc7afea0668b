/*
 * Turns each incoming message into a system notification. Tapping it opens SplashActivity with the
 * message map's "type" and "data" values as extras. Handler c builds a one-shot PendingIntent from
 * that map. On Android O and later it also registers a channel. It then fills an s_2 builder with
 * the map's "title" and "message" values, the default notification sound, the small icon and the
 * launcher icon drawn as a bitmap, and posts the result. The NotificationManager is looked up
 * lazily and cached in a field. Handler d only logs the token.
 */
package com.cydania.goodnightsms.service;

import D.s_2;

import E.h_2;

import W3.x_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.cydania.goodnightsms.R;
import com.cydania.goodnightsms.activity.SplashActivity;

import java.util.Map;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    public NotificationManager notificationManager;
    @Override
    public final void c(x_2 remoteMessage) {
        Log.d("Noti",remoteMessage.a.getString("from")+" :: "+remoteMessage.j()+" :: "+remoteMessage.toString());
        Map<String, String> jsonObject = remoteMessage.j();
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("type",jsonObject.get("type"));
        intent.putExtra("data",jsonObject.get("data"));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Truncating Math.random() * 100 gives 0 to 99; for example, 0.437 yields 43.
        int requestCode = (int) (Math.random() * 100);
        // On Android 12 and later, a PendingIntent must declare its mutability, which
        // FLAG_IMMUTABLE does here.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        s_2 notificationBuilder;
        // NotificationChannel exists only from API 26, so older versions skip channel setup and
        // just give the builder the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel1";
            NotificationChannel mNotificationChannel = new NotificationChannel(channelId, "Good Night SMS", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationChannel.setDescription("Good night messages");
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(Color.BLUE);
            mNotificationChannel.enableVibration(true);
            mNotificationChannel.setShowBadge(true);
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // This runs on every message. For an id that already exists, the system keeps the
            // user's settings for that channel.
            notificationManager.createNotificationChannel(mNotificationChannel);
            notificationBuilder = new s_2(getApplicationContext(), channelId);
            notificationBuilder.n = true;
            notificationBuilder.o = true;
            notificationBuilder.s = channelId;
            notificationBuilder.q = h_2.getColor(this, R.color.ps_color_2);
            notificationBuilder.t = Notification.PRIORITY_DEFAULT;
        } else {
            notificationBuilder = new s_2(getApplicationContext(), "channel1");
        }

        notificationBuilder.e_3 = s_2.b(jsonObject.get("title"));
        notificationBuilder.f = s_2.b(jsonObject.get("message"));
        Uri defaultSoundUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
        // The sound fields are set directly on the Notification held in the builder's field v.
        Notification notification = notificationBuilder.v;
        notification.sound = defaultSoundUri;
        // The default stream leaves it unset so the audio attributes decide how the sound plays.
        notification.audioStreamType = Notification.STREAM_DEFAULT;
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        notificationBuilder.c(true);
        notificationBuilder.v.icon = R.drawable.notification_icon;
        Drawable d = h_2.getDrawable(getApplicationContext(), R.mipmap.ic_launcher);
        // A missing launcher drawable fails here with a NullPointerException instead of later on.
        Objects.requireNonNull(d);
        // The drawable is rendered at its intrinsic size, so a 192x192 icon gives a 192x192 ARGB
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        notificationBuilder.d(bitmap);
        notificationBuilder.g = pendingIntent;
        // The O-and-later branch may already have cached the manager. Older versions fetch it
        // here.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Uptime in milliseconds gives a new id for each message, so notifications pile up instead
        // of replacing one another.
        int notificationId = (int) SystemClock.uptimeMillis();
        notificationManager.notify(notificationId, notificationBuilder.a());
    }

    @Override
    public final void d(String token) {
        // The token is only logged here and is not stored.
        Log.d("Noti : ", "Token "+token);
    }

}
