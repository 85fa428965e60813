/*
 * Enumerates journey states, each tied to a fixed protobuf enum number from -1 to 4 that
 * getValue() returns and fromValue() maps back.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum JourneyState implements WireEnum {
  /**
   * 下线
   */
  JOURNEY_STATE_OFFLINE(-1),

  JOURNEY_STATE_COMPLETING(0),

  /**
   * 完成
   */
  JOURNEY_STATE_COMPLETE(1),

  /**
   * 发布
   */
  JOURNEY_STATE_PUBLISH(2),

  /**
   * 待审核
   */
  JOURNEY_STATE_REVIEWING(3),

  /**
   * 审核不通过
   */
  JOURNEY_STATE_REJECT(4);

  /**
   * Wire adapter that reads and writes these constants as their numbers.
   */
  public static final ProtoAdapter<JourneyState> ADAPTER = ProtoAdapter.newEnumAdapter(JourneyState.class);

  private final int value;

  JourneyState(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static JourneyState fromValue(int value) {
    // Any number outside -1 to 4 yields null rather than an exception, so callers must check the
    // result.
    switch (value) {
      case -1: return JOURNEY_STATE_OFFLINE;
      case 0: return JOURNEY_STATE_COMPLETING;
      case 1: return JOURNEY_STATE_COMPLETE;
      case 2: return JOURNEY_STATE_PUBLISH;
      case 3: return JOURNEY_STATE_REVIEWING;
      case 4: return JOURNEY_STATE_REJECT;
      default: return null;
    }
  }

  @Override
  public final int getValue() {
    return value;
  }
}
