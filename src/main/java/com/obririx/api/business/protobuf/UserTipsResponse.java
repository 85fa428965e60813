/*
 * Wraps a list of UserTips as a Wire message with one repeated field, tag 1. Decoding appends each
 * tag-1 entry to the builder's list in stream order by delegating to UserTips.ADAPTER. Encoding
 * writes every element back under tag 1 the same way, followed by any unknown fields. The builder
 * starts with an empty mutable list, and the constructor stores the list through
 * Internal.immutableCopyOf.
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

public final class UserTipsResponse extends
    Message<UserTipsResponse, UserTipsResponse.Builder> {
  public static final ProtoAdapter<UserTipsResponse> ADAPTER = new ProtoAdapter_UserTipsResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.UserTips#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserTips> userTipsList;

  public UserTipsResponse(List<UserTips> userTipsList) {
    this(userTipsList, ByteString.EMPTY);
  }

  public UserTipsResponse(List<UserTips> userTipsList, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userTipsList = Internal.immutableCopyOf("userTipsList", userTipsList);
  }

  @Override
  @SuppressWarnings("Override")
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.userTipsList = Internal.copyOf("userTipsList", userTipsList);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserTipsResponse)) return false;
    UserTipsResponse o = (UserTipsResponse) other;
    return unknownFields().equals(o.unknownFields())
        && userTipsList.equals(o.userTipsList);
  }

  @Override
  @SuppressWarnings("Override")
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // List.hashCode folds in each tip's hash in order, so two responses holding the same tips in
      // a different order normally hash differently.
      result = result * 37 + userTipsList.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  @SuppressWarnings("Override")
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, giving "UserTipsResponse{}"; otherwise each tip appears
    // through its own toString, e.g. "UserTipsResponse{userTipsList=[UserTips{content=hi}]}".
    if (!userTipsList.isEmpty()) builder.append(", userTipsList=").append(userTipsList);
    return builder.replace(0, 2, "UserTipsResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserTipsResponse, Builder> {
    public List<UserTips> userTipsList;

    public Builder() {
      // Starts with an empty mutable list because decode appends to this field directly instead of
      // going through the setter.
      userTipsList = Internal.newMutableList();
    }

    /**
     * Replaces the list reference rather than appending to it, after Internal.checkElementsNotNull
     * has checked the entries for null.
     */
    public final Builder userTipsList(List<UserTips> userTipsList) {
      Internal.checkElementsNotNull(userTipsList);
      this.userTipsList = userTipsList;
      return this;
    }

    @Override
    public final UserTipsResponse build() {
      return new UserTipsResponse(userTipsList, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserTipsResponse extends ProtoAdapter<UserTipsResponse> {
    ProtoAdapter_UserTipsResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UserTipsResponse.class);
    }

    @Override
    public final int encodedSize(UserTipsResponse value) {
      // The repeated adapter sizes each element with its own tag and length prefix; an empty list
      // adds 0, so a response with no tips and no unknown fields encodes to zero bytes.
      return UserTips.ADAPTER.asRepeated().encodedSizeWithTag(1, value.userTipsList)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, UserTipsResponse value) throws IOException {
      UserTips.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userTipsList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final UserTipsResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence is one tip, so the order on the wire becomes the list order.
          case 1: builder.userTipsList.add(UserTips.ADAPTER.decode(reader)); break;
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
    public final UserTipsResponse redact(UserTipsResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each nested tip with UserTips.ADAPTER, which strips that tip's unknown fields,
      // before dropping this message's own unknown fields.
      Internal.redactElements(builder.userTipsList, UserTips.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
