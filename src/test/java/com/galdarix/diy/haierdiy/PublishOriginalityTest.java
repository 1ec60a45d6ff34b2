/*
 * Publishes an originality from the design centre's home tab and then checks the row the server
 * saved. openPublish logs in, walks the home list to the publish picture and follows to the
 * publish screen; chooseType picks the base category in the grid and then a type on a second
 * screen that returns to the publish screen. The success test formats text, adds a link and a
 * picture, sends, and reads the saved HTML content back. The refusal test sends too early, twice,
 * and checks that nothing was stored.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.originality.type.OriginalityTypeActivity;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecPicHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an originality, from the design centre's home (tab 1). */
@RunWith(RobolectricTestRunner.class)
public class PublishOriginalityTest {

    @BeforeClass
    public static void startServer() {
        // Called once per class so the server is up before the first launch.
        TestServer.get();
    }

    @Before
    public void seedOriginalities() {
        // Restores the seeded originalities, so the refusal test can count two rows and the
        // success test's new row is the last one.
        TestServer.restore("originalities");
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own launcher.
     */
    private final AppLauncher launcher = new AppLauncher();

    /** Logged in, tab 1, the publish picture at the end of the home. */
    private Activity openPublish() throws Exception {
        // Marks the version as seen so launch goes past the welcome pictures, as StartTest checks.
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        FragmentActivity main = (FragmentActivity) TestServer.logIn(launcher, "demo");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 1);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        // More than ten items means the home has loaded far enough to include the publish picture
        // at its end.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 10));
        // Only bound positions have a holder, so each position is scrolled to and laid out before
        // its holder is read; the image of every picture holder found is tapped.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder instanceof HomeRecPicHolder) AppLauncher.tap(holder.itemView.findViewById(R.id.image_view));
        }
        Activity publish = launcher.follow();
        assertEquals(PublishOriginalityActivity.class, publish.getClass());
        return publish;
    }

    /** The base category in the grid, then the type on the type screen. */
    private void chooseType(Activity publish, String type) {
        GridView grid = publish.findViewById(R.id.grid_view_type);
        assertTrue(waitFor(() -> grid.getCount() == 2));
        // Clicks position 0 with a view made by the adapter, since the grid may not have laid out
        // a child for it.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // Lets 500 ms of the paused clock pass before the type field is tapped.
        AppLauncher.pass(500);
        AppLauncher.tap(publish.findViewById(R.id.et_type));
        Activity types = launcher.follow();
        assertEquals(OriginalityTypeActivity.class, types.getClass());
        RecyclerView list = types.findViewById(R.id.recycler_view);
        // The chosen category offers two types; the loop clicks the one whose texts contain the
        // wanted type.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (AppLauncher.visibleTexts(holder.itemView).contains(type)) holder.itemView.performClick();
        }
        // Picking a type finishes the type screen, so the publish screen is in front again with
        // the type filled in.
        assertEquals(publish, launcher.follow());
        assertEquals(type, ((EditText) publish.findViewById(R.id.et_type)).getText().toString());
    }

    @Test
    public void publishesWithPictureAndLink() throws Exception {
        Activity publish = openPublish();
        // Laundry is the type saved as typeId 2 below.
        chooseType(publish, "Laundry");
        ((EditText) publish.findViewById(R.id.et_title)).setText("Quiet fan heater");
        EditText editor = publish.findViewById(R.id.et_content);
        AppLauncher.tap(editor);   // the editor's tools show above the keyboard
        assertEquals(android.view.View.VISIBLE, publish.findViewById(R.id.ll_root).getVisibility());
        editor.setText("Warm air without noise. ");
        editor.setSelection(0, 8);   // "Warm air": bold from the font menu, the line centred
        AppLauncher.tap(publish.findViewById(R.id.ibtn_font));
        // The font menu opens as a popup; its first item is the bold style, which the saved
        // content shows as the bold tag around the selected words.
        RecyclerView fonts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        AppLauncher.tap(fonts.findViewHolderForAdapterPosition(0).itemView);
        AppLauncher.tap(publish.findViewById(R.id.ibtn_alignment));
        // Centring puts the line in a centred div in the saved content.
        AppLauncher.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_align_center));
        // The cursor goes to the end so the link and the picture are added after the text.
        editor.setSelection(editor.length());

        AppLauncher.tap(publish.findViewById(R.id.ibtn_other));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppLauncher.tap(popup.getContentView().findViewById(R.id.ll_hyperlink));
        // Lets the link dialog show before its fields are filled.
        AppLauncher.idle();
        android.app.Dialog link = ShadowDialog.getLatestDialog();
        ((EditText) link.findViewById(R.id.et_link_name)).setText("Sketch");
        ((EditText) link.findViewById(R.id.et_link)).setText("http://example.com/sketch");
        AppLauncher.tap(link.findViewById(R.id.btn_confirm));

        AppLauncher.tap(publish.findViewById(R.id.ibtn_pic));
        AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_upload));
        pickPicture(publish);

        // The count before sending gives the expected picture name: with five uploads stored, the
        // new picture must be upload-6.png.
        int uploads = TestServer.get().uploads.size();
        AppLauncher.tap(publish.findViewById(R.id.btn_right));
        // The latest toast is the failure message, so a refused send shows why; the publish screen
        // finishes only when the server took it.
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(publish::isFinishing));
        JsonArray rows = TestServer.get().data.getAsJsonArray("originalities");
        JsonObject saved = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("Quiet fan heater", saved.get("title").getAsString());
        assertEquals(2, saved.get("typeId").getAsInt());
        // The saved designer is 1, the demo user who logged in.
        assertEquals(1, saved.get("designerId").getAsInt());
        String content = saved.get("content").getAsString();
        assertTrue(content, content.contains("<div align=\"center\"") && content.contains("<b>Warm air</b> without noise") && content.contains("href=\"http://example.com/sketch\"")
                && content.contains("/images/upload-" + (uploads + 1) + ".png"));
    }

    /** The type is asked for first, then the title; nothing is sent. */
    @Test
    public void noTypeOrNoTitleIsRefused() throws Exception {
        Activity publish = openPublish();
        AppLauncher.tap(publish.findViewById(R.id.btn_right));
        // With neither type nor title, the type is asked for first.
        assertEquals(publish.getString(R.string.no_originality_type), ShadowToast.getTextOfLatestToast());
        chooseType(publish, "Kitchen");
        AppLauncher.tap(publish.findViewById(R.id.btn_right));
        assertEquals(publish.getString(R.string.no_originality_title), ShadowToast.getTextOfLatestToast());
        // Both refusals sent nothing, so the seed's two rows are all there is.
        assertEquals(2, TestServer.get().data.getAsJsonArray("originalities").size());
    }

    /** The system's part: the gallery answers with a picture. */
    private static void pickPicture(Activity activity) throws Exception {
        // Lets the dialog's choice start the gallery before the started intents are read.
        AppLauncher.idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        File picture = new File(activity.getCacheDir(), "idea.png");
        try (InputStream in = PublishOriginalityTest.class.getResourceAsStream("/standin/images/banner-2.png");
             OutputStream out = new FileOutputStream(picture)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        shadow.callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
