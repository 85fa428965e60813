/*
 * Immutable protobuf message carrying one page of favorites: the list, a flag for whether more
 * pages exist, and the page number, with a Builder and a private Wire adapter. The list is never
 * null. The constructor copies it into an unmodifiable list, newBuilder() copies it into a fresh
 * mutable list, and every new Builder starts with an empty one. The scalar fields are optional and
 * are skipped when null. Decoding adds each tag-1 Favorite to the builder's list one at a time,
 * and redaction passes every element through Favorite's own adapter.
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

public final class FavoriteListResponse extends Message<FavoriteListResponse, FavoriteListResponse.Builder> {
  public static final ProtoAdapter<FavoriteListResponse> ADAPTER = new ProtoAdapter_FavoriteListResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Favorite#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Favorite> favoriteList;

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

  public FavoriteListResponse(List<Favorite> favoriteList, Boolean hasNext, Integer pageNo) {
    // no unknown fields
    this(favoriteList, hasNext, pageNo, ByteString.EMPTY);
  }

  public FavoriteListResponse(List<Favorite> favoriteList, Boolean hasNext, Integer pageNo,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an unmodifiable one, so later changes to the list that was passed in
    // do not reach this message.
    this.favoriteList = Internal.immutableCopyOf("favoriteList", favoriteList);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copy, so editing the builder's list leaves this message untouched.
    builder.favoriteList = Internal.copyOf("favoriteList", favoriteList);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavoriteListResponse)) return false;
    FavoriteListResponse o = (FavoriteListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && favoriteList.equals(o.favoriteList)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list needs no null guard here because the constructor always sets it.
      result = result * 37 + favoriteList.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out just like a null scalar, so a response with only hasNext=false
    // prints "FavoriteListResponse{hasNext=false}".
    if (!favoriteList.isEmpty()) builder.append(", favoriteList=").append(favoriteList);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    return builder.replace(0, 2, "FavoriteListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FavoriteListResponse, Builder> {
    public List<Favorite> favoriteList;

    public Boolean hasNext;

    public Integer pageNo;

    public Builder() {
      // Starts with an empty mutable list so that decode can append to it without a null check.
      favoriteList = Internal.newMutableList();
    }

    public Builder favoriteList(List<Favorite> favoriteList) {
      // The elements are checked for null, but the list itself is stored by reference; build()
      // makes the copy later.
      Internal.checkElementsNotNull(favoriteList);
      this.favoriteList = favoriteList;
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
    public FavoriteListResponse build() {
      return new FavoriteListResponse(favoriteList, hasNext, pageNo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FavoriteListResponse extends ProtoAdapter<FavoriteListResponse> {
    ProtoAdapter_FavoriteListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FavoriteListResponse.class);
    }

    /**
     * The repeated adapter sums one tagged entry per element, so an empty list adds nothing.
     */
    @Override
    public int encodedSize(FavoriteListResponse value) {
      // last term is the byte size of the unknown fields
      return Favorite.ADAPTER.asRepeated().encodedSizeWithTag(1, value.favoriteList)
          + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FavoriteListResponse value) throws IOException {
      Favorite.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.favoriteList);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FavoriteListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is decoded on its own and appended, so the list keeps the order of
          // the wire. Unlike the scalar cases, repeated entries add up instead of overwriting.
          case 1: builder.favoriteList.add(Favorite.ADAPTER.decode(reader)); break;
          case 2: builder.hasNext(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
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
    public FavoriteListResponse redact(FavoriteListResponse value) {
      Builder builder = value.newBuilder();
      // Each Favorite is replaced by its redacted form in the builder's list, which is the fresh
      // copy made by newBuilder(), so the original message stays as it was.
      Internal.redactElements(builder.favoriteList, Favorite.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
