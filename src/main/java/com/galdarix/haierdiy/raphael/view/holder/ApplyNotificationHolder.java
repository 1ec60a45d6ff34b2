/*
 * Recycler list row that shows one fixed explanatory text, picked by the notification type of a
 * ProjectDetailNotification. The constructor inflates the row and binds notificationText, and
 * setNotification fills it afterwards.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.ProjectDetailNotification;

/**
 * 描述：projection detail holder
 */

public class ApplyNotificationHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_notification_text)
    TextView notificationText;

    /**
     * Inflates with attachToRoot false, since the RecyclerView attaches the row itself; binding
     * then fills notificationText from itemView.
     */
    public ApplyNotificationHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_notification_holder, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Null input, or a type other than 1, 2 or 3, leaves the text as it was, so a recycled row
     * keeps the text it showed before.
     */
    public void setNotification(ProjectDetailNotification notification) {
        if (notification != null) {
            switch (notification.getNotificationType()) {
                case 1:
                    notificationText.setText(itemView.getResources().getString(R.string.apply_projection_description));
                    break;
                case 2:
                    notificationText.setText(itemView.getResources().getString(R.string.modify_projection_description));
                    break;
                case 3:
                    notificationText.setText(itemView.getResources().getString(R.string.submit_projection_plan_description));
                    break;
                default:
                    break;
            }
        }
    }
}
