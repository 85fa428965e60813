/*
 * Holds a protobuf message with one repeated field of user accounts under tag 1, together with the
 * bytes of any fields this class does not know. The nested adapter turns the message into wire
 * bytes and back. The Builder gathers accounts while decoding or editing and produces an immutable
 * message. newBuilder copies a message back into a Builder so it can be changed and rebuilt.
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
import java.util.List;

public final class AccountListResponse extends Message<AccountListResponse, AccountListResponse.Builder> {
    public static final ProtoAdapter<AccountListResponse> ADAPTER;

    private static final long serialVersionUID = 0L;
    /**
     * Repeated field: on the wire each account is a separate tag-1 record, and the records are
     * decoded in order into this list.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.UserAccount#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<UserAccount> accounts;

    static {
        ADAPTER = new ProtoAdapter_AccountListResponse();
    }

    public AccountListResponse(List<UserAccount> accounts) {
        this(accounts, ByteString.EMPTY);
    }

    public AccountListResponse(List<UserAccount> accounts, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is held as an immutable copy, so later changes to the caller's list do not
        // reach the message.
        this.accounts = Internal.immutableCopyOf("accounts", accounts);
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        // The Builder receives a mutable copy, so editing it cannot change this message.
        builder.accounts = Internal.copyOf("accounts", this.accounts);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AccountListResponse)) {
            return false;
        }
        AccountListResponse o = (AccountListResponse) other;
        if (unknownFields().equals(o.unknownFields()) && this.accounts.equals(o.accounts)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is cached in the inherited field, and 0 means "not yet computed"; a message
        // whose real hash is 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + this.accounts.hashCode();
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty account list prints nothing, so an empty response becomes
        // "AccountListResponse{}".
        if (!this.accounts.isEmpty()) {
            builder.append(", accounts=");
            builder.append(this.accounts);
        }
        // Replaces the leading ", " with the class prefix: ", accounts=[a]" becomes
        // "AccountListResponse{accounts=[a]}".
        return builder.replace(0, 2, "AccountListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_AccountListResponse extends ProtoAdapter<AccountListResponse> {
        ProtoAdapter_AccountListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, AccountListResponse.class);
        }

        public final int encodedSize(AccountListResponse value) {
            // Must agree byte for byte with encode: the size of all tag-1 account records plus the
            // raw unknown-field bytes that are written after them.
            return UserAccount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.accounts) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, AccountListResponse value) throws IOException {
            UserAccount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.accounts);
            writer.writeBytes(value.unknownFields());
        }

        public final AccountListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage; nextTag returns -1 once
            // the message's bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1: // accounts
                        // Each tag-1 record appends one account, so accounts build up in wire
                        // order and are never replaced.
                        builder.accounts.add(UserAccount.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unknown tags are kept with their wire encoding, so re-encoding passes
                        // them through unchanged.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public final AccountListResponse redact(AccountListResponse value) {
            Builder builder = value.newBuilder();
            // Redacts each account with the account adapter and then drops unknown fields, which
            // could hold unredacted data.
            Internal.redactElements(builder.accounts, UserAccount.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AccountListResponse, Builder> {
        public List<UserAccount> accounts;

        public Builder() {
            // The list starts empty and mutable so that decode can add to it directly.
            this.accounts = Internal.newMutableList();
        }

        public final Builder accounts(List<UserAccount> accounts) {
            // Throws if any element is null; the given list is then kept by reference, not copied.
            Internal.checkElementsNotNull(accounts);
            this.accounts = accounts;
            return this;
        }

        public final AccountListResponse build() {
            return new AccountListResponse(this.accounts, super.buildUnknownFields());
        }
    }
}
