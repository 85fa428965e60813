/*
 * Holds a single optional keyword string as a protobuf message, with a ProtoAdapter for converting
 * it to and from bytes. A message is immutable: newBuilder() copies the keyword and unknown fields
 * into a Builder, and build() makes a new message from them. Decoding fills a Builder tag by tag
 * and keeps any unknown tags, which are written back after the keyword on encode.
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

public final class SearchKeywordRequest extends Message<SearchKeywordRequest, SearchKeywordRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SearchKeywordRequest> ADAPTER = new ProtoAdapter_SearchKeywordRequest();

  public static final String DEFAULT_KEYWORD = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String keyword;

  public SearchKeywordRequest(String keyword) {
    this(keyword, ByteString.EMPTY);
  }

  /**
   * The keyword may be null, which means absent; a null keyword is neither encoded nor shown by
   * toString.
   */
  public SearchKeywordRequest(String keyword, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.keyword = keyword;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.keyword = keyword;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchKeywordRequest)) return false;
    SearchKeywordRequest o = (SearchKeywordRequest) other;
    // Internal.equals compares the keywords null-safely. Unknown fields also have to match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(keyword, o.keyword);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (keyword != null) builder.append(", keyword=").append(keyword);
    // With keyword "abc" the leading ", " becomes the header, giving
    // "SearchKeywordRequest{keyword=abc}". A null keyword gives "SearchKeywordRequest{}".
    return builder.replace(0, 2, "SearchKeywordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchKeywordRequest, Builder> {
    public String keyword;

    public Builder() {
    }

    public Builder keyword(String keyword) {
      this.keyword = keyword;
      return this;
    }

    @Override
    public SearchKeywordRequest build() {
      return new SearchKeywordRequest(keyword, super.buildUnknownFields());
    }
  }
  private static final class ProtoAdapter_SearchKeywordRequest extends ProtoAdapter<SearchKeywordRequest> {
    ProtoAdapter_SearchKeywordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchKeywordRequest.class);
    }

    @Override
    public int encodedSize(SearchKeywordRequest value) {
      // This must stay in step with encode: a null keyword adds no bytes.
      return (value.keyword != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.keyword) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchKeywordRequest value) throws IOException {
      if (value.keyword != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.keyword);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchKeywordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs more than once, the last value read is the one kept.
          case 1: builder.keyword(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are kept raw, so a message from a sender with more fields survives a
            // decode and re-encode round trip.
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
    public SearchKeywordRequest redact(SearchKeywordRequest value) {
      // Only the unknown fields are removed. The keyword is kept as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
