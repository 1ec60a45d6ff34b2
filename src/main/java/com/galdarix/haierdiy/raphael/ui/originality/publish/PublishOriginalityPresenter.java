package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.text.TextUtils;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditorUtils;
import com.jayway.jsonpath.TypeRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Mediates the publish screen: loads categories and saves content. Local files are uploaded first
 * and their paths swapped for the returned urls.
 */
public class PublishOriginalityPresenter implements PublishOriginalityActivityContract.Presenter {

  private static final String TAG = PublishOriginalityPresenter.class.getSimpleName();

  private static final String CREATIONIST_TYPE = "creationist";

  DataManager dataManager;
  PublishOriginalityActivityContract.ContainerView view;
  TypeRef<List<OriginalityCategory>> categoryListType =
      new TypeRef<List<OriginalityCategory>>() {
  };

  /**
   * Maps local file paths to uploaded urls; an empty value counts as not yet uploaded.
   */
  ConcurrentHashMap<String, String> savedFilePaths = new ConcurrentHashMap<>();

  @Inject
  public PublishOriginalityPresenter(DataManager dataManager,
                                     PublishOriginalityActivityContract.ContainerView view) {
    this.dataManager = dataManager;
    this.view = view;
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

  @Inject
  void bindView() {
    view.setPresenter(this);
  }

  @Override
  public void requestCategory() {
    Subscription subscription = view.observableOnScheduler(dataManager.fetchAppInfo())
            .r(ResponseMapper.create(this))
            .b(ListConsumer.create(this),
                    FailureConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void requestSecondCategory(long id) {
    Subscription subscription = dataManager.fetchProduct(id)
            .r(EntityMapper.create(this))
            .b(ResultListConsumer.create(this),
                    ErrorHandler.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void saveCreationist(String type, String content, long id) {
    // Content with no extracted paths skips uploading and is saved directly.
    List<String> paths = RichEditorUtils.extractPaths(content);
    if (paths.size() > 0) {
      processFileUploads(paths, type, content, id);
    } else {
      saveCreationistContent(type, content, id);
    }
  }

  /**
   * Save the creationist's content
   */
  private void saveCreationistContent(String type, String content, long id) {
    Subscription subscription = view.observableOnScheduler(
            dataManager.fetchCommentList(type, content, id)).b(AfterSaveAction.create(this),
            ErrorAction.create(this));
    view.manageSubscription(subscription);
  }

  // Uploads the local files that have no remote url yet, then saves the content.
  private void processFileUploads(List<String> paths, final String type, final String content, final long id) {
    List<Observable<String>> list = new ArrayList<>();
    for (String s : paths) {
      // Only paths starting with "file" are uploaded. A path is uploaded again if it has no entry
      // or its entry is empty.
      if (s.startsWith("file")
              && (!savedFilePaths.containsKey(s)
              || TextUtils.isEmpty(savedFilePaths.get(s)))) {
        list.add(prepareFile(s));
      }
    }
    if (list.size() > 0) {
      // Each finished upload is logged. A failure goes to the error consumer, and completion of
      // all uploads goes to the publish action.
      Subscription subscription = Observable.b(list).b(LogAction.getInstance(),
              ErrorConsumer.create(this),
              PublishAction.create(this, type, content, id));

      view.manageSubscription(subscription);
    } else {
      // Every local file already has a url, so the content can be saved with replaced paths at
      // once.
      saveWithReplacedPaths(type, content, id);
    }
  }

  // Replaces the local paths in the content with their remote urls before saving.
  final void saveWithReplacedPaths(String type, String content, long id) {
    // Every saved pair is applied in turn. For example "file:/a.jpg" mapped to a url replaces
    // every occurrence of that path in the content.
    final String[] replaced = {content};
    for (Map.Entry<String, String> entry : savedFilePaths.entrySet()) {
      replaced[0] = replaced[0].replace(entry.getKey(), entry.getValue());
    }
    saveCreationistContent(type, replaced[0], id);
  }

  // Builds the upload chain for one local file.
  private Observable<String> prepareFile(String path) {
    // The upload work begins on the io scheduler; the path is bound into the steps that need it.
    return Observable.b(path).d(Schedulers.io()).r(StringMapper.getInstance())
            .n(BoundStringMapper.create(this, path))
            .n(FileMapper.create(this))
            .r(BoundResponseMapper.create(this, path));
  }
}
