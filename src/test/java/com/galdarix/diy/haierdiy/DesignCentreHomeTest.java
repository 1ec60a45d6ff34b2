/*
 * Robolectric tests open the design centre's home, tab 1 of the main screen, and check which view
 * holder draws each row and how the banner's line indicator follows its pager. The launcher is
 * created with each test instance and closed after every test, so no screen outlives it. The
 * banner test adds banners to TestServer's tenantBanners data and always restores it, even when an
 * assertion fails.
 */
package com.galdarix.diy.haierdiy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.view.LineIndicator;
import com.galdarix.haierdiy.raphael.view.holder.HomeBannerHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomePicHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecCreationHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecDesignerHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeRecWorkHolder;
import com.galdarix.haierdiy.raphael.view.holder.HomeTitleHeaderHolder;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The design centre's home (tab 1) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DesignCentreHomeTest {

    /**
     * Runs once before the class's tests, so TestServer.get() is reached before the first launch.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /**
     * A new launcher per test, since JUnit builds a new instance of the class for each test.
     */
    private final AppLauncher launcher = new AppLauncher();

    /** The screens of a test end with it: a banner left scrolling stopped a later class's list. */
    @After
    public void closeScreens() {
        launcher.close();
    }

    /**
     * The page name reaches the toolbar; the banner and each section are drawn by their holder:
     * headers, works, originalities, designers and pictures.
     */
    @Test
    public void homeShowsSectionsByTheirHolders() {
        AppInitializer.putInt("LAST_VER", 1);
        FragmentActivity main = (FragmentActivity) launcher.launch();
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 1);
        assertTrue(waitFor(() -> "Design Centre".equals(((TextView) main.findViewById(R.id.tv_title)).getText().toString())));
        // The list is found inside the fragment in R.id.container, not on the activity, since the
        // tab's content is a fragment.
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
        // More than nine rows must be bound, because the holders of the first ten are compared
        // below.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 9));

        List<Class<?>> holders = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        // Each position is scrolled into view and laid out before its row is read, because rows
        // off screen have no view.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            // The holder class of each row is recorded in position order, so the list can be
            // compared with the expected order.
            holders.add(list.getChildViewHolder(row).getClass());
            texts.addAll(AppLauncher.visibleTexts(row));
        }
        // The order is the banner, then for each section its header and items: two works, two
        // originalities, one designer, then pictures.
        assertEquals(Arrays.asList(HomeBannerHolder.class, HomeTitleHeaderHolder.class, HomeRecWorkHolder.class,
                HomeRecWorkHolder.class, HomeTitleHeaderHolder.class, HomeRecCreationHolder.class,
                HomeRecCreationHolder.class, HomeTitleHeaderHolder.class, HomeRecDesignerHolder.class,
                HomePicHolder.class), holders.subList(0, 10));
        assertTrue(texts.containsAll(Arrays.asList("Folding kitchen island", "A fridge door that shows what is inside", "Ada Reed")));
    }

    /**
     * Three banners: the indicator draws three lines (not one a pager page) and highlights the
     * page's banner, also on the copy of the last banner that stands before the first.
     */
    @Test
    public void bannerIndicatorHasALineABannerAndFollowsThePage() {
        JsonArray banners = TestServer.get().data.getAsJsonArray("tenantBanners");
        // Deep copies are added, so the three banners are separate JSON objects; together with the
        // one already there, the data holds the three banners of this test.
        banners.add(banners.get(0).deepCopy());
        banners.add(banners.get(0).deepCopy());
        try {
            AppInitializer.putInt("LAST_VER", 1);
            FragmentActivity main = (FragmentActivity) launcher.launch();
            AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 1);
            RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.recycler_view);
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 9));
            View banner = list.getLayoutManager().findViewByPosition(0);
            ViewPager pager = banner.findViewById(R.id.banner_vp);
            // Five pager pages for three banners, because the pager holds copies around the real
            // banners, such as the copy of the last one before the first.
            assertTrue(waitFor(() -> pager.getAdapter().getCount() == 5));
            LineIndicator indicator = banner.findViewById(R.id.banner_lpi);

            // Page 2 is the second real banner, so the middle of the three lines is highlighted.
            pager.setCurrentItem(2);
            assertEquals(Arrays.asList(false, true, false), lines(indicator));
            // Page 0 is the copy of the last banner, so the third line is highlighted and not the
            // first.
            pager.setCurrentItem(0);
            assertEquals(Arrays.asList(false, false, true), lines(indicator));
        } finally {
            // Restored in finally, so the extra banners never reach a later test even when an
            // assertion fails.
            TestServer.restore("tenantBanners");
        }
    }

    /** The indicator's lines as it draws them: true for the highlighted one. */
    private static List<Boolean> lines(LineIndicator indicator) {
        List<Boolean> lines = new ArrayList<>();
        // A Canvas that only records drawLine calls, so the lines are read in the order the
        // indicator draws them without drawing anything.
        indicator.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // A line counts as highlighted when its paint colour equals the indicator's
                // selected colour.
                lines.add(paint.getColor() == indicator.getSelectedColor());
            }
        });
        return lines;
    }
}
