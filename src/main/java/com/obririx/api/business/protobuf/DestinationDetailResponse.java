/*
 * Defines an immutable protobuf response carrying one page of DestinationDetailSection entries
 * (tag 1, repeated), an optional hasNext flag (tag 2) and an optional pageNo (tag 3), built on the
 * Wire runtime. The list is never null in a built message. The two scalars are null when absent
 * and are then left out of encoding and toString. Builder gathers values and build() accepts any
 * combination. The nested ADAPTER encodes, decodes through a fresh Builder, and keeps unrecognised
 * tags as unknown fields so they survive a decode and re-encode.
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

public final class DestinationDetailResponse extends Message<DestinationDetailResponse, DestinationDetailResponse.Builder> {
  public static final ProtoAdapter<DestinationDetailResponse> ADAPTER = new ProtoAdapter_DestinationDetailResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies these defaults, so an absent hasNext stays null, which is not
   * the same as false in equals or encode.
   */
  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.DestinationDetailSection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DestinationDetailSection> destinationSections;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hasNext;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageNo;

  public DestinationDetailResponse(List<DestinationDetailSection> destinationSections, Boolean hasNext,
      Integer pageNo) {
    this(destinationSections, hasNext, pageNo, ByteString.EMPTY);
  }

  public DestinationDetailResponse(List<DestinationDetailSection> destinationSections, Boolean hasNext,
      Integer pageNo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The response keeps its own unmodifiable copy, so later edits to the list passed in do not
    // change it.
    this.destinationSections = Internal.immutableCopyOf("destinationSections", destinationSections);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so editing it leaves this response untouched.
    builder.destinationSections = Internal.copyOf("destinationSections", destinationSections);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationDetailResponse)) return false;
    DestinationDetailResponse o = (DestinationDetailResponse) other;
    // Sections compare element by element in order, so the same sections in a different order make
    // two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && destinationSections.equals(o.destinationSections)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; a genuine hash
    // of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + destinationSections.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, just like a null scalar, so with nothing set the result is
    // DestinationDetailResponse{}.
    if (!destinationSections.isEmpty()) builder.append(", destinationSections=").append(destinationSections);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    return builder.replace(0, 2, "DestinationDetailResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DestinationDetailResponse, Builder> {
    public List<DestinationDetailSection> destinationSections;

    public Boolean hasNext;

    public Integer pageNo;

    public Builder() {
      // Starts with a mutable empty list, which decode adds to directly.
      destinationSections = Internal.newMutableList();
    }

    public Builder destinationSections(List<DestinationDetailSection> destinationSections) {
      // Only the elements are checked. The list object is kept as passed, so changes the caller
      // makes to it before build() still show up.
      Internal.checkElementsNotNull(destinationSections);
      this.destinationSections = destinationSections;
      return this;
    }

    public Builder hasNext(Boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }

    public Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    @Override
    public DestinationDetailResponse build() {
      // No field is required, so build() never throws for missing values.
      return new DestinationDetailResponse(destinationSections, hasNext, pageNo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DestinationDetailResponse extends ProtoAdapter<DestinationDetailResponse> {
    ProtoAdapter_DestinationDetailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationDetailResponse.class);
    }

    @Override
    public int encodedSize(DestinationDetailResponse value) {
      // An empty list adds 0 bytes, and each section adds its own tag key, length prefix and body.
      // A present hasNext adds 2 bytes whether it is true or false.
      return DestinationDetailSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.destinationSections)
          + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationDetailResponse value) throws IOException {
      // Sections are written first, in list order, and then the scalars; decode accepts the fields
      // in any order.
      DestinationDetailSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.destinationSections);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationDetailResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Adds straight to the builder's list, which relies on the Builder constructor having
          // created a mutable one; each occurrence of tag 1 adds one section.
          case 1: builder.destinationSections.add(DestinationDetailSection.ADAPTER.decode(reader)); break;
          case 2: builder.hasNext(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unknown tag is read with the raw adapter for its wire type and stored, so it is
            // written back on encode.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage so the reader returns to the enclosing message's
      // bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DestinationDetailResponse redact(DestinationDetailResponse value) {
      Builder builder = value.newBuilder();
      // Each section is replaced by its redacted form, hasNext and pageNo are kept unchanged, and
      // unknown fields are dropped.
      Internal.redactElements(builder.destinationSections, DestinationDetailSection.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
