/*
 * Lists the account kinds with their protobuf numbers 1 to 3; the enum adapter uses getValue to
 * encode and fromValue to decode.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AccountType implements WireEnum {
    ACCOUNT_TYPE_ALIPAY(1),
    ACCOUNT_TYPE_WECHATPAY(2),
    ACCOUNT_TYPE_BANK(3);

    public static final ProtoAdapter<AccountType> ADAPTER;
    private final int value;

    static {
        ADAPTER = ProtoAdapter.newEnumAdapter(AccountType.class);
    }

    private AccountType(int value) {
        this.value = value;
    }

    /**
     * Any other number returns null; for example, 0 and 4 match no constant.
     */
    public static AccountType fromValue(int value) {
        switch (value) {
            case 1:
                return ACCOUNT_TYPE_ALIPAY;
            case 2:
                return ACCOUNT_TYPE_WECHATPAY;
            case 3:
                return ACCOUNT_TYPE_BANK;
            default:
                return null;
        }
    }

    public final int getValue() {
        return this.value;
    }
}
