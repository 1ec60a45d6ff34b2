/*
 * Sets OriginalityTypeActivity's dataManager field from a provider. injectMembers casts its
 * argument and delegates to injectActivity, which rejects a null activity before reading the
 * provider.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginalityTypeActivity_MembersInjector implements MembersInjector {
    private final Provider<DataManager> dataManagerProvider;

    public OriginalityTypeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<OriginalityTypeActivity> create(Provider<DataManager> dataManagerProvider) {
        return new OriginalityTypeActivity_MembersInjector(dataManagerProvider);
    }

    public void injectActivity(OriginalityTypeActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get is called again on every injection, so whether activities share one data manager
            // depends on the provider.
            activity.dataManager = dataManagerProvider.get();
        }
    }

    /**
     * Assigns the field without the null check, so a null activity throws a NullPointerException
     * at the assignment.
     */
    public static void injectDataManager(OriginalityTypeActivity activity, Provider<DataManager> dataManagerProvider) {
        activity.dataManager = dataManagerProvider.get();
    }

    @Override
    public void injectMembers(Object activity) {
        injectActivity((OriginalityTypeActivity) activity);
    }
}
