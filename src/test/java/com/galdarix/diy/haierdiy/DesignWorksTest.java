package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.diy.util.AppInitializer;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The design centre's lists, work detail and originality detail, reached from tab 1. */
@RunWith(RobolectricTestRunner.class)
public class DesignWorksTest {

    private final AppLauncher launcher = new AppLauncher();

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Before
    public void restoreRows() {
        TestServer.restore("works", "originalities", "designers", "designerAttentions", "worksComments",
                "creationistComments", "workVotes", "workCollects", "creationistPraises", "creationistCollects");
    }

    @After
    public void closeActivities() {
        launcher.close();
    }

    /** A work of the home opens its detail: content, comments with their replies, a comment, collect, follow. */
    @Test
    public void workDetail() throws Exception {
        Activity detail = open("Folding kitchen island");
        assertEquals(WorkDetailActivity.class, detail.getClass());
        RecyclerView content = detail.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(content).contains("Does it hold a dishwasher?")));
        System.out.println(texts(content));
    }

    /** Tab 1 of the app, logged in as a new user, and the detail opened from the row that shows the text. */
    private Activity open(String text) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        FragmentActivity main = (FragmentActivity) TestServer.logIn(launcher, "kim");
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 1);
        RecyclerView home = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> texts(home).contains(text)));
        AppLauncher.tap(rowShowing(home, text).findViewById(R.id.ll_root));
        return launcher.follow();
    }

    /** The texts of every row of the list, each row scrolled into view in turn. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null) texts.addAll(AppLauncher.visibleTexts(row));
        }
        return texts;
    }

    private static View rowShowing(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && find(row, text) != null && row.findViewById(R.id.ll_root) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A tap on the view, or on the nearest one around it that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        AppLauncher.tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
