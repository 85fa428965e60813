/*
 * Declares the three SEX values, each tied to a fixed protobuf number. getValue and fromValue
 * convert between a constant and its number in both directions.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SEX implements WireEnum {
  SERECT(0),
  MAN(1),
  WOMAN(2);

  public static final ProtoAdapter<SEX> ADAPTER = ProtoAdapter.newEnumAdapter(SEX.class);

  private final int value;

  SEX(int value) {
    this.value = value;
  }

  /**
   * Unlisted numbers return null; for example, -1 has no constant.
   */
  public static SEX fromValue(int value) {
    switch (value) {
      case 0: return SERECT;
      case 1: return MAN;
      case 2: return WOMAN;
      default: return null;
    }
  }

  @Override
  public final int getValue() {
    return value;
  }
}
