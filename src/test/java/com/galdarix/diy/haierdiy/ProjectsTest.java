/*
 * Drives the projects screens of the running app under Robolectric against the shared test server,
 * and checks both what the screens show and what the server's data holds afterwards. Each test
 * logs in, opens a list from the mine tab with openList, then taps a row with detail and waits
 * until the project detail has loaded. The progress helper goes one step further, to the progress
 * screen of the stopped project, which the agree and arbitration tests start from. openList sets
 * the launcher field, and detail, progress and every follow call rely on it, so openList must come
 * first.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.haierdiy.raphael.ui.ProjectDetail.ProjectDetailActivity;
import com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration.ApplyArbitrationActivity;
import com.galdarix.haierdiy.raphael.ui.ProjectProcess.ProjectProcessActivity;
import com.galdarix.haierdiy.raphael.ui.projects.MyProjectActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.diy.haierdiy.AppLauncher.row;
import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in designer's projects and the project pool (from the mine tab), a project's detail
 * with the action its state allows (cancel an open application, open the progress), the progress
 * of a project the tenant stopped (agree to the stop) and the arbitration asked for instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")   // a tall screen: every project of the seed on it
public class ProjectsTest {

    @BeforeClass
    public static void startServer() {
        // Called once per class so the server exists before the first test launches the app; the
        // returned instance is not needed here.
        TestServer.get();
    }

    @Before
    public void seedProjects() {
        // Restores the three tables these tests change: cancelling lowers applyNum, agreeing or
        // asking for arbitration changes abortStatus, and arbitration adds a row. This keeps each
        // test starting from the seed, so the single arbitration row asserted later is this run's.
        TestServer.restore("projects", "projectApplies", "projectArbitrations");
    }

    /**
     * Replaced by each openList call, so each list, detail and progress screen is followed from
     * the launcher of the current run.
     */
    private AppLauncher launcher;

    /** Logs in as demo (designer 1) and opens the mine tab's entry: my projects or the pool. */
    private RecyclerView openList(int entry) throws Exception {
        launcher = new AppLauncher();
        Activity list = launcher.openFromMineTab("demo", entry);
        assertEquals(MyProjectActivity.class, list.getClass());
        return list.findViewById(R.id.recycler_view);
    }

    /** Opens the project of the list's row and waits for its detail. */
    private Activity detail(RecyclerView list, String name, int rowId) {
        // The list loads asynchronously, so the row may not exist yet. It is looked up again for
        // the tap rather than kept, since the list may have rebound its views meanwhile.
        assertTrue(waitFor(() -> row(list, name) != null));
        tap(row(list, name).findViewById(rowId));
        Activity detail = launcher.follow();
        assertEquals(ProjectDetailActivity.class, detail.getClass());
        // The detail counts as ready only when its title is shown and its list has more than one
        // child, meaning rows past the first have arrived from the server.
        assertTrue(waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains("Project detail")
                && ((RecyclerView) detail.findViewById(R.id.recycler_view)).getChildCount() > 1));
        return detail;
    }

    private static JsonObject project(long id) {
        try {
            // Reads the server's current row for the id, so assertions see what the app's requests
            // changed. The checked exception is wrapped so the lambdas given to waitFor can call
            // this.
            return TestServer.get().find("projects", id);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void myProjectsApplicationCancelled() throws Exception {
        // The my-projects entry of the mine tab; the three seeded projects show the applied,
        // not-won and stopped labels checked below.
        RecyclerView list = openList(R.id.tv_my_project);
        assertTrue(waitFor(() -> row(list, "Compact kitchen island") != null));
        assertTrue(visibleTexts(row(list, "Compact kitchen island")).contains("Applied"));
        assertTrue(visibleTexts(row(list, "Bathroom storage wall")).contains("Not won"));
        assertTrue(visibleTexts(row(list, "Quiet range hood")).contains("Stopped"));

        Activity detail = detail(list, "Compact kitchen island", R.id.ll_item_my_project);
        TextView action = detail.findViewById(R.id.btn_right);   // recruiting, applied: cancel
        assertEquals("Cancel application", action.getText().toString());
        RecyclerView rows = detail.findViewById(R.id.recycler_view);   // the notification comes last
        // Scrolling to the last position makes the list bind the notification row; idle then lets
        // layout run before its text is read.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppLauncher.idle();
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.modify_projection_description)));
        tap(action);
        // The toast is awaited because the cancel goes to the server and the toast follows its
        // answer.
        assertTrue(waitFor(() -> "Application cancelled".equals(ShadowToast.getTextOfLatestToast())));
        // Zero applications on project 1 proves the cancel reached the server, not just the
        // screen.
        assertEquals(0, project(1).get("applyNum").getAsInt());
        // The list refreshes after the cancel: the cancelled project drops out while the stopped
        // one stays.
        assertTrue(waitFor(() -> row(list, "Compact kitchen island") == null && row(list, "Quiet range hood") != null));
    }

    @Test
    public void poolProjectNotAppliedHasNoAction() throws Exception {
        RecyclerView list = openList(R.id.tv_project_pool);
        assertTrue(waitFor(() -> row(list, "Smart laundry corner") != null));
        assertTrue(visibleTexts(row(list, "Smart laundry corner")).contains("Recruiting"));
        assertTrue(visibleTexts(row(list, "Entryway bench")).contains("Closed"));

        Activity detail = detail(list, "Smart laundry corner", R.id.ll_item_all_project);
        // A recruiting pool project the designer has not applied to offers no action, so the right
        // button is gone rather than empty.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_right).getVisibility());
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.apply_projection_description)));
    }

    /** A project whose name holds a percent sign shows its detail with that name. */
    @Test
    public void poolProjectNamedWithPercentShowsItsDetail() throws Exception {
        // The server's row is changed in place before the list is opened, so the list and the
        // detail load the new name; seedProjects restores it for the next test.
        project(2).addProperty("name", "Laundry corner, 100% recycled");
        RecyclerView list = openList(R.id.tv_project_pool);
        Activity detail = detail(list, "Laundry corner, 100% recycled", R.id.ll_item_all_project);
        assertTrue(AppLauncher.find(detail.findViewById(R.id.recycler_view), "Laundry corner, 100% recycled") != null);
    }

    /** The progress of the project that the tenant stopped: the designer agrees to the stop. */
    @Test
    public void stoppedProjectStopAgreed() throws Exception {
        Activity progress = progress();
        tap(progress.findViewById(R.id.btn_designer_agree_stop_project));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_negative));   // the dialog's OK
        // Agreeing sets project 4's abortStatus to 3 on the server, and the screen hides its
        // action buttons once the answer is back.
        assertTrue(waitFor(() -> project(4).get("abortStatus").getAsInt() == 3
                && progress.findViewById(R.id.ll_button_content).getVisibility() == View.GONE));
        assertEquals("You agreed to stop the project.", ((TextView) progress.findViewById(R.id.tv_project_status_description)).getText().toString());
    }

    private Activity progress() throws Exception {
        // Each call opens a new list, so a test may call progress only once, as its first step.
        Activity detail = detail(openList(R.id.tv_my_project), "Quiet range hood", R.id.ll_item_my_project);
        TextView action = detail.findViewById(R.id.btn_right);   // won: the progress
        assertEquals("Progress", action.getText().toString());
        tap(action);
        Activity progress = launcher.follow();
        assertEquals(ProjectProcessActivity.class, progress.getClass());
        // Visible action buttons mean the progress has loaded; the stop reason text confirms it is
        // the stopped project.
        assertTrue(waitFor(() -> progress.findViewById(R.id.ll_button_content).getVisibility() == View.VISIBLE));
        assertTrue(visibleTexts(progress.getWindow().getDecorView()).contains("The budget was cut"));
        return progress;
    }

    /**
     * Arbitration instead: refused without a comment (by the screen, then by the server, after
     * which the screen is free again), eight pictures at most, then submitted.
     */
    @Test
    public void arbitrationSubmittedWithPictures() throws Exception {
        Activity progress = progress();
        tap(progress.findViewById(R.id.btn_apply_arbitration));
        Activity arbitration = launcher.follow();
        assertEquals(ApplyArbitrationActivity.class, arbitration.getClass());
        tap(arbitration.findViewById(R.id.btn_submit));
        // An empty comment is refused on the screen without a request, so the toast is there at
        // once and needs no wait.
        assertEquals("Please describe the dispute", ShadowToast.getTextOfLatestToast());
        ((TextView) arbitration.findViewById(R.id.et_comment)).setText("   ");   // refused by the server
        // A blank comment passes the screen's check but the server refuses it. Counting toasts
        // first lets any new toast, whatever its text, prove the answer came back.
        int toasts = ShadowToast.shownToastCount();
        tap(arbitration.findViewById(R.id.btn_submit));
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() > toasts));
        // The loading dialog is closed after the refusal, so the screen takes another submit.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView pictures = arbitration.findViewById(R.id.recycler_view);
        // Each round taps the last tile, which is the add tile, picks local upload, answers the
        // picker with picture i and waits for the counter, such as "3/8" after the third pick.
        for (int i = 1; i <= 8; i++) {
            // Lets the previous round's new tile and the moved add tile be laid out before the
            // last child is read.
            AppLauncher.idle();
            tap(pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.style_riv));   // the add tile
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_upload));
            pick(arbitration, i);
            String count = i + "/8";
            assertTrue(waitFor(() -> ((TextView) arbitration.findViewById(R.id.tv_pic_num)).getText().toString().equals(count)));
        }
        AppLauncher.idle();
        // With eight pictures the add tile is removed, so the adapter holds exactly the eight
        // pictures.
        assertEquals(8, pictures.getAdapter().getItemCount());   // no add tile past eight

        ((TextView) arbitration.findViewById(R.id.et_comment)).setText("The first stage was delivered on time.");
        tap(arbitration.findViewById(R.id.btn_submit));
        // The submit is done once the result dialog with a positive button shows and the server
        // holds exactly one arbitration row.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null && TestServer.get().data.getAsJsonArray("projectArbitrations").size() == 1));
        JsonObject row = TestServer.get().data.getAsJsonArray("projectArbitrations").get(0).getAsJsonObject();
        assertEquals(8, row.getAsJsonArray("pictures").size());
        Set<String> uploaded = new HashSet<>();   // each picture is sent as it was picked, also when picked in the same second
        for (JsonElement picture : row.getAsJsonArray("pictures")) {
            // The stored picture path ends in the upload's file name, which is the key under which
            // the server keeps the uploaded bytes.
            String name = picture.getAsString().substring(picture.getAsString().lastIndexOf('/') + 1);
            // ISO-8859-1 maps each byte to one character, so differing file contents always give
            // differing strings in the set.
            uploaded.add(new String(TestServer.get().uploads.get(name), StandardCharsets.ISO_8859_1));
        }
        // Eight distinct contents show no upload repeated or replaced another, although pick
        // writes every picture to the same cache file.
        assertEquals(8, uploaded.size());
        // Asking for arbitration sets project 4's abortStatus to 4 on the server.
        assertEquals(4, project(4).get("abortStatus").getAsInt());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(waitFor(() -> progress.findViewById(R.id.ll_button_content).getVisibility() == View.GONE));
        assertEquals("Arbitration requested", ((TextView) progress.findViewById(R.id.tv_project_status_description)).getText().toString());
    }

    /** The gallery's part: answers the picker with the picture of this number. */
    private static void pick(Activity activity, int number) throws Exception {
        // The same file is rewritten on each call, so the app must have read the earlier picture
        // before the next pick overwrites it.
        File picture = new File(activity.getCacheDir(), "arbitration.png");
        // Copies the numbered resource picture into the app's cache so the answer can carry a file
        // URI.
        try (InputStream in = ProjectsTest.class.getResourceAsStream("/standin/images/product-" + number + ".png");
             OutputStream out = new FileOutputStream(picture)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        ShadowActivity shadow = shadowOf(activity);
        // The intent the app started for a result; answering with its requestCode lets the app
        // match the result to its own request.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        shadow.callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
