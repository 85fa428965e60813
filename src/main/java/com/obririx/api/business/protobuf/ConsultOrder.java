/*
 * Pairs an optional nested Order with an optional tips string as a Wire protobuf message. Both
 * fields may be null, so every method null-checks them, and build() always succeeds. The nested
 * Order is sized, written, read and redacted through Order.ADAPTER as a length-delimited
 * submessage under tag 1. Unknown tags are kept on decode and written back after the known fields,
 * so a round trip does not lose them.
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

public final class ConsultOrder
  extends Message<ConsultOrder, ConsultOrder.Builder>
{
  public static final ProtoAdapter<ConsultOrder> ADAPTER = new ProtoAdapter_ConsultOrder();
  /**
   * Proto default for tips; decode and the constructors do not apply it, so an absent tips field
   * stays null, not "".
   */
  public static final String DEFAULT_TIPS = "";
  private static final long serialVersionUID = 0L;
  /**
   * Tag 1 is encoded by delegating to Order.ADAPTER rather than to a scalar adapter.
   */
  @WireField(adapter="com.obririx.api.business.protobuf.Order#ADAPTER", tag=1)
  public final Order order;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=2)
  public final String tips;
  
  public ConsultOrder(Order order, String tips)
  {
    this(order, tips, ByteString.EMPTY);
  }
  
  public ConsultOrder(Order order, String tips, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.order = order;
    this.tips = tips;
  }
  
  public final Builder newBuilder()
  {
    Builder builder = new Builder();
    builder.order = this.order;
    builder.tips = this.tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ConsultOrder)) {
      return false;
    }
    ConsultOrder consultOrder = (ConsultOrder)other;
    // Both fields can be null, so both go through Internal.equals; equality of the nested orders
    // is decided by Order.equals.
    return (unknownFields().equals(consultOrder.unknownFields())) && (Internal.equals(this.order, consultOrder.order)) && (Internal.equals(this.tips, consultOrder.tips));
  }
  
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = unknownFields().hashCode() * 37;
      int k;
      if (this.order != null) {
        k = this.order.hashCode();
      } else {
        k = 0;
      }
      int m = j + k;
      String str = this.tips;
      int n = 0;
      if (str != null) {
        n = this.tips.hashCode();
      }
      // A null field contributes 0, so with no order and no tips the hash is just the
      // unknown-fields hash times 37 times 37.
      i = m * 37 + n;
      this.hashCode = i;
    }
    return i;
  }
  
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    if (this.order != null)
    {
      builder.append(", order=");
      builder.append(this.order);
    }
    if (this.tips != null)
    {
      builder.append(", tips=");
      builder.append(this.tips);
    }
    // With both fields null the builder is empty; replace then clamps its end to 0 and inserts the
    // prefix, giving ConsultOrder{}.
    return builder.replace(0, 2, "ConsultOrder{").append('}').toString();
  }
  
  private static final class ProtoAdapter_ConsultOrder
    extends ProtoAdapter<ConsultOrder>
  {
    ProtoAdapter_ConsultOrder()
    {
      super(FieldEncoding.LENGTH_DELIMITED, ConsultOrder.class);
    }
    
    public final int encodedSize(ConsultOrder consultOrder)
    {
      ProtoAdapter orderAdapter = Order.ADAPTER;
      Order order = consultOrder.order;
      int tipsSize = 0;
      int orderSize;
      // Each null field adds no bytes, which matches encode skipping it; the order's size includes
      // its own length prefix from the adapter.
      if (order != null) {
        orderSize = orderAdapter.encodedSizeWithTag(1, order);
      } else {
        orderSize = 0;
      }
      ProtoAdapter stringAdapter = ProtoAdapter.STRING;
      int tag = 2;
      String str = consultOrder.tips;
      if (str != null) {
        tipsSize = stringAdapter.encodedSizeWithTag(tag, str);
      }
      return orderSize + tipsSize + consultOrder.unknownFields().size();
    }
    
    public final void encode(ProtoWriter writer, ConsultOrder consultOrder)
      throws IOException
    {
      // Fields are written in tag order 1 then 2, and then the unknown bytes, in exactly the
      // amounts encodedSize counts.
      if (consultOrder.order != null) {
        Order.ADAPTER.encodeWithTag(writer, 1, consultOrder.order);
      }
      if (consultOrder.tips != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, consultOrder.tips);
      }
      writer.writeBytes(consultOrder.unknownFields());
    }
    
    public final ConsultOrder decode(ProtoReader reader)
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
        switch (tag)
        {
        default: 
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          break;
        case 2: 
          builder.tips(ProtoAdapter.STRING.decode(reader));
          break;
        case 1: 
          // The nested message is decoded by Order.ADAPTER within its length-delimited bounds; a
          // repeated tag 1 replaces the earlier order rather than merging with it.
          builder.order(Order.ADAPTER.decode(reader));
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
    
    public final ConsultOrder redact(ConsultOrder consultOrder)
    {
      Builder builder = consultOrder.newBuilder();
      if (builder.order != null) {
        // Redaction recurses into the nested order so that its own redaction rules apply; tips is
        // not marked for redaction and is kept.
        builder.order = ((Order)Order.ADAPTER.redact(builder.order));
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
  
  public static final class Builder
    extends Message.Builder<ConsultOrder, Builder>
  {
    public Order order;
    public String tips;
    
    public final Builder order(Order order)
    {
      this.order = order;
      return this;
    }
    
    public final Builder tips(String tips)
    {
      this.tips = tips;
      return this;
    }
    
    public final ConsultOrder build()
    {
      // No field is required, so build() never throws, and an empty builder yields a message with
      // both fields null.
      return new ConsultOrder(this.order, this.tips, super.buildUnknownFields());
    }
  }
}
