/*
 * Sets DirectMessageActivity's dataManager field from a provider. Each injection calls get again,
 * and injecting into null throws a NullPointerException.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.publish;

import com.galdarix.haierdiy.raphael.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectMessageActivityMembersInjector implements MembersInjector<DirectMessageActivity> {
    private final Provider<DataManager> dataManagerProvider;

    public DirectMessageActivityMembersInjector(Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(DirectMessageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<DirectMessageActivity> create(Provider<DataManager> dataManagerProvider) {
        return new DirectMessageActivityMembersInjector(dataManagerProvider);
    }

    /**
     * Static form of the same assignment, without the null check on the instance.
     */
    public static void injectDataManager(DirectMessageActivity instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
