/*
 * Names one bill for a detail lookup with an optional BillType and number text, as an immutable
 * protobuf message. The Builder collects both values and build() freezes them. The nested adapter
 * writes the non-null fields and then the kept unknown bytes. On decode, an enum number BillType
 * cannot map is kept as an unknown field rather than failing.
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
 * Asks for one bill by its type and number.
 */
public final class BillDetailRequest extends Message<BillDetailRequest, BillDetailRequest.Builder> {
  public static final ProtoAdapter<BillDetailRequest> ADAPTER = new ProtoAdapter_BillDetailRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Fallbacks a caller may apply to null fields. Decode never fills them in, so an absent tag
   * stays null.
   */
  public static final BillType DEFAULT_BILLTYPE = BillType.BILL_TYPE_ORDER;

  public static final String DEFAULT_NUMBER = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.BillType#ADAPTER"
  )
  public final BillType billType;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String number;

  public BillDetailRequest(BillType billType, String number) {
    this(billType, number, ByteString.EMPTY);
  }

  /**
   * Stores the values as given without checks. unknownFields holds unread tags for re-encoding.
   */
  public BillDetailRequest(BillType billType, String number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.billType = billType;
    this.number = number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.billType = billType;
    builder.number = number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillDetailRequest)) return false;
    BillDetailRequest o = (BillDetailRequest) other;
    // Unknown bytes count, so a request carrying an unmapped type number differs from one without
    // it, even when both billType fields are null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(billType, o.billType)
        && Internal.equals(number, o.number);
  }

  @Override
  public int hashCode() {
    // Caches in Message's hashCode field; 0 means not computed, so a real hash of 0 is recomputed
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (billType != null ? billType.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (billType != null) builder.append(", billType=").append(billType);
    if (number != null) builder.append(", number=").append(number);
    // Drops the leading ", " of the first present field. For example, BILL_TYPE_ORDER with number
    // "42" prints as BillDetailRequest{billType=BILL_TYPE_ORDER, number=42}.
    return builder.replace(0, 2, "BillDetailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BillDetailRequest, Builder> {
    public BillType billType;

    public String number;

    public Builder() {
    }

    public Builder billType(BillType billType) {
      this.billType = billType;
      return this;
    }

    public Builder number(String number) {
      this.number = number;
      return this;
    }

    @Override
    public BillDetailRequest build() {
      // buildUnknownFields gathers unknown fields added during decode, including an unmapped type
      // number.
      return new BillDetailRequest(billType, number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BillDetailRequest extends ProtoAdapter<BillDetailRequest> {
    ProtoAdapter_BillDetailRequest() {
      // LENGTH_DELIMITED: nested copies are written as a length prefix and their bytes.
      super(FieldEncoding.LENGTH_DELIMITED, BillDetailRequest.class);
    }

    @Override
    public int encodedSize(BillDetailRequest value) {
      // Must match encode. For example, number "A1" costs 4 bytes (tag, length 2, two chars) on
      // top of the enum's tag and varint.
      return (value.billType != null ? BillType.ADAPTER.encodedSizeWithTag(1, value.billType) : 0)
          + (value.number != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.number) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillDetailRequest value) throws IOException {
      if (value.billType != null) BillType.ADAPTER.encodeWithTag(writer, 1, value.billType);
      if (value.number != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillDetailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the end of the span. A repeated tag overwrites the
      // earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.billType(BillType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unmapped enum number is kept as a varint under tag 1, so billType stays null
              // but re-encoding writes the number after the known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.number(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with its wire type's raw adapter, keeping the reader aligned,
          // and stored for re-encoding.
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
    public BillDetailRequest redact(BillDetailRequest value) {
      // Neither field is marked for redaction, so only unknown bytes, including an unmapped type
      // number, are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
