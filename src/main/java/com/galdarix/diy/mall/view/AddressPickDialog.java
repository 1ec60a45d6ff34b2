/*
 * The constructor builds the header and list views, then starts at loadStep(0). loadStep resets
 * the current and later choices and asks the repository to refresh that level. It then subscribes
 * to the cached children of the parent. Results come back through AddressListCallback into
 * handleAddressListResult, which fills addresses and the adapter together. choose either opens the
 * next step or calls finish, and dismissing the dialog cancels any pending subscription.
 */
package com.galdarix.diy.mall.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.Address;
import com.galdarix.diy.mall.data.model.DeliveryAddress;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Picks a region in three steps (province, city, district) from the locally stored address tree
 * (filled from the bundled city list when empty, and with each step's regions from the server).
 * Each step lists the children of the previous choice, and shows them again as they are cached;
 * after the district the chosen region is posted as a {@link DeliveryAddress.DetailAddress} to the
 * screen that opened the dialog and the dialog closes. Tapping a step in the header goes back to it.
 */
public class AddressPickDialog extends Dialog {

    /**
     * Parent id of the first step, whose items are the top-level regions.
     */
    private static final long ROOT_ID = 0L;

    private final Class ownerClass;
    private final MallDataRepository dataManager;
    private final TextView[] stepViews = new TextView[3];
    /**
     * Index i of both stepViews and chosen is step i, so the two arrays must keep the same length.
     */
    private final Address[] chosen = new Address[3];
    private final List<Address> addresses = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    /**
     * Index of the step whose list is shown; chosen[step] and every later entry are null while it
     * is shown.
     */
    private int step;
    /**
     * Tag of the latest loadStep; results carrying any other tag are dropped.
     */
    private long requestTime;
    private Subscription subscription;

    public AddressPickDialog(Context context, MallDataRepository dataManager) {
        super(context, R.style.common_dialog_theme);
        // The result is posted addressed to this class, so only the screen that built the dialog
        // receives it.
        this.ownerClass = context.getClass();
        this.dataManager = dataManager;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.white);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < stepViews.length; i++) {
            TextView tv = new TextView(context);
            tv.setPadding(padding, padding, padding, padding);
            final int index = i;
            tv.setOnClickListener(v -> {
                // Only the current step or an earlier one can be reopened, and only when its
                // parent is chosen. For example, with step 1 showing, tapping the third header
                // does nothing.
                if (index <= step && (index == 0 || chosen[index - 1] != null)) {
                    loadStep(index);
                }
            });
            stepViews[i] = tv;
            header.addView(tv);
        }
        root.addView(header);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // A list position matches the index in addresses because handleAddressListResult fills
        // both in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> choose(addresses.get(position)));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Stops the pending load so no more results arrive for a closed dialog.
        setOnDismissListener(dialog -> {
            if (subscription != null) {
                subscription.unsubscribe();
            }
        });
        dataManager.clearLocalCache();
        loadStep(0);
    }

    private void loadStep(int newStep) {
        step = newStep;
        // Going back to a step drops its choice and all later ones. Reopening step 0 after picking
        // a province and a city clears both.
        for (int i = step; i < chosen.length; i++) {
            chosen[i] = null;
        }
        updateHeader();
        // Relies on the header guard ensuring chosen[step - 1] is set whenever step is above 0.
        long parentId = step == 0 ? ROOT_ID : chosen[step - 1].getId();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        requestTime = System.nanoTime();
        // The repository's levels are one-based: step 0 asks for level 1, and step 2 for level 3.
        dataManager.refreshItemsIfNew(step + 1, parentId);
        subscription = dataManager.getLocalAddresses(parentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressListCallback.create(this, requestTime), Throwable::printStackTrace);
    }

    /**
     * Shows a loaded list, unless a later request has been made since (its timestamp differs).
     */
    void handleAddressListResult(long timestamp, List list) {
        if (timestamp != requestTime) {
            return;
        }
        addresses.clear();
        adapter.clear();
        for (Object o : list) {
            // The list arrives untyped through the callback, so each item is cast to Address here.
            Address address = (Address) o;
            addresses.add(address);
            adapter.add(address.getName());
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(Address address) {
        chosen[step] = address;
        // With three steps, a choice at step 0 or 1 opens the next list, and a choice at step 2
        // ends the dialog.
        if (step < chosen.length - 1) {
            loadStep(step + 1);
        } else {
            finish();
        }
    }

    private void updateHeader() {
        for (int i = 0; i < stepViews.length; i++) {
            Address address = chosen[i];
            stepViews[i].setText(address != null ? address.getName() : i == step ? getContext().getString(R.string.please_select) : "");
            stepViews[i].setTextColor(getContext().getResources().getColor(i == step ? R.color.text_red : R.color.text_color_1));
        }
    }

    private void finish() {
        DeliveryAddress.DetailAddress detail = new DeliveryAddress.DetailAddress();
        // choose calls finish only after all three steps, so from there every level is filled.
        if (chosen[0] != null) {
            detail.setProvince(chosen[0].getName());
            detail.setProvinceId(chosen[0].getId());
        }
        if (chosen[1] != null) {
            detail.setCity(chosen[1].getName());
            detail.setCityId(chosen[1].getId());
        }
        if (chosen[2] != null) {
            detail.setRegion(chosen[2].getName());
            detail.setRegionId(chosen[2].getId());
        }
        EventBus.getInstance().post(new BusEvent<>(detail, ownerClass));
        // Posting happens first; dismiss then runs the dismiss listener, which unsubscribes.
        dismiss();
    }
}
