/*
 * Defines the contract between the collection screen's presenter, the hosting activity and its two
 * page fragments. The presenter sends raw responses to ContainerView, the container parses them
 * and forwards lists and edit state to WorksView or OriginalityView, and view actions return to
 * the presenter as paged loads or batch deletes.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import com.galdarix.diy.base.BaseMVPPresenter;
import com.galdarix.diy.base.BaseMVPView;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.data.model.Originality;
import com.galdarix.haierdiy.raphael.data.model.Work;

import java.util.List;

public interface CollectionListActivityContract {

  /**
   * The container implements both page interfaces, so it can accept each call itself and pass it
   * to the matching fragment.
   */
  interface ContainerView extends BaseMVPView<Presenter>, WorksView, OriginalityView {

    /**
     * Receives the raw response reader; the container extracts the list and decides which page
     * shows it.
     */
    void generateWorksInfo(JsonPathReader jsonPathReader);

    void generateOriginalityInfo(JsonPathReader jsonPathReader);

  }

  /**
   * Implemented by the works page fragment and by the container that relays to it.
   */
  interface WorksView {

    /**
     * Ends the page's pull-to-refresh indicator; the container calls it on both pages after any
     * message.
     */
    void ptrflRefreshComplete();

    /**
     * 修改查看作品模式
     *
     * @param isEditMode 是否是编辑模式
     */
    void changeWorkEditStatus(boolean isEditMode);

    /**
     * 显示个人作品收藏列表
     *
     * @param workList    作品列表
     * @param currentPage 当前页码
     */
    void showWorksCollectForPersonal(List<Work> workList, int currentPage);
  }

  /**
   * Implemented by the originality page fragment and by the container that relays to it.
   */
  interface OriginalityView {

    void ptrflRefreshComplete();

    /**
     * 修改查看帮家模式
     *
     * @param isEditMode 是否是编辑模式
     */
    void changeOriginalityEditStatus(boolean isEditMode);

    /**
     * 显示个人帮家收藏列表
     *
     * @param originalityList 个人帮家列表
     * @param currentPage     当前页码
     */
    void showOriginalityCollectForPersonal(List<Originality> originalityList, int currentPage);
  }

  /**
   * Request side driven by the container; results come back through ContainerView's generate
   * methods or its handleMessage overloads.
   */
  interface Presenter extends BaseMVPPresenter{

    /**
     * 获取作品收藏列表
     *
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    void getWorksCollectForPersonal(int pageNo, int pageSize);

    /**
     * 获取帮家收藏列表
     *
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    void getCreationCollectForPersonal(int pageNo, int pageSize);

    /**
     * 从我的收藏中，批量删除作品
     *
     * @param workIds 要删除的作品Id字符串
     */
    void batchDelCollectWorks(String workIds);

    /**
     * 从我的收藏中，批量删除帮家
     *
     * @param originalityIds 要删除的帮家Id字符串
     */
    void batchDelCollectCreationist(String originalityIds);
  }

}
