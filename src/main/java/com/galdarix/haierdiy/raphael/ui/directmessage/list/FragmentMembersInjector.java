package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements MembersInjector<MineDirectMessageFragment> {
    private final Provider<MineDirectMessagePresenter> presenterProvider;
    public FragmentMembersInjector(
            Provider<MineDirectMessagePresenter> presenterProvider)
    {
        assert presenterProvider !=null;
        this.presenterProvider = presenterProvider;
    }
    public static MembersInjector<MineDirectMessageFragment> create(
            Provider<MineDirectMessagePresenter> presenterProvider){
        return new FragmentMembersInjector(presenterProvider);
    }
    @Override
    public void injectMembers(MineDirectMessageFragment instance) {
        injectFragment(instance);
    }
    public static void injectFragmentPresenterStatically(
            MineDirectMessageFragment instance,
            Provider<MineDirectMessagePresenter> presenterProvider
    ){
        instance.presenter = presenterProvider.get();
    }
    public void injectFragment(MineDirectMessageFragment instance){
        if (instance ==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }


}
