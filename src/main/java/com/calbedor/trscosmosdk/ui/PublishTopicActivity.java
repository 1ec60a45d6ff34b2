/*
 * Hosts the topic-publishing form. It reads a channel id and a special type from saved state or
 * from the intent. It then adds the vote form fragment for type 7, or the generic form for any
 * other type, into the content container. Both values are saved again for recreation, and the
 * toolbar's cancel button takes the place of the title and up arrow.
 */
package com.calbedor.trscosmosdk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.calbedor.trscosmosdk.Constants;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.ui.fragment.GenericTopicFragment;
import com.calbedor.trscosmosdk.ui.fragment.PublishVoteTopicFragment;

/**
 * 发布话题.
 */
public class PublishTopicActivity extends BaseActivity2 {
    private long channelId;
    private int specialType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            channelId = savedInstanceState.getLong(Constants.CHANNEL_ID);
            specialType = savedInstanceState.getInt(Constants.SPECIAL);
        } else {
            // Missing extras default to 0, which selects the generic form with channel id 0.
            channelId = getIntent().getLongExtra(Constants.CHANNEL_ID, 0);
            specialType = getIntent().getIntExtra(Constants.SPECIAL, 0);
        }

        // 7 为投票话题, 其余为普通话题.
        if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
            // A fragment restored by the system after recreation is kept as it is.
        } else if (specialType == 7) {
            PublishVoteTopicFragment f = PublishVoteTopicFragment.newInstance(channelId);
            // A fragment is added only when none was restored by the system.
            getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
        } else {
            // Any specialType other than 7, including the default 0, gets the generic form.
            GenericTopicFragment f = GenericTopicFragment.newInstance(channelId);
            getSupportFragmentManager().beginTransaction().add(R.id.content, f).commit();
        }
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The title and up arrow are hidden, and the layout's cancel button becomes the way back
        // by calling onBackPressed.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((Button) findViewById(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match those read in initData, so a restored activity sees the same values as
        // the first start.
        outState.putLong(Constants.CHANNEL_ID, channelId);
        outState.putInt(Constants.SPECIAL, specialType);
    }
}
