package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.mall.data.model.InvoiceModel;
import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless single instance that reads $.data.eInvoice of a JsonPathReader as an InvoiceModel, or
 * null when that path is missing, inside an Rx chain, as fetchInvoice does.
 */
final class ResponseDataMapper implements Func1 {
  private static final ResponseDataMapper instance = new ResponseDataMapper();

  private ResponseDataMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object reader) {
    // The cast throws ClassCastException if the stream emits anything other than a JsonPathReader.
    JsonPathReader response = (JsonPathReader) reader;
    return response.exists("$.data.eInvoice")
        ? response.read("$.data.eInvoice", InvoiceModel.class) : null;
  }
}
