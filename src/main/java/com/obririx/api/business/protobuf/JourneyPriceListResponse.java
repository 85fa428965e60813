/*
 * Holds a list of JourneyPrice entries and an optional int32 templateId, and converts them to and
 * from protobuf bytes through the Wire library. The nested adapter writes one tag-1 entry per list
 * element, and writes tag 2 only when templateId is set. Decoding reads those tags back into a
 * Builder, whose build() makes the message. Tags the adapter does not model are kept as unknown
 * bytes, which equals, hashCode, encode and newBuilder all carry along.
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

public final class JourneyPriceListResponse extends Message<JourneyPriceListResponse, JourneyPriceListResponse.Builder> {
   /**
    * One adapter instance serves every message of this type; the constructor hands it to the
    * superclass along with the unknown bytes.
    */
   public static final ProtoAdapter<JourneyPriceListResponse> ADAPTER = new ProtoAdapter_JourneyPriceListResponse();
   /**
    * A message decoded or built without templateId keeps null in that field, not this value.
    */
   public static final Integer DEFAULT_TEMPLATEID = 0;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.obririx.api.business.protobuf.JourneyPrice#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
   )
   public final List<JourneyPrice> journeyPrices;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
   )
   public final Integer templateId;

   public JourneyPriceListResponse(List<JourneyPrice> journeyPrices, Integer templateId) {
      this(journeyPrices, templateId, ByteString.EMPTY);
   }

   /**
    * unknownFields holds the raw bytes of tags this class does not model; encode writes them back
    * after the known fields.
    */
   public JourneyPriceListResponse(List<JourneyPrice> journeyPrices, Integer templateId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.journeyPrices = Internal.immutableCopyOf("journeyPrices", journeyPrices);
      this.templateId = templateId;
   }

   public JourneyPriceListResponse.Builder newBuilder() {
      JourneyPriceListResponse.Builder builder = new JourneyPriceListResponse.Builder();
      builder.journeyPrices = Internal.copyOf("journeyPrices", this.journeyPrices);
      builder.templateId = this.templateId;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof JourneyPriceListResponse)) {
         return false;
      } else {
         JourneyPriceListResponse o = (JourneyPriceListResponse)other;
         // Two messages are equal only if their unknown-field bytes match too; templateId goes
         // through Internal.equals because it may be null.
         return this.unknownFields().equals(o.unknownFields()) && this.journeyPrices.equals(o.journeyPrices) && Internal.equals(this.templateId, o.templateId);
      }
   }

   public int hashCode() {
      // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
      // message whose real hash is 0 recomputes it on each call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Each field multiplies the running value by 37 before adding its own hash: with
         // unknown-field hash u, list hash L and templateId 5, the result is (u*37+L)*37+5,
         // wrapping on int overflow.
         result = result * 37 + this.journeyPrices.hashCode();
         result = result * 37 + (this.templateId != null?this.templateId.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each present field appends ", name=value", and an empty list is skipped entirely.
      if(!this.journeyPrices.isEmpty()) {
         builder.append(", journeyPrices=");
         builder.append(this.journeyPrices);
      }

      if(this.templateId != null) {
         builder.append(", templateId=");
         builder.append(this.templateId);
      }

      // The leading ", " is swapped for the class prefix, so ", templateId=5" becomes
      // "JourneyPriceListResponse{templateId=5}". With nothing appended, the empty buffer gives
      // "JourneyPriceListResponse{}".
      return builder.replace(0, 2, "JourneyPriceListResponse{").append('}').toString();
   }

   private static final class ProtoAdapter_JourneyPriceListResponse extends ProtoAdapter<JourneyPriceListResponse> {
      ProtoAdapter_JourneyPriceListResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, JourneyPriceListResponse.class);
      }

      public int encodedSize(JourneyPriceListResponse value) {
         // The size must count exactly what encode writes: each list element at tag 1, tag 2 only
         // if non-null, plus the unknown bytes. For templateId 5 alone, tag 2 takes two bytes, one
         // key byte and one varint byte.
         return JourneyPrice.ADAPTER.asRepeated().encodedSizeWithTag(1, value.journeyPrices) + (value.templateId != null?ProtoAdapter.INT32.encodedSizeWithTag(2, value.templateId):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, JourneyPriceListResponse value) throws IOException {
         JourneyPrice.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.journeyPrices);
         if(value.templateId != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.templateId);
         }

         writer.writeBytes(value.unknownFields());
      }

      public JourneyPriceListResponse decode(ProtoReader reader) throws IOException {
         JourneyPriceListResponse.Builder builder = new JourneyPriceListResponse.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message. endMessage must receive the token
            // from beginMessage before the builder is built.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // The field is repeated, so each tag-1 occurrence appends one decoded element and
               // wire order becomes list order.
               builder.journeyPrices.add(JourneyPrice.ADAPTER.decode(reader));
               break;
            case 2:
               // If tag 2 appears more than once, the last value wins because the setter
               // overwrites it.
               builder.templateId(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               // An unknown tag is read with the raw adapter for its wire type, so its bytes are
               // kept and re-emitted instead of being skipped.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public JourneyPriceListResponse redact(JourneyPriceListResponse value) {
         JourneyPriceListResponse.Builder builder = value.newBuilder();
         // Each JourneyPrice is passed through its own adapter's redaction, and unknown fields are
         // dropped; templateId is kept as is.
         Internal.redactElements(builder.journeyPrices, JourneyPrice.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<JourneyPriceListResponse, JourneyPriceListResponse.Builder> {
      public Integer templateId;
      /**
       * The list starts empty and mutable so that decode can add elements to it directly.
       */
      public List<JourneyPrice> journeyPrices = Internal.newMutableList();

      public JourneyPriceListResponse.Builder journeyPrices(List<JourneyPrice> journeyPrices) {
         // After the element check, the caller's list itself is stored, so later changes the
         // caller makes to it show up in this builder.
         Internal.checkElementsNotNull(journeyPrices);
         this.journeyPrices = journeyPrices;
         return this;
      }

      public JourneyPriceListResponse.Builder templateId(Integer templateId) {
         this.templateId = templateId;
         return this;
      }

      public JourneyPriceListResponse build() {
         return new JourneyPriceListResponse(this.journeyPrices, this.templateId, this.buildUnknownFields());
      }
   }
}
