/*
 * Carries an order number and new remark text as a protobuf message with two required string
 * fields, tags 1 and 2, on the Wire runtime. Instances are immutable. Changes go through
 * newBuilder, which copies both fields and any unknown fields into a mutable Builder whose build
 * rejects a missing field. The nested adapter converts instances to and from wire bytes. Encode
 * writes tag 1, tag 2, then the preserved unknown bytes. Decode fills a Builder, so parsed input
 * passes the same required-field check.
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
 * 修改订单备注信息
 */
public final class ModifyOrderRemarkRequest extends Message<ModifyOrderRemarkRequest, ModifyOrderRemarkRequest.Builder> {
  /**
   * Shared codec instance, handed to the superclass by every constructor; encoding, decoding and
   * redaction of this type all go through it.
   */
  public static final ProtoAdapter<ModifyOrderRemarkRequest> ADAPTER = new ProtoAdapter_ModifyOrderRemarkRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ORDERNO = "";

  public static final String DEFAULT_REMARK = "";

  /**
   * 订单号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String orderNo;

  /**
   * 备注信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String remark;

  public ModifyOrderRemarkRequest(String orderNo, String remark) {
    this(orderNo, remark, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw bytes of tags this class does not recognise, so re-encoding a
   * parsed message does not lose them.
   */
  public ModifyOrderRemarkRequest(String orderNo, String remark, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.orderNo = orderNo;
    this.remark = remark;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.orderNo = orderNo;
    builder.remark = remark;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModifyOrderRemarkRequest)) return false;
    ModifyOrderRemarkRequest o = (ModifyOrderRemarkRequest) other;
    // Unknown fields take part in equality, so two requests with the same order number and remark
    // but different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && orderNo.equals(o.orderNo)
        && remark.equals(o.remark);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // computed value of 0 is therefore recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + orderNo.hashCode();
      result = result * 37 + remark.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", ", and the replace turns those first two characters into the class
    // name and brace: orderNo "A1" and remark "x" give ModifyOrderRemarkRequest{orderNo=A1,
    // remark=x}.
    builder.append(", orderNo=").append(orderNo);
    builder.append(", remark=").append(remark);
    return builder.replace(0, 2, "ModifyOrderRemarkRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ModifyOrderRemarkRequest, Builder> {
    public String orderNo;

    public String remark;

    public Builder() {
    }

    /**
     * 订单号
     */
    public Builder orderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
    }

    /**
     * 备注信息
     */
    public Builder remark(String remark) {
      this.remark = remark;
      return this;
    }

    @Override
    public ModifyOrderRemarkRequest build() {
      // Both fields are required, so a builder with either one null throws from Wire's
      // missingRequiredFields, which names the missing fields, instead of returning a message.
      if (orderNo == null || remark == null) {
        throw Internal.missingRequiredFields(orderNo, "orderNo",
            remark, "remark");
      }
      // buildUnknownFields gathers everything added through addUnknownField or addUnknownFields
      // into one ByteString.
      return new ModifyOrderRemarkRequest(orderNo, remark, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ModifyOrderRemarkRequest extends ProtoAdapter<ModifyOrderRemarkRequest> {
    ProtoAdapter_ModifyOrderRemarkRequest() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length-prefixed field.
      super(FieldEncoding.LENGTH_DELIMITED, ModifyOrderRemarkRequest.class);
    }

    @Override
    public int encodedSize(ModifyOrderRemarkRequest value) {
      // Each string costs one tag byte, a varint length and its UTF-8 bytes; orderNo "A1" adds 1 +
      // 1 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.remark)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModifyOrderRemarkRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModifyOrderRemarkRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop so the reader
      // returns to the enclosing message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the later value
      // overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.orderNo(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.remark(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire type and kept on the
          // builder, so they reappear in unknownFields after build.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Input lacking tag 1 or tag 2 fails here with the same exception as an incomplete
      // hand-filled builder.
      return builder.build();
    }

    @Override
    public ModifyOrderRemarkRequest redact(ModifyOrderRemarkRequest value) {
      // Only unknown fields are cleared; newBuilder carries over both known fields, so build still
      // finds them set.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
