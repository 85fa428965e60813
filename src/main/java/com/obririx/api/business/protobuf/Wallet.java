/*
 * Defines a Wire protobuf message with final fields: three required float balances, an optional
 * nested UserAccount, optional tip text and an optional password flag. Instances come from the
 * Builder, whose build() rejects any missing required balance, or from the public constructors.
 * The nested adapter turns instances into protobuf bytes and back, and it decodes through a
 * Builder so the same required-field check applies. Tags not in the schema are kept as raw bytes
 * and carried through newBuilder and encode. They also count in equals and hashCode, and redact
 * drops them.
 */
package com.obririx.api.business.protobuf;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class Wallet extends Message<Wallet, Wallet.Builder> {
    public static final ProtoAdapter<Wallet> ADAPTER = new ProtoAdapter_Wallet();
    /**
     * These schema defaults are kept for callers, but decode never substitutes them: an absent
     * optional field stays null, and an absent required field makes build throw.
     */
    public static final Float DEFAULT_AVAILABLEBALANCE = 0.0f;
    public static final Float DEFAULT_BALANCE = 0.0f;
    public static final Boolean DEFAULT_ISSETPASSWORD = false;
    public static final Float DEFAULT_UNFINISHEDORDERBALANCE = 0.0f;
    public static final String DEFAULT_USERTIPS = "";
    private static final long serialVersionUID = 0;
    /**
     * The three REQUIRED floats (tags 1, 2 and 4) are non-null in every Wallet built through
     * Builder, which is why equals and hashCode call methods on them without null checks.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.REQUIRED, tag = 2)
    public final Float availableBalance;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.REQUIRED, tag = 1)
    public final Float balance;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean isSetPassword;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.REQUIRED, tag = 4)
    public final Float unFinishedOrderBalance;
    /**
     * Encoded as a nested length-delimited message using UserAccount's own adapter; null means the
     * field is omitted.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.UserAccount#ADAPTER", tag = 3)
    public final UserAccount userAccount;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String userTips;

    private static final class ProtoAdapter_Wallet extends ProtoAdapter<Wallet> {
        ProtoAdapter_Wallet() {
            super(FieldEncoding.LENGTH_DELIMITED, Wallet.class);
        }

        @Override
        public final void encode(ProtoWriter protoWriter, Wallet wallet) throws IOException {
            // Fields go out in ascending tag order. The required floats are written with no null
            // check, each as a one-byte tag plus four fixed bytes, so five bytes apiece.
            ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 1, wallet.balance);
            ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 2, wallet.availableBalance);
            // Optional fields are skipped when null, so absence on the wire and null in the object
            // mean the same thing.
            if (wallet.userAccount != null) {
                UserAccount.ADAPTER.encodeWithTag(protoWriter, 3, wallet.userAccount);
            }
            ProtoAdapter.FLOAT.encodeWithTag(protoWriter, 4, wallet.unFinishedOrderBalance);
            if (wallet.userTips != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, wallet.userTips);
            }
            if (wallet.isSetPassword != null) {
                ProtoAdapter.BOOL.encodeWithTag(protoWriter, 6, wallet.isSetPassword);
            }
            // Unknown fields captured at decode time are appended after the known ones, so a
            // decode-then-encode round trip keeps data this schema does not describe.
            protoWriter.writeBytes(wallet.unknownFields());
        }

        @Override
        public final Wallet decode(ProtoReader protoReader) throws IOException {
            com.obririx.api.business.protobuf.Wallet.Builder builder = new com.obririx.api.business.protobuf.Wallet.Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 means no more fields remain in this message.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // If a tag appears more than once the setter overwrites, so the last value
                        // read wins.
                        builder.balance(ProtoAdapter.FLOAT.decode(protoReader));
                        break;
                    case 2:
                        builder.availableBalance(ProtoAdapter.FLOAT.decode(protoReader));
                        break;
                    case 3:
                        builder.userAccount(UserAccount.ADAPTER.decode(protoReader));
                        break;
                    case 4:
                        builder.unFinishedOrderBalance(ProtoAdapter.FLOAT.decode(protoReader));
                        break;
                    case 5:
                        builder.userTips(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.isSetPassword(ProtoAdapter.BOOL.decode(protoReader));
                        break;
                    default:
                        // Tags outside 1–6 are read with the raw adapter for their wire type and
                        // stored on the builder, to be written back by encode and compared in
                        // equals.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            // endMessage must come before build so the reader is positioned after this message;
            // build then throws if tag 1, 2 or 4 never appeared.
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        @Override
        public final int encodedSize(Wallet wallet) {
            // Mirrors encode field by field. Example: the three floats plus isSetPassword=true
            // give 5+5+5+2 = 17 bytes, plus the length of any unknown fields.
            int size = ((((ProtoAdapter.FLOAT.encodedSizeWithTag(1, wallet.balance) + ProtoAdapter.FLOAT.encodedSizeWithTag(2, wallet.availableBalance)) + (wallet.userAccount != null ? UserAccount.ADAPTER.encodedSizeWithTag(3, wallet.userAccount) : 0)) + ProtoAdapter.FLOAT.encodedSizeWithTag(4, wallet.unFinishedOrderBalance)) + (wallet.userTips != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, wallet.userTips) : 0)) + (wallet.isSetPassword != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, wallet.isSetPassword) : 0);
            ByteString unknownFields = wallet.unknownFields();
            return size + unknownFields.size();
        }

        @Override
        public final Wallet redact(Wallet wallet) {
            // Redaction copies the message, redacts the nested UserAccount through its adapter and
            // drops unknown fields. No field here is marked redacted, so the balances, tips and
            // flag pass through unchanged.
            com.obririx.api.business.protobuf.Wallet.Builder newBuilder = wallet.newBuilder();
            if (newBuilder.userAccount != null) {
                newBuilder.userAccount = UserAccount.ADAPTER.redact(newBuilder.userAccount);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<Wallet, Builder> {
        public Float availableBalance;
        public Float balance;
        public Boolean isSetPassword;
        public Float unFinishedOrderBalance;
        public UserAccount userAccount;
        public String userTips;

        public final Builder balance(Float balance) {
            this.balance = balance;
            return this;
        }

        public final Builder availableBalance(Float availableBalance) {
            this.availableBalance = availableBalance;
            return this;
        }

        public final Builder userAccount(UserAccount userAccount) {
            this.userAccount = userAccount;
            return this;
        }

        public final Builder unFinishedOrderBalance(Float unFinishedOrderBalance) {
            this.unFinishedOrderBalance = unFinishedOrderBalance;
            return this;
        }

        public final Builder userTips(String userTips) {
            this.userTips = userTips;
            return this;
        }

        public final Builder isSetPassword(Boolean isSetPassword) {
            this.isSetPassword = isSetPassword;
            return this;
        }

        @Override
        public final Wallet build() {
            // All three required balances are checked together so the exception can name every
            // missing one at once.
            if (this.balance == null || this.availableBalance == null || this.unFinishedOrderBalance == null) {
                throw Internal.missingRequiredFields(this.balance, "balance", this.availableBalance, "availableBalance",
                        this.unFinishedOrderBalance, "unFinishedOrderBalance");
            }
            return new Wallet(this.balance, this.availableBalance, this.userAccount, this.unFinishedOrderBalance,
                    this.userTips, this.isSetPassword, super.buildUnknownFields());
        }
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.balance = this.balance;
        builder.availableBalance = this.availableBalance;
        builder.userAccount = this.userAccount;
        builder.unFinishedOrderBalance = this.unFinishedOrderBalance;
        builder.userTips = this.userTips;
        builder.isSetPassword = this.isSetPassword;
        // Copies the retained unknown bytes so a rebuilt message still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public Wallet(Float balance, Float availableBalance, UserAccount userAccount, Float unFinishedOrderBalance, String userTips, Boolean isSetPassword) {
        // This convenience form has no unknown fields, and unlike Builder.build it performs no
        // required-field check.
        this(balance, availableBalance, userAccount, unFinishedOrderBalance, userTips, isSetPassword, ByteString.EMPTY);
    }

    public Wallet(Float balance, Float availableBalance, UserAccount userAccount, Float unFinishedOrderBalance, String userTips, Boolean isSetPassword, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.balance = balance;
        this.availableBalance = availableBalance;
        this.userAccount = userAccount;
        this.unFinishedOrderBalance = unFinishedOrderBalance;
        this.userTips = userTips;
        this.isSetPassword = isSetPassword;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Wallet)) {
            return false;
        }
        Wallet wallet = (Wallet) obj;
        // Unknown fields take part in equality. Floats are compared with Float.equals, which
        // matches bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
        return unknownFields().equals(wallet.unknownFields()) && this.balance.equals(wallet.balance) && this.availableBalance.equals(wallet.availableBalance) && Internal.equals(this.userAccount, wallet.userAccount) && this.unFinishedOrderBalance.equals(wallet.unFinishedOrderBalance) && Internal.equals(this.userTips, wallet.userTips) && Internal.equals(this.isSetPassword, wallet.isSetPassword);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = ((unknownFields().hashCode() * 37) + this.balance.hashCode()) * 37;
            int partial = (this.availableBalance.hashCode() + result) * 37;
            // result and partial are reused as scratch. The overall fold is h = h*37 + fieldHash
            // over unknown fields, balance, availableBalance, userAccount, unFinishedOrderBalance,
            // userTips and isSetPassword in that order, with 0 for null optionals.
            result = this.userAccount != null ? this.userAccount.hashCode() : 0;
            result = (((((partial + result) * 37) + this.unFinishedOrderBalance.hashCode()) * 37) + (this.userTips != null ? this.userTips.hashCode() : 0)) * 37;
            partial = this.isSetPassword != null ? this.isSetPassword.hashCode() : 0;
            result = result + partial;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each part starts with ", " and the final replace swaps the first two characters for the
        // class name. For example, balance=1.5, availableBalance=1.0, unFinishedOrderBalance=0.5
        // gives Wallet{balance=1.5, availableBalance=1.0, unFinishedOrderBalance=0.5}.
        stringBuilder.append(", balance=");
        stringBuilder.append(this.balance);
        stringBuilder.append(", availableBalance=");
        stringBuilder.append(this.availableBalance);
        if (this.userAccount != null) {
            stringBuilder.append(", userAccount=");
            stringBuilder.append(this.userAccount);
        }
        stringBuilder.append(", unFinishedOrderBalance=");
        stringBuilder.append(this.unFinishedOrderBalance);
        if (this.userTips != null) {
            stringBuilder.append(", userTips=");
            stringBuilder.append(this.userTips);
        }
        if (this.isSetPassword != null) {
            stringBuilder.append(", isSetPassword=");
            stringBuilder.append(this.isSetPassword);
        }
        return stringBuilder.replace(0, 2, "Wallet{").append('}').toString();
    }
}
