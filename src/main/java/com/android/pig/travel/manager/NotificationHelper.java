package com.android.pig.travel.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.support.BadgeUpdater;
import com.android.pig.travel.service.NotificationService;
import com.android.pig.travel.util.LogUtil;

import java.lang.reflect.Field;

/**
 * Singleton that posts the app's single notification. Id 0 is always used, so each new
 * notification replaces the previous one.
 */
public final class NotificationHelper {

    private static volatile NotificationHelper instance;
    private static Object LOCK = new Object();

    private Context context;
    NotificationManager notificationManager;

    private NotificationHelper() {
        context = AstApp.getInstance();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }

        return instance;
    }

    public final void showNotification(String title, String content, long when, String forwardUrl) {
        Intent notifyIntent = new Intent(context, NotificationService.class);
        notifyIntent.putExtra("key_forward_url", forwardUrl);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the earlier pending intent, so the
        // service always receives the newest "key_forward_url".
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        RemoteViews contentView = new RemoteViews(AstApp.getInstance().getPackageName(), R.layout.notification_card);
        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.content, content);

        Notification notification = new NotificationCompat.Builder(AstApp.getInstance())
                .setSmallIcon(R.drawable.ic_launcher_small)
                .setLargeIcon(BitmapFactory.decodeResource(AstApp.getInstance().getResources(), R.drawable.ic_launcher))
                .setColor(Color.parseColor("#FF5A5F"))
                .setContentText(content)
                .setContentTitle(title)
                .setWhen(when)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();

        // Priority is raised by reflection before the notification is posted.
        setHighPriority(notification);

        // The badge count is touched only while there are unread messages.
        if(ChatManager.getInstance().getUnreadCount() > 0) {
            // On Xiaomi devices, a MiuiNotification carrying messageCount is attached through the
            // notification's extraNotification field, all by reflection.
            if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                try {
                    Object miuiNotification = Class.forName("android.app.MiuiNotification").newInstance();
                    Field field = miuiNotification.getClass().getDeclaredField("messageCount");
                    field.setAccessible(true);
                    field.set(miuiNotification, ChatManager.getInstance().getUnreadCount());
                    field = notification.getClass().getField("extraNotification");
                    field.setAccessible(true);
                    field.set(notification, miuiNotification);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent localIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
                    localIntent.putExtra("android.intent.extra.update_application_component_name", "com.android.pig.travel.activity.MainActivity");
                    localIntent.putExtra("android.intent.extra.update_application_message_text", ChatManager.getInstance().getUnreadCount());
                }
            } else {
                // Other manufacturers get the unread count through BadgeUpdater.
                BadgeUpdater.setCount(context, ChatManager.getInstance().getUnreadCount());
            }
        }

        // Uses the same id 0 that the handler cancels.
        notificationManager.notify(0, notification);
    }

    /**
     * Runs on the main looper. Any message cancels notification 0 and resets the badge through the
     * current activity.
     */
    private Handler handler = new Handler(AstApp.getInstance().getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            notificationManager.cancel(0);
            BadgeUpdater.getInstance(BaseActivity.getCurrent()).reset(BaseActivity.getCurrent());
        }
    };

    public final void scheduleCancel() {
        handler.removeMessages(500);
        // Message 0 is handled 500 ms later. The handler does not look at the what value.
        handler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Writes 2 into the public priority field by reflection. Returns true on success and false on
     * any exception.
     */
    private static boolean setHighPriority(Notification notify){
        boolean sucess = false;
        String fieldName = "priority";
        try {
            Class<?> classType = Class.forName("android.app.Notification");
            Field field = classType.getField(fieldName);
            if(field != null){
                field.set(notify , 2);//2为Notification.PRIORITY_MAX
            }

            new StringBuilder("setPriority Ok, priority:").append(field.getInt(notify));
            LogUtil.debug();
            sucess = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debug();
        }
        return sucess;
    }
}
