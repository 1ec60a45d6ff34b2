package com.galdarix.haierdiy.raphael.ui.directmessage.list;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final MineDirectMessageFragmentModule module;
    public ContextFactory(MineDirectMessageFragmentModule module)
    {
        assert module !=null;
        this.module=module;
    }
    public static Factory<Context> create(MineDirectMessageFragmentModule module) {
        return new ContextFactory(module);
    }
    @Override
    public Context get() {
        return provideContext();
    }
    public static Context provideContextFromModule(MineDirectMessageFragmentModule module){
        return module.provideContext();
    }
    public Context provideContext(){
        return Preconditions.checkNotNull(
                module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method")
        ;
    }
}
