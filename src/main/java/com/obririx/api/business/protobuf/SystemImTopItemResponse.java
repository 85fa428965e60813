/*
 * Carries two repeated lists, system accounts under tag 1 and strings under tag 2, as an immutable
 * message with a Builder and an ADAPTER codec. The constructor stores read-only copies of both
 * lists, newBuilder hands out mutable copies, and decode appends one element per occurrence of a
 * tag to the Builder's lists before building. Each SystemAccount element goes through
 * SystemAccount.ADAPTER as a nested message.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The system accounts and the stuck conversations of the conversation list.
 */
public final class SystemImTopItemResponse extends Message<SystemImTopItemResponse, SystemImTopItemResponse.Builder> {
  public static final ProtoAdapter<SystemImTopItemResponse> ADAPTER = new ProtoAdapter_SystemImTopItemResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.SystemAccount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SystemAccount> systemAccount;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> stickAccount;

  public SystemImTopItemResponse(List<SystemAccount> systemAccount, List<String> stickAccount) {
    this(systemAccount, stickAccount, ByteString.EMPTY);
  }

  public SystemImTopItemResponse(List<SystemAccount> systemAccount, List<String> stickAccount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The copy detaches the message from the caller's list, so later changes to the list passed in
    // do not alter this message.
    this.systemAccount = Internal.immutableCopyOf("systemAccount", systemAccount);
    this.stickAccount = Internal.immutableCopyOf("stickAccount", stickAccount);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder's lists have to be mutable because decode adds to them; these copies can be
    // changed without touching this message's lists.
    builder.systemAccount = Internal.copyOf("systemAccount", systemAccount);
    builder.stickAccount = Internal.copyOf("stickAccount", stickAccount);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SystemImTopItemResponse)) return false;
    SystemImTopItemResponse o = (SystemImTopItemResponse) other;
    // Lists compare element by element in order, so the same accounts in another order make
    // unequal messages; unknown fields must match as well.
    return unknownFields().equals(o.unknownFields())
        && systemAccount.equals(o.systemAccount)
        && stickAccount.equals(o.stickAccount);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached like the other messages, with 0 meaning not computed; each list contributes its own
      // order-sensitive hash.
      result = result * 37 + systemAccount.hashCode();
      result = result * 37 + stickAccount.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out, so a message with both lists empty prints
    // "SystemImTopItemResponse{}".
    if (!systemAccount.isEmpty()) builder.append(", systemAccount=").append(systemAccount);
    if (!stickAccount.isEmpty()) builder.append(", stickAccount=").append(stickAccount);
    return builder.replace(0, 2, "SystemImTopItemResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SystemImTopItemResponse, Builder> {
    public List<SystemAccount> systemAccount;

    public List<String> stickAccount;

    public Builder() {
      // Starting with empty mutable lists lets decode call add directly, and input with no tag 1
      // or 2 leaves both lists empty.
      systemAccount = Internal.newMutableList();
      stickAccount = Internal.newMutableList();
    }

    public Builder systemAccount(List<SystemAccount> systemAccount) {
      // The list given is stored as is, so the caller's later changes show up until build copies
      // it; its elements are checked for null first.
      Internal.checkElementsNotNull(systemAccount);
      this.systemAccount = systemAccount;
      return this;
    }

    public Builder stickAccount(List<String> stickAccount) {
      Internal.checkElementsNotNull(stickAccount);
      this.stickAccount = stickAccount;
      return this;
    }

    @Override
    public SystemImTopItemResponse build() {
      return new SystemImTopItemResponse(systemAccount, stickAccount, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SystemImTopItemResponse extends ProtoAdapter<SystemImTopItemResponse> {
    ProtoAdapter_SystemImTopItemResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SystemImTopItemResponse.class);
    }

    @Override
    public int encodedSize(SystemImTopItemResponse value) {
      // The repeated adapters count one tagged entry per element, so two accounts mean two tag-1
      // entries, each with its own length prefix; an empty list adds 0.
      return SystemAccount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.systemAccount)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.stickAccount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SystemImTopItemResponse value) throws IOException {
      SystemAccount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.systemAccount);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.stickAccount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SystemImTopItemResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record holds one nested account, decoded by SystemAccount.ADAPTER and
          // appended in input order.
          case 1: builder.systemAccount.add(SystemAccount.ADAPTER.decode(reader)); break;
          case 2: builder.stickAccount.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SystemImTopItemResponse redact(SystemImTopItemResponse value) {
      Builder builder = value.newBuilder();
      // Each account in the copied list is replaced by its redacted form, which by SystemAccount's
      // redact loses only its unknown fields; the strings stay as they are.
      Internal.redactElements(builder.systemAccount, SystemAccount.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
