/*
 * Sets EditDesignerActivity.dataManager from a Provider and calls get once per injection; with
 * DaggerEditDesignerActivityComponent, each get asks the DataManagerComponent again. The instance
 * method rejects a null activity, and injectDataManager does the same assignment with a provider
 * passed in.
 */
package com.galdarix.haierdiy.raphael.ui.designer.edit;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<EditDesignerActivity> {
    private final Provider<DataManager> dataManagerProvider;

    public ActivityMembersInjector(Provider<DataManager> dataManagerProvider) {
        // This null check runs only when Java assertions are enabled.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<EditDesignerActivity> create(
        Provider<DataManager> dataManagerProvider) {
        return new ActivityMembersInjector(dataManagerProvider);
    }

    public static void injectDataManager(EditDesignerActivity instance,
                                         Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }

    @Override
    public void injectMembers(EditDesignerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }
}
