/*
 * Wraps a single required int32 count in a Wire protobuf message. ADAPTER.decode reads tag 1 into
 * a Builder, keeps any other tags as unknown fields, and build() rejects a missing count. encode
 * writes count and then the unknown bytes, and encodedSize must report that same length.
 * newBuilder copies an instance back into a Builder for changes.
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

public final class ConfirmingOrderResponse
  extends Message<ConfirmingOrderResponse, ConfirmingOrderResponse.Builder>
{
  public static final ProtoAdapter<ConfirmingOrderResponse> ADAPTER = new ProtoAdapter_ConfirmingOrderResponse();
  /**
   * Proto default for count; decode does not apply it, so input without tag 1 makes build() throw
   * rather than yield 0.
   */
  public static final Integer DEFAULT_COUNT = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  /**
   * Required field, so equals, hashCode and encode use count without a null check, relying on
   * build() to enforce it.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", label=WireField.Label.REQUIRED, tag=1)
  public final Integer count;
  
  public ConfirmingOrderResponse(Integer count)
  {
    this(count, ByteString.EMPTY);
  }
  
  public ConfirmingOrderResponse(Integer count, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.count = count;
  }
  
  public final Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.count = this.count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ConfirmingOrderResponse)) {
      return false;
    }
    ConfirmingOrderResponse response = (ConfirmingOrderResponse)other;
    // Requires equal unknown bytes as well as equal counts, so two messages with the same count
    // but different extra tags differ.
    return (unknownFields().equals(response.unknownFields())) && (this.count.equals(response.count));
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Integer.hashCode is the value itself, so for count 5 the hash is the unknown-fields hash
      // times 37, plus 5; a result of 0 is not cached.
      i = unknownFields().hashCode() * 37 + this.count.hashCode();
      this.hashCode = i;
    }
    return i;
  }
  
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(", count=").append(this.count);
    // Replacing the leading ", " gives, for count 3, ConfirmingOrderResponse{count=3}.
    return builder.replace(0, 2, "ConfirmingOrderResponse{").append('}').toString();
  }
  
  private static final class ProtoAdapter_ConfirmingOrderResponse
    extends ProtoAdapter<ConfirmingOrderResponse>
  {
    ProtoAdapter_ConfirmingOrderResponse()
    {
      super(FieldEncoding.LENGTH_DELIMITED, ConfirmingOrderResponse.class);
    }
    
    public final int encodedSize(ConfirmingOrderResponse response)
    {
      // Under standard protobuf int32 varint rules, a negative count is sign-extended and takes 10
      // bytes plus the tag, while a small positive count such as 3 takes 1.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, response.count) + response.unknownFields().size();
    }
    
    public final void encode(ProtoWriter writer, ConfirmingOrderResponse response)
      throws IOException
    {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, response.count);
      writer.writeBytes(response.unknownFields());
    }
    
    public final ConfirmingOrderResponse decode(ProtoReader reader)
      throws IOException
    {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (;;)
      {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        }
        if (tag != 1)
        {
          FieldEncoding encoding = reader.peekFieldEncoding();
          // Tags other than 1 are decoded with the raw adapter for their wire encoding and kept,
          // so re-encoding preserves them.
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
        else
        {
          // A repeated tag 1 overwrites the earlier count, so the last one read wins.
          builder.count(ProtoAdapter.INT32.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    public final ConfirmingOrderResponse redact(ConfirmingOrderResponse response)
    {
      // Only unknown fields are cleared; count is kept as is.
      Builder builder = response.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<ConfirmingOrderResponse, Builder>
  {
    public Integer count;
    
    public final Builder count(Integer count)
    {
      this.count = count;
      return this;
    }
    
    public final ConfirmingOrderResponse build()
    {
      // Throws Wire's missing-required-fields error naming count, which is how decode reports
      // input without tag 1.
      if (this.count == null) {
        throw Internal.missingRequiredFields(this.count, new Object[] { "count" });
      }
      return new ConfirmingOrderResponse(this.count, super.buildUnknownFields());
    }
  }
}
