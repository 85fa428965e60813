/*
 * Maps the three filter item kinds (radio, checkbox and range) to wire numbers 1, 2 and 3, which
 * ADAPTER uses for protobuf encoding.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FilterItemType implements WireEnum {
  FILTER_ITEM_TYPE_RADIO(1),

  FILTER_ITEM_TYPE_CHECKBOX(2),

  FILTER_ITEM_TYPE_RANGE(3);

  public static final ProtoAdapter<FilterItemType> ADAPTER = ProtoAdapter.newEnumAdapter(FilterItemType.class);

  private final int value;

  FilterItemType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  public static FilterItemType fromValue(int value) {
    switch (value) {
      case 1: return FILTER_ITEM_TYPE_RADIO;
      case 2: return FILTER_ITEM_TYPE_CHECKBOX;
      case 3: return FILTER_ITEM_TYPE_RANGE;
      // Any number other than 1 to 3, including 0, gives null, so callers must check for it.
      default: return null;
    }
  }
}
