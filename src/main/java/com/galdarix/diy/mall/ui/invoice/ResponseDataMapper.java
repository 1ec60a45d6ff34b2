package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless single instance that passes a JsonPathReader to InvoiceActivity.access$2800 inside an
 * Rx chain.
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
    return InvoiceActivity.access$2800((JsonPathReader) reader);
  }
}
