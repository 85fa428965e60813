/*
 * Holds five comment kinds numbered 1 to 5 and converts numbers to constants and back for protobuf
 * encoding through ADAPTER.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CommentType
  implements WireEnum
{
  C_GUIDER(1),  C_JOURNEY(2),  C_ORDER(3),  C_ORDER_GUIDER(4),  C_ORDER_JOURNEY(5);
  
  public static final ProtoAdapter<CommentType> ADAPTER = ProtoAdapter.newEnumAdapter(CommentType.class);
  private final int value;
  
  private CommentType(int value)
  {
    this.value = value;
  }
  
  public static CommentType fromValue(int value)
  {
    switch (value)
    {
    case 1: 
      return C_GUIDER;
    case 2: 
      return C_JOURNEY;
    case 3: 
      return C_ORDER;
    case 4: 
      return C_ORDER_GUIDER;
    case 5: 
      return C_ORDER_JOURNEY;
    default: 
      // Any number outside 1 to 5, such as 0 or 6, yields null rather than an exception.
      return null;
    }
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
