/*
 * Lists the tab kinds of a destination page, each tied to a fixed wire number from 1 to 10. The
 * enum adapter writes a constant as its getValue number, and fromValue maps a number back to its
 * constant.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Destination页面标签栏
 */
public enum DestinationItemType implements WireEnum {
  /**
   * 横幅
   */
  COUNTRY_ITEM_TYPE_BANNER(1),

  /**
   * 旅游路线类型
   */
  COUNTRY_ITEM_TYPE_JOURNEY_TYPE(2),

  /**
   * 热门目的地
   */
  COUNTRY_ITEM_TYPE_HOT_DESTINATION(3),

  /**
   * 旅游指南
   */
  COUNTRY_ITEM_TYPE_GUIDE(4),

  /**
   * 旅游路线
   */
  COUNTRY_ITEM_TYPE_JOURNEY(5),

  /**
   * 话题
   */
  COUNTRY_ITEM_TYPE_TOPIC(6),

  /**
   * 评论
   */
  COUNTRY_ITEM_TYPE_COMMENT(7),

  /**
   * 旅游故事
   */
  COUNTRY_ITEM_TYPE_TRAVEL_STORY(8),

  /**
   * 指南圈
   */
  COUNTRY_ITEM_TYPE_GUIDE_CIRCLE(9),

  /**
   * 运营
   */
  COUNTRY_ITEM_TYPE_OPERATION(10);

  /**
   * Codec built from the class; DestinationItem's decode catches its EnumConstantNotFoundException
   * for numbers that have no constant.
   */
  public static final ProtoAdapter<DestinationItemType> ADAPTER = ProtoAdapter.newEnumAdapter(DestinationItemType.class);

  private final int value;

  DestinationItemType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static DestinationItemType fromValue(int value) {
    // Example: fromValue(4) gives COUNTRY_ITEM_TYPE_GUIDE, while 0 or 11 gives null, so callers
    // must handle null.
    switch (value) {
      case 1: return COUNTRY_ITEM_TYPE_BANNER;
      case 2: return COUNTRY_ITEM_TYPE_JOURNEY_TYPE;
      case 3: return COUNTRY_ITEM_TYPE_HOT_DESTINATION;
      case 4: return COUNTRY_ITEM_TYPE_GUIDE;
      case 5: return COUNTRY_ITEM_TYPE_JOURNEY;
      case 6: return COUNTRY_ITEM_TYPE_TOPIC;
      case 7: return COUNTRY_ITEM_TYPE_COMMENT;
      case 8: return COUNTRY_ITEM_TYPE_TRAVEL_STORY;
      case 9: return COUNTRY_ITEM_TYPE_GUIDE_CIRCLE;
      case 10: return COUNTRY_ITEM_TYPE_OPERATION;
      default: return null;
    }
  }

  @Override
  public final int getValue() {
    return value;
  }
}
