/*
 * Holds one search recommendation, a name and an action URL, as an immutable Wire protobuf
 * message; SearchRecommendSection stores these in its repeated tag-2 list. Values come from the
 * constructors, Builder.build(), or the adapter's decode, which reads tags into a fresh Builder
 * and builds it. Both fields are optional and may be null; encode and encodedSize skip nulls, and
 * unrecognised tags are kept as unknown fields and written after the known ones.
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
 * 搜索推荐
 */
public final class SearchRecommendation extends Message<SearchRecommendation, SearchRecommendation.Builder> {
  public static final ProtoAdapter<SearchRecommendation> ADAPTER = new ProtoAdapter_SearchRecommendation();

  private static final long serialVersionUID = 0L;

  /**
   * These empty defaults are not applied here; an absent field stays null.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * 搜索名
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 搜索路径
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public SearchRecommendation(String name, String actionUrl) {
    this(name, actionUrl, ByteString.EMPTY);
  }

  public SearchRecommendation(String name, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.actionUrl = actionUrl;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchRecommendation)) return false;
    SearchRecommendation o = (SearchRecommendation) other;
    // Both fields are compared null-safely through Internal.equals, and the preserved unknown
    // bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public final int hashCode() {
    // Computes the hash once and caches it, 0 meaning not computed: result = (u*37 + n)*37 + a,
    // where u is the unknown-field hash and a null name or actionUrl counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // Name "x" with no actionUrl gives ", name=x", then "SearchRecommendation{name=x}"; with both
    // null the result is "SearchRecommendation{}".
    return builder.replace(0, 2, "SearchRecommendation{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchRecommendation, Builder> {
    public String name;

    public String actionUrl;

    public Builder() {
    }

    /**
     * 搜索名
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 搜索路径
     */
    public final Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public final SearchRecommendation build() {
      // Neither field is required, so build() never rejects a missing value.
      return new SearchRecommendation(name, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchRecommendation extends ProtoAdapter<SearchRecommendation> {
    ProtoAdapter_SearchRecommendation() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchRecommendation.class);
    }

    @Override
    public final int encodedSize(SearchRecommendation value) {
      // Mirrors encode term for term; with both fields null and no unknown fields the size is 0
      // and encode writes nothing.
      return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SearchRecommendation value) throws IOException {
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SearchRecommendation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1; a repeated tag 1 or 2 overwrites the earlier value through
      // the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.name(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.actionUrl(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unlisted tags are decoded raw by their wire encoding and kept, so encode re-emits
            // them.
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
    public final SearchRecommendation redact(SearchRecommendation value) {
      // With no nested messages, redaction only drops the unknown fields; name and actionUrl pass
      // through.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
