/*
 * Lists user language levels as a Wire protobuf enum with wire numbers 1 to 5. getValue() and
 * ADAPTER carry the number and fromValue() maps it back.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserLanguageLevel implements WireEnum {
  PROFICIENT(1),

  SKILLED(2),

  GENERAL(3),

  POOR(4),

  MOTHER_TONGUE(5);

  public static final ProtoAdapter<UserLanguageLevel> ADAPTER = ProtoAdapter.newEnumAdapter(UserLanguageLevel.class);

  private final int value;

  private UserLanguageLevel(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static UserLanguageLevel fromValue(int value) {
    switch (value) {
      case 1: return PROFICIENT;
      case 2: return SKILLED;
      case 3: return GENERAL;
      case 4: return POOR;
      case 5: return MOTHER_TONGUE;
      // Any number other than 1 to 5, for example 0 or 6, maps to null instead of throwing.
      default: return null;
    }
  }
}
