/*
 * Tests AppUpdateDialog shown over MainActivity, with downloads served by the test server. show
 * builds a VersionModel whose URL points at the server's port and shows the dialog; force 1 makes
 * it a forced update. The first test publishes version 1.2.0 before downloading its file and
 * publishes 1.1.2 again in finally. The second test uses a missing file so the download fails.
 */
package com.norsanix.lovewiki.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.norsanix.lovewiki.AppHarness;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.model.VersionModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateDialogTest extends AppHarness {

    /**
     * force goes to setUpdateForce; with 1, close finishes the activity.
     */
    private static AppUpdateDialog show(MainActivity activity, String url, String notes, int force) {
        VersionModel model = new VersionModel();
        model.setDownloadUrl("http://localhost:" + server.port() + url);
        model.setUpdateContent(notes);
        model.setUpdateForce(force);
        AppUpdateDialog dialog = new AppUpdateDialog(activity, model);
        dialog.show();
        return dialog;
    }

    private static MainActivity openMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dialogs are shown only once the tab bar of MainActivity is visible.
        waitUntil(() -> activity.layoutMore.getVisibility() == View.VISIBLE);
        return activity;
    }

    // Update downloads the server's file with progress, opens the installer and closes the dialog, also when closed during the download.
    @Test
    public void updateDownloadsAndOpensInstaller() throws Exception {
        MainActivity activity = openMain();
        server.publish("1.2.0", "notes", false);
        try {
            AppUpdateDialog dialog = show(activity, "/files/lovewiki-1.2.0.apk", "notes", 0);
            assertEquals("notes", dialog.tvUpdateDetail.getText().toString());
            ProgressBar progress = dialog.processUpdate;
            dialog.btnUpdate.performClick();
            // The click swaps the button for the progress bar at once.
            assertEquals(View.GONE, dialog.btnUpdate.getVisibility());
            assertEquals(View.VISIBLE, progress.getVisibility());
            // The dialog closes itself after the download, with progress then at 100.
            waitUntil(() -> !dialog.isShowing());
            assertEquals(100, progress.getProgress());
            Intent install = shadowOf(activity).getNextStartedActivity();
            // The installer starts as ACTION_VIEW with the APK MIME type.
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());

            AppUpdateDialog closed = show(activity, "/files/lovewiki-1.2.0.apk", "notes", 0);
            // Lets the new dialog attach before the click.
            shadowOf(Looper.getMainLooper()).idle();
            closed.btnUpdate.performClick();
            // Runs the click's re-enable alone, so the close comes before the download's messages.
            shadowOf(Looper.getMainLooper()).runOneTask();
            closed.findViewById(R.id.btn_close_dialog).performClick();
            assertFalse(closed.isShowing());
            // The start's permission request is still among the started intents.
            waitUntil(() -> {
                Intent next = shadowOf(activity).getNextStartedActivity();
                return next != null && Intent.ACTION_VIEW.equals(next.getAction());
            });
        } finally {
            // Restores the published version even when an assertion fails.
            server.publish("1.1.2", null, false);
        }
    }

    // Empty notes show the default; a failed download brings the button back; close dismisses, or finishes the activity when forced.
    @Test
    public void failedDownloadAndClose() throws Exception {
        MainActivity activity = openMain();
        AppUpdateDialog dialog = show(activity, "/files/missing.apk", "", 0);
        // Empty notes give the default text.
        assertEquals("修复日常问题", dialog.tvUpdateDetail.getText().toString());
        dialog.btnUpdate.performClick();
        // The button comes back once the download fails, with the progress bar hidden and a retry
        // toast.
        waitUntil(() -> dialog.btnUpdate.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.processUpdate.getVisibility());
        assertEquals("下载失败，请检查网络并重试", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(dialog.isShowing());
        // With force 0, close only dismisses the dialog.
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idle();
        // Null notes with force 1: closing must finish MainActivity.
        AppUpdateDialog forced = show(activity, "/files/missing.apk", null, 1);
        shadowOf(Looper.getMainLooper()).idle(); // attaches the dialog, where the tap's re-enable runs
        forced.findViewById(R.id.btn_close_dialog).performClick();
        // Runs whatever the close posted before checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
