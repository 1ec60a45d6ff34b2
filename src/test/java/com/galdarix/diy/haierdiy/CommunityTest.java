package com.galdarix.diy.haierdiy;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galdarix.diy.util.AppInitializer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    @Test
    public void explore() {
        AppInitializer.putInt("LAST_VER", 1);
        FragmentActivity main = (FragmentActivity) new AppLauncher().launch();
        AppLauncher.tapTab(main.findViewById(R.id.bottom_navigation), 2);
        AppLauncher.pass(3000);
        android.support.v7.widget.RecyclerView list = main.findViewById(com.calbedor.trscosmosdk.R.id.contentRcv);
        System.out.println("COUNT " + list.getAdapter().getItemCount());
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppLauncher.idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            System.out.println("ROW " + position + " " + (row == null ? null : list.getChildViewHolder(row).getClass().getSimpleName() + " " + visibleTexts(row)));
        }
    }
}
