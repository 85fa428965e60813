/*
 * Wire enum for the kind of filter condition, sent on the wire as 1 for journey and 2 for guide.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 筛选条件类型
 */
public enum FilterConditionType implements WireEnum {
  /**
   * 行程类型
   */
  FILTER_CONDITION_TYPE_JOURNEY(1),

  /**
   * 导游类型
   */
  FILTER_CONDITION_TYPE_GUIDE(2);

  public static final ProtoAdapter<FilterConditionType> ADAPTER = ProtoAdapter.newEnumAdapter(FilterConditionType.class);

  private final int value;

  FilterConditionType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static FilterConditionType fromValue(int value) {
    // Any other number returns null, which the enum adapter turns into an unknown-constant error
    // during decoding.
    switch (value) {
      case 1: return FILTER_CONDITION_TYPE_JOURNEY;
      case 2: return FILTER_CONDITION_TYPE_GUIDE;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
