/*
 * Robolectric tests log in as demo, open the design centre's personal screens from the mine tab
 * and check their lists against TestServer's data. The followed designers, the collections and the
 * inbox are changed through edit modes, swipe buttons and detail screens, and the server's rows
 * are checked afterwards. The launcher is static, so the open and back helpers share it with
 * closeScreens. restoreRows puts back the four arrays that these tests change before each test
 * runs.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivity;
import com.galdarix.diy.haierdiy.ui.message.MessageActivity;
import com.galdarix.haierdiy.raphael.ui.directmessage.detail.DirectMessageDetailActivity;
import com.galdarix.haierdiy.raphael.ui.directmessage.publish.DirectMessageActivity;
import com.galdarix.haierdiy.raphael.ui.personal.MineActivity;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.diy.haierdiy.AppLauncher.row;
import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The design centre's personal screens from the mine tab, logged in as demo. */
@RunWith(RobolectricTestRunner.class)
public class DesignMineTest {

    /**
     * Runs once before the class's tests, so TestServer.get() is reached before any launch.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * Static so that the static open and back helpers can use it; each call to open replaces it
     * with a new launcher.
     */
    private static AppLauncher launcher;

    /** Logs in, goes to the mine tab and taps the button; the screen it opens. */
    private static Activity open(int button) throws Exception {
        launcher = new AppLauncher();
        return launcher.openFromMineTab("demo", button);
    }

    @After
    public void closeScreens() {
        // The null check covers a test that fails before open builds a launcher.
        if (launcher != null) launcher.close();
    }

    @Before
    public void restoreRows() {
        // Follows, collections and direct messages are restored before each test because the tests
        // below delete and add rows in them.
        TestServer.restore("designerAttentions", "workCollections", "originalityCollections", "directMessages");
    }

    /** Followed designers unfollowed together in edit mode; then my works; my originalities by review state. */
    @Test
    public void mineFollowedWorksAndOriginalities() throws Exception {
        Activity mine = open(R.id.tv_attention);
        assertEquals(MineActivity.class, mine.getClass());
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "Lin Mo") != null && row(list, "Ada Reed") != null));
        // In edit mode both followed designers are checked and deleted together through the bottom
        // bar, which leaves the list empty.
        tap(mine.findViewById(R.id.btn_right));
        tap(row(list, "Lin Mo").findViewById(R.id.check_box));
        tap(row(list, "Ada Reed").findViewById(R.id.check_box));
        tap(mine.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        TextView empty = mine.findViewById(R.id.tv_no_collection);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
        // The empty view shows the no-followed-designers text, not a general empty message.
        assertEquals(mine.getString(R.string.no_designer_attention), empty.getText().toString());

        Activity works = back(R.id.tv_works);
        RecyclerView workList = works.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(workList, "Knife block in the drawer") != null));
        // The adapter has one row more than the works, a footer, so seven works are listed.
        assertEquals(7, workList.getAdapter().getItemCount() - 1);

        Activity originalities = back(R.id.tv_originality);
        RecyclerView originalityList = originalities.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(originalityList, "A fridge door that shows what is inside") != null));
        // In the default tab the fridge door originality carries the already-reviewed label.
        assertTrue(visibleTexts(row(originalityList, "A fridge door that shows what is inside")).contains(originalities.getString(R.string.review_already)));
        tap(originalities.findViewById(R.id.rb_review_wait));
        TextView none = originalities.findViewById(R.id.tv_no_content);
        assertTrue(waitFor(() -> none.getVisibility() == View.VISIBLE));
        // The review-wait tab has no originalities, so the empty view shows its own text.
        assertEquals(originalities.getString(R.string.no_review_wait), none.getText().toString());
    }

    /** Collected works and originalities in their pages; in edit mode the chosen work alone is removed. */
    @Test
    public void collectionsBatchDeleteTheSelection() throws Exception {
        Activity collections = open(R.id.tv_collect);
        assertEquals(CollectionListActivity.class, collections.getClass());
        // Page 0 of the pager holds the collected works.
        View works = page(collections, 0);
        RecyclerView list = works.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "Folding kitchen island") != null && row(list, "Quiet laundry corner") != null));

        tap(collections.findViewById(R.id.btn_right));   // edit: a check box on each row
        // Deleting with nothing checked is refused by a toast asking for a choice, and the list
        // stays as it was.
        tap(works.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        assertEquals(collections.getString(R.string.no_choose_originality), ShadowToast.getTextOfLatestToast());
        // Work rows use cb_work as their check box, not check_box.
        tap(row(list, "Quiet laundry corner").findViewById(R.id.cb_work));
        tap(works.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> row(list, "Quiet laundry corner") == null && row(list, "Folding kitchen island") != null));
        // One work collection is left on the server, the folding kitchen island.
        assertEquals(1, TestServer.get().data.getAsJsonArray("workCollections").size());

        // Tapping btn_right again leaves edit mode before switching to the originalities page.
        tap(collections.findViewById(R.id.btn_right));
        tap(collections.findViewById(R.id.rbtn_originality));
        RecyclerView originalities = page(collections, 1).findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(originalities, "Air conditioner that follows you") != null
                && row(originalities, "A fridge door that shows what is inside") != null));
    }

    /**
     * The inbox from the mine tab's message button: paged, a message read in its own screen and
     * deleted there, another swiped away; a message written to a user.
     */
    @Test
    public void inboxPagedReadDeletedAndWritten() throws Exception {
        Activity inbox = open(R.id.ibtn_other);
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "See you on Monday.") != null));
        // The first page holds ten messages, and the extra adapter row is the footer.
        assertEquals(10, list.getAdapter().getItemCount() - 1);
        // Scrolling to the footer loads the next page, which adds one message, making eleven.
        list.smoothScrollToPosition(10);   // a fling that comes to rest on the footer
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() - 1 == 11));

        // The list is scrolled back to the top, so the first message's row has a view to tap.
        list.scrollToPosition(0);
        AppLauncher.idle();
        tap(row(list, "See you on Monday.").findViewById(R.id.rl_root));
        Activity detail = launcher.follow();
        assertEquals(DirectMessageDetailActivity.class, detail.getClass());
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("Ada Reed"));
        tap(detail.findViewById(R.id.btn_right));   // delete
        assertTrue(waitFor(() -> detail.isFinishing()));
        // After the detail screen finishes, the inbox is on top again and its deleted row
        // disappears.
        assertEquals(inbox, launcher.follow());
        assertTrue(waitFor(() -> row(list, "See you on Monday.") == null));

        // The row's own delete button removes a message without opening it.
        tap(row(list, "Do you take small projects?").findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> row(list, "Do you take small projects?") == null));
        assertEquals(inbox.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        // Two of the eleven messages were deleted, so nine remain on the server.
        assertEquals(9, TestServer.get().data.getAsJsonArray("directMessages").size());

        // The message screen is opened for user 2 directly, and that id must reach the message's
        // toId.
        Activity write = launcher.open(DirectMessageActivity.createIntent(inbox, 2));
        ((RichEditor) write.findViewById(R.id.et_content)).setHtml("<p>See you there.</p>");
        tap(write.findViewById(R.id.btn_right));
        assertTrue(waitFor(() -> write.isFinishing()));
        assertEquals(write.getString(R.string.publish_message_success), ShadowToast.getTextOfLatestToast());
        JsonArray messages = TestServer.get().data.getAsJsonArray("directMessages");
        assertTrue(messages.get(messages.size() - 1).getAsJsonObject().get("content").getAsString().contains("See you there."));
        assertEquals(2, messages.get(messages.size() - 1).getAsJsonObject().get("toId").getAsInt());
    }

    /**
     * The app's message screen: the unread count in its title after one message is marked read
     * from its row, the all-read button's dialog, and the customer-service chat.
     */
    @Test
    public void messageScreenAllReadAndChat() throws Exception {
        Activity messages = open(R.id.ibtn_other);
        assertEquals(MessageActivity.class, messages.getClass());
        TextView title = messages.findViewById(R.id.tv_title);
        // The title counts three unread messages before any is marked read.
        assertTrue(waitFor(() -> "Messages (3)".equals(title.getText().toString())));
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        tap(row(list, "Do you take small projects?").findViewById(R.id.btn_set_read));
        assertTrue(waitFor(() -> "Messages (2)".equals(title.getText().toString())));
        // Marking one message read hides only its own unread label; other rows keep theirs.
        assertEquals(View.GONE, row(list, "Do you take small projects?").findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.VISIBLE, row(list, "See you on Monday.").findViewById(R.id.tv_status).getVisibility());
        tap(messages.findViewById(R.id.btn_right));
        // The all-read button asks first, and only the dialog's positive button marks every
        // message read.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(waitFor(() -> "Messages (0)".equals(title.getText().toString())));
        assertEquals(View.GONE, row(list, "See you on Monday.").findViewById(R.id.tv_status).getVisibility());
        for (JsonElement message : TestServer.get().data.getAsJsonArray("directMessages")) {
            // Every message on the server ends with status 2 after all are marked read.
            assertEquals(2, message.getAsJsonObject().get("status").getAsInt());
        }

        tap(messages.findViewById(R.id.ll_root));
        // The chat is checked by the last message logged under its tag, which must begin with
        // "chat ".
        assertTrue(ShadowLog.getLogsForTag("Ntalker").get(ShadowLog.getLogsForTag("Ntalker").size() - 1).msg.startsWith("chat "));
    }

    /** The view of the collections' pager page. */
    private static View page(Activity activity, int index) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        // The page's fragment is found by the pager adapter's tag, "android:switcher:" plus the
        // pager id and an item id that is the page index plus one.
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + (index + 1)).getView();
    }

    /** Back from the screen on top to the mine tab, then a tap on another of its buttons. */
    private static Activity back(int button) {
        // Back from the screen on top returns to the main screen, whose button is tapped next.
        launcher.current().onBackPressed();
        Activity main = launcher.follow();
        tap(main.findViewById(button));
        return launcher.follow();
    }
}
