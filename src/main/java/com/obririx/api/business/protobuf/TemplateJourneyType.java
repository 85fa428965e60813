/*
 * A message with three required fields (journeyType, journeyEditTemplateId and name) and an
 * optional info string, plus the adapter that encodes and decodes it. Decoding sets each field on
 * a Builder as its tag arrives, and build refuses to finish unless all three required fields were
 * seen. Encoding writes tags 1 to 4 in order, then any unknown fields kept from decoding.
 * newBuilder copies every field back into a Builder so a message can be changed and rebuilt.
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

public final class TemplateJourneyType extends Message<TemplateJourneyType, TemplateJourneyType.Builder> {
  public static final ProtoAdapter<TemplateJourneyType> ADAPTER = new ProtoAdapter_TemplateJourneyType();

  private static final long serialVersionUID = 0L;

  public static final JourneyType DEFAULT_JOURNEYTYPE = JourneyType.JOURNEY_TYPE_LONG;

  public static final Integer DEFAULT_JOURNEYEDITTEMPLATEID = 0;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_INFO = "";

  @WireField(
      adapter = "com.obririx.api.business.protobuf.JourneyType#ADAPTER",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final JourneyType journeyType;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Integer journeyEditTemplateId;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final String name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String info;

  public TemplateJourneyType(JourneyType journeyType, Integer journeyEditTemplateId, String name,
      String info) {
    this(journeyType, journeyEditTemplateId, name, info, ByteString.EMPTY);
  }

  public TemplateJourneyType(JourneyType journeyType, Integer journeyEditTemplateId, String name,
      String info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyType = journeyType;
    this.journeyEditTemplateId = journeyEditTemplateId;
    this.name = name;
    this.info = info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyType = journeyType;
    builder.journeyEditTemplateId = journeyEditTemplateId;
    builder.name = name;
    builder.info = info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TemplateJourneyType)) return false;
    TemplateJourneyType o = (TemplateJourneyType) other;
    // Required fields are compared with their own equals, while info, which may be null, goes
    // through Internal.equals. Unknown fields take part too, so two messages with the same values
    // but different kept unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && journeyType.equals(o.journeyType)
        && journeyEditTemplateId.equals(o.journeyEditTemplateId)
        && name.equals(o.name)
        && Internal.equals(info, o.info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyType.hashCode();
      result = result * 37 + journeyEditTemplateId.hashCode();
      result = result * 37 + name.hashCode();
      // The hash folds each field in with multiplier 37 and counts a null info as 0. It is cached
      // in the inherited hashCode field, where 0 means not yet computed.
      result = result * 37 + (info != null ? info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", journeyType=").append(journeyType);
    builder.append(", journeyEditTemplateId=").append(journeyEditTemplateId);
    builder.append(", name=").append(name);
    // info is left out of the text when it is null, while the three required fields are always
    // printed.
    if (info != null) builder.append(", info=").append(info);
    return builder.replace(0, 2, "TemplateJourneyType{").append('}').toString();
  }

  private static final class ProtoAdapter_TemplateJourneyType extends ProtoAdapter<TemplateJourneyType> {
    ProtoAdapter_TemplateJourneyType() {
      super(FieldEncoding.LENGTH_DELIMITED, TemplateJourneyType.class);
    }

    @Override
    public int encodedSize(TemplateJourneyType value) {
      // Each term mirrors a write in encode. info adds nothing when null because encode skips it,
      // and unknown fields add their raw byte length.
      return JourneyType.ADAPTER.encodedSizeWithTag(1, value.journeyType)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.journeyEditTemplateId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + (value.info != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TemplateJourneyType value) throws IOException {
      JourneyType.ADAPTER.encodeWithTag(writer, 1, value.journeyType);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.journeyEditTemplateId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      if (value.info != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TemplateJourneyType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A journeyType number that JourneyType has no constant for raises
            // EnumConstantNotFoundException. That number is then kept as an unknown varint under
            // tag 1, so it is written back on encode. If no known value arrives for tag 1,
            // journeyType stays null and build throws, so such a message fails to decode.
            try {
              builder.journeyType(JourneyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A tag seen more than once overwrites the earlier value through the setter, so the last
          // one wins.
          case 2: builder.journeyEditTemplateId(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.info(ProtoAdapter.STRING.decode(reader)); break;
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
    public TemplateJourneyType redact(TemplateJourneyType value) {
      // No field here is marked for redaction, so the copy keeps all four values and only unknown
      // fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TemplateJourneyType, Builder> {
    public JourneyType journeyType;

    public Integer journeyEditTemplateId;

    public String name;

    public String info;

    public Builder() {
    }

    public Builder journeyType(JourneyType journeyType) {
      this.journeyType = journeyType;
      return this;
    }

    public Builder journeyEditTemplateId(Integer journeyEditTemplateId) {
      this.journeyEditTemplateId = journeyEditTemplateId;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder info(String info) {
      this.info = info;
      return this;
    }

    @Override
    public TemplateJourneyType build() {
      // For example, a builder with journeyType and name set but journeyEditTemplateId left null
      // fails here. The exception is made by Internal.missingRequiredFields from the value and
      // name pairs passed to it. info may stay null.
      if (journeyType == null
          || journeyEditTemplateId == null
          || name == null) {
        throw Internal.missingRequiredFields(journeyType, "journeyType",
            journeyEditTemplateId, "journeyEditTemplateId",
            name, "name");
      }
      return new TemplateJourneyType(journeyType, journeyEditTemplateId, name, info, super.buildUnknownFields());
    }
  }
}
