/*
 * Maps the three car image kinds to their protobuf enum numbers 0, 1 and 2, with an adapter for
 * reading and writing them.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CarImageType implements WireEnum {
  INNER_IMG(0),

  OUTER_IMG(1),

  TOGETHER_IMG(2);

  public static final ProtoAdapter<CarImageType> ADAPTER = ProtoAdapter.newEnumAdapter(CarImageType.class);

  private final int value;

  CarImageType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  /**
   * Any number other than 0, 1 or 2 gives null.
   */
  public static CarImageType fromValue(int value) {
    switch (value) {
      case 0: return INNER_IMG;
      case 1: return OUTER_IMG;
      case 2: return TOGETHER_IMG;
      default: return null;
    }
  }
}
