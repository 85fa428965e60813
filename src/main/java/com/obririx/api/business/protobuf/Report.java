/*
 * Models a reported app event as two optional strings, the event name at tag 1 and its content at
 * tag 2, held in final fields. Instances are built through the constructors or the mutable
 * Builder, and newBuilder copies an instance back for edits. The private adapter writes whichever
 * strings are non-null, in tag order, then the unknown-field bytes, and decodes into a Builder
 * while keeping tags it does not recognize, so they are written out again.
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
 * An event that the app reports, with its content.
 */
public final class Report extends Message<Report, Report.Builder> {
  public static final ProtoAdapter<Report> ADAPTER = new ProtoAdapter_Report();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors or the Builder; an unset event or
   * content stays null and is not encoded.
   */
  public static final String DEFAULT_EVENT = "";

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String event;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  public Report(String event, String content) {
    this(event, content, ByteString.EMPTY);
  }

  /**
   * Either string may be null to mark it absent; the unknown bytes are handed to Message and
   * written back by encode.
   */
  public Report(String event, String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event = event;
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event = event;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Report)) return false;
    Report o = (Report) other;
    // Unknown bytes take part in equality, so the same event and content compare unequal if one
    // copy carries extra decoded fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event, o.event)
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folding as result * 37 + hash in tag order makes the outcome depend on which field holds
      // which text; null adds 0, and a total of 0 is not cached and gets recomputed.
      result = result * 37 + (event != null ? event.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (event != null) builder.append(", event=").append(event);
    if (content != null) builder.append(", content=").append(content);
    // replace(0, 2, ...) swaps the leading ", " of the first present field for the prefix: content
    // "x" alone gives Report{content=x}, and nothing set gives Report{}.
    return builder.replace(0, 2, "Report{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Report, Builder> {
    public String event;

    public String content;

    public Builder() {
    }

    public Builder event(String event) {
      this.event = event;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public Report build() {
      return new Report(event, content, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Report extends ProtoAdapter<Report> {
    ProtoAdapter_Report() {
      super(FieldEncoding.LENGTH_DELIMITED, Report.class);
    }

    @Override
    public int encodedSize(Report value) {
      // Must agree byte for byte with encode, since a parent message writes this as the length
      // prefix; event "open" costs 1 tag byte, 1 length byte and 4 bytes, 6 in total.
      return (value.event != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.event) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Report value) throws IOException {
      if (value.event != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      // Unknown bytes are written after the known fields, so their order relative to fields 1 and
      // 2 is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Report decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value in the Builder, so the last occurrence
          // wins.
          case 1: builder.event(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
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
    public Report redact(Report value) {
      // No field is marked redacted, so event and content are kept and only the unknown bytes are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
