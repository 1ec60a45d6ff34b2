package com.galdarix.diy.mall.ui.invoice;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

/**
 * Stateless single instance that reads $.data.invoiceId of a JsonPathReader as an Integer inside
 * an Rx chain, as useClicked does.
 */
final class ResponseBodyMapper implements Func1 {
  private static final ResponseBodyMapper instance = new ResponseBodyMapper();

  private ResponseBodyMapper() {}

  public static Func1 getInstance() {
    return instance;
  }

  @Override
  public Object call(Object reader) {
    // The cast throws ClassCastException if the stream emits anything other than a JsonPathReader.
    return ((JsonPathReader) reader).readInteger("$.data.invoiceId");
  }
}
