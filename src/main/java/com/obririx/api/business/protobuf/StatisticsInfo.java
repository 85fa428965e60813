/*
 * Represents a named statistic whose name and value are both strings, at protobuf tags 1 and 2,
 * held in final fields. The constructors or the mutable Builder create instances, and newBuilder
 * copies one back into a Builder. The private adapter encodes the non-null strings in tag order
 * and then the unknown-field bytes, and decodes by filling a Builder, keeping unrecognized tags so
 * they reappear when re-encoded.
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
 * A named count, such as the number of orders.
 */
public final class StatisticsInfo extends Message<StatisticsInfo, StatisticsInfo.Builder> {
  public static final ProtoAdapter<StatisticsInfo> ADAPTER = new ProtoAdapter_StatisticsInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere here; a field left unset stays null, and value is a
   * string, so a count such as 12 travels as the text "12".
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  public StatisticsInfo(String name, String value) {
    this(name, value, ByteString.EMPTY);
  }

  /**
   * Null name or value marks that field as absent; no checks are made on the strings.
   */
  public StatisticsInfo(String name, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StatisticsInfo)) return false;
    StatisticsInfo o = (StatisticsInfo) other;
    // Unknown bytes are compared as well as both fields, with Internal.equals treating two nulls
    // as a match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 + hash, so the same two strings swapped between
      // name and value hash differently; null contributes 0.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (value != null) builder.append(", value=").append(value);
    // The first present field's ", " is replaced by the prefix: name "orders" and value "3" give
    // StatisticsInfo{name=orders, value=3}, and nothing set gives StatisticsInfo{}.
    return builder.replace(0, 2, "StatisticsInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StatisticsInfo, Builder> {
    public String name;

    public String value;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public StatisticsInfo build() {
      return new StatisticsInfo(name, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StatisticsInfo extends ProtoAdapter<StatisticsInfo> {
    ProtoAdapter_StatisticsInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StatisticsInfo.class);
    }

    @Override
    public int encodedSize(StatisticsInfo value) {
      // Must equal what encode writes, because an enclosing message uses it as the length prefix;
      // value "3" costs 1 tag byte, 1 length byte and 1 byte of text, 3 in all.
      return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StatisticsInfo value) throws IOException {
      // value.value is the message's value field, the outer value being the message passed to
      // encode.
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatisticsInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag arrives twice, the later string replaces the earlier one in the Builder.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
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
    public StatisticsInfo redact(StatisticsInfo value) {
      // Neither field is marked redacted, so name and value stay and only the unknown bytes are
      // cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
