/*
 * Carries one optional address text as a protobuf message through Wire. The Builder and newBuilder
 * convert between the immutable message and a settable form, and both keep unknown fields. ADAPTER
 * writes the address under tag 1 when it is non-null, and decoding reads it back while storing any
 * other tag as unknown. Nothing here checks the form of the address; it is stored and encoded as
 * given.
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

import okio.ByteString;

/**
 * Asks for a verification mail to the given address.
 */
public final class EmailVerificationRequest extends Message<EmailVerificationRequest, EmailVerificationRequest.Builder> {
  public static final ProtoAdapter<EmailVerificationRequest> ADAPTER = new ProtoAdapter_EmailVerificationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied by the constructor, so a request built without an address has a
   * null email and encodes to no bytes for tag 1.
   */
  public static final String DEFAULT_EMAIL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  public EmailVerificationRequest(String email) {
    // With no unknown fields, a request built from just an address encodes to tag 1 alone.
    this(email, ByteString.EMPTY);
  }

  public EmailVerificationRequest(String email, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.email = email;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.email = email;
    // Unknown fields carried from a decoded request are kept, so rebuilding it and re-encoding
    // gives back the same extra tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EmailVerificationRequest)) return false;
    EmailVerificationRequest o = (EmailVerificationRequest) other;
    // Two requests with the same address are unequal if their unknown fields differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(email, o.email);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // This hash depends only on the unknown fields and the address, which fits equals, since
      // equal requests give equal hashes.
      result = result * 37 + (email != null ? email.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (email != null) builder.append(", email=").append(email);
    return builder.replace(0, 2, "EmailVerificationRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EmailVerificationRequest, Builder> {
    public String email;

    public Builder() {
    }

    public Builder email(String email) {
      this.email = email;
      return this;
    }

    @Override
    public EmailVerificationRequest build() {
      return new EmailVerificationRequest(email, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EmailVerificationRequest extends ProtoAdapter<EmailVerificationRequest> {
    ProtoAdapter_EmailVerificationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EmailVerificationRequest.class);
    }

    @Override
    public int encodedSize(EmailVerificationRequest value) {
      return (value.email != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.email) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EmailVerificationRequest value) throws IOException {
      if (value.email != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EmailVerificationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 overwrites the first, so the last address in the bytes is the one kept.
          case 1: builder.email(ProtoAdapter.STRING.decode(reader)); break;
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
    public EmailVerificationRequest redact(EmailVerificationRequest value) {
      Builder builder = value.newBuilder();
      // The address is kept; only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
