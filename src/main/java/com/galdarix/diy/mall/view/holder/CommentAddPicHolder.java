/*
 * Shows an add-picture tile. A tap on its image posts an ActivityLaunchEvent on the app EventBus
 * for the activity class and request code given to the constructor, so whoever handles the event
 * can launch that activity for a result.
 */
package com.galdarix.diy.mall.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.ActivityLaunchEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.mall.R;

public class CommentAddPicHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.style_riv)
  ImageView styleRiv;
  private Class targetActivity;
  private int requestCode;

  public CommentAddPicHolder(ViewGroup viewGroup, Class target, int requestCode) {
    // Inflates against the parent with attachToRoot false, so the RecyclerView attaches the row
    // itself.
    super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_pic, viewGroup, false));
    ButterKnife.bind(this, itemView);
    targetActivity = target;
    this.requestCode = requestCode;
  }

  @OnClick(R.id.style_riv)
  void addPic() {
    ActivityLaunchEvent event = new ActivityLaunchEvent(targetActivity);
    // The request code travels with the event so that the result can be matched when it comes
    // back.
    event.setRequestCode(requestCode);
    EventBus.getInstance().post(event);
  }

}
