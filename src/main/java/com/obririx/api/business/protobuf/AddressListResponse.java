/*
 * Defines an immutable protobuf page of results: a repeated AddressItem list at tag 1, an optional
 * boolean at tag 2 and an optional 32-bit integer at tag 3. The message keeps an immutable copy of
 * the list. The Builder works on a mutable list that decoding appends to directly, and
 * newBuilder() hands out a fresh mutable copy so builder edits do not reach the built message.
 * Encoding writes each list element as its own tag-1 entry, skips null optional fields and appends
 * unknown fields last.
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

public final class AddressListResponse extends Message<AddressListResponse, AddressListResponse.Builder> {
  public static final ProtoAdapter<AddressListResponse> ADAPTER = new ProtoAdapter_AddressListResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.AddressItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AddressItem> addressList;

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

  public AddressListResponse(List<AddressItem> addressList, Boolean hasNext, Integer pageNo) {
    this(addressList, hasNext, pageNo, ByteString.EMPTY);
  }

  public AddressListResponse(
		  List<AddressItem> addressList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the list into an immutable one, so later changes to the builder's or caller's list do
    // not show through this message.
    this.addressList = Internal.immutableCopyOf("addressList", addressList);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  @Override
  public final  Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own mutable copy, so adding to builder.addressList leaves this
    // message's list untouched.
    builder.addressList = Internal.copyOf("addressList", addressList);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddressListResponse)) return false;
    AddressListResponse o = (AddressListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && addressList.equals(o.addressList)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; null optional
    // fields contribute 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + addressList.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted like a null field. With only pageNo set to 2, the result is
    // "AddressListResponse{pageNo=2}".
    if (!addressList.isEmpty()) builder.append(", addressList=").append(addressList);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    return builder.replace(0, 2, "AddressListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddressListResponse, Builder> {
    public List<AddressItem> addressList;

    public Boolean hasNext;

    public Integer pageNo;

    public Builder() {
      // Starts with an empty mutable list so decode can append items with add() without calling a
      // setter first.
      addressList = Internal.newMutableList();
    }

    public final  Builder addressList(List<AddressItem> addressList) {
      // Rejects a list that contains a null element. The given list is stored as is and only
      // copied when build() runs.
      Internal.checkElementsNotNull(addressList);
      this.addressList = addressList;
      return this;
    }

    public final  Builder hasNext(Boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }

    public final Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    @Override
    public final AddressListResponse build() {
      return new AddressListResponse(addressList, hasNext, pageNo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddressListResponse extends ProtoAdapter<AddressListResponse> {
    ProtoAdapter_AddressListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AddressListResponse.class);
    }

    @Override
    public final int encodedSize(AddressListResponse value) {
      int result = 0;
      // The repeated adapter sizes each element with its own tag-1 header, so an empty list adds
      // 0.
      result += AddressItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.addressList);
      if (value.hasNext != null) result += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext);
      if (value.pageNo != null) result += ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public final void encode(ProtoWriter writer, AddressListResponse value) throws IOException {
      AddressItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.addressList);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final  AddressListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence decodes one AddressItem and appends it, so the list order is the
          // order on the wire.
          case 1: builder.addressList.add(AddressItem.ADAPTER.decode(reader)); break;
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
    public final AddressListResponse redact(AddressListResponse value) {
      Builder builder = value.newBuilder();
      // Each element is replaced in place by its AddressItem redaction, which drops that item's
      // unknown fields as well as this message's.
      Internal.redactElements(builder.addressList, AddressItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
