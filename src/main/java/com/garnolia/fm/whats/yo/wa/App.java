package com.garnolia.fm.whats.yo.wa;

import android.app.Application;

import com.evernote.android.job.JobManager;

/**
 * Hands JobSinglton to android-job at process start, so that a job run in a new process finds its
 * creator before in_num schedules or android-job runs JobLauncher.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        JobManager.create(this).addJobCreator(new JobSinglton());
    }
}
