/*
 * Lists the sort orders a request can choose, each tied to a fixed wire number from 0 to 5;
 * fromValue maps a number back to its constant and returns null for any number outside that range.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 排序规则
 */
public enum Sort implements WireEnum {
  COMPREHENSIVE(0),
  PRICE_DESC(1),
  PRICE_ASC(2),
  COMMENT_COUNT_DESC(3),
  COMMENT_COUNT_ASC(4),
  PUBLISH_TIME_DESC(5);

  /**
   * Wire's enum adapter encodes each constant as the number that getValue returns.
   */
  public static final ProtoAdapter<Sort> ADAPTER = ProtoAdapter.newEnumAdapter(Sort.class);

  private final int value;

  Sort(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  public static Sort fromValue(int value) {
    switch (value) {
      case 0: return COMPREHENSIVE;
      case 1: return PRICE_DESC;
      case 2: return PRICE_ASC;
      case 3: return COMMENT_COUNT_DESC;
      case 4: return COMMENT_COUNT_ASC;
      case 5: return PUBLISH_TIME_DESC;
      default: return null;
    }
  }
}
