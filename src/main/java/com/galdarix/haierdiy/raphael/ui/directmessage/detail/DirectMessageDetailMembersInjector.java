/*
 * Sets the activity's dataManager field from a provider. injectMembers rejects a null activity
 * with NullPointerException, then assigns the result of provider.get(). The static
 * injectDataManager makes the same assignment without the null check.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.detail;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectMessageDetailMembersInjector
        implements MembersInjector<DirectMessageDetailActivity> {
    private final Provider<DataManager> dataManagerProvider;

    public DirectMessageDetailMembersInjector(Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<DirectMessageDetailActivity> create(
            Provider<DataManager> dataManagerProvider) {
        return new DirectMessageDetailMembersInjector(dataManagerProvider);
    }

    public static void injectDataManager(
            DirectMessageDetailActivity instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }

    @Override
    public void injectMembers(DirectMessageDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        }
        // Each injection asks the provider again; with the component's factory that means a new
        // getDataManager lookup every time.
        instance.dataManager = dataManagerProvider.get();
    }
}
