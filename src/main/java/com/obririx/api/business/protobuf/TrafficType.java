/*
 * Enumerates three traffic kinds, each paired with the number used for it in protobuf encoding,
 * and getValue returns that number.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TrafficType
  implements WireEnum
{
  TRAFFICTYPE_ALL(0),
  TRAFFICTYPE_ON_FOOT(1),
  TRAFFICTYPE_CAR(2);

  public static final ProtoAdapter<TrafficType> ADAPTER = ProtoAdapter.newEnumAdapter(TrafficType.class);
  private final int value;
  TrafficType(int value)
  {
    this.value = value;
  }

  /**
   * Maps 0, 1 and 2 to their constants, with case 2 leaving the switch to reach the final return;
   * any other number returns null.
   */
  public static TrafficType fromValue(int value)
  {
    switch (value)
    {
    default:
      return null;
    case 0:
      return TRAFFICTYPE_ALL;
    case 1:
      return TRAFFICTYPE_ON_FOOT;
    case 2:
    }
    return TRAFFICTYPE_CAR;
  }

  @Override
  public final int getValue()
  {
    return this.value;
  }
}
