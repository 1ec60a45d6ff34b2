package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.view.View;

final class FragmentClickAction implements View.OnClickListener {
    private final MineDirectMessageFragment fragment;

    private FragmentClickAction(MineDirectMessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MineDirectMessageFragment fragment) {
        return new FragmentClickAction(fragment);
    }

    @Override
    public void onClick(View v) {
        MineDirectMessageFragment.onSetAllReadConfirmed(fragment, v);
    }
}
