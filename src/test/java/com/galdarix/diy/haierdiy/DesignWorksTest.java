/*
 * Drives the design centre's work and originality screens under Robolectric against TestServer.
 * Each test logs in, opens tab 1 of the main screen and taps a row to reach a detail, then taps
 * and types through it. It checks both the texts rendered in the lists and the rows the server
 * stored. The tables the tests write are restored before every test, so seeded counts hold, and
 * the launcher closes the activities after it. Lists recycle their rows, so the lookup helpers
 * scroll each adapter position into view and idle before reading it, and tap climbs to the nearest
 * view that takes clicks.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.widget.AdapterView;
import android.widget.EditText;

import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.raphael.VideoPlayingActivity;
import com.galdarix.haierdiy.raphael.ui.list.RaphaelListActivity;
import com.galdarix.haierdiy.raphael.ui.originality.detail.DetailOriginalityActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;
import com.galdarix.haierdiy.raphael.view.DetailInfoDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.listTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.scrollToEnd;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The design centre's lists, work detail and originality detail, reached from tab 1. */
@RunWith(RobolectricTestRunner.class)
public class DesignWorksTest {

    /**
     * JUnit builds a new instance for every test, so this launcher only follows the activities of
     * the current test.
     */
    private final AppLauncher launcher = new AppLauncher();

    @BeforeClass
    public static void startServer() {
        // Called once per class so the server exists before any test launches the app; the tests
        // later read its data through the same call.
        TestServer.get();
    }

    @Before
    public void restoreRows() {
        // Votes, collections, comments, likes and follows written by one test would change the
        // numbers another asserts, such as 31 votes or "1 more replies", so these tables go back
        // to their seeded rows first.
        TestServer.restore("works", "originalities", "designers", "designerAttentions", "worksComments",
                "creationistComments", "workVotes", "workCollections", "creationistPraises", "originalityCollections");
    }

    @After
    public void closeActivities() {
        // Closes what this test's launcher opened before the next test starts.
        launcher.close();
    }

    /**
     * A work of the home opens its detail: content, comments with replies; the user comments,
     * collects, follows the designer, shares and opens the info sheet.
     */
    @Test
    public void workDetail() throws Exception {
        Activity detail = open("Folding kitchen island");
        assertEquals(WorkDetailActivity.class, detail.getClass());
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        // Wrapped in waitFor because the content comes from the server after the activity starts;
        // listTexts covers every row, so header, designer card, comment and its reply must all be
        // bound.
        assertTrue(waitFor(() -> listTexts(content).containsAll(List.of("Folding kitchen island", "Category: Home-Kitchen",
                "Lin Mo", "Does it hold a dishwasher?", "Demo User to Ada Reed: Yes, one of 45 cm."))));

        comment(detail, "Looks handy");
        assertTrue(waitFor(() -> listTexts(content).contains("Looks handy")));
        tap(rowShowing(content, "Folding kitchen island").findViewById(R.id.btn_collect));
        // The toast alone is not enough: the row's button must also have turned to its collected
        // label.
        assertTrue(waitFor(() -> ShadowToast.showedToast("Collected") && listTexts(content).contains("Already collected")));
        tap(rowShowing(content, "Lin Mo").findViewById(R.id.btn_follow));
        assertTrue(waitFor(() -> listTexts(content).contains("Already followed")));
        // Checks the follow on the server, not just on screen: the stored row must carry designer
        // id 1.
        assertTrue(rows("designerAttentions").contains("\"designerId\":1"));

        tap(detail.findViewById(R.id.ibtn_right2));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.grid_share_platforms) != null);
        // Dismissed before the info button is tapped, so the next latest dialog is the one that
        // button opens.
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail.findViewById(R.id.ibtn_right1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DetailInfoDialog);
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Lin Mo"));
    }

    /** A reply to a reply is kept under the top-level comment and shown there with the rest of its replies. */
    @Test
    public void replyStaysUnderItsParent() throws Exception {
        Activity detail = open("Folding kitchen island");
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        // The seeded top-level comment hides one reply behind this counter; the new reply must
        // raise it to 2.
        assertTrue(waitFor(() -> listTexts(content).contains("1 more replies")));
        tap(find(content, "Demo User to Ada Reed: Yes"));
        // Tapping a reply fills the input with a prefix naming that reply's author; the test's
        // text is appended after it, keeping the prefix.
        assertEquals("Reply to Demo User:", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_comment)).append(" Would a 60 cm one fit?");
        tap(detail.findViewById(R.id.btn_publish));
        assertTrue(waitFor(() -> listTexts(content).contains("2 more replies")));
        // groupId 1 is the top-level comment, parentId 2 the reply tapped and toUserId 1 its
        // author, so the reply stays in the group of the top-level comment.
        assertTrue(rows("worksComments").contains("\"groupId\":1,\"parentId\":2,\"toUserId\":1"));
        // Opening the counter lists every reply of the group, including the new one.
        tap(find(content, "2 more replies"));
        assertTrue(waitFor(() -> listTexts(content).contains("kim to Demo User: Would a 60 cm one fit?")));
        List<String> texts = listTexts(content);
        // The new reply must be listed after the existing one of the same group.
        assertTrue(texts.indexOf("kim to Demo User: Would a 60 cm one fit?") > texts.indexOf("Ada Reed to Demo User: Thanks."));
    }

    /** A reply to a top-level comment whose prefix is deleted is sent as a comment of its own. */
    @Test
    public void replyPrefixDeletedMakesAComment() throws Exception {
        Activity detail = open("Folding kitchen island");
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> listTexts(content).contains("Does it hold a dishwasher?")));
        tap(find(content, "Does it hold a dishwasher?"));
        EditText input = detail.findViewById(R.id.et_comment);
        assertEquals("Reply to Ada Reed:", input.getText().toString());
        // Clearing the input drops the reply prefix, so the text is then stored with groupId 0 and
        // parentId 0, a top-level comment.
        input.setText("");
        comment(detail, "Does it come in white?");
        assertTrue(waitFor(() -> listTexts(content).contains("Does it come in white?")));
        assertTrue(rows("worksComments").contains("\"content\":\"Does it come in white?\",\"groupId\":0,\"parentId\":0"));
    }

    /** A vote counts once: a second one is refused by the server and the count stays. */
    @Test
    public void voteTwice() throws Exception {
        Activity detail = open("Folding kitchen island");
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        // 31 is work 1's seeded vote count, put back by restoreRows.
        assertTrue(waitFor(() -> listTexts(content).contains("31")));
        // The vote button shows no text, so its row is found by the button's id: the first row
        // that holds it.
        View vote = rowShowing(content, R.id.iv_btn).findViewById(R.id.iv_btn);
        tap(vote);
        assertTrue(waitFor(() -> ShadowToast.showedToast("Voted") && listTexts(content).contains("32")));
        // Looked up again rather than reusing vote, so the tap reaches the row as it is bound
        // after the count changed.
        tap(rowShowing(content, R.id.iv_btn).findViewById(R.id.iv_btn));
        assertTrue(waitFor(() -> ShadowToast.showedToast("Already done: you can do this once")));
        assertTrue(listTexts(content).contains("32"));
        // The refused vote must leave the stored count too: work id 1's voteNum stays at 32.
        assertEquals(32, TestServer.get().find("works", 1).get("voteNum").getAsInt());
    }

    /**
     * A work's category opens the list of its category's works by page; another sort order
     * starts again at its first page; another category chosen in the drop-down, its group opened
     * there, lists its works;
     * the type tab turns it into the designers' list.
     */
    @Test
    public void listOfACategory() throws Exception {
        Activity list = openCategoryList();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        // A page holds 10 works and the adapter adds a footer row, hence 10 + 1; scrolling to the
        // end loads the remaining 2, hence 12 + 1.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10 + 1));
        scrollToEnd(grid);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 12 + 1));

        TabLayout tabs = list.findViewById(R.id.tab_layout);
        // A tab is tapped through the parent of its custom view; here tab 2 opens the sort popup,
        // tab 1 the categories and tab 0 the type.
        tap((View) tabs.getTabAt(2).getCustomView().getParent());
        tap(AppLauncher.find(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), "Most votes"));
        // A new sort order loads again from page one: the count falls back to 10 + 1 and the
        // most-voted work comes first.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10 + 1 && listTexts(grid).get(0).equals("Folding kitchen island")));

        tap((View) tabs.getTabAt(1).getCustomView().getParent());
        View categories = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        tap(AppLauncher.find(categories, "Appliances"));   // a group opens with its own categories
        // Opening a group swaps the categories listed: one of its own appears and one of the other
        // group is gone.
        assertTrue(waitFor(() -> AppLauncher.find(categories, "Air conditioners") != null && AppLauncher.find(categories, "Laundry") == null));
        tap(AppLauncher.find(categories, "Home"));
        assertTrue(waitFor(() -> AppLauncher.find(categories, "Laundry") != null));
        tap(AppLauncher.find(categories, "Laundry"));
        // That category holds a single work, so one row plus the footer.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1 + 1 && listTexts(grid).contains("Quiet laundry corner")));

        tap((View) tabs.getTabAt(0).getCustomView().getParent());
        tap(AppLauncher.find(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), "Designers"));
        assertTrue(waitFor(() -> listTexts(grid).containsAll(List.of("Lin Mo", "Ada Reed"))));
    }

    /** A group opened in the category drop-down and left without a choice keeps the chosen category on the tab. */
    @Test
    public void categoryTabKeepsItsChoice() throws Exception {
        Activity list = openCategoryList();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10 + 1));

        TabLayout tabs = list.findViewById(R.id.tab_layout);
        tap((View) tabs.getTabAt(1).getCustomView().getParent());
        View categories = shadowOf(list.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(waitFor(() -> AppLauncher.find(categories, "Laundry") != null));
        tap(AppLauncher.find(categories, "Laundry"));
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1 + 1 && listTexts(grid).contains("Quiet laundry corner")));
        tap((View) tabs.getTabAt(1).getCustomView().getParent());
        tap(AppLauncher.find(categories, "Appliances"));
        assertTrue(waitFor(() -> AppLauncher.find(categories, "Air conditioners") != null));
        // Closed with only a group opened and nothing chosen: the earlier category must stay in
        // force.
        shadowOf(list.getApplication()).getLatestPopupWindow().dismiss();

        tap((View) tabs.getTabAt(2).getCustomView().getParent());
        tap(AppLauncher.find(shadowOf(list.getApplication()).getLatestPopupWindow().getContentView(), "Most votes"));
        // The new sort reloads with the kept category, so its one work is still listed and the tab
        // still names it.
        assertTrue(waitFor(() -> listTexts(grid).contains("Quiet laundry corner") && visibleTexts(tabs).contains("Laundry")));
    }

    /** The list of the works of a work's category, opened from the work's detail. */
    private Activity openCategoryList() throws Exception {
        Activity detail = open("Folding kitchen island");
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> listTexts(content).contains("Category: Home-Kitchen")));
        tap(find(content, "Category: Home-Kitchen"));
        // follow() is called right after the tap to get the activity that tap started.
        Activity list = launcher.follow();
        assertEquals(RaphaelListActivity.class, list.getClass());
        return list;
    }

    /** A work collected in its detail is listed in my collections. */
    @Test
    public void collectedWorkInMyCollections() throws Exception {
        Activity detail = open("Quiet laundry corner");
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> listTexts(content).contains("Quiet laundry corner")));
        tap(rowShowing(content, "Quiet laundry corner").findViewById(R.id.btn_collect));
        assertTrue(waitFor(() -> listTexts(content).contains("Already collected")));
        // Back closes the detail, and the following follow() returns the main activity again.
        detail.onBackPressed();
        Activity main = launcher.follow();
        // Tab 3 holds the entry to the user's collections.
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 3);
        tap(main.findViewById(R.id.tv_collect));
        RecyclerView works = launcher.follow().findViewById(R.id.recycler_view);
        // row(...) is non-null once the work collected above is listed there.
        assertTrue(waitFor(() -> AppLauncher.row(works, "Quiet laundry corner") != null));
    }

    /** A work with a video plays it in the player. */
    @Test
    public void videoOfAWork() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        // Work 3 is opened straight by its intent instead of through the home list.
        Activity detail = launcher.open(WorkDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 3));
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> listTexts(content).contains("Wall-hung spice rack")));
        // The row holding the start icon is the video row; its image view is tapped, and tap
        // climbs to whatever takes the click.
        tap(rowShowing(content, R.id.iv_start).findViewById(R.id.image_view));
        Activity player = launcher.follow();
        assertEquals(VideoPlayingActivity.class, player.getClass());
    }

    /** An originality of the home opens its detail: content and comments; the user likes, collects, comments, shares. */
    @Test
    public void originalityDetail() throws Exception {
        Activity detail = open("A fridge door that shows what is inside");
        assertEquals(DetailOriginalityActivity.class, detail.getClass());
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        // 22 is the originality's seeded like count.
        assertTrue(waitFor(() -> listTexts(content).containsAll(List.of("A fridge door that shows what is inside", "Lin Mo", "Would it fog up?", "22"))));
        tap(rowShowing(content, R.id.iv_btn).findViewById(R.id.iv_btn));
        // The comment is checked again along with the count, so the wait covers the content
        // loading back after the like.
        assertTrue(waitFor(() -> ShadowToast.showedToast("Liked") && listTexts(content).containsAll(List.of("23", "Would it fog up?"))));
        tap(rowShowing(content, "A fridge door").findViewById(R.id.btn_collect));
        assertTrue(waitFor(() -> listTexts(content).containsAll(List.of("Already collected", "Would it fog up?"))));   // the reload's comments are in
        comment(detail, "Would love one");
        assertTrue(waitFor(() -> listTexts(content).contains("Would love one")));
        tap(detail.findViewById(R.id.ibtn_right2));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.grid_share_platforms) != null);
    }

    /**
     * The text must be set before the tap, since publish sends what the input holds.
     */
    private static void comment(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
        tap(detail.findViewById(R.id.btn_publish));
    }

    /**
     * The whole table as one JSON text, so tests match stored values by substring; the asserted
     * fragments depend on the field order in the stored objects.
     */
    private static String rows(String table) {
        return TestServer.get().data.get(table).toString();
    }

    /** Tab 1 of the app, logged in as a new user, and the detail opened from the row that shows the text. */
    private Activity open(String text) throws Exception {
        // The same setting is written before every launch in these tests, so each starts from the
        // same stored state.
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        FragmentActivity main = (FragmentActivity) TestServer.logIn(launcher, "kim");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 1);
        // Looked up inside the view of the fragment in the container, the one the tab just
        // selected.
        RecyclerView home = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> listTexts(home).contains(text)));
        // Tapped on ll_root, the row's root, through AppLauncher.tap directly rather than the
        // local tap.
        AppLauncher.tap(rowShowing(home, text, R.id.ll_root).findViewById(R.id.ll_root));
        return launcher.follow();
    }

    /**
     * Returns the first row, by adapter position, that holds a view of the id.
     */
    private static View rowShowing(RecyclerView list, int id) {
        // The item count is read on each pass, so rows added while scrolling are scanned as well.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Idling lets the scroll lay the row out; findViewByPosition gives null for rows not
            // laid out, and those are skipped.
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && row.findViewById(id) != null) return row;
        }
        // Also reached when the adapter is empty.
        throw new AssertionError("no row holds " + id);
    }

    /** The text's view in the list, its row scrolled into view. */
    private static View find(RecyclerView list, String text) {
        // Returns the matching text view itself, not its row.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && AppLauncher.find(row, text) != null) return AppLauncher.find(row, text);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View rowShowing(RecyclerView list, String text) {
        // NO_ID lifts the id condition, so any row showing the text matches.
        return rowShowing(list, text, View.NO_ID);
    }

    /** The row of the list that shows the text and holds the view of the id (any: NO_ID), scrolled into view. */
    private static View rowShowing(RecyclerView list, String text, int id) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            // The text must be shown and, unless id is NO_ID, a view of that id held, both in the
            // same row.
            if (row != null && AppLauncher.find(row, text) != null && (id == View.NO_ID || row.findViewById(id) != null)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A tap on the view, or on the nearest one around it that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {   // an item of a drop-down list, as a finger takes it
            // Items of an AdapterView take their clicks through the list rather than listeners of
            // their own, so a touch is sent the way a finger would reach them.
            AppLauncher.touch(view);
        } else {
            // Any other view reached here has a click listener and takes a plain tap.
            AppLauncher.tap(view);
        }
    }

}
