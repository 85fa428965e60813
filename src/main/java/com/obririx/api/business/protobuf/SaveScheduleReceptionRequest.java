/*
 * Holds a request to add a scheduling reception entry: a scheduling id, the id of the person being
 * scheduled, and a remark giving the reason. All three fields are optional, so a null simply means
 * "not present" all the way through. The Builder never rejects input, and the nested adapter
 * writes only the fields that are set, under tags 1 to 3. Unknown tags read during decoding are
 * kept and written out again. equals and hashCode are null-aware and also cover those unknown
 * bytes.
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
 * 新增一个调度吧
 */
public final class SaveScheduleReceptionRequest extends Message<SaveScheduleReceptionRequest, SaveScheduleReceptionRequest.Builder> {
  /**
   * Shared codec handed to the Message base class by both constructors.
   */
  public static final ProtoAdapter<SaveScheduleReceptionRequest> ADAPTER = new ProtoAdapter_SaveScheduleReceptionRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere here. An absent field stays null after both decode()
   * and build().
   */
  public static final Integer DEFAULT_SCHEDULINGID = 0;

  public static final Long DEFAULT_RECEIVERID = 0L;

  public static final String DEFAULT_REMARK = "";

  /**
   * 调度id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer schedulingId;

  /**
   * 被调度人
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public final Long receiverId;

  /**
   * 原因
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String remark;

  /**
   * Creates a message with no unknown fields.
   */
  public SaveScheduleReceptionRequest(Integer schedulingId, Long receiverId, String remark) {
    this(schedulingId, receiverId, remark, ByteString.EMPTY);
  }

  public SaveScheduleReceptionRequest(Integer schedulingId, Long receiverId, String remark, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schedulingId = schedulingId;
    this.receiverId = receiverId;
    this.remark = remark;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.schedulingId = schedulingId;
    builder.receiverId = receiverId;
    builder.remark = remark;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveScheduleReceptionRequest)) return false;
    SaveScheduleReceptionRequest o = (SaveScheduleReceptionRequest) other;
    // Every field may be null, so all of them go through Internal.equals, where two nulls compare
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(schedulingId, o.schedulingId)
        && Internal.equals(receiverId, o.receiverId)
        && Internal.equals(remark, o.remark);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field; 0 means not computed yet. Null
    // fields add 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (schedulingId != null ? schedulingId.hashCode() : 0);
      result = result * 37 + (receiverId != null ? receiverId.hashCode() : 0);
      result = result * 37 + (remark != null ? remark.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With all three fields null the builder is empty. replace(0, 2, ...) on an empty buffer still
    // yields SaveScheduleReceptionRequest{}.
    if (schedulingId != null) builder.append(", schedulingId=").append(schedulingId);
    if (receiverId != null) builder.append(", receiverId=").append(receiverId);
    if (remark != null) builder.append(", remark=").append(remark);
    return builder.replace(0, 2, "SaveScheduleReceptionRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SaveScheduleReceptionRequest extends ProtoAdapter<SaveScheduleReceptionRequest> {
    ProtoAdapter_SaveScheduleReceptionRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveScheduleReceptionRequest.class);
    }

    @Override
    public int encodedSize(SaveScheduleReceptionRequest value) {
      int size = 0;
      // Absent fields add nothing. An empty message with no unknown fields therefore has size 0,
      // which matches what encode() writes.
      size += value.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.schedulingId) : 0;
      size += value.receiverId != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.receiverId) : 0;
      size += value.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.remark) : 0;
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, SaveScheduleReceptionRequest value) throws IOException {
      // Each field is written only when non-null, in tag order, followed by the preserved unknown
      // bytes.
      if (value.schedulingId != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.schedulingId);
      }
      if (value.receiverId != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.receiverId);
      }
      if (value.remark != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.remark);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveScheduleReceptionRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1. A repeated tag overwrites the earlier value, so the
      // last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.schedulingId(ProtoAdapter.INT32.decode(reader)); break;
          // Tag 2 is read as a 64-bit integer, matching the Long type of receiverId.
          case 2: builder.receiverId(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.remark(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded raw by its wire encoding and kept as an unknown field.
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
    public SaveScheduleReceptionRequest redact(SaveScheduleReceptionRequest value) {
      // Keeps all three declared fields unchanged and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SaveScheduleReceptionRequest, Builder> {
    public Integer schedulingId;

    public Long receiverId;

    public String remark;

    public Builder() {
    }

    /**
     * 调度id
     */
    public Builder schedulingId(Integer schedulingId) {
      this.schedulingId = schedulingId;
      return this;
    }

    /**
     * 被调度人
     */
    public Builder receiverId(Long receiverId) {
      this.receiverId = receiverId;
      return this;
    }

    /**
     * 原因
     */
    public Builder remark(String remark) {
      this.remark = remark;
      return this;
    }

    @Override
    public SaveScheduleReceptionRequest build() {
      // No field is required, so this never throws. An untouched builder produces a message with
      // every field null.
      return new SaveScheduleReceptionRequest(schedulingId, receiverId, remark, super.buildUnknownFields());
    }
  }
}
