/*
 * Opens a designer's page from the designer cards on tab 1 and checks it for two users. Another
 * user sees the profile and works, follows and starts a direct message; the designer's own user
 * edits name, introduction and avatar and sees them saved. openDesigner carries the path: launch,
 * log in, tab 1, scan the home list for the card strip, tap the named card, follow to the page.
 * Designers and follows are restored around every test.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.designer.edit.EditDesignerActivity;
import com.galdarix.haierdiy.raphael.ui.directmessage.publish.DirectMessageActivity;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecDesignerHolder;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The designer's page, from a designer on the design centre's home (tab 1). */
@RunWith(RobolectricTestRunner.class)
public class DesignerTest {

    @BeforeClass
    public static void startServer() {
        // Called so the server exists before any test launches the app.
        TestServer.get();
    }

    /** Before and after: the edited profile is not left for the classes that list the designers. */
    @Before
    @After
    public void seedDesigners() {
        TestServer.restore("designers", "designerAttentions");
    }

    /**
     * JUnit builds a new instance for every test, so each test has its own launcher.
     */
    private final AppLauncher launcher = new AppLauncher();

    /** Logged in as the user, tab 1, the named designer's card. */
    private Activity openDesigner(String user, String designer) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        FragmentActivity main = (FragmentActivity) TestServer.logIn(launcher, user);
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 1);
        RecyclerView home = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        // The scan below only sees the items the adapter already has, so the home list must fill
        // first.
        assertTrue(waitFor(() -> home.getAdapter().getItemCount() > 9));
        for (int position = 0; position < home.getAdapter().getItemCount(); position++) {
            home.scrollToPosition(position);
            AppLauncher.idle();
            // The first HomeRecDesignerHolder found is the strip of designer cards, itself a
            // nested list.
            RecyclerView.ViewHolder holder = home.findViewHolderForAdapterPosition(position);
            if (holder instanceof HomeRecDesignerHolder) {
                RecyclerView cards = holder.itemView.findViewById(R.id.recycler_view);
                // Only cards already laid out in the strip are checked; every one showing the name
                // gets its ll_root tapped.
                for (int i = 0; i < cards.getChildCount(); i++) {
                    if (visibleTexts(cards.getChildAt(i)).contains(designer)) AppLauncher.tap(cards.getChildAt(i).findViewById(R.id.ll_root));
                }
                // The scan ends at the first card strip whether or not a card was tapped.
                break;
            }
        }
        Activity page = launcher.follow();
        assertEquals(DesignerActivity.class, page.getClass());
        return page;
    }

    private static boolean shows(Activity activity, String text) {
        // Matches the text anywhere in the activity's window.
        return waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Another's page: profile and works; follow is kept on the server; message opens the direct message. */
    @Test
    public void profileWorksFollowAndMessage() throws Exception {
        // bea is not this designer's user, so the page is someone else's and its edit button stays
        // hidden.
        Activity page = openDesigner("bea", "Lin Mo");
        assertTrue(shows(page, "Lin Mo"));
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("Kitchen  Laundry"));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() > 2));
        // A work's title is readable only once its row is scrolled in; the list then goes back to
        // the top, where the follow button is.
        grid.scrollToPosition(1);
        assertTrue(shows(page, "Knife block in the drawer"));
        grid.scrollToPosition(0);
        assertTrue(shows(page, "Follow"));
        assertFalse(page.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE);

        AppLauncher.tap(page.findViewById(R.id.btn_follow));
        // The follow counts as done when the button turns disabled.
        assertTrue(waitFor(() -> !page.findViewById(R.id.btn_follow).isEnabled()));
        // The restored table holds 3 follows, so the new one makes 4.
        assertEquals(4, TestServer.get().data.getAsJsonArray("designerAttentions").size());

        AppLauncher.tap(page.findViewById(R.id.btn_message));
        // getNextStartedActivity reads the intent the page started without running that activity.
        assertEquals(DirectMessageActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** One's own page: edit, with a new avatar, saved on the server and shown on return. */
    @Test
    public void editOwnProfile() throws Exception {
        // demo owns this designer profile, so the edit button becomes visible.
        Activity page = openDesigner("demo", "Lin Mo");
        assertTrue(waitFor(() -> page.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE));
        AppLauncher.tap(page.findViewById(R.id.btn_right));
        Activity edit = launcher.follow();
        assertEquals(EditDesignerActivity.class, edit.getClass());
        ((EditText) edit.findViewById(R.id.et_designer_name)).setText("Lin Mo Studio");
        ((EditText) edit.findViewById(R.id.et_info)).setText("Kitchens that fold away");
        AppLauncher.tap(edit.findViewById(R.id.ric_designer));
        AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_upload));
        // Taken before picking: the upload that follows is number uploads, and the saved avatar's
        // file name carries it.
        int uploads = TestServer.get().uploads.size() + 1;
        UserInfoTest.pickAndCropPicture(edit);
        assertTrue(waitFor(() -> TestServer.get().uploads.size() == uploads));
        AppLauncher.pass(500);
        AppLauncher.tap(edit.findViewById(R.id.btn_right));
        // Saving returns to the same page instance, which must show the new texts.
        assertEquals(page, launcher.follow());
        assertTrue(shows(page, "Lin Mo Studio"));
        assertTrue(shows(page, "Kitchens that fold away"));
        JsonObject saved = TestServer.get().data.getAsJsonArray("designers").get(0).getAsJsonObject();
        assertEquals("Lin Mo Studio", saved.get("nickname").getAsString());
        // For example, with 4 uploads stored before, the avatar path ends with upload-5.png.
        assertTrue(saved.get("headImg").getAsString().endsWith("/images/upload-" + uploads + ".png"));
    }
}
