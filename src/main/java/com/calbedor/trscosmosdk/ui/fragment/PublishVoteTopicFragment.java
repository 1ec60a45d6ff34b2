/*
 * Screen fragment for composing a vote post: a vote title field and a growable list of option rows
 * sit alongside the title and content inputs that the parent publish fragment provides. initView
 * wires up the option list, its add button and the vote title field. submit validates every input,
 * asks the host to log in if needed, and wraps the vote title and the adapter's options into one
 * vote object sent through the SDK. On a successful result the hosting activity is closed;
 * otherwise the server message or the error text is shown as a toast.
 */
package com.calbedor.trscosmosdk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.EventType;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.UIPage;
import com.calbedor.trscosmosdk.data.DataCallback;
import com.calbedor.trscosmosdk.data.error.ApiException;
import com.calbedor.trscosmosdk.data.dto.Result;
import com.calbedor.trscosmosdk.data.dto.VoteOption2;
import com.calbedor.trscosmosdk.ui.adapter.VoteOptionAdapter;
import com.calbedor.trscosmosdk.ui.adapter.decoration.VoteItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 *  发布投票贴
 */
public class PublishVoteTopicFragment extends PublishFragment {

    private EditText titleEdit2;
    private RecyclerView optionsView;
    private VoteOptionAdapter optionsAdapter;

    /**
     * Factory that stores the channel id in the arguments bundle under Constants.CHANNEL_ID, so it
     * survives re-creation of the fragment.
     */
    public static PublishVoteTopicFragment newInstance(long channelId) {
        Bundle bundle = new Bundle();
        bundle.putLong(Constants.CHANNEL_ID, channelId);
        PublishVoteTopicFragment publishVoteTopicFragment = new PublishVoteTopicFragment();
        publishVoteTopicFragment.setArguments(bundle);
        return publishVoteTopicFragment;
    }

    /**
     *  标题校验
     */
    private boolean validateTitle(String titleText){
        boolean titleValid = true;
        // An empty title (including one that was only whitespace, since the text is trimmed first)
        // clears the field and recolors the hint to flag the error.
        if (TextUtils.isEmpty(titleText)) {
            titleEdit2.setText(null);
            titleEdit2.setHintTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentBBS));
            titleValid = false;
        }

        // The adapter is validated first and unconditionally, so the option rows are checked even
        // when the title has already failed; both must pass.
        return optionsAdapter.validate() && titleValid;
    }

    /**
     *  获取标题文本
     */
    private String getTitleText(){
        return titleEdit2.getText().toString().trim();
    }

    /**
     *  按钮添加投票项
     */
    private void setupAddButton(){
        ((Button)rootView.findViewById(R.id.add)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionsAdapter.addOption();
                // Scrolls to the row just added, which is always last; for example, an item count
                // of 4 after adding scrolls to position 3.
                optionsView.getLayoutManager().scrollToPosition(optionsAdapter.getItemCount() - 1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_vote_topic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        optionsView = (RecyclerView) view.findViewById(R.id.options_rev);
        optionsView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionsAdapter = new VoteOptionAdapter(getContext());
        optionsView.setAdapter(optionsAdapter);
        optionsView.addItemDecoration(new VoteItemDecoration(getContext()));
        setupAddButton();

        titleEdit2 = (EditText) view.findViewById(R.id.vote_title);
        setupInputFilters(titleEdit2);

    }

    @Override
    void submit() {

        editor.clearFocusEditor();

        String title = getTitle();
        String content = getContent();
        final String titleText = getTitleText();

        // 标题输入校验
        boolean inputValidate = validateInput(title, content);
        // 标题校验
        boolean titleValidate = validateTitle(titleText);

        // Both validations above run before this check, with no short circuit, so every invalid
        // field is flagged in one pass.
        if (inputValidate && titleValidate) {
            // When not logged in, the host first gets a login-request event; only if onEvent
            // returns false does the fragment fall back to a toast. Nothing is sent in either
            // case.
            if (!sdk.isLoggedIn()) {
                if (!sdk.onEvent(getContext(), UIPage.TOPIC_EDIT, EventType.REQUEST_LOGIN,
                        "publish", null)) {
                    showToast(R.string.prompt_request_login);
                }
                return;
            }

            // 构建投票对象
            VoteOption2 voteOption = new VoteOption2(titleText, 1,  optionsAdapter.getOptions());
            // The save call takes a list, so the single vote is wrapped in a one-element list.
            List<VoteOption2> options = new ArrayList<>();
            options.add(voteOption);

            sdk.saveZCHVote(title, getChannelId(), content, options, new DataCallback<Result>() {

                @Override
                public void onSuccess(@NonNull Result result) {
                    // A delivered response can still report failure; its message is shown and the
                    // screen stays open so the user can try again.
                    if (result.isSuccess()) {
                        showToast(R.string.prompt_save_thread_succeed);
                        getActivity().finish();
                    } else {
                        showToast(result.getResultMsg());
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // Transport or API failures also keep the screen open and show the exception's
                    // message for this context.
                    showToast(e.getErrorMessage(getContext()));
                }
            });
        }
    }
}
