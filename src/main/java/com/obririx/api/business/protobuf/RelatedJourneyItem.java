/*
 * Describes a related journey entry as a 64-bit id plus five optional strings, carried as protobuf
 * fields 1 to 6. Instances are immutable and are made through the constructors or the mutable
 * Builder; newBuilder copies every field and the unknown bytes back into a Builder. The private
 * adapter sizes and writes each non-null field in tag order followed by the unknown bytes, and
 * decodes by feeding each tag into the Builder, so fields it does not recognize survive a round
 * trip. Equality and hashing cover all six fields together with the unknown bytes.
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
 * A journey shown as related to another.
 */
public final class RelatedJourneyItem extends Message<RelatedJourneyItem, RelatedJourneyItem.Builder> {
  public static final ProtoAdapter<RelatedJourneyItem> ADAPTER = new ProtoAdapter_RelatedJourneyItem();

  private static final long serialVersionUID = 0L;

  /**
   * DEFAULT_ID and the other DEFAULT_ constants are not applied anywhere in this class; a field
   * left unset stays null and is not encoded, and price is held as a string, not a number.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_SUMMARY = "";

  public static final String DEFAULT_PRICE = "";

  public static final String DEFAULT_OTHERINFO = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imgUrl;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String summary;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String price;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String otherInfo;

  public RelatedJourneyItem(Long id, String name, String imgUrl, String summary, String price, String otherInfo) {
    this(id, name, imgUrl, summary, price, otherInfo, ByteString.EMPTY);
  }

  /**
   * Any argument may be null to mark that field absent; nothing here checks the values.
   */
  public RelatedJourneyItem(Long id, String name, String imgUrl, String summary, String price, String otherInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.imgUrl = imgUrl;
    this.summary = summary;
    this.price = price;
    this.otherInfo = otherInfo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.summary = summary;
    builder.price = price;
    builder.otherInfo = otherInfo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RelatedJourneyItem)) return false;
    RelatedJourneyItem o = (RelatedJourneyItem) other;
    // Unknown bytes are compared first and then each field in tag order with a null-safe compare,
    // so two items whose name is null match on that field.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(imgUrl, o.imgUrl)
        && Internal.equals(summary, o.summary)
        && Internal.equals(price, o.price)
        && Internal.equals(otherInfo, o.otherInfo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The result starts from the unknown bytes' hash and folds in each field in tag order as
      // result * 37 + hash, with 0 for null; the inherited hashCode field caches it, and a total
      // of exactly 0 is recomputed on every call.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
      result = result * 37 + (summary != null ? summary.hashCode() : 0);
      result = result * 37 + (price != null ? price.hashCode() : 0);
      result = result * 37 + (otherInfo != null ? otherInfo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (imgUrl != null) builder.append(", imgUrl=").append(imgUrl);
    if (summary != null) builder.append(", summary=").append(summary);
    if (price != null) builder.append(", price=").append(price);
    if (otherInfo != null) builder.append(", otherInfo=").append(otherInfo);
    // Each present field adds ", key=value"; replace(0, 2, ...) turns the leading ", " into the
    // type prefix, so id 7 and name "X" give RelatedJourneyItem{id=7, name=X}.
    return builder.replace(0, 2, "RelatedJourneyItem{").append('}').toString();
  }

  /**
   * Mutable holder with public fields; each setter returns this for chaining, and build does no
   * validation, so any field may still be null.
   */
  public static final class Builder extends Message.Builder<RelatedJourneyItem, Builder> {
    public Long id;

    public String name;

    public String imgUrl;

    public String summary;

    public String price;

    public String otherInfo;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public Builder summary(String summary) {
      this.summary = summary;
      return this;
    }

    public Builder price(String price) {
      this.price = price;
      return this;
    }

    public Builder otherInfo(String otherInfo) {
      this.otherInfo = otherInfo;
      return this;
    }

    @Override
    public RelatedJourneyItem build() {
      return new RelatedJourneyItem(id, name, imgUrl, summary, price, otherInfo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RelatedJourneyItem extends ProtoAdapter<RelatedJourneyItem> {
    ProtoAdapter_RelatedJourneyItem() {
      super(FieldEncoding.LENGTH_DELIMITED, RelatedJourneyItem.class);
    }

    @Override
    public int encodedSize(RelatedJourneyItem value) {
      // The sum must equal what encode writes. INT64 is a varint, so id 5 costs 1 tag byte plus 1
      // value byte, 2 in total, while a negative id takes 1 plus 10 bytes; each string costs a tag
      // byte, a length varint and its UTF-8 bytes.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.imgUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) : 0)
          + (value.summary != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.summary) : 0)
          + (value.price != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.price) : 0)
          + (value.otherInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.otherInfo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RelatedJourneyItem value) throws IOException {
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.imgUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
      if (value.summary != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.summary);
      if (value.price != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.price);
      if (value.otherInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.otherInfo);
      // Unknown bytes go last, after the known fields in tag order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RelatedJourneyItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up; a tag seen twice keeps its last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.summary(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.price(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.otherInfo(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read according to their wire type and stored instead of
            // skipped, so re-encoding keeps them.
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
    public RelatedJourneyItem redact(RelatedJourneyItem value) {
      // No field is marked redacted, so all six values survive and only the unknown bytes are
      // cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
