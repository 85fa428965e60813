/*
 * Lists the kinds of favorite with their protobuf wire numbers, 1 to 4, and maps a number back to
 * its constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FavoriteType implements WireEnum {
  FAVORITE_TYPE_JOURNEY(1),

  FAVORITE_TYPE_GUIDE(2),

  FAVORITE_TYPE_TEXT(3),

  FAVORITE_TYPE_JOURNEY_AND_TEXT(4);

  /**
   * Wire's enum adapter maps wire numbers through fromValue and rejects a number with no constant;
   * FavoriteListRequest's decoder catches that case.
   */
  public static final ProtoAdapter<FavoriteType> ADAPTER = ProtoAdapter.newEnumAdapter(FavoriteType.class);

  private final int value;

  FavoriteType(int value) {
    this.value = value;
  }

  public static FavoriteType fromValue(int value) {
    switch (value) {
      case 1: return FAVORITE_TYPE_JOURNEY;
      case 2: return FAVORITE_TYPE_GUIDE;
      case 3: return FAVORITE_TYPE_TEXT;
      case 4: return FAVORITE_TYPE_JOURNEY_AND_TEXT;
      // Unknown numbers, including 0, return null instead of throwing.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
