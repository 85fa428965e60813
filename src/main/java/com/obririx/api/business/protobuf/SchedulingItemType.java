/*
 * Enumerates the two kinds a SchedulingItem can be tagged with, each tied to a fixed protobuf
 * number, 1 or 2. fromValue turns a decoded number back into its constant, and getValue supplies
 * that number when encoding.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SchedulingItemType implements WireEnum {
  SCHEDULING_ITEM_TYPE_PLACE(1),

  SCHEDULING_ITEM_TYPE_TRAFFIC(2);

  public static final ProtoAdapter<SchedulingItemType> ADAPTER = ProtoAdapter.newEnumAdapter(SchedulingItemType.class);

  private final int value;

  private SchedulingItemType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static SchedulingItemType fromValue(int value) {
    switch (value) {
      case 1: return SCHEDULING_ITEM_TYPE_PLACE;
      case 2: return SCHEDULING_ITEM_TYPE_TRAFFIC;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
