/*
 * Models a protobuf message with one required enum field, journeyType, and converts it to and from
 * wire bytes. The nested adapter writes tag 1 and then any retained unknown-field bytes. It
 * decodes by feeding each tag into the Builder, whose build rejects a message without journeyType.
 * Instances are immutable, and newBuilder copies the field and unknown bytes back into a Builder
 * for edits. Unrecognised tags and unrecognised enum numbers are kept as unknown fields so they
 * survive a decode-then-encode round trip, and redact removes exactly those.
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

public final class CreateJourneyRequest extends Message<CreateJourneyRequest, CreateJourneyRequest.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Single codec instance, handed to the Message base class in the constructor and used for
   * sizing, encoding, decoding and redaction.
   */
  public static final ProtoAdapter<CreateJourneyRequest> ADAPTER = new ProtoAdapter_CreateJourneyRequest();

  /**
   * build does not fall back to this value: a missing journeyType makes build throw instead.
   */
  public static final JourneyType DEFAULT_JOURNEYTYPE = JourneyType.JOURNEY_TYPE_LONG;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.JourneyType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final JourneyType journeyType;

  public CreateJourneyRequest(JourneyType journeyType) {
    this(journeyType, ByteString.EMPTY);
  }

  public CreateJourneyRequest(JourneyType journeyType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyType = journeyType;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyType = journeyType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateJourneyRequest)) return false;
    CreateJourneyRequest o = (CreateJourneyRequest) other;
    // Unknown bytes take part in equality, so two requests with the same journeyType but different
    // retained unknown fields are unequal. journeyType is non-null whenever build produced the
    // instance.
    return unknownFields().equals(o.unknownFields())
        && journeyType.equals(o.journeyType);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, and 0 means "not yet computed",
    // so a hash that happens to compute to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyType.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", journeyType=").append(journeyType);
    // The text starts with ", ", so replacing its first two characters with the class prefix
    // gives, for example, "CreateJourneyRequest{journeyType=JOURNEY_TYPE_LONG}".
    return builder.replace(0, 2, "CreateJourneyRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_CreateJourneyRequest extends ProtoAdapter<CreateJourneyRequest> {
    ProtoAdapter_CreateJourneyRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateJourneyRequest.class);
    }

    @Override
    public int encodedSize(CreateJourneyRequest value) {
      // Must equal exactly what encode writes: the tag-1 key plus the enum varint, plus the raw
      // unknown bytes.
      return JourneyType.ADAPTER.encodedSizeWithTag(1, value.journeyType)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateJourneyRequest value) throws IOException {
      JourneyType.ADAPTER.encodeWithTag(writer, 1, value.journeyType);
      // Unknown fields are appended after the known one, so tags this class did not recognise are
      // re-emitted unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateJourneyRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag 1 just calls the setter
      // again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.journeyType(JourneyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no JourneyType constant is kept as a varint unknown field and
              // journeyType stays unset. build then throws unless a later tag 1 carries a known
              // value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Reads the value with the generic adapter for its wire type so it can be stored and
            // written back verbatim.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here when no usable tag 1 was seen.
      return builder.build();
    }

    @Override
    public CreateJourneyRequest redact(CreateJourneyRequest value) {
      // Keeps journeyType and removes only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CreateJourneyRequest, Builder> {
    public JourneyType journeyType;

    public Builder journeyType(JourneyType journeyType) {
      this.journeyType = journeyType;
      return this;
    }

    @Override
    public CreateJourneyRequest build() {
      if (journeyType == null) {
        // Reached when neither the setter nor decode supplied a value. The exception names the
        // missing field.
        throw Internal.missingRequiredFields(journeyType, "journeyType");
      }
      return new CreateJourneyRequest(journeyType, super.buildUnknownFields());
    }
  }
}
