package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.calbedor.trscosmosdk.ui.CosmoGroupIndexActivity;
import com.calbedor.trscosmosdk.ui.TopicDetailActivity;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.user.center.OAuth.AuthActivity;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community's groups and a topic's detail (the SDK's screens) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityGroupsTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private AppLauncher launcher;

    @Before
    public void restoreRows() {
        TestServer.restore("groupMembers", "threadComments", "voteLogs");
        AppInitializer.putInt("LAST_VER", 1);
        launcher = new AppLauncher();
    }

    @After
    public void closeScreens() {
        launcher.close();
    }

    /** The first row of the list (scrolled to) whose texts contain the text. */
    private static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && visibleTexts(row).contains(text)) return row;
        }
        throw new AssertionError("no row " + text);
    }

    /** Tab 2 of the main screen. */
    private static RecyclerView communityTab(Activity main) {
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 2);
        RecyclerView home = main.findViewById(R.id.contentRcv);
        assertTrue(waitFor(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 8));
        return home;
    }

    /** Tab 2, the hot groups' "more" to all groups, then the group's row. */
    private CosmoGroupIndexActivity openGroup(Activity main, String name) {
        RecyclerView home = communityTab(main);
        tap(row(home, main.getString(R.string.label_hot_group)).findViewById(R.id.more));
        RecyclerView groups = launcher.follow().findViewById(R.id.list);
        assertTrue(waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 5));
        tap(row(groups, name));
        return (CosmoGroupIndexActivity) launcher.follow();
    }

    /** A user's pull up at the end of the list, past the footer's height, and let go. */
    private static void pullUp(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppLauncher.idle();
        ViewGroup refresh = (ViewGroup) list.getParent();
        long time = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() - 10f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 50, MotionEvent.ACTION_MOVE, x, y - step * 40, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, y - 400, 0));
        AppLauncher.idle();
    }

    /** All groups, a group's home (its info, recommended and latest topics), joining it. */
    @Test
    public void groupOpenedFromAllGroupsAndJoined() throws Exception {
        launcher.launch();
        CosmoGroupIndexActivity group = openGroup(TestServer.logIn(launcher, "demo"), "Balcony gardens");
        TextView join = group.findViewById(R.id.join);
        RecyclerView topics = group.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> ((TextView) group.findViewById(R.id.thread)).getText().toString().equals("21")
                && topics.getAdapter() != null && topics.getAdapter().getItemCount() == 4));   // the recommended
        assertTrue(visibleTexts(topics).contains("Wind screens that work"));
        tap(group.findViewById(R.id.latest));
        assertEquals(20, topics.getAdapter().getItemCount());
        assertTrue(visibleTexts(topics.getChildAt(0)).contains("Sweet peas from seed"));   // newest first

        tap(join);
        assertTrue(waitFor(() -> join.getText().toString().equals(group.getString(R.string.label_joined)) && !join.isEnabled()));
        assertTrue(TestServer.get().data.getAsJsonArray("groupMembers").toString().contains("{\"groupId\":5,\"userId\":1}"));
    }

    /** Rules: joining when logged out asks for the login page; a group's topics end after the last page. */
    @Test
    public void joinLoggedOutAsksForLoginAndTopicsEndAfterTheLastPage() {
        Activity main = launcher.launch();
        // the SDK outlives an app start in this JVM: logged out as in a new process
        DesignCenterApi.getInstance().getCosmoTopic().setLoginInfo(null);
        CosmoGroupIndexActivity group = openGroup(main, "Balcony gardens");
        RecyclerView topics = group.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 4));
        tap(group.findViewById(R.id.latest));
        pullUp(topics);
        assertTrue(waitFor(() -> topics.getAdapter().getItemCount() == 21 && topics.getTranslationY() == 0));
        pullUp(topics);   // the last page is in: the footer closes at once, nothing is asked for
        assertEquals(0, topics.getTranslationY(), 0);
        AppLauncher.pass(1000);
        assertEquals(21, topics.getAdapter().getItemCount());

        tap(group.findViewById(R.id.join));
        assertEquals(AuthActivity.class, launcher.follow().getClass());
        assertFalse(TestServer.get().data.getAsJsonArray("groupMembers").toString().contains("\"groupId\":5"));
    }

    /** Tab 2: a pull up at the end of the recommended topics brings the next ten after them, and the footer closes. */
    @Test
    public void communityHomeLoadsTheNextRecommendedPage() {
        TestServer.restore("threads");
        RecyclerView home = communityTab(launcher.launch());
        int firstPage = home.getAdapter().getItemCount();
        pullUp(home);
        assertTrue(waitFor(() -> home.getAdapter().getItemCount() == firstPage + 10 && home.getTranslationY() == 0));
        home.scrollToPosition(firstPage + 9);
        AppLauncher.idle();
        assertTrue(visibleTexts(home.getLayoutManager().findViewByPosition(firstPage + 9)).contains("Shade for lettuce"));   // the 20th newest
    }

    /** A vote topic from tab 2: content, comments with replies, a vote with its chart, a comment, sharing. */
    @Test
    public void topicDetailVotedCommentedAndShared() throws Exception {
        launcher.launch();
        tap(row(communityTab(TestServer.logIn(launcher, "demo")), "Which hob do you cook on?"));
        TopicDetailActivity detail = (TopicDetailActivity) launcher.follow();
        RecyclerView list = detail.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> AppLauncher.listTexts(list).contains("Ada Reed:And the hob wipes clean.")));
        assertTrue(AppLauncher.listTexts(list).containsAll(Arrays.asList("Which hob do you cook on?", "Induction: the pan is hot in seconds.", "Ceramic")));
        list.scrollToPosition(1);
        AppLauncher.idle();
        assertTrue(shadowOf((WebView) list.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p>Gas, induction or ceramic"));

        View vote = row(list, "Gas");
        tap(vote.findViewById(1));   // the option Gas
        tap(vote.findViewById(R.id.submit));
        PieChart chart = vote.findViewById(R.id.piechart);
        assertTrue(waitFor(() -> chart.getData().getDataSet().getEntries().size() == 2));   // Gas and Induction, one vote each

        TextView input = detail.findViewById(R.id.input);
        input.setText("Gas, for the wok.");
        tap(((View) input.getParent()).findViewById(R.id.submit));
        assertTrue(waitFor(() -> AppLauncher.listTexts(list).contains("Gas, for the wok.")));

        shadowOf(detail).clickMenuItem(R.id.menu_share);
        Dialog share = ShadowDialog.getLatestDialog();
        GridView platforms = share.findViewById(R.id.grid_share_platforms);
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        AppLauncher.idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        assertTrue(logs.get(logs.size() - 1).msg.contains("/thread/2, title=Which hob do you cook on?"));
    }

    /** A reply to an older comment, after a new comment of one's own went first, goes under the older one. */
    @Test
    public void replyAfterANewCommentGoesUnderTheCommentRepliedTo() throws Exception {
        launcher.launch();
        tap(row(communityTab(TestServer.logIn(launcher, "demo")), "Which hob do you cook on?"));
        TopicDetailActivity detail = (TopicDetailActivity) launcher.follow();
        RecyclerView list = detail.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> AppLauncher.listTexts(list).contains("Ada Reed:And the hob wipes clean.")));
        TextView input = detail.findViewById(R.id.input);
        View send = ((View) input.getParent()).findViewById(R.id.submit);
        input.setText("Gas, for the wok.");
        tap(send);
        // the rows on screen stay as they are: the new comment goes above the older one
        assertTrue(waitFor(() -> AppLauncher.row(list, "Gas, for the wok.") != null));
        tap(AppLauncher.row(list, "Induction: the pan is hot in seconds."));
        input.setText("Same here.");
        tap(send);
        assertTrue(waitFor(() -> AppLauncher.listTexts(list).contains("Demo User:Same here.")));
        List<String> texts = AppLauncher.listTexts(list);   // the new comment, then the older one with its replies
        assertTrue(texts.indexOf("Gas, for the wok.") < texts.indexOf("Induction: the pan is hot in seconds.")
                && texts.indexOf("Ada Reed:And the hob wipes clean.") < texts.indexOf("Demo User:Same here."));
    }
}
