/*
 * Robolectric tests cover the home-screen widget provider ButtonWidget with UpdateWidgetService,
 * and the reminder receiver. @Config installs ProviderUpdates as the shadow of AppWidgetManager,
 * so an update for the whole provider reaches each widget id of that provider, and its thread is
 * recorded. The widget test places one widget and runs the update service on the intent that
 * placement started. It then broadcasts the next, previous, refresh and start actions, checking
 * the title shown and the thread of each update. The reminder test's expected notification count
 * depends on whether today is a Friday.
 */
package com.briridex.sinemalar.legacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.briridex.sinemalar.ButtonWidget;
import com.briridex.sinemalar.Pathway;
import com.briridex.sinemalar.R;
import com.briridex.sinemalar.Splash;
import com.briridex.sinemalar.TestServer;
import com.briridex.sinemalar.UpdateWidgetService;
import com.briridex.sinemalar.reminder.IzlesenePrefences;
import com.briridex.sinemalar.reminder.IzleseneReminderBrodcastReceiver;
import java.util.Calendar;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widget and the weekly reminder of the older version. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetReminderTest.ProviderUpdates.class)
public class WidgetReminderTest {
    /** Robolectric's widget manager lacks the update by provider that the widget uses: it updates all its widgets. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        /** The threads the widget's updates came from. */
        static final java.util.List<Thread> threads = new java.util.concurrent.CopyOnWriteArrayList<>();

        /**
         * Replaces the ComponentName overload: it records the calling thread and then passes the
         * views to the id-array overload for the ids getAppWidgetIds returns for that provider, so
         * getViewFor sees them.
         */
        @Implementation
        protected void updateAppWidget(android.content.ComponentName provider, android.widget.RemoteViews views) {
            threads.add(Thread.currentThread());
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    private static String title(ShadowAppWidgetManager w, int id) {
        // Reads the title text of the views last applied to the given widget id.
        return ((TextView) w.getViewFor(id).findViewById(R.id.wid_baslik)).getText().toString();
    }

    @Test
    public void widgetShowsPlayingMoviesStepsThroughThemAndOpensSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager w = shadowOf(AppWidgetManager.getInstance(app));
        int id = w.createWidget(ButtonWidget.class, R.layout.widget_layout);
        // placing the widget starts the update service with the widget ids (the ad library's
        // advertising-id lookup may start its own service first)
        Intent update = shadowOf(app).getNextStartedService();
        while (update.getComponent() == null) update = shadowOf(app).getNextStartedService();
        assertEquals(UpdateWidgetService.class.getName(), update.getComponent().getClassName());
        // The service is built on that intent and given one start command (flags 0, startId 1),
        // and that command is what fills the widget.
        Robolectric.buildService(UpdateWidgetService.class, update).create().startCommand(0, 1);
        assertEquals("Sessiz Liman", title(w, id));
        assertEquals("Dram, Romantik", ((TextView) w.getViewFor(id).findViewById(R.id.wid_tur)).getText().toString());

        // Cleared so that only the updates from the three button broadcasts below are counted.
        ProviderUpdates.threads.clear();
        app.sendBroadcast(new Intent(ButtonWidget.ACTION_WIDGET_NEXT).setClass(app, ButtonWidget.class));
        assertTrue(TestServer.idleUntil(() -> title(w, id).equals("Gece Treni")));
        app.sendBroadcast(new Intent(ButtonWidget.ACTION_WIDGET_PREV).setClass(app, ButtonWidget.class));
        assertTrue(TestServer.idleUntil(() -> title(w, id).equals("Sessiz Liman")));
        app.sendBroadcast(new Intent(ButtonWidget.ACTION_WIDGET_REF).setClass(app, ButtonWidget.class));
        // Next, Prev and Ref each cause one provider update, three in all, so waiting for three
        // also waits for the updates that run off the main thread.
        assertTrue(TestServer.idleUntil(() -> ProviderUpdates.threads.size() == 3));
        assertEquals("Sessiz Liman", title(w, id));
        // Next and Refresh download off the main thread; Prev has nothing to download
        Thread main = android.os.Looper.getMainLooper().getThread();
        // Mapped to whether each thread is the main looper's, the updates in the order next, prev,
        // ref must give false, true, false.
        assertEquals(java.util.Arrays.asList(false, true, false), ProviderUpdates.threads.stream().map(t -> t == main).collect(java.util.stream.Collectors.toList()));

        app.sendBroadcast(new Intent(ButtonWidget.ACTION_WIDGET_START).setClass(app, ButtonWidget.class));
        TestServer.idle();
        // Start opens Splash and leaves the id of the movie shown, 101, in Pathway.widget_detay.
        assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("101", Pathway.widget_detay);
    }

    @Test
    public void reminderPostsOnFridaysOnlyOncePerDay() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The day comes from the device clock, so the expected count is one on Fridays and zero on
        // other days.
        boolean friday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
        // The receiver is called directly with an empty intent, not through a broadcast.
        new IzleseneReminderBrodcastReceiver().onReceive(app, new Intent());
        assertEquals(friday ? 1 : 0, shadowOf(nm).size());
        // On other days checkLoginState is called directly, after which notification 1 must exist
        // for the checks below.
        if (!friday) new com.briridex.sinemalar.reminder.AppReminder(app).checkLoginState();
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Bu hafta vizyon filmlerini görmek için tıklayın!", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Splash.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // within a day of the last reminder nothing new is posted
        nm.cancelAll();
        new IzleseneReminderBrodcastReceiver().onReceive(app, new Intent());
        assertEquals(0, shadowOf(nm).size());
        // A positive last-login date is stored, and with it in place the receive above posted
        // nothing.
        assertTrue(new IzlesenePrefences(app).getLastLoginDate() > 0);
    }
}
