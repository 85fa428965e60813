/*
 * Carries an optional journey id and a required total price as a Wire protobuf message with value
 * semantics and a binary codec. Instances come from the constructors, from Builder.build(), or
 * from ADAPTER.decode, which fills a Builder tag by tag and then builds it. newBuilder copies an
 * instance back into a Builder for edits. The adapter's encodedSize and encode must agree byte for
 * byte, and unrecognized tags survive a decode and encode round trip as unknown fields.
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

public final class ComputeChannelFeeRequest
  extends Message<ComputeChannelFeeRequest, ComputeChannelFeeRequest.Builder>
{
  public static final ProtoAdapter<ComputeChannelFeeRequest> ADAPTER = new ProtoAdapter_ComputeChannelFeeRequest();
  /**
   * Proto default for journeyId; neither the constructors nor decode apply it, so an absent
   * journeyId stays null.
   */
  public static final Long DEFAULT_JOURNEYID = Long.valueOf(0L);
  public static final Float DEFAULT_TOTALPRICE = Float.valueOf(0.0F);
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=1)
  public final Long journeyId;
  /**
   * Required: build() refuses a null totalPrice, and equals, hashCode and encode use it without a
   * null check.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#FLOAT", label=WireField.Label.REQUIRED, tag=2)
  public final Float totalPrice;
  
  public ComputeChannelFeeRequest(Long journeyId, Float totalPrice)
  {
    this(journeyId, totalPrice, ByteString.EMPTY);
  }
  
  public ComputeChannelFeeRequest(Long journeyId, Float totalPrice, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.journeyId = journeyId;
    this.totalPrice = totalPrice;
  }
  
  public final Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.journeyId = this.journeyId;
    builder.totalPrice = this.totalPrice;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ComputeChannelFeeRequest)) {
      return false;
    }
    ComputeChannelFeeRequest request = (ComputeChannelFeeRequest)other;
    // journeyId may be null on either side, so it is compared through Internal.equals; totalPrice
    // is compared directly.
    return (unknownFields().equals(request.unknownFields())) && (Internal.equals(this.journeyId, request.journeyId)) && (this.totalPrice.equals(request.totalPrice));
  }
  
  public final int hashCode()
  {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that really comes out as 0 is recomputed on each call.
    int i = this.hashCode;
    if (i == 0)
    {
      int j = unknownFields().hashCode() * 37;
      Long id;
      if (this.journeyId != null) {
        id = this.journeyId;
      } else {
        // A null journeyId hashes like 0L, so null and 0 give the same hash but still differ under
        // equals.
        id = Long.valueOf(0L);
      }
      i = j + id.hashCode();
      i = i * 37 + this.totalPrice.hashCode();
      this.hashCode = i;
    }
    return i;
  }
  
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.journeyId != null)
    {
      builder.append(", journeyId=");
      builder.append(this.journeyId);
    }
    builder.append(", totalPrice=").append(this.totalPrice);
    // Each field is appended with a leading ", ", then those first two characters are replaced by
    // the class prefix; journeyId 7 and totalPrice 2.5 give ComputeChannelFeeRequest{journeyId=7,
    // totalPrice=2.5}.
    return builder.replace(0, 2, "ComputeChannelFeeRequest{").append('}').toString();
  }
  
  private static final class ProtoAdapter_ComputeChannelFeeRequest
    extends ProtoAdapter<ComputeChannelFeeRequest>
  {
    ProtoAdapter_ComputeChannelFeeRequest()
    {
      super(FieldEncoding.LENGTH_DELIMITED, ComputeChannelFeeRequest.class);
    }
    
    public final int encodedSize(ComputeChannelFeeRequest request)
    {
      int journeyIdSize;
      if (request.journeyId != null) {
        // A null id adds no bytes, which matches encode skipping it.
        journeyIdSize = ProtoAdapter.INT64.encodedSizeWithTag(1, request.journeyId);
      } else {
        journeyIdSize = 0;
      }
      ProtoAdapter floatAdapter = ProtoAdapter.FLOAT;
      int tag = 2;
      Float price = request.totalPrice;
      return journeyIdSize + floatAdapter.encodedSizeWithTag(tag, price) + request.unknownFields().size();
    }
    
    public final void encode(ProtoWriter writer, ComputeChannelFeeRequest request)
      throws IOException
    {
      if (request.journeyId != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, request.journeyId);
      }
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, request.totalPrice);
      writer.writeBytes(request.unknownFields());
    }
    
    public final ComputeChannelFeeRequest decode(ProtoReader reader)
      throws IOException
    {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        // nextTag returns -1 once the message's bytes are used up, which ends the loop.
        if (tag == -1) {
          break;
        }
        switch (tag)
        {
        default: 
          // Unknown tags are read with the raw adapter for their wire encoding and stored, so
          // encode can write them back.
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 2: 
          builder.totalPrice(ProtoAdapter.FLOAT.decode(reader));
          break;
        case 1: 
          // If a tag repeats, the last value read wins, because each case overwrites the builder
          // field.
          builder.journeyId(ProtoAdapter.INT64.decode(reader));
        }
      }
      reader.endMessage(token);
      // Throws if the input had no tag 2, because build() requires totalPrice.
      return builder.build();
    }
    
    public final ComputeChannelFeeRequest redact(ComputeChannelFeeRequest request)
    {
      Builder builder = request.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<ComputeChannelFeeRequest, Builder>
  {
    public Long journeyId;
    public Float totalPrice;
    
    public final Builder journeyId(Long journeyId)
    {
      this.journeyId = journeyId;
      return this;
    }
    
    public final Builder totalPrice(Float totalPrice)
    {
      this.totalPrice = totalPrice;
      return this;
    }
    
    public final ComputeChannelFeeRequest build()
    {
      // Fails with Wire's missing-required-fields error naming totalPrice; journeyId may stay
      // null.
      if (this.totalPrice == null) {
        throw Internal.missingRequiredFields(this.totalPrice, new Object[] { "totalPrice" });
      }
      return new ComputeChannelFeeRequest(this.journeyId, this.totalPrice, super.buildUnknownFields());
    }
  }
}
