package com.garnolia.fm.whats.yo.wa;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

/**
 * create() here always returns null, so instances for TAG come from JobSinglton.
 */
public class JobLauncher extends Job implements JobCreator {
    public static final String TAG = "JOB";

    @Override
    @NonNull
    protected Job.Result onRunJob(@NonNull Job.Params params) {
        // permitAll lifts StrictMode checks for the calling thread only; the new thread sets its
        // own policy below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Thread t = new Thread(new Runnable() {

            public void run() {
                try {
                    Log.d("starty connection", "nconnect");

                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                    // Any exception from posting is only logged, and the job still counts as
                    // successful.
                    openNotification();
                } catch (Exception e) {
                    try {
                        Log.d("No internet connection", e.toString());
                        e.printStackTrace();

                    } catch (Exception f) {
                        Log.d("No internet connection", f.toString());
                        f.printStackTrace();
                    }
                }
            }
        });
        t.start();
        return Result.SUCCESS;
    }

    /**
     * Runs every 300 minutes (5 hours) with a 5-minute flex window. setUpdateCurrent(true)
     * replaces an existing request with the same tag, so calling this repeatedly keeps one
     * schedule.
     */
    public static void SchedulePeriodicJob() {

        new JobRequest.Builder(JobLauncher.TAG)
                .setPeriodic(TimeUnit.MINUTES.toMillis(300), TimeUnit.MINUTES.toMillis(5))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        return null;
    }

    /**
     * The channel id "notify_001" and notification id 0 are fixed, so each run replaces the
     * previous notification instead of adding another.
     */
    public void openNotification() {
        NotificationCompat.Builder mBuilder;

        String CHANNEL_ID = "notify_001";
        mBuilder = new NotificationCompat.Builder(getContext(), CHANNEL_ID);

        Intent intent = new Intent(getContext(), in_splash.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);
        String text = "Watch Football Match 🔥, Enjoy!";

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        bigText.setBigContentTitle("Watch Football Match🔥!");
        bigText.setSummaryText(text);

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setContentTitle("Watch Football Match🔥!");
        mBuilder.setSmallIcon(R.drawable.ic_stat_whatshot);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getContext().getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentText(text);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        mBuilder.setStyle(bigText);

        NotificationManager mNotificationManager;

        mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 (O). Creating the same channel id again does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The user-visible channel name is the notification text.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    text,
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(channel);
        }
        mNotificationManager.notify(0, mBuilder.build());

    }
}
