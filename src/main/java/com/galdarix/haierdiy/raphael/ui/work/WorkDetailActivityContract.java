/*
 * Splits the work-detail screen into two parts. The Presenter issues one request per method, keyed
 * by work, designer or comment ids. The ContainerView receives the results as JsonPathReader
 * values, or as string resource ids for success messages.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.support.annotation.StringRes;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;

public
interface WorkDetailActivityContract {
	interface Presenter extends BaseMVPPresenter {

		void getWorkById(long id);

		void followDesigner( long id );

		void changeCollectState(long id , boolean isAdd);

		void voteWork(long id);

		/**
		 * Passing a nonzero parentId together with the workId is how a reply is told apart from a
		 * top-level comment.
		 */
		void postComment( String comment , long workId , long atUserId , long parentId , long groupId );

		/**
		 * page and pageSize select one page of top-level comments for the work.
		 */
		void getWorkCommentList(long workId, int page , int pageSize);

		void getWorkChildComment( long parentId , long workId  , int page , int pageSize );
	}

	interface ContainerView extends BaseMVPView<Presenter> {
		/**
		 * The view gets isFollowState true with null info after a follow, and false together with
		 * loaded work data.
		 */
		void showWorkInfo(JsonPathReader info , boolean isFollowState);

		void showOperationSuccessMsg(@StringRes int msgId);

		void showWorkCommentInfo( JsonPathReader reader , boolean isFirst);

		void showWorkChildCommentInfo( JsonPathReader reader );
	}
}
