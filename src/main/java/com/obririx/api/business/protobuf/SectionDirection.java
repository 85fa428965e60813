/*
 * Lists a section's two scroll directions with protobuf numbers 1 and 2; ADAPTER is the Wire enum
 * adapter for this type.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SectionDirection implements WireEnum {
  /**
   * 水平滑动
   */
  HORIZONTAL(1),

  /**
   * 垂直滑动
   */
  VERTICAL(2);

  public static final ProtoAdapter<SectionDirection> ADAPTER = ProtoAdapter.newEnumAdapter(SectionDirection.class);

  private final int value;

  SectionDirection(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  /**
   * Maps a wire number back to a constant; any other number, such as 0 or 3, gives null rather
   * than an exception.
   */
  public static SectionDirection fromValue(int value) {
    switch (value) {
      case 1: return HORIZONTAL;
      case 2: return VERTICAL;
      default: return null;
    }
  }
}
