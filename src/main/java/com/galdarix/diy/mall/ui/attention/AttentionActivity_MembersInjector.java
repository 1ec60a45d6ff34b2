/*
 * Fills the three @Inject fields of AttentionActivity from providers supplied when the injector is
 * built. The instance method sets all three fields at once, and the static helpers set one field
 * each from a given provider. Every provider is checked for null when assertions are enabled, and
 * injection into a null activity throws at once.
 */
package com.galdarix.diy.mall.ui.attention;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.view.LoadingDialog;

import javax.inject.Provider;

public final class AttentionActivity_MembersInjector implements MembersInjector {
    private final Provider<ToastHelper> messageDisplayerProvider;
    private final Provider<AttentionPresenter> presenterProvider;
    private final Provider<LoadingDialog> progressDialogProvider;

    public AttentionActivity_MembersInjector(Provider<ToastHelper> messageDisplayerProvider, Provider<AttentionPresenter> presenterProvider, Provider<LoadingDialog> progressDialogProvider) {
        assert messageDisplayerProvider != null;
        this.messageDisplayerProvider = messageDisplayerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert progressDialogProvider != null;
        this.progressDialogProvider = progressDialogProvider;
    }

    public static MembersInjector<AttentionActivity> create(Provider<ToastHelper> messageDisplayerProvider, Provider<AttentionPresenter> presenterProvider, Provider<LoadingDialog> progressDialogProvider) {
        return new AttentionActivity_MembersInjector(messageDisplayerProvider, presenterProvider, progressDialogProvider);
    }

    /**
     * Toast helper and presenter are fetched right away. The dialog is wrapped instead of fetched.
     */
    public void injectMembersImpl(AttentionActivity instance) {
        if(instance == null) {
            // A null target fails fast with a clear message rather than a later null dereference.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.messageDisplayer = this.messageDisplayerProvider.get();
            instance.presenter = this.presenterProvider.get();
            // DoubleCheck.lazy calls the provider on the first get() only and returns that same
            // dialog afterwards, so the dialog is not built during injection.
            instance.progressDialog = DoubleCheck.lazy(this.progressDialogProvider);
        }
    }

    /**
     * Each static helper repeats one assignment of injectMembersImpl, with no null check on the
     * activity.
     */
    public static void injectMessageDisplayer(AttentionActivity instance, Provider<ToastHelper> messageDisplayerProvider) {
        instance.messageDisplayer = messageDisplayerProvider.get();
    }

    public static void injectPresenter(AttentionActivity instance, Provider<AttentionPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectProgressDialog(AttentionActivity instance, Provider<LoadingDialog> progressDialogProvider) {
        instance.progressDialog = DoubleCheck.lazy(progressDialogProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // The untyped entry point casts its argument, so passing anything other than an
        // AttentionActivity throws ClassCastException.
        this.injectMembersImpl((AttentionActivity)instance);
    }
}
