/*
 * Handles a successful advert response. It reads the advert list from the JSON at $.data.adverData
 * and hands it to the view. It then sends $.data.pageName to the tenant title delegate, if one is
 * registered.
 */
package com.galdarix.haierdiy.raphael.ui.tenanthome;

import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.model.AdverData;
import com.jayway.jsonpath.TypeRef;

import java.util.List;

import rx.functions.Action1;

final class AdversAction implements Action1 {
  private final TenantHomeFragmentPresenter presenter;

  private AdversAction(TenantHomeFragmentPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(TenantHomeFragmentPresenter presenter) {
    return new AdversAction(presenter);
  }

  @Override
  public void call(Object obj0) {
      JsonPathReader pathReader = (JsonPathReader) obj0;
      // The anonymous TypeRef subclass keeps the full List<AdverData> type, so JsonPath can map
      // each element to AdverData.
      List<AdverData> adverList = pathReader.readList("$.data.adverData",
              new TypeRef<List<AdverData>>() {
              });
      presenter.view.showAdverData(adverList);
    // With no delegate registered, only the title update is skipped; the adverts have already
    // reached the view.
    if (DesignCenterAPI.getInstance().getTenantTitleDelegate() != null){
        DesignCenterAPI.getInstance().getTenantTitleDelegate().setTenantTitle(pathReader.readString("$.data.pageName"));
    }
  }
}
