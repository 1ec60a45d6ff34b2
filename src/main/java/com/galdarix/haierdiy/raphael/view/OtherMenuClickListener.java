package com.galdarix.haierdiy.raphael.view;

import android.view.View;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;

/**
 * Sends the tapped item's tag to the publish screen and closes the popup for the remaining
 * options.
 */
final class OtherMenuClickListener implements View.OnClickListener {
    private final EditorOtherPopupMenu menu;

    private OtherMenuClickListener(EditorOtherPopupMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(EditorOtherPopupMenu menu) {
        return new OtherMenuClickListener(menu);
    }

    @Override
    public void onClick(final View view) {
        BusEvent event = new BusEvent<>((Integer) view.getTag(), PublishOriginalityActivity.class);
        EventBus.getInstance().post(event);
        menu.dismiss();
    }
}
