/*
 * Holds one page of notices as an immutable Wire protobuf message: a repeated Notice list under
 * tag 1, an optional hasNext flag under tag 2 and an optional int32 pageNo under tag 3. Instances
 * come from the constructors or from Builder.build(), and newBuilder() turns an instance back into
 * a Builder for editing. The nested adapter, published as ADAPTER, sizes, writes, reads and
 * redacts the message; its decode fills a Builder tag by tag and then calls build(). Tags the
 * reader does not recognise survive a decode and re-encode as unknown fields.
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

public final class NoticeListResponse extends Message<NoticeListResponse, NoticeListResponse.Builder> {
  public static final ProtoAdapter<NoticeListResponse> ADAPTER = new ProtoAdapter_NoticeListResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  /**
   * Repeated field: each tag 1 entry on the wire is one Notice, and an empty list writes nothing
   * at all.
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Notice#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Notice> noticeList;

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

  public NoticeListResponse(List<Notice> noticeList, Boolean hasNext, Integer pageNo) {
    this(noticeList, hasNext, pageNo, ByteString.EMPTY);
  }

  /**
   * Message keeps the unknownFields bytes, and encode writes them back out after the known fields.
   */
  public NoticeListResponse(List<Notice> noticeList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString use noticeList without a null check, so this field is expected
    // to be non-null; the Builder starts it as an empty list.
    this.noticeList = Internal.immutableCopyOf("noticeList", noticeList);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  public final NoticeListResponse.Builder newBuilder() {
    NoticeListResponse.Builder builder = new NoticeListResponse.Builder();
    builder.noticeList = Internal.copyOf("noticeList", this.noticeList);
    builder.hasNext = this.hasNext;
    builder.pageNo = this.pageNo;
    // Unknown fields carry over, so a message rebuilt from this builder re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public final boolean equals(Object other) {
    if(other == this) return true;
    if(!(other instanceof NoticeListResponse)) return false;
    NoticeListResponse o = (NoticeListResponse) other;
    // Unknown fields count toward equality, so the same known fields with different unrecognised
    // data compare unequal; Internal.equals treats two null optional fields as equal.
    return unknownFields().equals(o.unknownFields())
        && this.noticeList.equals(o.noticeList)
        && Internal.equals(this.hasNext, o.hasNext)
        && Internal.equals(this.pageNo, o.pageNo);
  }

  public final int hashCode() {
    // The hash is cached in Message's hashCode field, where 0 means not yet computed, so a hash
    // that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next hash, with null optionals adding 0; if
      // unknownFields hashes to 0 and the list to 1, with both optionals null, the result is
      // ((0*37+1)*37+0)*37+0 = 1369.
      result = result * 37 + this.noticeList.hashCode();
      result = result * 37 + (this.hasNext != null ? this.hasNext.hashCode() : 0);
      result = result * 37 + (this.pageNo != null ? this.pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if(!this.noticeList.isEmpty()) builder.append(", noticeList=").append(this.noticeList);
    if(this.hasNext != null) builder.append(", hasNext=").append(this.hasNext);
    if(this.pageNo != null) builder.append(", pageNo=").append(this.pageNo);
    // Each present field was appended with a leading ", ", which replace swaps for the class name
    // and brace: ", pageNo=2" becomes "NoticeListResponse{pageNo=2}". With nothing appended,
    // replace on the empty buffer still gives "NoticeListResponse{}".
    return builder.replace(0, 2, "NoticeListResponse{").append('}').toString();
  }

  private final static class ProtoAdapter_NoticeListResponse extends ProtoAdapter<NoticeListResponse> {
    ProtoAdapter_NoticeListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, NoticeListResponse.class);
    }

    public final int encodedSize(NoticeListResponse object) {
      // Each term counts a tag plus its value; an empty list and null optionals add 0, matching
      // exactly what encode writes.
      int result=Notice.ADAPTER.asRepeated().encodedSizeWithTag(1, object.noticeList);
      result+=object.hasNext!=null?ProtoAdapter.BOOL.encodedSizeWithTag(2, object.hasNext):0;
      result+=object.pageNo!=null?ProtoAdapter.INT32.encodedSizeWithTag(3, object.pageNo):0;
      result+=object.unknownFields().size();
      return result;
    }

    public final void encode(ProtoWriter writer, NoticeListResponse object) throws IOException {
      Notice.ADAPTER.asRepeated().encodeWithTag(writer, 1, object.noticeList);
      if(object.hasNext!=null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, object.hasNext);
      if(object.pageNo!=null) ProtoAdapter.INT32.encodeWithTag(writer, 3, object.pageNo);
      writer.writeBytes(object.unknownFields());
    }

    public final NoticeListResponse decode(ProtoReader reader) throws IOException {
      NoticeListResponse.Builder builder = new NoticeListResponse.Builder();
      long token = reader.beginMessage();
      int tag;
      // nextTag returns -1 at the end of the bytes bounded by beginMessage; every other tag is
      // read once and dispatched.
      while ((tag = reader.nextTag()) != -1) {switch (tag) {
          case 1:
              // Each tag 1 entry appends one Notice in wire order, whereas a repeated tag 2 or 3
              // overwrites the earlier value.
              builder.noticeList.add(Notice.ADAPTER.decode(reader));
          break;
          case 2:
              builder.hasNext(ProtoAdapter.BOOL.decode(reader));
          break;
          case 3:
              builder.pageNo(ProtoAdapter.INT32.decode(reader));
          break;
          default:
              // Unrecognised tags are read with the raw adapter for their wire encoding and kept
              // on the builder, so they reappear in unknownFields after build().
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
          break;}
      }
      reader.endMessage(token);
      return builder.build();
    }

    public final NoticeListResponse redact(NoticeListResponse object) {
      NoticeListResponse.Builder builder = object.newBuilder();
      // Each Notice is replaced by its redacted form and unknown fields are dropped; hasNext and
      // pageNo are kept as they are.
      Internal.redactElements(builder.noticeList, Notice.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<NoticeListResponse, NoticeListResponse.Builder> {
    public List<Notice> noticeList;

    public Boolean hasNext;

    public Integer pageNo;

    public Builder() {
      // Starts with a mutable empty list so decode can add Notices one at a time without calling a
      // setter.
      noticeList = Internal.newMutableList();
    }

    public final NoticeListResponse.Builder noticeList(List<Notice> noticeList) {
      // Elements are checked for null, then the caller's list is kept by reference, so later
      // changes to it are seen by this builder until build().
      Internal.checkElementsNotNull(noticeList);
      this.noticeList = noticeList;
      return this;
    }

    public final NoticeListResponse.Builder hasNext(Boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }

    public final NoticeListResponse.Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public final NoticeListResponse build() {
      return new NoticeListResponse(noticeList, hasNext, pageNo, super.buildUnknownFields());
    }
  }
}
