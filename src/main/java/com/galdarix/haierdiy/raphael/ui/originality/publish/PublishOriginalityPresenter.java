/*
 * Presenter of the publish screen. requestCategory and requestSecondCategory load categories
 * through DataManager and pass them to the view or to the data cache, and saveCreationist
 * publishes an entry. Before saving, it uploads each local image the content refers to, records
 * each upload's url in savedFilePaths under its content path, and then swaps those paths for the
 * urls. The map lives as long as the presenter, so images uploaded during an earlier failed
 * attempt are not sent again. The static helpers take the presenter as an explicit argument.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.net.Uri;
import android.text.TextUtils;

import com.galdarix.diy.util.JsonPathReader;

import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.data.model.OriginalityCategory;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditorUtils;
import com.jayway.jsonpath.TypeRef;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class PublishOriginalityPresenter implements PublishOriginalityActivityContract.Presenter {

  private static final String TAG = PublishOriginalityPresenter.class.getSimpleName();

  private static final String CREATIONIST_TYPE = "creationist";

  DataManager dataManager;
  PublishOriginalityActivityContract.ContainerView view;
  /**
   * The TypeRef subclass keeps the generic list type, so JsonPath can read "$.data" into a
   * List<OriginalityCategory>.
   */
  TypeRef<List<OriginalityCategory>> categoryListType =
      new TypeRef<List<OriginalityCategory>>() {
  };

  /**
   * Maps a content path to its uploaded url. An empty value means the upload returned no url, and
   * that path counts as not uploaded. ConcurrentHashMap accepts no null values, hence the empty
   * string.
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

  /**
   * PresenterMembersInjector calls this right after construction, so the view knows its presenter
   * before any request is made.
   */
  @Inject
  void bindView() {
    view.setPresenter(this);
  }

  @Override
  public void requestCategory() {
    Subscription subscription = view.observableOnScheduler(dataManager.getTenantBaseCategories())
            .map(ResponseMapper.create(this))
            .subscribe(ListConsumer.create(this),
                    FailureConsumer.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void requestSecondCategory(long id) {
    Subscription subscription = dataManager.getCreationistCategories(id)
            .map(EntityMapper.create(this))
            .subscribe(ResultListConsumer.create(this),
                    ErrorHandler.create(this));
    view.manageSubscription(subscription);
  }

  @Override
  public void saveCreationist(String title, String content, long categoryId) {
    // Any path found by RichEditorUtils.extractPaths sends the save through processFileUploads;
    // with none, the content is saved at once.
    List<String> paths = RichEditorUtils.extractPaths(content);
    if (paths.size() > 0) {
      processFileUploads(paths, title, content, categoryId);
    } else {
      saveCreationistContent(title, content, categoryId);
    }
  }

  /**
   * Save the creationist's content
   */
  private void saveCreationistContent(String title, String content, long categoryId) {
    Subscription subscription = view.observableOnScheduler(
            dataManager.saveCreationist(title, content, categoryId)).subscribe(AfterSaveAction.create(this),
            ErrorAction.create(this));
    view.manageSubscription(subscription);
  }

  // Uploads the local files that have no remote url yet, then saves the content.
  private void processFileUploads(List<String> paths, final String title, final String content, final long categoryId) {
    List<Observable<String>> list = new ArrayList<>();
    for (String s : paths) {
      if (s.startsWith("file")
              && (!savedFilePaths.containsKey(s)
              || TextUtils.isEmpty(savedFilePaths.get(s)))) {
        list.add(prepareFile(s));
      }
    }
    if (list.size() > 0) {
      // merge runs the uploads together. PublishAction is the completion callback, which RxJava
      // never calls once any upload errors; in that case ErrorConsumer receives the first error
      // and nothing is saved.
      Subscription subscription = view.observableOnScheduler(Observable.merge(list)).subscribe(LogAction.getInstance(),
              ErrorConsumer.create(this),
              PublishAction.create(this, title, content, categoryId));

      view.manageSubscription(subscription);
    } else {
      // Every local path already has a url from an earlier attempt, so only the replacement and
      // the save remain.
      saveWithReplacedPaths(title, content, categoryId);
    }
  }

  // Replaces the local paths in the content with their remote urls before saving.
  final void saveWithReplacedPaths(String title, String content, long categoryId) {
    final String[] replaced = {content};
    for (Map.Entry<String, String> entry : savedFilePaths.entrySet()) {
      if (!TextUtils.isEmpty(entry.getValue())) {
        replaced[0] = replaced[0].replace(entry.getKey(), entry.getValue());
      }
    }
    saveCreationistContent(title, replaced[0], categoryId);
  }

  // Builds the upload chain for one local file.
  private Observable<String> prepareFile(String path) {
    // The path is emitted on the io scheduler, and the two bound mappers carry the content path
    // along so the resulting url can be stored under it.
    return Observable.just(path).subscribeOn(Schedulers.io()).map(StringMapper.getInstance())
            .flatMap(BoundStringMapper.create(this, path))
            .flatMap(FileMapper.create(this))
            .map(BoundResponseMapper.create(this, path));
  }
  // Steps of the requests above, reached through the mapper and consumer classes of this package.

  // First-level categories of the answer.
  static List<OriginalityCategory> extractResponse(PublishOriginalityPresenter presenter, JsonPathReader reader) {
    // Reads the "$.data" array of the reply as the first-level categories.
    return reader.readList("$.data", presenter.categoryListType);
  }

  static void showCategories(PublishOriginalityPresenter presenter, List list) {
    presenter.view.showFirstCategory(list);
  }

  static void handleFailure(PublishOriginalityPresenter presenter, Throwable throwable) {
    presenter.view.handleMessage(throwable);
  }

  // Second-level categories of the answer: the types the type screen offers.
  static List<OriginalityCategory> extractResult(PublishOriginalityPresenter presenter, JsonPathReader reader) {
    return reader.readList("$.data", presenter.categoryListType);
  }

  // Kept in the cache, where the type screen reads them.
  static void showResults(PublishOriginalityPresenter presenter, List list) {
    // The list is stored through DataManager instead of being shown.
    presenter.dataManager.saveOriginalityCategories(list);
  }

  static void handleErrorResult(PublishOriginalityPresenter presenter, Throwable throwable) {
    presenter.view.handleMessage(throwable);
  }

  // The file path of a file: URI as the editor writes it.
  static String extractString(String uri) {
    String path = Uri.parse(uri).getPath();
    return path == null ? uri : path;
  }

  // The local file of the image at a path of the content.
  static Observable<File> processKeyword(PublishOriginalityPresenter presenter, String contentPath, String filePath) {
    File file = new File(filePath);
    // A missing file becomes an error carrying the path as its message, and that error ends the
    // merged upload.
    if (!file.exists()) {
      return Observable.error(new FileNotFoundException(filePath));
    }
    return Observable.just(file);
  }

  static Observable<JsonPathReader> uploadFile(PublishOriginalityPresenter presenter, File file) {
    // Uploads are tagged with the "creationist" type.
    return presenter.dataManager.uploadFile(file, CREATIONIST_TYPE);
  }

  // The uploaded image's url, kept for the content path it replaces.
  static String extractCategory(PublishOriginalityPresenter presenter, String contentPath, JsonPathReader reader) {
    String url = reader.readString("$.data.url");
    // A reply without "$.data.url" is stored as "". The path is then retried on the next save and
    // left out of the replacement.
    presenter.savedFilePaths.put(contentPath, url == null ? "" : url);
    return url;
  }

  static void handleError(PublishOriginalityPresenter presenter, Throwable throwable) {
    presenter.view.handleMessage(throwable);
  }
}
