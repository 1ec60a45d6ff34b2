/*
 * Each font popup gets its own listener from create; a tap posts the item's tag through the
 * EventBus singleton and then dismisses that popup.
 */
package com.galdarix.haierdiy.raphael.view;

import android.view.View;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.ui.originality.publish.PublishOriginalityActivity;

/**
 * Sends the tapped icon's tag to the publish screen and closes the font popup.
 */
final class FontMenuClickListener implements View.OnClickListener {
    private final EditorFontPopupMenu menu;

    private FontMenuClickListener(EditorFontPopupMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(EditorFontPopupMenu menu) {
        return new FontMenuClickListener(menu);
    }

    @Override
    public void onClick(final View view) {
        // A null tag is passed on as null; a tag that is not an Integer throws ClassCastException.
        BusEvent event = new BusEvent<>((Integer) view.getTag(), PublishOriginalityActivity.class);
        EventBus.getInstance().post(event);
        menu.dismiss();
    }
}
