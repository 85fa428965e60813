/*
 * Carries one page of bill list results as an immutable protobuf message: the bills, whether more
 * pages follow, the page number and two amount strings. The mutable Builder starts with an empty
 * bill list that is filled either whole by bill(...) or one element per tag 1 entry by decode, and
 * build creates the message with any unknown bytes. The scalar fields may be null and are then
 * treated as absent, while the bill list is used without null checks in equals, hashCode, toString
 * and the adapter. Redaction also runs over every contained bill.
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

public final class BillListResponse extends Message<BillListResponse, BillListResponse.Builder> {
  /**
   * Defaults exposed to callers; nothing here applies them, so an unset hasNext, pageNo or amount
   * string stays null.
   */
  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  public static final String DEFAULT_INCOMEAMOUNT = "";

  public static final String DEFAULT_WITHDRAWAMOUNT = "";

  public static final ProtoAdapter<BillListResponse> ADAPTER = new ProtoAdapter_BillListResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated field written element by element with Bill.ADAPTER under tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Bill#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Bill> bill;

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

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String incomeAmount;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String withdrawAmount;

  public BillListResponse(List<Bill> bill, Boolean hasNext, Integer pageNo, String incomeAmount, String withdrawAmount) {
    this(bill, hasNext, pageNo, incomeAmount, withdrawAmount, ByteString.EMPTY);
  }

  public BillListResponse(List<Bill> bill, Boolean hasNext, Integer pageNo, String incomeAmount, String withdrawAmount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list passes through Internal.immutableCopyOf here, and the methods below use bill
    // without a null check.
    this.bill = Internal.immutableCopyOf("bill", bill);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
    this.incomeAmount = incomeAmount;
    this.withdrawAmount = withdrawAmount;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The bill list goes through Internal.copyOf and the other fields pass as they are, so the
    // builder starts from this message's full content, unknown bytes included.
    builder.bill = Internal.copyOf("bill", bill);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.incomeAmount = incomeAmount;
    builder.withdrawAmount = withdrawAmount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillListResponse)) return false;
    BillListResponse o = (BillListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && bill.equals(o.bill)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(incomeAmount, o.incomeAmount)
        && Internal.equals(withdrawAmount, o.withdrawAmount);
  }

  /**
   * Same caching and times-37 scheme as the request; the list's own hashCode stands for the bills,
   * and an empty list still adds its hash instead of 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + bill.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (incomeAmount != null ? incomeAmount.hashCode() : 0);
      result = result * 37 + (withdrawAmount != null ? withdrawAmount.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty bill list is left out just like a null scalar; hasNext false and pageNo 3 with no
    // bills give BillListResponse{hasNext=false, pageNo=3}.
    if (!bill.isEmpty()) builder.append(", bill=").append(bill);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (incomeAmount != null) builder.append(", incomeAmount=").append(incomeAmount);
    if (withdrawAmount != null) builder.append(", withdrawAmount=").append(withdrawAmount);
    return builder.replace(0, 2, "BillListResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_BillListResponse extends ProtoAdapter<BillListResponse> {
    public ProtoAdapter_BillListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, BillListResponse.class);
    }

    @Override
    public int encodedSize(BillListResponse value) {
      // The repeated adapter sums the tagged size of each bill, so an empty list adds nothing and
      // needs no null guard, while the scalars count only when non-null.
      return Bill.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bill)
          + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
          + (value.incomeAmount != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.incomeAmount) : 0)
          + (value.withdrawAmount != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.withdrawAmount) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillListResponse value) throws IOException {
      // Each bill is written under tag 1 in list order; an empty list writes nothing for this tag.
      Bill.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bill);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      if (value.incomeAmount != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.incomeAmount);
      if (value.withdrawAmount != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.withdrawAmount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one decoded Bill, so bills keep their wire order and
          // repeated tags accumulate instead of overwriting.
          case 1: builder.bill.add(Bill.ADAPTER.decode(reader)); break;
          case 2: builder.hasNext(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.incomeAmount(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.withdrawAmount(ProtoAdapter.STRING.decode(reader)); break;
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
    public BillListResponse redact(BillListResponse value) {
      Builder builder = value.newBuilder();
      // Runs Bill.ADAPTER's redaction over each bill in the builder's list before the unknown
      // bytes are cleared; the scalar fields are kept.
      Internal.redactElements(builder.bill, Bill.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BillListResponse, Builder> {
    public List<Bill> bill;

    public Boolean hasNext;

    public Integer pageNo;

    public String incomeAmount;

    public String withdrawAmount;

    public Builder() {
      // Starting with an empty mutable list lets decode add bills without any separate setup.
      bill = Internal.newMutableList();
    }

    public Builder bill(List<Bill> bill) {
      // After Internal.checkElementsNotNull the given list object itself is stored, not a copy, so
      // changes the caller makes to it before build reach the message.
      Internal.checkElementsNotNull(bill);
      this.bill = bill;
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

    public Builder incomeAmount(String incomeAmount) {
      this.incomeAmount = incomeAmount;
      return this;
    }

    public Builder withdrawAmount(String withdrawAmount) {
      this.withdrawAmount = withdrawAmount;
      return this;
    }

    @Override
    public BillListResponse build() {
      return new BillListResponse(bill, hasNext, pageNo, incomeAmount, withdrawAmount, super.buildUnknownFields());
    }
  }
}
