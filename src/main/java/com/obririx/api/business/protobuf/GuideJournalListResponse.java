/*
 * Carries a page of GuideJournal messages at tag 1 plus an optional hasNext (tag 2) and pageNo
 * (tag 3). The list is sized, written, read and redacted element by element through
 * GuideJournal.ADAPTER, so every element must satisfy GuideJournal's required fields or decoding
 * of the whole response fails. The Builder starts with an empty mutable list that decode appends
 * to, and build() hands that list to the constructor, which stores it through
 * Internal.immutableCopyOf. Unknown tags are kept on decode and written back on encode.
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

public final class GuideJournalListResponse extends Message<GuideJournalListResponse, GuideJournalListResponse.Builder> {
  public static final ProtoAdapter<GuideJournalListResponse> ADAPTER = new ProtoAdapter_GuideJournalListResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.GuideJournal#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GuideJournal> guideJournalList;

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

  public GuideJournalListResponse(List<GuideJournal> guideJournalList, Boolean hasNext,
      Integer pageNo) {
    this(guideJournalList, hasNext, pageNo, ByteString.EMPTY);
  }

  public GuideJournalListResponse(List<GuideJournal> guideJournalList, Boolean hasNext,
      Integer pageNo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Unlike hasNext and pageNo, the list is not stored as given but passed through
    // Internal.immutableCopyOf. equals, hashCode and toString then call methods on it without a
    // null check.
    this.guideJournalList = Internal.immutableCopyOf("guideJournalList", guideJournalList);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its list through Internal.copyOf rather than this message's own list,
    // giving it one it can modify, as redact does with Internal.redactElements.
    builder.guideJournalList = Internal.copyOf("guideJournalList", guideJournalList);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GuideJournalListResponse)) return false;
    GuideJournalListResponse o = (GuideJournalListResponse) other;
    // Lists compare element by element with GuideJournal.equals and in order, so the same articles
    // in a different order make two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && guideJournalList.equals(o.guideJournalList)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning unset. The list's hash, itself built
    // from every element's hashCode, is folded in with factor 37, and null optional fields add 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + guideJournalList.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted just like a null field. When nothing is set the output is
    // "GuideJournalListResponse{}" because replace clamps its end index to the empty builder's
    // length.
    if (!guideJournalList.isEmpty()) builder.append(", guideJournalList=").append(guideJournalList);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    return builder.replace(0, 2, "GuideJournalListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GuideJournalListResponse, Builder> {
    public List<GuideJournal> guideJournalList;

    public Boolean hasNext;

    public Integer pageNo;

    public Builder() {
      // Decode adds to this list directly, so it has to exist before the first tag-1 entry
      // arrives.
      guideJournalList = Internal.newMutableList();
    }

    public Builder guideJournalList(List<GuideJournal> guideJournalList) {
      // Replaces the whole list rather than appending, after Internal.checkElementsNotNull checks
      // its entries. Any entries added before are discarded.
      Internal.checkElementsNotNull(guideJournalList);
      this.guideJournalList = guideJournalList;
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
    public GuideJournalListResponse build() {
      // No field is required here. Missing hasNext and pageNo stay null, while guideJournalList
      // defaults to the empty list from the constructor.
      return new GuideJournalListResponse(guideJournalList, hasNext, pageNo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GuideJournalListResponse extends ProtoAdapter<GuideJournalListResponse> {
    ProtoAdapter_GuideJournalListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GuideJournalListResponse.class);
    }

    @Override
    public int encodedSize(GuideJournalListResponse value) {
      // The repeated adapter sizes each article as its own tag-1 entry with a length prefix taken
      // from GuideJournal's encodedSize, so GuideJournal's size and encode methods must agree.
      return GuideJournal.ADAPTER.asRepeated().encodedSizeWithTag(1, value.guideJournalList)
          + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GuideJournalListResponse value) throws IOException {
      GuideJournal.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.guideJournalList);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GuideJournalListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is one article, appended in input order. GuideJournal.ADAPTER.decode
          // ends in its own build(), so an article missing a required field makes the whole
          // response fail to decode. Repeated tags 2 or 3 overwrite earlier values.
          case 1: builder.guideJournalList.add(GuideJournal.ADAPTER.decode(reader)); break;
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
    public GuideJournalListResponse redact(GuideJournalListResponse value) {
      Builder builder = value.newBuilder();
      // Each article is replaced by GuideJournal.ADAPTER's redacted form, which drops its unknown
      // fields, before this response's own unknown fields are cleared.
      Internal.redactElements(builder.guideJournalList, GuideJournal.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
