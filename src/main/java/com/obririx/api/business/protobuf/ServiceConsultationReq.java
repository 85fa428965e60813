/*
 * Carries one optional 32-bit user id as a protobuf message built on Wire. The Builder collects
 * the id, build makes the message, and the nested adapter turns it into bytes and back. decode
 * reads tags until the reader reports -1, sends tag 1 to the builder and keeps any other tag as an
 * unknown field. encode writes those unknown fields back out after the id, so they survive a
 * decode and re-encode. encodedSize and encode skip a null id, so an unset field adds no bytes.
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

/**
 * 咨询
 */
public final class ServiceConsultationReq extends Message<ServiceConsultationReq, ServiceConsultationReq.Builder> {
  public static final ProtoAdapter<ServiceConsultationReq> ADAPTER = new ProtoAdapter_ServiceConsultationReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies this default; an id absent from the bytes stays null rather
   * than becoming 0.
   */
  public static final Integer DEFAULT_FROMUSERID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer fromUserId;

  public ServiceConsultationReq(Integer fromUserId) {
    this(fromUserId, ByteString.EMPTY);
  }

  public ServiceConsultationReq(Integer fromUserId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fromUserId = fromUserId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.fromUserId = fromUserId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServiceConsultationReq)) return false;
    ServiceConsultationReq o = (ServiceConsultationReq) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fromUserId, o.fromUserId);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; with
    // fromUserId 5 the result is the unknown-field hash times 37 plus 5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fromUserId != null ? fromUserId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (fromUserId != null) builder.append(", fromUserId=").append(fromUserId);
    // Each field adds a leading ", " and replace cuts the first two characters; with no id set the
    // buffer is empty, so the result is just ServiceConsultationReq{}.
    return builder.replace(0, 2, "ServiceConsultationReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServiceConsultationReq, Builder> {
    public Integer fromUserId;

    public Builder() {
    }

    public final Builder fromUserId(Integer fromUserId) {
      this.fromUserId = fromUserId;
      return this;
    }

    @Override
    public final ServiceConsultationReq build() {
      return new ServiceConsultationReq(fromUserId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServiceConsultationReq extends ProtoAdapter<ServiceConsultationReq> {
    ProtoAdapter_ServiceConsultationReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ServiceConsultationReq.class);
    }

    @Override
    public final int encodedSize(ServiceConsultationReq value) {
      // Must add up to the bytes encode writes; id 5 takes one tag byte and one varint byte, 2 in
      // total, while a negative id takes a ten-byte varint.
      return (value.fromUserId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.fromUserId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ServiceConsultationReq value) throws IOException {
      if (value.fromUserId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.fromUserId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ServiceConsultationReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop, which closes
      // this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later value overwrites the earlier one in the builder.
          case 1: builder.fromUserId(ProtoAdapter.INT32.decode(reader)); break;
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
    public final ServiceConsultationReq redact(ServiceConsultationReq value) {
      // Only unknown fields are dropped; the id carries no redaction mark and is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
