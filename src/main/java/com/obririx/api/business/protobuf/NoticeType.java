/*
 * Maps three notice kinds to the wire numbers 1, 2 and 3 for Wire enum fields.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NoticeType implements WireEnum {
  NoticeType_SYS(1),

  NoticeType_JOURNEY(2),

  NoticeType_ORDER(3);

  /**
   * Writes getValue() as a varint; a number with no constant fails to decode.
   */
  public static final ProtoAdapter<NoticeType> ADAPTER = ProtoAdapter.newEnumAdapter(NoticeType.class);

  private final int value;

  NoticeType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NoticeType fromValue(int value) {
    // Reverse of getValue(); any other number, including 0, gives null.
    switch (value) {
      case 1: return NoticeType_SYS;
      case 2: return NoticeType_JOURNEY;
      case 3: return NoticeType_ORDER;
      default: return null;
    }
  }

  public final int getValue() {
    return value;
  }
}
