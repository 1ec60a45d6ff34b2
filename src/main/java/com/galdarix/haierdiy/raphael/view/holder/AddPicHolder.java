/*
 * A list cell whose image, when tapped, posts an ActivityLaunchEvent for the class given at
 * construction; this holder never starts the activity itself.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.ActivityLaunchEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.haierdiy.raphael.R;

public class AddPicHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.style_riv)
    ImageView styleRiv;
    private Class targetClass;

    public AddPicHolder(ViewGroup parent, Class targetClass) {
        // Inflates without attaching to the parent, since RecyclerView adds the view itself;
        // binding runs after super so that itemView exists.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic_holder,parent,false));
        ButterKnife.bind(this, itemView);
        this.targetClass = targetClass;
    }

    @OnClick(R.id.style_riv)
    void addPic() {
        ActivityLaunchEvent launchEvent = new ActivityLaunchEvent(targetClass);
        EventBus.getInstance().post(launchEvent);
    }
}
