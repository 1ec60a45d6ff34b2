package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.raphael.ui.collection.CollectionListActivity;
import com.galdarix.haierdiy.raphael.ui.personal.MineActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.galdarix.diy.haierdiy.AppLauncher.tap;
import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The design centre's personal screens from the mine tab, logged in as demo. */
@RunWith(RobolectricTestRunner.class)
public class DesignMineTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private static AppLauncher launcher;

    /** Logs in, goes to the mine tab and taps the button; the screen it opens. */
    private static Activity open(int button) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher = new AppLauncher();
        launcher.launch();
        Activity main = TestServer.logIn(launcher, "demo");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 3);
        tap(main.findViewById(button));
        return launcher.follow();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Before
    public void restoreRows() {
        TestServer.restore("designerAttentions", "workCollections", "originalityCollections", "directMessages");
    }

    /** Followed designers unfollowed together in edit mode; then my works; my originalities by review state. */
    @Test
    public void mineFollowedWorksAndOriginalities() throws Exception {
        Activity mine = open(R.id.tv_attention);
        assertEquals(MineActivity.class, mine.getClass());
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "Lin Mo") != null && row(list, "Ada Reed") != null));
        tap(mine.findViewById(R.id.btn_right));
        tap(row(list, "Lin Mo").findViewById(R.id.check_box));
        tap(row(list, "Ada Reed").findViewById(R.id.check_box));
        tap(mine.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        TextView empty = mine.findViewById(R.id.tv_no_collection);
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(mine.getString(R.string.no_designer_attention), empty.getText().toString());

        Activity works = back(R.id.tv_works);
        RecyclerView workList = works.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(workList, "Folding kitchen island") != null));
        assertEquals(1, workList.getAdapter().getItemCount() - 1);

        Activity originalities = back(R.id.tv_originality);
        RecyclerView originalityList = originalities.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(originalityList, "A fridge door that shows what is inside") != null));
        assertTrue(visibleTexts(row(originalityList, "A fridge door that shows what is inside")).contains(originalities.getString(R.string.review_already)));
        tap(originalities.findViewById(R.id.rb_review_wait));
        TextView none = originalities.findViewById(R.id.tv_no_content);
        assertTrue(waitFor(() -> none.getVisibility() == View.VISIBLE));
        assertEquals(originalities.getString(R.string.no_review_wait), none.getText().toString());
    }

    /** Collected works and originalities in their pages; in edit mode the chosen work alone is removed. */
    @Test
    public void collectionsBatchDeleteTheSelection() throws Exception {
        Activity collections = open(R.id.tv_collect);
        assertEquals(CollectionListActivity.class, collections.getClass());
        View works = page(collections, 0);
        RecyclerView list = works.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(list, "Folding kitchen island") != null && row(list, "Quiet laundry corner") != null));

        tap(collections.findViewById(R.id.btn_right));   // edit: a check box on each row
        tap(works.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        assertEquals(collections.getString(R.string.no_choose_originality), ShadowToast.getTextOfLatestToast());
        tap(row(list, "Quiet laundry corner").findViewById(R.id.cb_work));
        tap(works.findViewById(R.id.bottom_bar).findViewById(R.id.btn_delete));
        assertTrue(waitFor(() -> row(list, "Quiet laundry corner") == null && row(list, "Folding kitchen island") != null));
        assertEquals(1, TestServer.get().data.getAsJsonArray("workCollections").size());

        tap(collections.findViewById(R.id.btn_right));
        tap(collections.findViewById(R.id.rbtn_originality));
        RecyclerView originalities = page(collections, 1).findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> row(originalities, "Air conditioner that follows you") != null
                && row(originalities, "A fridge door that shows what is inside") != null));
    }

    /** The view of the collections' pager page. */
    private static View page(Activity activity, int index) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + (index + 1)).getView();
    }

    /** Back from the screen on top to the mine tab, then a tap on another of its buttons. */
    private static Activity back(int button) {
        launcher.current().onBackPressed();
        Activity main = launcher.follow();
        tap(main.findViewById(button));
        return launcher.follow();
    }
}
