/*
 * Bus subscriber that turns a ProductTopic event into a reply draft: it records the topic on the
 * activity, fills the input with the reply prefix, moves the cursor to the end and opens the
 * keyboard.
 */
package com.galdarix.diy.mall.ui.goodsdetail.subtopic;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.util.AndroidUtils;

import rx.functions.Action1;

final class TopicReplyAction implements Action1 {

    private final SubTopicActivity activity;

    private TopicReplyAction(final SubTopicActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(final SubTopicActivity activity) {
        return new TopicReplyAction(activity);
    }

    @Override
    public void call(final Object arg) {
        com.galdarix.diy.event.BusEvent e = (BusEvent) arg;
        // Events that carry any other data are ignored.
        if (e.getData() instanceof ProductTopic) {
            activity.replyingTo = (ProductTopic) e.getData();
            // Uses the same format and empty second argument as replyTopic, which detects and
            // strips this exact prefix, so the two must stay in step.
            activity.etTopic.setText(activity.getString(R.string.reply_topic_format,
                    activity.replyingTo.getNickname(), ""));
            activity.etTopic.requestFocus();
            activity.etTopic.setSelection(activity.etTopic.getText().length());
            AndroidUtils.showKeyboard(activity.etTopic);
        }
    }
}
