/*
 * Supplies LoadingDialog instances: each get builds a new dialog from the context provider's
 * current value, runs the members injector on it and returns it.
 */
package com.galdarix.diy.mall.view;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadingDialog_Factory implements Factory<LoadingDialog> {
 private final MembersInjector<LoadingDialog> membersInjector;
 private final Provider<Context> contextProvider;

 public LoadingDialog_Factory(
     MembersInjector<LoadingDialog> membersInjector, Provider<Context> contextProvider) {  
   // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
   // stored without a check.
   assert membersInjector != null;
   this.membersInjector = membersInjector;  
   assert contextProvider != null;
   this.contextProvider = contextProvider;
 }

 @Override
 public LoadingDialog get() {  
   return MembersInjectors.injectMembers(
       membersInjector, new LoadingDialog(contextProvider.get()));
 }

 public static Factory<LoadingDialog> create(
     MembersInjector<LoadingDialog> membersInjector, Provider<Context> contextProvider) {  
   return new LoadingDialog_Factory(membersInjector, contextProvider);
 }
}
