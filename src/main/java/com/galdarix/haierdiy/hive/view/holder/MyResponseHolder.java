/*
 * Shows one reply the user wrote. bind stores the Response, formats its creation date, shows the
 * reply text, and puts the response_original_post string in front of the replied-to subject. A tap
 * on the row opens the topic detail for the stored response's tid.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.util.DateUtils;
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.hive.data.model.Response;

public class MyResponseHolder extends RecyclerView.ViewHolder {
    private Context context;
    @BindView(R.id.my_response_tv_time) TextView responseTime;
    @BindView(R.id.my_response_content) TextView responseContent;
    @BindView(R.id.my_response_original_content) TextView originalContent;
    @BindView(R.id.rl_root) LinearLayout rlRoot;

    private Response response;

    public MyResponseHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_response_content, parent, false));
        ButterKnife.bind(this, itemView);
        // Kept so bind can read resources. It is the parent's context, the same one used to
        // inflate the row.
        context = parent.getContext();
    }

    public void bind(Response response) {
        this.response = response;
        responseTime.setText(DateUtils.formatDateTime(response.getCreateDate()));
        responseContent.setText(response.getUserContent());
        // The resource string and the subject are joined with no separator, so any spacing must
        // come from the resource. A null subject would show as the text "null".
        originalContent.setText(
                context.getResources().getString(R.string.response_original_post) + response.getSubject());
    }

    @OnClick(R.id.rl_root) void rlRootClicked() {
        Context context = itemView.getContext();
        DesignCenterApi.getInstance().getCosmoTopic().toTopicDetailActivity(context, response.getTid());
    }
}
