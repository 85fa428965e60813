/*
 * Enumerates the comment-list filter states with their wire numbers 1 to 3; fromValue maps a
 * number back to its constant and returns null for any other number.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CommentListQueryState implements WireEnum {
  ALL(1),

  NOT_REPLY(2),

  REPLYED(3);

  public static final ProtoAdapter<CommentListQueryState> ADAPTER = ProtoAdapter.newEnumAdapter(CommentListQueryState.class);

  private final int value;

  CommentListQueryState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static CommentListQueryState fromValue(int value) {
    switch (value) {
      case 1: return ALL;
      case 2: return NOT_REPLY;
      case 3: return REPLYED;
      default: return null;
    }
  }
}
