/*
 * Lists the four state codes with their protobuf numbers 1 to 4, which getValue returns for
 * encoding. fromValue maps a number back to its constant and returns null for any other number,
 * e.g. 0 or 5.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ValidWithdrawPwdStateCode implements WireEnum {

  VALID_SUCCESS(1),

  PASSWORD_ERROR(2),

  ACCOUNT_FROZEN(3),

  PASSWORD_EMPTY(4);

  public static final ProtoAdapter<ValidWithdrawPwdStateCode> ADAPTER = ProtoAdapter.newEnumAdapter(ValidWithdrawPwdStateCode.class);

  private final int value;

  ValidWithdrawPwdStateCode(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }

  public static ValidWithdrawPwdStateCode fromValue(int value) {
    switch (value) {
      case 1: return VALID_SUCCESS;
      case 2: return PASSWORD_ERROR;
      case 3: return ACCOUNT_FROZEN;
      case 4: return PASSWORD_EMPTY;
      default: return null;
    }
  }
}
