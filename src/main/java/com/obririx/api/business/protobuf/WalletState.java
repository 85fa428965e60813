/*
 * Maps the two wallet states to protobuf enum numbers 1 and 2, with ADAPTER serializing them
 * through those numbers.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 钱包状态
 */
public enum WalletState implements WireEnum {
    UNFREEZE(1),
    FROZEN(2);
    
    public static final ProtoAdapter<WalletState> ADAPTER = ProtoAdapter.newEnumAdapter(WalletState.class);
    private final int value;

    private WalletState(int value) {
        this.value = value;
    }

    /**
     * Numbers other than 1 and 2, including 0, yield null rather than an exception.
     */
    public static WalletState fromValue(int i) {
        switch (i) {
            case 1:
                return UNFREEZE;
            case 2:
                return FROZEN;
            default:
                return null;
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
