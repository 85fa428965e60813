/*
 * Carries one required string, channelFeeStr, as a Wire protobuf message. ADAPTER.decode collects
 * tag 1 and any unknown tags into a Builder and builds it. encode writes tag 1 and then the
 * unknown bytes unchanged, and encodedSize counts exactly the same bytes. equals, hashCode and
 * toString treat the string as always present, which build() guarantees.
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

public final class ComputeChannelFeeResponse
  extends Message<ComputeChannelFeeResponse, ComputeChannelFeeResponse.Builder>
{
  public static final ProtoAdapter<ComputeChannelFeeResponse> ADAPTER = new ProtoAdapter_ComputeChannelFeeResponse();
  /**
   * Proto default for channelFeeStr; decode never applies it, so a message with no tag 1 fails in
   * build() instead of becoming "".
   */
  public static final String DEFAULT_CHANNELFEESTR = "";
  private static final long serialVersionUID = 0L;
  /**
   * Required field: build() throws when it is null, and equals, hashCode and encode use it without
   * a null check.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.REQUIRED, tag=1)
  public final String channelFeeStr;
  
  public ComputeChannelFeeResponse(String channelFeeStr)
  {
    this(channelFeeStr, ByteString.EMPTY);
  }
  
  public ComputeChannelFeeResponse(String channelFeeStr, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.channelFeeStr = channelFeeStr;
  }
  
  public final Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.channelFeeStr = this.channelFeeStr;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ComputeChannelFeeResponse)) {
      return false;
    }
    ComputeChannelFeeResponse response = (ComputeChannelFeeResponse)other;
    // Two responses are equal only when both the string and the preserved unknown bytes match.
    return (unknownFields().equals(response.unknownFields())) && (this.channelFeeStr.equals(response.channelFeeStr));
  }
  
  public final int hashCode()
  {
    // The hash is cached in the inherited hashCode field; 0 means not yet computed, so a hash that
    // really equals 0 is recomputed each time.
    int i = this.hashCode;
    if (i == 0)
    {
      i = unknownFields().hashCode() * 37 + this.channelFeeStr.hashCode();
      this.hashCode = i;
    }
    return i;
  }
  
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(", channelFeeStr=").append(this.channelFeeStr);
    // The leading ", " is replaced by the class prefix, so a fee string of 3.50 prints as
    // ComputeChannelFeeResponse{channelFeeStr=3.50}.
    return builder.replace(0, 2, "ComputeChannelFeeResponse{").append('}').toString();
  }
  
  private static final class ProtoAdapter_ComputeChannelFeeResponse
    extends ProtoAdapter<ComputeChannelFeeResponse>
  {
    ProtoAdapter_ComputeChannelFeeResponse()
    {
      super(FieldEncoding.LENGTH_DELIMITED, ComputeChannelFeeResponse.class);
    }
    
    public final int encodedSize(ComputeChannelFeeResponse response)
    {
      // The size covers tag 1 with its length prefix and UTF-8 bytes, plus the raw unknown bytes,
      // and must equal what encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, response.channelFeeStr) + response.unknownFields().size();
    }
    
    public final void encode(ProtoWriter writer, ComputeChannelFeeResponse response)
      throws IOException
    {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, response.channelFeeStr);
      writer.writeBytes(response.unknownFields());
    }
    
    public final ComputeChannelFeeResponse decode(ProtoReader reader)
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
        // Any tag other than 1 is kept as an unknown field instead of being dropped.
        if (tag != 1)
        {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
        else
        {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          builder.channelFeeStr(ProtoAdapter.STRING.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    public final ComputeChannelFeeResponse redact(ComputeChannelFeeResponse response)
    {
      // Redaction drops only unknown fields; channelFeeStr is not marked for redaction and is
      // kept.
      Builder builder = response.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<ComputeChannelFeeResponse, Builder>
  {
    public String channelFeeStr;
    
    public final Builder channelFeeStr(String channelFeeStr)
    {
      this.channelFeeStr = channelFeeStr;
      return this;
    }
    
    public final ComputeChannelFeeResponse build()
    {
      // Wire's missing-required-fields error names channelFeeStr, which decode reaches when the
      // input lacks tag 1.
      if (this.channelFeeStr == null) {
        throw Internal.missingRequiredFields(this.channelFeeStr, new Object[] { "channelFeeStr" });
      }
      return new ComputeChannelFeeResponse(this.channelFeeStr, super.buildUnknownFields());
    }
  }
}
