/*
 * Wires the work-detail screen together. The Builder collects a WorkDetailModule and a
 * DataManagerComponent, and build refuses to run without both. initialize chains the providers so
 * that inject asks the presenter provider for a WorkDetailPresenter, built from the upstream
 * DataManager and the module's ContainerView, and stores it in the activity's presenter field. The
 * presenter provider is not wrapped in DoubleCheck, so each inject builds a new presenter; only
 * the Context provider keeps its first result.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.content.Context;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWorkDetailActivityComponent implements WorkDetailActivityComponent {
	private Provider<Context> contextProvider;
	private MembersInjector<WorkDetailPresenter> presenterMembersInjector;
	private Provider<DataManager> dataManagerProvider;
	private Provider<WorkDetailActivityContract.ContainerView> containerViewProvider;
	private Provider<WorkDetailPresenter> presenterProvider;
	private MembersInjector<WorkDetailActivity> workDetailActivityMembersInjector;

	private DaggerWorkDetailActivityComponent(Builder builder) {
		assert builder != null;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	private void initialize(final Builder builder) {

		// Created first because the presenter factory takes it and uses it to call attachView on
		// every presenter it builds.
		this.presenterMembersInjector = WorkDetailPresenterMembersInjector.create();

		// Reads the DataManager from the upstream component on every get and throws if that
		// component returns null.
		this.dataManagerProvider = new Factory<DataManager>() {
			private final DataManagerComponent dataManagerComponent = builder.dataManagerComponent;

			@Override
			public DataManager get() {
				return Preconditions.checkNotNull(
					dataManagerComponent.getDataManager(),
					"Cannot return null from a non-@Nullable component method");
			}
		};

		this.containerViewProvider = ContainerViewFactory.create(builder.module);

		// The three providers passed here must be assigned before this line, because the factory
		// keeps the references it receives when it is constructed.
		this.presenterProvider = WorkDetailPresenterFactory.create(
			presenterMembersInjector, dataManagerProvider, containerViewProvider);

		this.workDetailActivityMembersInjector =
			WorkDetailActivityMembersInjector.create(presenterProvider);

		// DoubleCheck makes getContext return the same instance after its first call.
		this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.module));
	}

	@Override
	public Context getContext() {
		return contextProvider.get();
	}

	@Override
	public void inject(WorkDetailActivity activity) {
		workDetailActivityMembersInjector.injectMembers(activity);
	}

	public static final class Builder {
		private WorkDetailModule module;
		private DataManagerComponent dataManagerComponent;

		private Builder() {
		}

		/**
		 * The setters already refuse null, so these checks only catch a setter that was never
		 * called.
		 */
		public WorkDetailActivityComponent build() {
			if (module == null) {
				throw new IllegalStateException(
					WorkDetailModule.class.getCanonicalName() + " must be set");
			}
			if (dataManagerComponent == null) {
				throw new IllegalStateException(
					DataManagerComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerWorkDetailActivityComponent(this);
		}

		public Builder workDetailModule(WorkDetailModule module) {
			this.module = Preconditions.checkNotNull(module);
			return this;
		}

		public Builder dataManagerComponent(DataManagerComponent dataManagerComponent) {
			this.dataManagerComponent = Preconditions.checkNotNull(dataManagerComponent);
			return this;
		}
	}
}
