/*
 * Starts the backend replacement on a port taken from the "port" system property, points the app
 * at it through the "lovewiki.server" property and launches the manifest's launcher activity under
 * Robolectric. It then polls the main looper until the skill list has an adapter and at least one
 * child, prints every visible non-empty text in the window and stops the server. The property is
 * set before the activity is built, so it is already in place when the activity starts.
 */
package com.norsanix.lovewiki;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (see the README): runs the backend replacement on this machine and the app in
 * Robolectric from its manifest's launcher activity, waits until the home screen holds the
 * server's tags, then prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The port falls back to 8765 when the "port" property is not set.
        BackendServer server = BackendServer.start(Integer.getInteger("port", 8765));
        System.setProperty("lovewiki.server", "http://localhost:" + server.port() + "/");

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

        RecyclerView skills = activity.findViewById(R.id.rv_skill);
        // There are at most 500 rounds of a 20 ms sleep plus a looper idle, about 10 s, and the
        // loop ends early once the list has an adapter and a child. The sleep lets background
        // threads progress, and the idle runs the work they posted to the main thread.
        for (int i = 0; i < 500 && (skills.getAdapter() == null || skills.getChildCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        printTexts(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Depth-first walk over the view tree. A view that is not VISIBLE is skipped together with its
     * whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
