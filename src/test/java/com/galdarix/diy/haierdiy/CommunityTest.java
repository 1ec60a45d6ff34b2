/*
 * Robolectric tests drive the app's community tab, the community SDK's screens and the mine tab's
 * community lists through AppLauncher, then check the screens and the JSON rows that TestServer
 * holds in its data. Each test, or the mine and publish helpers, puts a new AppLauncher in the
 * shared launcher field so that closeScreens can close whatever it opened. restoreRows puts back
 * the threadCollects and threads arrays before every test because the collect and publish tests
 * change them. The open, back and tappable helpers walk between screens, and collected and
 * lastThread read the server's rows back for the assertions.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calbedor.trscosmosdk.data.CosmoTopicImpl;
import com.calbedor.trscosmosdk.ui.CosmoGroupIndexActivity;
import com.calbedor.trscosmosdk.ui.TopicDetailActivity;
import com.calbedor.trscosmosdk.ui.dialog.PublishTypeDialog;
import com.galdarix.diy.haierdiy.ui.main.MainActivity;
import com.galdarix.diy.util.AppInitializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import jp.wasabeef.richeditor.RichEditor;

import android.support.v4.view.ViewPager;
import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.ui.WebBrowserActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.row;
import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community (tab 2, the community SDK and hive) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * JUnit runs this once before any test of the class, so TestServer.get() is reached before the
     * first screen is launched.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** Tab 2: hot groups by members, selected topics, then recommended topics newest first. */
    @Test
    public void communityTabShowsGroupsAndTopics() {
        // Each test here that calls launch itself stores LAST_VER as 1 first; the tests that go
        // through openFromMineTab do not.
        AppInitializer.putInt("LAST_VER", 1);
        launcher = new AppLauncher();
        FragmentActivity main = (FragmentActivity) launcher.launch();
        // Index 2 of the bottom navigation is the community tab.
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 2);
        RecyclerView list = main.findViewById(com.calbedor.trscosmosdk.R.id.contentRcv);
        // More than 8 rows must be bound before the texts are read, because the assertions below
        // look for groups and topics from every section of the list.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 8));
        List<String> texts = AppLauncher.listTexts(list);
        // Kitchen makers sits two texts before Smart home in the flattened list, so it comes first
        // with exactly one text between the two group names.
        assertEquals(texts.indexOf("Smart home") - 2, texts.indexOf("Kitchen makers"));
        // Recommended topics are newest first, so the bed topic's text must come before the washer
        // topic's.
        assertTrue(texts.indexOf("A bed that lifts to the ceiling") < texts.indexOf("Scheduling the washer at night"));
        assertTrue(texts.contains("Which hob do you cook on?"));
        assertTrue(!texts.contains("Knife storage on the splashback"));   // sent back by review

        list.scrollToPosition(0);   // the carousel's picture: the host takes no OPEN_LINK, so the SDK's web page opens
        AppLauncher.idle();
        // The carousel belongs to the first row, which is bound again only after the scroll back
        // and the idle above.
        ViewPager carousel = main.findViewById(com.calbedor.trscosmosdk.R.id.viewpager);
        AppLauncher.tap(carousel.getChildAt(0));
        // follow returns the screen that the tap started, here the SDK's own web page.
        Activity page = launcher.follow();
        assertEquals(WebBrowserActivity.class, page.getClass());
        // Only the prefix is checked, so the rest of the activity link may vary.
        assertTrue(page.getIntent().getStringExtra(Constants.URL).startsWith("http://community.example/activity/"));
    }

    /** Logging in through the user centre reaches the SDK's login; logging out clears it. */
    @Test
    public void loginAndLogoutReachTheSdk() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher = new AppLauncher();
        launcher.launch();
        TestServer.logIn(launcher, "demo");
        // After logging in as demo, the SDK must see user id 1 as its current user, so the host's
        // login has reached it.
        assertTrue(CosmoTopicImpl.getInstance().isCurrentUser(1));
        // Logging out through the design centre's API on the current screen must also clear the
        // SDK's login state.
        com.galdarix.haierdiy.hive.api.DesignCenterApi.getInstance().logout(launcher.current());
        assertTrue(!CosmoTopicImpl.getInstance().isLoggedIn());
    }

    /**
     * Stays null when a test fails before building its launcher, which is why closeScreens checks
     * for null.
     */
    private AppLauncher launcher;

    @Before
    public void restoreRows() {
        // Runs before every test, so cancelled collects and newly published topics from one test
        // do not reach the next.
        TestServer.restore("threadCollects", "threads");
    }

    @After
    public void closeScreens() {
        if (launcher != null) launcher.close();
    }

    /** Logged in as demo, the screen that a button of the mine tab opens. */
    private Activity mine(int button) throws Exception {
        // The helper replaces the shared launcher, so closeScreens later closes the screens it
        // opens.
        launcher = new AppLauncher();
        return launcher.openFromMineTab("demo", button);
    }

    /** Back to the main screen, then the screen that its button opens. */
    private Activity back(int button) {
        // Screens are finished one at a time, and follow after each finish moves to the screen
        // below, until the main screen is on top.
        while (!(launcher.current() instanceof MainActivity)) {
            launcher.current().finish();
            launcher.follow();
        }
        tap(launcher.current().findViewById(button));
        return launcher.follow();
    }

    /** The innermost view with a click listener that shows the text. */
    private static View tappable(View view, String text) {
        // Depth first, children before their parent, so the deepest clickable view wins; for a
        // view that is not a ViewGroup the loop never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        // A view counts only if it has a click listener and shows the text. For example, if a card
        // has a listener but the label inside it has none, the label returns null and the card is
        // returned.
        return view.hasOnClickListeners() && visibleTexts(view).contains(text) ? view : null;
    }

    /** The row's text tapped; the screen that it opens. */
    private Activity open(Activity screen, String text) {
        // Screens with a plain list find it by R.id.recycler_view; lists with another id use the
        // overload below.
        return open((RecyclerView) screen.findViewById(R.id.recycler_view), text);
    }

    private Activity open(RecyclerView list, String text) {
        // The text doubles as the failure message, so a missing row names itself.
        assertTrue(text, waitFor(() -> row(list, text) != null));
        // The row's rl_root is the view tapped, not the row's text.
        tap(row(list, text).findViewById(R.id.rl_root));
        return launcher.follow();
    }

    private static String collected() {
        List<Long> tids = new ArrayList<>();
        // Reads the tids in array order, so the result matches an expected string such as "[1, 3]"
        // only when the order also matches.
        TestServer.get().data.getAsJsonArray("threadCollects").forEach(c -> tids.add(c.getAsJsonObject().get("tid").getAsLong()));
        return tids.toString();
    }

    /** Mine tab: a collected topic cancelled by its row's button; my groups, posts by status, replies open their topic or group. */
    @Test
    public void myCommunityListsOpenTopicsAndGroups() throws Exception {
        Activity collects = mine(R.id.tv_collect_card);
        RecyclerView list = collects.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "A bed that lifts to the ceiling") != null));
        // The row's own btn_delete cancels one collect without entering edit mode.
        tap(row(list, "A bed that lifts to the ceiling").findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> row(list, "A bed that lifts to the ceiling") == null));
        // The server keeps only the collects with tids 1 and 3 after the cancel.
        assertEquals("[1, 3]", collected());
        assertEquals(TopicDetailActivity.class, open(collects, "Drying racks that fold flat").getClass());
        // back returns to the main screen, taps the groups button, and a row of that list opens
        // the SDK's group index.
        assertEquals(CosmoGroupIndexActivity.class, open(back(R.id.tv_group), "Smart home").getClass());

        Activity posts = back(R.id.tv_card);
        RecyclerView postList = posts.findViewById(R.id.my_post_recycler_view);
        assertTrue(waitFor(() -> row(postList, "My fridge tells me what is missing") != null));
        // The post list opens on its first status tab, where the fridge post shows the review-wait
        // label.
        assertTrue(visibleTexts(row(postList, "My fridge tells me what is missing")).contains(posts.getString(R.string.review_wait)));
        tap(posts.findViewById(R.id.rb_review_back));
        // The review-back tab must hold exactly two posts, including the knife storage post.
        assertTrue(waitFor(() -> row(postList, "Knife storage on the splashback") != null && postList.getAdapter().getItemCount() == 2));
        tap(posts.findViewById(R.id.rb_review_already));
        assertEquals(TopicDetailActivity.class, open(postList, "Which hob do you cook on?").getClass());
        // In the replies list, tapping a reply's row opens its topic.
        assertEquals(TopicDetailActivity.class, open(back(R.id.tv_card_to), "My washer has a delay timer too.").getClass());
    }

    /** Edit mode: the two chosen collected topics are cancelled together; the third stays, on the server and on screen. */
    @Test
    public void batchCancelCollectRemovesExactlyTheChosen() throws Exception {
        Activity collects = mine(R.id.tv_collect_card);
        RecyclerView list = collects.findViewById(R.id.recycler_view);
        // Exactly four collected rows must be shown before the edit starts, so the count after
        // deleting two can be checked.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        // btn_right switches the list to edit mode, which shows a check box on each row.
        tap(collects.findViewById(R.id.btn_right));
        tap(row(list, "A fold-down kitchen table").findViewById(R.id.check_box));
        tap(row(list, "A bed that lifts to the ceiling").findViewById(R.id.check_box));
        // The bottom bar is searched first because rows also hold a view with the id btn_delete.
        tap(collects.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // The server keeps a single collect, tid 3.
        assertEquals("[3]", collected());
        assertTrue(row(list, "Drying racks that fold flat") != null);
    }

    /** Logged in, tab 2, the group "Kitchen makers", its publish button and the type chosen in the dialog. */
    private Activity publish(int type) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher = new AppLauncher();
        launcher.launch();
        FragmentActivity main = (FragmentActivity) TestServer.logIn(launcher, "demo");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 2);
        RecyclerView home = main.findViewById(com.calbedor.trscosmosdk.R.id.contentRcv);
        assertTrue(waitFor(() -> row(home, "Kitchen makers") != null));
        // The group name is tapped through tappable, since the home list's group entries are
        // looked up by their clickable view rather than by rl_root.
        tap(tappable(home, "Kitchen makers"));
        FragmentActivity group = (FragmentActivity) launcher.follow();
        // The publish item is clicked through the activity's shadow menu, and the idle below lets
        // the dialog fragment be added before it is looked up by its tag.
        shadowOf(group).clickMenuItem(R.id.menu_publish);
        AppLauncher.idle();
        PublishTypeDialog dialog = (PublishTypeDialog) group.getSupportFragmentManager().findFragmentByTag("PublishTypeDialog");
        // type is the id of the view in the dialog that chooses the topic type, such as
        // R.id.generic or R.id.vote.
        tap(dialog.getDialog().findViewById(type));
        return launcher.follow();
    }

    private static JsonObject lastThread() {
        JsonArray threads = TestServer.get().data.getAsJsonArray("threads");
        // The newest published topic is taken as the last element, so the threads array must not
        // be empty.
        return threads.get(threads.size() - 1).getAsJsonObject();
    }

    /** A plain topic: a picture from the gallery uploaded into its text; published to the group, waiting for review. */
    @Test
    public void publishPlainTopicWithPicture() throws Exception {
        Activity publish = publish(R.id.generic);
        ((EditText) publish.findViewById(R.id.topic_title)).setText("Hooks under the shelf");
        RichEditor editor = publish.findViewById(R.id.editor);
        editor.setHtml("Three hooks hold the mugs.");
        tap(publish.findViewById(R.id.retoolbar_image));
        // A small temporary file with three bytes is enough for the upload; its content is never
        // checked.
        File picture = File.createTempFile("hooks", ".jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        // The image button started the gallery for a result; that intent is answered with the
        // file's Uri as if a picture had been picked.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture counts as uploaded once the editor's HTML holds the server's community image
        // path.
        assertTrue(waitFor(() -> editor.getHtml().contains("/images/community-")));
        shadowOf(publish).clickMenuItem(R.id.menu_to_publish);
        // The publish screen finishes after the server accepts the topic.
        assertTrue(waitFor(publish::isFinishing));
        JsonObject topic = lastThread();
        assertEquals("Hooks under the shelf", topic.get("subject").getAsString());
        assertTrue(topic.get("message").getAsString().contains("Three hooks hold the mugs."));
        assertTrue(topic.get("message").getAsString().contains("/images/community-"));
        // The topic is published to group 1 with status 1, which the test reads as waiting for
        // review.
        assertEquals(1, topic.get("groupId").getAsLong());
        assertEquals(1, topic.get("status").getAsLong());
    }

    /** A vote topic is refused without a title, then with one option of two; with both it is published with its vote. */
    @Test
    public void voteTopicRefusedWithoutTitleOrWithTooFewOptions() throws Exception {
        Activity publish = publish(R.id.vote);
        // The thread count is taken before any attempt, so the refused publishes can be shown to
        // add nothing.
        int threads = TestServer.get().data.getAsJsonArray("threads").size();
        ((RichEditor) publish.findViewById(R.id.editor)).setHtml("Gas or induction?");
        ((EditText) publish.findViewById(R.id.vote_title)).setText("Your hob");
        // Option rows are read from the RecyclerView's children, so rows 0 and 1 must already be
        // laid out.
        RecyclerView options = publish.findViewById(R.id.options_rev);
        ((EditText) options.getChildAt(0).findViewById(R.id.input)).setText("Gas");
        ((EditText) options.getChildAt(1).findViewById(R.id.input)).setText("Induction");
        // Toasts are reset here so that the count below covers only the two refused publishes.
        ShadowToast.reset();
        shadowOf(publish).clickMenuItem(R.id.menu_to_publish);   // no title
        ((EditText) publish.findViewById(R.id.topic_title)).setText("Which hob?");
        ((EditText) options.getChildAt(1).findViewById(R.id.input)).setText("");
        shadowOf(publish).clickMenuItem(R.id.menu_to_publish);   // one option
        // Half a second passes so that any request the refused publishes had sent would have
        // reached the server.
        AppLauncher.pass(500);
        assertEquals(threads, TestServer.get().data.getAsJsonArray("threads").size());
        assertEquals(0, ShadowToast.shownToastCount());   // refused here, not by the server
        ((EditText) options.getChildAt(1).findViewById(R.id.input)).setText("Induction");
        shadowOf(publish).clickMenuItem(R.id.menu_to_publish);
        assertTrue(waitFor(publish::isFinishing));
        assertEquals("Which hob?", lastThread().get("subject").getAsString());
        // The vote is the first element of the new thread's votes array, and it keeps its own
        // title apart from the topic's subject.
        JsonObject vote = lastThread().getAsJsonArray("votes").get(0).getAsJsonObject();
        assertEquals("Your hob", vote.get("title").getAsString());
        assertEquals(2, vote.getAsJsonArray("options").size());
    }
}
