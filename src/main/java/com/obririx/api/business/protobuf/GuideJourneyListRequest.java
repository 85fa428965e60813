/*
 * Holds the request for one page of a guide's journeys as three nullable fields: category, page
 * number and page size. Instances are immutable. Builder gathers values and build() makes a
 * message, while newBuilder() copies a message back into a Builder for editing. The nested adapter
 * turns the message into protobuf bytes and back, keeping any tag it does not know as raw unknown
 * fields so they survive a decode and re-encode. equals and hashCode cover those unknown bytes as
 * well as the three fields.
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
 * Asks for one page of the guide's own journeys of a category.
 */
public final class GuideJourneyListRequest extends Message<GuideJourneyListRequest, GuideJourneyListRequest.Builder> {
  public static final ProtoAdapter<GuideJourneyListRequest> ADAPTER = new ProtoAdapter_GuideJourneyListRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is filled in by the constructors or the adapter in this class, so an
   * absent field reads as null.
   */
  public static final GuideJourneyCategory DEFAULT_CATEGORY = GuideJourneyCategory.GUIDE_JOURNEY_CATEGORY_ALL;

  public static final Integer DEFAULT_PAGENO = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  /**
   * Tags 1 to 3 are the wire keys the adapter uses; renumbering one makes bytes written under the
   * old number decode into the wrong field or as unknown.
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.GuideJourneyCategory#ADAPTER"
  )
  public final GuideJourneyCategory category;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageNo;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageSize;

  public GuideJourneyListRequest(GuideJourneyCategory category, Integer pageNo, Integer pageSize) {
    this(category, pageNo, pageSize, ByteString.EMPTY);
  }

  public GuideJourneyListRequest(GuideJourneyCategory category, Integer pageNo, Integer pageSize, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.category = category;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.category = category;
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GuideJourneyListRequest)) return false;
    GuideJourneyListRequest o = (GuideJourneyListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(category, o.category)
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on each call; caching holds because every field
    // is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (category != null) builder.append(", category=").append(category);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class name; with no fields set the buffer is empty, replace clamps to length 0, and the
    // result is GuideJourneyListRequest{}.
    return builder.replace(0, 2, "GuideJourneyListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GuideJourneyListRequest, Builder> {
    public GuideJourneyCategory category;

    public Integer pageNo;

    public Integer pageSize;

    public Builder() {
    }

    public Builder category(GuideJourneyCategory category) {
      this.category = category;
      return this;
    }

    public Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public GuideJourneyListRequest build() {
      return new GuideJourneyListRequest(category, pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GuideJourneyListRequest extends ProtoAdapter<GuideJourneyListRequest> {
    ProtoAdapter_GuideJourneyListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GuideJourneyListRequest.class);
    }

    @Override
    public int encodedSize(GuideJourneyListRequest value) {
      // Each present field costs one tag byte plus its varint, so category ALL, pageNo 3 and
      // pageSize 20 give 2 + 2 + 2 = 6 bytes before unknown fields; a negative INT32 takes ten
      // varint bytes.
      return (value.category != null ? GuideJourneyCategory.ADAPTER.encodedSizeWithTag(1, value.category) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GuideJourneyListRequest value) throws IOException {
      if (value.category != null) GuideJourneyCategory.ADAPTER.encodeWithTag(writer, 1, value.category);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageSize);
      // Unknown fields go last, byte for byte as decoded, so forwarding a message keeps fields
      // this code does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GuideJourneyListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed to endMessage after the loop, which ends when
      // nextTag returns -1 at this message's end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.category(GuideJourneyCategory.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read raw in its own wire encoding and kept, so fields from newer
            // senders are not lost.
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
    public GuideJourneyListRequest redact(GuideJourneyListRequest value) {
      // Redaction only drops unknown fields; the three known fields are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
