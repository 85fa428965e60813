/*
 * Carries a journey's id, texts, state and template number, and converts them to and from protobuf
 * bytes through Wire. The Builder collects values for build(), newBuilder() copies a message back
 * into a Builder, and unknown fields travel with both. ADAPTER encodes the non-null fields in tag
 * order 1 to 6 and then unknown fields. Decoding fills a Builder tag by tag, and a state number
 * with no JourneyState constant is kept as an unknown field rather than failing the read.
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
 * A journey as its guide manages it.
 */
public final class GuideJourney extends Message<GuideJourney, GuideJourney.Builder> {
  public static final ProtoAdapter<GuideJourney> ADAPTER = new ProtoAdapter_GuideJourney();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors. Null fields stay null, read as absent, and
   * are not written.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_INFO = "";

  /**
   * JOURNEY_STATE_OFFLINE is only a named default; a null journeyState is not replaced by it.
   */
  public static final JourneyState DEFAULT_JOURNEYSTATE = JourneyState.JOURNEY_STATE_OFFLINE;

  public static final Integer DEFAULT_TEMPLATEID = 0;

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
  public final String info;

  @WireField(
      tag = 5,
      adapter = "com.obririx.api.business.protobuf.JourneyState#ADAPTER"
  )
  public final JourneyState journeyState;

  /**
   * templateId is a signed INT32, so negative numbers are accepted and encoded.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer templateId;

  public GuideJourney(Long id, String name, String imgUrl, String info, JourneyState journeyState, Integer templateId) {
    // The message starts with no unknown fields; the seven-argument form keeps those from a
    // decoded journey.
    this(id, name, imgUrl, info, journeyState, templateId, ByteString.EMPTY);
  }

  public GuideJourney(Long id, String name, String imgUrl, String info, JourneyState journeyState, Integer templateId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.imgUrl = imgUrl;
    this.info = info;
    this.journeyState = journeyState;
    this.templateId = templateId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.info = info;
    builder.journeyState = journeyState;
    builder.templateId = templateId;
    // Unknown fields are carried over, so editing one field of a decoded journey and re-encoding
    // keeps the tags this class does not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GuideJourney)) return false;
    GuideJourney o = (GuideJourney) other;
    // All six fields and the unknown fields must match. Internal.equals counts two nulls as equal,
    // so two journeys with only id 7 set are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(imgUrl, o.imgUrl)
        && Internal.equals(info, o.info)
        && Internal.equals(journeyState, o.journeyState)
        && Internal.equals(templateId, o.templateId);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
    // null field adds 0 before the next multiplication by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (journeyState != null ? journeyState.hashCode() : 0);
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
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
    if (info != null) builder.append(", info=").append(info);
    if (journeyState != null) builder.append(", journeyState=").append(journeyState);
    if (templateId != null) builder.append(", templateId=").append(templateId);
    // Only non-null fields are printed, in tag order, so id 7 alone gives "GuideJourney{id=7}".
    return builder.replace(0, 2, "GuideJourney{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GuideJourney, Builder> {
    public Long id;

    public String name;

    public String imgUrl;

    public String info;

    public JourneyState journeyState;

    public Integer templateId;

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

    public Builder info(String info) {
      this.info = info;
      return this;
    }

    public Builder journeyState(JourneyState journeyState) {
      this.journeyState = journeyState;
      return this;
    }

    public Builder templateId(Integer templateId) {
      this.templateId = templateId;
      return this;
    }

    @Override
    public GuideJourney build() {
      // No field is checked here; nulls pass through to the message.
      return new GuideJourney(id, name, imgUrl, info, journeyState, templateId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GuideJourney extends ProtoAdapter<GuideJourney> {
    ProtoAdapter_GuideJourney() {
      super(FieldEncoding.LENGTH_DELIMITED, GuideJourney.class);
    }

    @Override
    public int encodedSize(GuideJourney value) {
      // This sum must match what encode writes, or an enclosing length prefix would be wrong. For
      // example, templateId 5 costs 1 key + 1 value byte, 2 in all, while templateId -1 is
      // sign-extended to a 10-byte varint, 11 in all.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.imgUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) : 0)
          + (value.info != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.info) : 0)
          + (value.journeyState != null ? JourneyState.ADAPTER.encodedSizeWithTag(5, value.journeyState) : 0)
          + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.templateId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GuideJourney value) throws IOException {
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.imgUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
      if (value.info != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.info);
      if (value.journeyState != null) JourneyState.ADAPTER.encodeWithTag(writer, 5, value.journeyState);
      if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.templateId);
      // Unknown fields are appended last, after tags 1 to 6.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GuideJourney decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes run out. A repeated tag overwrites its field,
      // so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.info(ProtoAdapter.STRING.decode(reader)); break;
          // When the number has no JourneyState constant, decode throws. The number is then stored
          // as an unknown VARINT under tag 5 and re-encoded as it came, while journeyState stays
          // null unless an earlier tag 5 set it.
          case 5: {
            try {
              builder.journeyState(JourneyState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read raw by its wire type and kept, not dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This closes the nested read with the token from beginMessage; the token must match.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GuideJourney redact(GuideJourney value) {
      Builder builder = value.newBuilder();
      // All six known fields are kept; only unknown fields, including a stored unrecognised state
      // number, are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
