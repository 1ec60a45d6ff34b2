package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.ui.address.EditAddressActivity;
import com.galdarix.diy.mall.ui.address.SelectAddressActivity;
import com.galdarix.diy.util.AppInitializer;
import com.galdarix.diy.util.ViewUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The logged-in user's delivery addresses, opened as MallApi opens them: a new one with its region
 * picked from the server's regions, edited and deleted; and a form with an empty field.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    private final AppLauncher launcher = new AppLauncher();

    /**
     * The form's fast-click guard keeps the last tap's time in a static field, which outlives a
     * test while Robolectric's clock starts again at each one: it starts from zero, as in a new process.
     */
    @Before
    public void clearLastTap() throws Exception {
        Field lastClickTime = ViewUtils.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0);
    }

    @After
    public void closeApp() {
        launcher.close();
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        Activity list = openAddresses();
        assertEquals(SelectAddressActivity.class, list.getClass());
        RecyclerView addresses = list.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> visibleTexts(addresses).containsAll(Arrays.asList("Demo User", "[Default] 1 Maple Road"))));

        Activity edit = newAddress(list);
        fill(edit, "Lin Ma", "13912345678", "518000", "8 Science Park Road");
        edit.findViewById(R.id.tv_city).performClick();
        for (String region : new String[]{"Guangdong", "Shenzhen", "Nanshan"}) pick(region);   // Shenzhen: the server's only
        assertEquals("Guangdong Shenzhen Nanshan", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        save(edit, R.id.btn_save);
        assertTrue(waitFor(() -> visibleTexts(addresses).containsAll(Arrays.asList("Lin Ma", "13912345678", "8 Science Park Road"))));

        edit = editRow(addresses, 1);
        EditText name = edit.findViewById(R.id.et_name);
        assertTrue(waitFor(() -> name.getText().toString().equals("Lin Ma")));
        assertEquals("Guangdong Shenzhen Nanshan", ((TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("9 Science Park Road");
        save(edit, R.id.btn_save);
        assertTrue(waitFor(() -> visibleTexts(addresses).contains("9 Science Park Road")));

        edit = editRow(addresses, 1);
        EditText loaded = edit.findViewById(R.id.et_name);
        assertTrue(waitFor(() -> loaded.getText().toString().equals("Lin Ma")));
        save(edit, R.id.btn_right);
        assertTrue(ShadowToast.showedToast("Address deleted"));
        assertTrue(waitFor(() -> addresses.getAdapter().getItemCount() == 1 && !visibleTexts(addresses).contains("Lin Ma")));
    }

    @Test
    public void anAddressWithAnEmptyFieldIsNotSaved() throws Exception {
        Activity edit = newAddress(openAddresses());
        fill(edit, " ", "13912345678", "518000", "8 Science Park Road");
        AppLauncher.tap(edit.findViewById(R.id.btn_save));
        assertEquals(edit.getString(R.string.no_delivery_name), ShadowToast.getTextOfLatestToast());
        fill(edit, "Lin Ma", "13912345678", "518000", "8 Science Park Road");
        AppLauncher.tap(edit.findViewById(R.id.btn_save));   // no region picked
        assertEquals("Please choose the province, city and district", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void choosingGoesBackAfterTheOnlyAddressIsDeleted() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        Activity list = launcher.open(SelectAddressActivity.createIntent(TestServer.logIn(launcher, "demo")));   // as the order form opens it
        RecyclerView addresses = list.findViewById(R.id.recycler_view);
        try {
            assertTrue(waitFor(() -> addresses.getAdapter().getItemCount() == 1 && addresses.getChildCount() == 1));
            Activity edit = editRow(addresses, 0);
            EditText loaded = edit.findViewById(R.id.et_name);
            assertTrue(waitFor(() -> loaded.getText().toString().equals("Demo User")));
            save(edit, R.id.btn_right);
            assertTrue(waitFor(() -> addresses.getAdapter().getItemCount() == 0));
            list.onBackPressed();
            assertTrue(list.isFinishing());
        } finally {
            TestServer.restore("addresses");
        }
    }

    private Activity openAddresses() throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launcher.launch();
        MallApi.getInstance().openSelectAddress(TestServer.logIn(launcher, "demo"));
        return launcher.follow();
    }

    private Activity newAddress(Activity list) {
        list.findViewById(R.id.btn_create_new).performClick();
        Activity edit = launcher.follow();
        assertEquals(EditAddressActivity.class, edit.getClass());
        return edit;
    }

    private Activity editRow(RecyclerView addresses, int row) {
        addresses.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_edit).performClick();
        return launcher.follow();
    }

    private static void fill(Activity edit, String name, String phone, String zip, String street) {
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_zip)).setText(zip);
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText(street);
    }

    /** Taps the button, waits for the server's answer to close the form, and goes back to the list. */
    private void save(Activity edit, int button) {
        edit.findViewById(button).performClick();
        assertTrue(waitFor(edit::isFinishing));
        launcher.follow();
    }

    /** Taps the region of the given name in the region picker, once the picker lists it. */
    private static void pick(String name) {
        ListView regions = listView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(waitFor(() -> position(regions, name) >= 0));
        int position = position(regions, name);
        regions.performItemClick(null, position, position);
        AppLauncher.idle();
    }

    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    private static ListView listView(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
