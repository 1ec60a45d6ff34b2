package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<MineDirectMessagePresenter> {
    @Override
    public void injectMembers(MineDirectMessagePresenter instance) {
        injectPresenter(instance);
    }

    public static MembersInjector<MineDirectMessagePresenter> create()
    {
        return new PresenterMembersInjector();
    }
    public static void injectPresenterStatically(MineDirectMessagePresenter instance){
        instance.registerPresenter();
    }
    public void injectPresenter(MineDirectMessagePresenter instance){
        if (instance ==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.registerPresenter();
    }
}
