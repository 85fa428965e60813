/*
 * Declares the three Role values, each tied to a fixed protobuf number. getValue supplies the
 * number that is written, and fromValue maps a decoded number back to a constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Role implements WireEnum {
  ROLE_TRAVELLER(0),
  ROLE_GUIDE(1),
  ROLE_SERVICE(2);

  public static final ProtoAdapter<Role> ADAPTER = ProtoAdapter.newEnumAdapter(Role.class);

  private final int value;

  Role(int value) {
    this.value = value;
  }

  /**
   * Any number outside 0 to 2 yields null instead of an exception; for example, 3 returns null.
   */
  public static Role fromValue(int value) {
    switch (value) {
      case 0: return ROLE_TRAVELLER;
      case 1: return ROLE_GUIDE;
      case 2: return ROLE_SERVICE;
      default: return null;
    }
  }

  @Override
  public final int getValue() {
    return value;
  }
}
