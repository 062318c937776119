package com.garnolia.fm.whats.yo.wa;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class JobSinglton implements JobCreator {
    @Nullable
    @Override
    public Job create(@NonNull String tag) {
        // Only JobLauncher.TAG maps to a job; any other tag yields null.
        switch (tag) {
            case JobLauncher.TAG:
                return new JobLauncher();
        }
        return null;
    }
}
