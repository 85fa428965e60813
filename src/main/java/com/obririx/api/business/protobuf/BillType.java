/*
 * Names the two bill kinds with their wire numbers 1 and 2, and maps between numbers and constants
 * for protobuf encoding through ADAPTER.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BillType implements WireEnum {
  BILL_TYPE_ORDER(1),

  BILL_TYPE_TRADE_RECORD(2);

  public static final ProtoAdapter<BillType> ADAPTER = ProtoAdapter.newEnumAdapter(BillType.class);

  private final int value;

  private BillType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number other than 1 or 2, such as 0 or 3, yields null.
   */
  public static BillType fromValue(int value) {
    switch (value) {
      case 1: return BILL_TYPE_ORDER;
      case 2: return BILL_TYPE_TRADE_RECORD;
      default: return null;
    }
  }
}
