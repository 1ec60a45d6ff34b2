/*
 * Turns each contract request into a DataManager call. It passes the returned observable through
 * the view's observableOnScheduler, subscribes a success action and an error action, and hands the
 * Subscription to the view's manageSubscription. Each action holds this presenter and reaches the
 * view through the package-visible containerView field, so results return to the view given at
 * construction. attachView registers this presenter with that view during injection, and start and
 * stop do nothing.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import com.galdarix.haierdiy.raphael.data.DataManager;

import javax.inject.Inject;

import rx.Subscription;

public
class WorkDetailPresenter implements WorkDetailActivityContract.Presenter {

	private static final String TAG = WorkDetailPresenter.class.getSimpleName();

	private DataManager dataManager;
	/**
	 * Package-visible so the action classes in this package can call the view directly.
	 */
	WorkDetailActivityContract.ContainerView containerView;

	@Inject
	public WorkDetailPresenter(DataManager dataManager , WorkDetailActivityContract.ContainerView containerView ) {
		this.dataManager	= dataManager;
		this.containerView	= containerView;
	}

	/**
	 * Injection calls this method after the constructor, so the view receives the presenter only
	 * once both fields are set.
	 */
	@Inject
	void attachView() {
		containerView.setPresenter(this);
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	@Override
	public void changeCollectState( long id , boolean isAdd) {
		Subscription subscription = containerView.observableOnScheduler(dataManager.setWorkCollected( id , isAdd ) )
			.subscribe(OnFlaggedStringAction.create(this , isAdd ), OnRetryErrorAction.create(this));
		containerView.manageSubscription(subscription);
	}

	@Override
	public void followDesigner( long id ) {
		Subscription subscription = containerView.observableOnScheduler( dataManager.attentionDesigner( id ) )
				.subscribe( FollowAction.create( this ) , FollowErrorAction.create( this ) );
		containerView.manageSubscription( subscription );
	}

	@Override
	public void getWorkById( long id ) {
		Subscription subscription = containerView.observableOnScheduler( dataManager.getWorksDetail( id ) )
				.subscribe( WorkInfoAction.create( this ) , OnErrorAction.create( this ) );
		containerView.manageSubscription( subscription );
	}

	@Override
	public void postComment( String comment , long workId , long atUserId , long parentId , long groupId ) {
		Subscription subscription = containerView.observableOnScheduler( dataManager.commentOnWorks( comment , workId , atUserId , parentId , groupId ) )
				.subscribe( OnStringAction.create( this ) , OnLoadErrorAction.create( this ) );
		containerView.manageSubscription( subscription );
	}

	@Override
	public void getWorkCommentList( long workId , int page , int pageSize ) {
		Subscription subscription = containerView.observableOnScheduler( dataManager.getWorkComments( workId , page , pageSize ) )
				.subscribe( OnResultAction.create( this ) , OnFailureAction.create( this ) );
		containerView.manageSubscription( subscription );
	}

	@Override
	public void getWorkChildComment( long parentId , long workId , int page , int pageSize ) {
		Subscription subscription = containerView.observableOnScheduler( dataManager.getWorkChildComments( parentId , workId , page , pageSize ) )
				.subscribe( ChildCommentAction.create( this ) , ChildErrorAction.create( this ) );
		containerView.manageSubscription( subscription );
	}

	@Override
	public void voteWork( long id ) {
		Subscription subscription = containerView.observableOnScheduler(dataManager.voteWorks( id ) )
			.subscribe( OnNameAction.create( this ) , ErrorAction.create( this ));
		containerView.manageSubscription(subscription);
	}
}
