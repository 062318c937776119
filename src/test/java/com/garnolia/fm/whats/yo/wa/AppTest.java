/*
 * Robolectric tests that drive the app screen by screen from its launch intent, building each
 * activity with Start.open and following the intents each screen fires through the shadow
 * application's started-activity queue. walkTo replays the FLOW order, typing valid input or
 * advancing the main looper's clock past each timer, and records every screen in walked so tests
 * can inspect earlier ones. Delays such as 2000 ms or 7000 ms are checked exactly, by moving the
 * looper clock in fixed steps. Tests overwrite public static AppConfig fields, and restore()
 * writes them back and ends the JobManager after each test so later tests start from the original
 * settings. The ad classes on the test classpath post a failure for each load, and the log-tag
 * assertions rely on that.
 */
package com.garnolia.fm.whats.yo.wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The jobs of the app, each walked from the launcher as the app joins its screens. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Screens in the order the app opens them. In walkTo, FLOW[step] is the screen that must
     * follow the one just left, so index 0, the splash, is only reached through the launch intent;
     * after the splash, step 1 expects in_num.
     */
    private static final Class<?>[] FLOW = {in_splash.class, in_num.class, codview.class, in_check.class,
            loadview.class, in_profile.class, in_user.class, viewopen.class};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Values of the AppConfig fields that tests overwrite, captured when the test instance is
     * built; JUnit builds a fresh instance for each test, so restore() always writes back the
     * values from before that test.
     */
    private final String adNetwork = AppConfig.AD_NETWORK, rate = AppConfig.RATE, update = AppConfig.UPDATE,
            facebookBanner = AppConfig.FB_NB_THREE, facebookInter = AppConfig.FB_INTER_ONE,
            facebookInterFour = AppConfig.FB_INTER_FOUR;
    /**
     * Every screen opened by the latest walkTo call, launcher screen first and target last.
     */
    private final List<Activity> walked = new ArrayList<>();

    @After
    public void restore() throws Exception {
        // Static fields keep their values across tests in the same JVM, so each one a test may
        // change is reset here.
        AppConfig.AD_NETWORK = adNetwork;
        AppConfig.RATE = rate;
        AppConfig.UPDATE = update;
        AppConfig.FB_NB_THREE = facebookBanner;
        AppConfig.FB_INTER_ONE = facebookInter;
        AppConfig.FB_INTER_FOUR = facebookInterFour;
        // android-job's JobManager outlives this test's Application: the next one creates its own.
        Method destroy = JobManager.class.getDeclaredMethod("destroy");
        // setAccessible lets the reflective call go through whatever the method's access modifier
        // is.
        destroy.setAccessible(true);
        // Runs after the field resets, so if this call throws, AppConfig has still been restored.
        destroy.invoke(JobManager.instance());
    }

    /** Starts the app from its launcher and leaves each screen on good input until target shows. */
    private Activity walkTo(Class<?> target) throws Exception {
        // Cleared so walked holds only this walk; several tests walk more than once.
        walked.clear();
        // Drops intents left over from earlier walks in the same test, so open() reads only what
        // this walk's screens start.
        shadowOf(app).clearNextStartedActivities();
        // Begins where Android would, from the launcher intent, so the first screen is whichever
        // activity the manifest marks as launcher.
        Activity screen = Start.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // No end condition: the loop ends only by returning target or by a failed assertion in
        // open. For codview: splash at step 1 idles into in_num, in_num at step 2 is filled into
        // codview, and codview at step 3 is returned.
        for (int step = 1; ; step++) {
            walked.add(screen);
            if (screen.getClass() == target) {
                return screen;
            }
            if (screen instanceof in_num) {
                // Ten characters, the shortest number in_num accepts, as
                // phoneNumberNeedsTenCharacters shows.
                enter(screen, R.id.editText, R.id.button, "0123456789");
            } else if (screen instanceof in_check) {
                // The check screen fills the code and enables button3 only after 2 s (see
                // checkScreenFillsCodeAfterTwoSeconds), so the clock is moved first.
                idle(2000);
                screen.findViewById(R.id.button3).performClick();
            } else if (screen instanceof in_profile) {
                enter(screen, R.id.editText3, R.id.button4, "abcd");
            } else {
                // The remaining screens move on by themselves; 8000 ms covers the longest delay
                // the tests measure, in_user's 8 s, and so also the splash's 2 s and the 7 s of
                // codview and loadview.
                idle(8000);
            }
            // Fails unless the intent just started names FLOW[step].
            screen = open(FLOW[step]);
        }
    }

    /**
     * Types text into field, then presses button; tests call it again on the same screen to retry
     * after a rejected value.
     */
    private static void enter(Activity screen, int field, int button, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(button).performClick();
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs each task that falls due in
        // that time, such as delayed starts and ad callbacks; idle(0) runs only what is already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the screen that the app started last, which must be expected. */
    private Activity open(Class<?> expected) throws Exception {
        // getNextStartedActivity removes and returns the oldest intent not yet read, so each
        // started screen is consumed once; null means nothing has been started since the last
        // read.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        // The intent names its target only by component, so class names are compared.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Start.open(intent);
    }

    /** Opens expected once millis have passed, and not 0.1 s earlier. */
    private Activity openAfter(long millis, Class<?> expected) throws Exception {
        // With millis 7000, the clock first moves 6900 ms and nothing may have started; 100 ms
        // more must then bring exactly the expected screen.
        idle(millis - 100);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        return open(expected);
    }

    private static void assertStartAppBanner(Activity screen) {
        ViewGroup container = screen.findViewById(R.id.banner_container);
        // Exactly one child, and it must be the StartApp Banner at the end of the banner chain.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof Banner);
    }

    @Test
    public void launcherShowsSplashThenNumberScreen() throws Exception {
        Activity splash = walkTo(in_splash.class);
        // The content view holds only the inflated layout root; nothing else is added to it.
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        openAfter(2000, in_num.class);
    }

    @Test
    public void phoneNumberNeedsTenCharacters() throws Exception {
        Activity number = walkTo(in_num.class);
        // Nine characters: the number is refused with a toast, no screen opens and no interstitial
        // attempt is logged.
        enter(number, R.id.editText, R.id.button, "012345678");
        assertEquals("The phone number is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("showinter").isEmpty());

        enter(number, R.id.editText, R.id.button, "0123456789");
        open(codview.class);
        // Only the accepted press logs under showinter.
        assertFalse(ShadowLog.getLogsForTag("showinter").isEmpty());
    }

    @Test
    public void backupButtonSaysNoBackup() throws Exception {
        walkTo(in_num.class).findViewById(R.id.button2).performClick();
        assertEquals("C'ant find any backup in '/sdcard/whatsapp'", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratingDialogShowsOnSecondSessionUntilRated() throws Exception {
        walkTo(in_num.class);
        // The first walk is the first session, so no dialog is shown yet; the second walk shows
        // the RatingDialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        walkTo(in_num.class);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Rate us, Thanks.", dialog.getTitleTextView().getText().toString());

        // Setting the rating alone stores rated as "1", and after that no later walk shows the
        // dialog, so over the four walks exactly one dialog was shown.
        dialog.getRatingBarView().setRating(4);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("rated", "0"));
        walkTo(in_num.class);
        walkTo(in_num.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rateOneShowsFeedbackDialogAtOnceUntilRated() throws Exception {
        // With RATE "1" the dialog appears in the first session, cannot be dismissed by touching
        // outside it, and takes RATE_CONTENT as its title.
        AppConfig.RATE = "1";
        walkTo(in_num.class);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        assertEquals(AppConfig.RATE_CONTENT, dialog.getTitleTextView().getText().toString());

        // Writing rated directly, without touching the dialog, is enough to suppress it on the
        // next walk.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("rated", "1").commit();
        walkTo(in_num.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateDialogOnlyWhenUpdateIsOne() throws Exception {
        walkTo(in_num.class);
        // With UPDATE at its original value, no alert dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppConfig.UPDATE = "1";
        Activity number = walkTo(in_num.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener is delivered as a message on the main looper, so idle(0) runs it
        // before the checks.
        idle(0);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(AppConfig.NEW_APP), store.getData());
        assertTrue(number.isFinishing());

        // With no app for the link, the press tells so instead of crashing.
        shadowOf(app).checkActivities(true);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent.
        walkTo(in_num.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("No app found to open the update link", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeScreenSendsCodeToCheckAfterSevenSeconds() throws Exception {
        walkTo(codview.class);
        Activity check = openAfter(7000, in_check.class);
        // The code arrives as the sms extra in the form of three digits, a hyphen and three
        // digits, for example 123-456.
        assertTrue(check.getIntent().getStringExtra("sms").matches("\\d{3}-\\d{3}"));
    }

    @Test
    public void checkScreenFillsCodeAfterTwoSeconds() throws Exception {
        Activity check = walkTo(in_check.class);
        EditText code = check.findViewById(R.id.editText2);
        View button = check.findViewById(R.id.button3);
        // Both start out disabled; after 2 s the field holds the same code codview passed in sms,
        // and the button is enabled.
        assertFalse(code.isEnabled());
        assertFalse(button.isEnabled());

        idle(2000);
        assertEquals(check.getIntent().getStringExtra("sms"), code.getText().toString());
        assertTrue(button.isEnabled());
        button.performClick();
        open(loadview.class);
        assertFalse(ShadowLog.getLogsForTag("showinter").isEmpty());
    }

    @Test
    public void loadingOpensNameScreenAfterSevenSeconds() throws Exception {
        walkTo(loadview.class);
        openAfter(7000, in_profile.class);
    }

    @Test
    public void nameNeedsFourCharacters() throws Exception {
        Activity profile = walkTo(in_profile.class);
        // Clears the showinter lines from the walk's earlier presses, which would otherwise make
        // the last assertion pass on their own.
        ShadowLog.clear();
        enter(profile, R.id.editText3, R.id.button4, "abc");
        assertEquals("Name is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        enter(profile, R.id.editText3, R.id.button4, "abcd");
        open(in_user.class);
        assertFalse(ShadowLog.getLogsForTag("showinter").isEmpty());
    }

    @Test
    public void userLoadingOpensLastScreenAfterEightSeconds() throws Exception {
        walkTo(in_user.class);
        Activity last = openAfter(8000, viewopen.class);
        // As on the splash, only the inflated layout sits in the content view.
        assertEquals(1, ((ViewGroup) last.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void scheduledJobPostsNotificationThatOpensSplash() throws Exception {
        walkTo(in_num.class);
        // Reaching in_num is enough for the periodic job to be scheduled; 300 minutes is
        // 18,000,000 ms.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(JobLauncher.TAG).iterator().next();
        assertEquals(TimeUnit.MINUTES.toMillis(300), request.getIntervalMs());

        // Runs the request directly through android-job's common proxy instead of waiting for a
        // system scheduler.
        Job.Result result = new JobProxy.Common(app, new JobCat("test"), request.getJobId())
                .executeJobRequest(request, null);
        assertEquals(Job.Result.SUCCESS, result);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for a notification that may be posted off the test thread, giving up after 50
        // tries of 100 ms (5 s), after which the lines below fail.
        for (int wait = 0; wait < 50 && shadowOf(manager).getAllNotifications().isEmpty(); wait++) {
            Thread.sleep(100);
        }
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Watch Football Match🔥!", shadowOf(notification).getContentTitle().toString());
        assertEquals("notify_001", notification.getChannelId());

        // send() fires the notification's PendingIntent, and the activity it starts must be the
        // splash.
        notification.contentIntent.send();
        open(in_splash.class);
    }

    @Test
    public void jobCreatorKnowsOnlyTheJobTag() {
        // Only JobLauncher.TAG yields a job; any other tag gives null.
        assertTrue(new JobSinglton().create(JobLauncher.TAG) instanceof JobLauncher);
        assertNull(new JobSinglton().create("OTHER"));
    }

    @Test
    public void entryScreensEndTheBannerChainAtStartAppAndShowAds() throws Exception {
        // The walk up to in_user passes in_num, in_check and in_profile, the three screens that
        // move on by a button press.
        walkTo(in_user.class);
        for (Activity screen : walked) {
            if (screen instanceof in_num || screen instanceof in_check || screen instanceof in_profile) {
                assertStartAppBanner(screen);
            }
        }
        // With the default AD_NETWORK the chain logs a failed AdMob banner on its way to StartApp,
        // and each of the three presses logs showinter with no showintererr.
        assertFalse(ShadowLog.getLogsForTag("admob_banner failed").isEmpty());
        assertEquals(3, ShadowLog.getLogsForTag("showinter").size());
        assertTrue(ShadowLog.getLogsForTag("showintererr").isEmpty());
    }

    @Test
    public void adNetworkPicksWhereTheBannerChainStarts() throws Exception {
        AppConfig.AD_NETWORK = "admob";
        // walked.get(1) is in_num; the press after the walk takes its interstitial path, which
        // must log no showintererr.
        enter(walkTo(in_num.class), R.id.editText, R.id.button, "0123456789");
        assertStartAppBanner(walked.get(1));
        assertTrue(ShadowLog.getLogsForTag("showintererr").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("admob_banner failed").isEmpty());

        ShadowLog.clear();
        AppConfig.AD_NETWORK = "startapp";
        enter(walkTo(in_num.class), R.id.editText, R.id.button, "0123456789");
        assertStartAppBanner(walked.get(1));
        assertTrue(ShadowLog.getLogsForTag("admob_banner failed").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("showintererr").isEmpty());

        AppConfig.AD_NETWORK = "facebook";
        // With an empty Facebook banner id, in_num shows a toast and leaves the container empty
        // rather than falling back to StartApp.
        AppConfig.FB_NB_THREE = "";
        Activity number = walkTo(in_num.class);
        assertEquals("The Facebook banner wasn't loaded yet.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) number.findViewById(R.id.banner_container)).getChildCount());

        // Empty Facebook interstitial ids: each press still opens the next screen and falls back.
        ShadowLog.clear();
        AppConfig.FB_INTER_ONE = AppConfig.FB_INTER_FOUR = "";
        walkTo(in_user.class);
        // Three presses still give three showinter lines, the same as with valid ids.
        assertEquals(3, ShadowLog.getLogsForTag("showinter").size());
        assertTrue(ShadowLog.getLogsForTag("showintererr").isEmpty());
    }
}
