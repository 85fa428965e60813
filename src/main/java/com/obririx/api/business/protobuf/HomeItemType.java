/*
 * Lists the kinds of home-feed entry with their wire numbers, and looks up a constant from its
 * number through fromValue.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum HomeItemType implements WireEnum {
  ITEM_TYPE_OPERATION(1),

  ITEM_TYPE_DESTINATION(2),

  ITEM_TYPE_TOPIC(3),

  ITEM_TYPE_JOURNEY(4),

  ITEM_TYPE_GUIDE(5),

  ITEM_TYPE_GUIDE_JOURNAL(6),

  ITEM_TYPE_SPECIAL_TOPIC(7),

  ITEM_TYPE_JOURNAL(8),

  ITEM_TYPE_CHANNEL(9),

  /**
   * Numbers run from 1 to 9 and then jump to 11; no constant has the number 10.
   */
  ITEM_TYPE_ORDER_SHARE(11);

  public static final ProtoAdapter<HomeItemType> ADAPTER = ProtoAdapter.newEnumAdapter(HomeItemType.class);

  private final int value;

  private HomeItemType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Returns null for any number not listed, such as 0 or 10, so callers must check for null before
   * use.
   */
  public static HomeItemType fromValue(int value) {
    switch (value) {
      case 1: return ITEM_TYPE_OPERATION;
      case 2: return ITEM_TYPE_DESTINATION;
      case 3: return ITEM_TYPE_TOPIC;
      case 4: return ITEM_TYPE_JOURNEY;
      case 5: return ITEM_TYPE_GUIDE;
      case 6: return ITEM_TYPE_GUIDE_JOURNAL;
      case 7: return ITEM_TYPE_SPECIAL_TOPIC;
      case 8: return ITEM_TYPE_JOURNAL;
      case 9: return ITEM_TYPE_CHANNEL;
      case 11: return ITEM_TYPE_ORDER_SHARE;
      default: return null;
    }
  }
}
