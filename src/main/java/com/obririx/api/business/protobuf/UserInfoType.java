/*
 * Lists the kinds of user info as a Wire protobuf enum, where each constant carries a wire number
 * from 1 to 10. ADAPTER and getValue() use that number, and fromValue() maps it back.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserInfoType implements WireEnum {
  TEXT(1),

  TEXT_AREA(2),

  NUMBER(3),

  CHECKBOX(4),

  RADIO(5),

  DATE(6),

  TIME(7),

  DATETIME(8),

  AVATAR(9),

  ACTION(10);

  public static final ProtoAdapter<UserInfoType> ADAPTER = ProtoAdapter.newEnumAdapter(UserInfoType.class);

  private final int value;

  private UserInfoType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static UserInfoType fromValue(int value) {
    switch (value) {
      case 1: return TEXT;
      case 2: return TEXT_AREA;
      case 3: return NUMBER;
      case 4: return CHECKBOX;
      case 5: return RADIO;
      case 6: return DATE;
      case 7: return TIME;
      case 8: return DATETIME;
      case 9: return AVATAR;
      case 10: return ACTION;
      // Any number outside 1 to 10, such as 0 or 11, yields null rather than an exception, so the
      // caller has to handle null.
      default: return null;
    }
  }
}
