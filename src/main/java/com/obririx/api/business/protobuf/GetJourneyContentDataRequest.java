/*
 * Represents a protobuf request as an immutable Wire message with three optional numeric fields: a
 * 64-bit journeyId at tag 1, and 32-bit priceId and templateId at tags 2 and 3. Messages come from
 * the constructors or from Builder.build(), and newBuilder() copies a message back into a Builder
 * so it can be edited. The nested adapter is exposed as ADAPTER and handed to the superclass. It
 * sizes, writes and reads the wire form and writes only non-null fields. Unrecognized tags are
 * carried through as unknownFields, so they survive a decode and re-encode.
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

public final class GetJourneyContentDataRequest extends Message<GetJourneyContentDataRequest, GetJourneyContentDataRequest.Builder> {
   public static final ProtoAdapter<GetJourneyContentDataRequest> ADAPTER;
   /**
    * Neither build() nor decode puts these constants in place of absent fields, so an unset field
    * stays null.
    */
   public static final Long DEFAULT_JOURNEYID;
   public static final Integer DEFAULT_PRICEID;
   public static final Integer DEFAULT_TEMPLATEID;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
   )
   public final Long journeyId;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
   )
   public final Integer priceId;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
   )
   public final Integer templateId;

   static {
      ADAPTER = new GetJourneyContentDataRequest.ProtoAdapter_GetJourneyContentDataRequest();
      DEFAULT_JOURNEYID = 0L;
      DEFAULT_PRICEID = 0;
      DEFAULT_TEMPLATEID = 0;
   }

   public GetJourneyContentDataRequest(Long journeyId, Integer priceId, Integer templateId) {
      // Passes ByteString.EMPTY, so a message made from values alone has no unknown fields and
      // encodes only the fields that are set.
      this(journeyId, priceId, templateId, ByteString.EMPTY);
   }

   public GetJourneyContentDataRequest(Long journeyId, Integer priceId, Integer templateId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.journeyId = journeyId;
      this.priceId = priceId;
      this.templateId = templateId;
   }

   public final GetJourneyContentDataRequest.Builder newBuilder() {
      GetJourneyContentDataRequest.Builder builder = new GetJourneyContentDataRequest.Builder();
      builder.journeyId = this.journeyId;
      builder.priceId = this.priceId;
      builder.templateId = this.templateId;
      // Unknown fields are copied as well, so calling build() on an unchanged builder gives a
      // message equal to this one.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         check: {
            if (other instanceof GetJourneyContentDataRequest) {
               GetJourneyContentDataRequest request = (GetJourneyContentDataRequest)other;
               // Internal.equals treats two nulls as equal, so messages that both leave a field
               // unset still match. Unknown fields are compared too, so equal known values with
               // different unrecognized bytes are not equal.
               if (this.unknownFields().equals(request.unknownFields()) && Internal.equals(this.journeyId, request.journeyId) && Internal.equals(this.priceId, request.priceId) && Internal.equals(this.templateId, request.templateId)) {
                  result = true;
                  break check;
               }
            }

            result = false;
         }

         if (result) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
      // message whose hash really works out to 0 is therefore recomputed on every call.
      int result = this.hashCode;
      if (result == 0) {
         int unknownHash = this.unknownFields().hashCode();
         int journeyIdHash;
         if (this.journeyId != null) {
            journeyIdHash = this.journeyId.hashCode();
         } else {
            journeyIdHash = 0;
         }

         int templateIdHash = 0;
         int priceIdHash;
         if (this.priceId != null) {
            priceIdHash = this.priceId.hashCode();
         } else {
            priceIdHash = 0;
         }

         if (this.templateId != null) {
            templateIdHash = this.templateId.hashCode();
         }

         // Example: with unknownHash 0, journeyId 5, priceId 2 and templateId 3, this gives
         // ((0*37+5)*37+2)*37+3 = 6922. A null field adds 0.
         result = ((unknownHash * 37 + journeyIdHash) * 37 + priceIdHash) * 37 + templateIdHash;
         this.hashCode = result;
      }

      return result;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.journeyId != null) {
         builder.append(", journeyId=");
         builder.append(this.journeyId);
      }

      if (this.priceId != null) {
         builder.append(", priceId=");
         builder.append(this.priceId);
      }

      if (this.templateId != null) {
         builder.append(", templateId=");
         builder.append(this.templateId);
      }

      // Each field is appended with a leading ", ", and replacing the first two characters turns
      // that separator into the class-name prefix. With all fields null the builder is empty and
      // the result is just "GetJourneyContentDataRequest{}".
      builder.replace(0, 2, "GetJourneyContentDataRequest{");
      builder.append('}');
      return builder.toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetJourneyContentDataRequest, GetJourneyContentDataRequest.Builder> {
      public Long journeyId;
      public Integer priceId;
      public Integer templateId;

      public final GetJourneyContentDataRequest build() {
         // Values pass through unchanged, so a field that was never set stays null in the built
         // message.
         return new GetJourneyContentDataRequest(this.journeyId, this.priceId, this.templateId, super.buildUnknownFields());
      }

      public final GetJourneyContentDataRequest.Builder journeyId(Long journeyId) {
         this.journeyId = journeyId;
         return this;
      }

      public final GetJourneyContentDataRequest.Builder priceId(Integer priceId) {
         this.priceId = priceId;
         return this;
      }

      public final GetJourneyContentDataRequest.Builder templateId(Integer templateId) {
         this.templateId = templateId;
         return this;
      }
   }

   private static final class ProtoAdapter_GetJourneyContentDataRequest extends ProtoAdapter<GetJourneyContentDataRequest> {
      ProtoAdapter_GetJourneyContentDataRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetJourneyContentDataRequest.class);
      }

      public final int encodedSize(GetJourneyContentDataRequest request) {
         int journeyIdSize;
         if (request.journeyId != null) {
            // Example: journeyId 5 takes 2 bytes, one for tag 1 and one for the varint. A negative
            // priceId or templateId costs 10 bytes for its value, because INT32 sign-extends
            // negatives to 64 bits.
            journeyIdSize = ProtoAdapter.INT64.encodedSizeWithTag(1, request.journeyId);
         } else {
            journeyIdSize = 0;
         }

         int priceIdSize;
         if (request.priceId != null) {
            priceIdSize = ProtoAdapter.INT32.encodedSizeWithTag(2, request.priceId);
         } else {
            priceIdSize = 0;
         }

         boolean hasTemplateId;
         if (request.templateId != null) {
            hasTemplateId = true;
         } else {
            hasTemplateId = false;
         }

         int size = priceIdSize + journeyIdSize;
         if (hasTemplateId) {
            size += ProtoAdapter.INT32.encodedSizeWithTag(3, request.templateId);
         }

         // The unknown bytes are counted as they are, because encode writes them out unchanged
         // after the known fields.
         return size + request.unknownFields().size();
      }

      public final GetJourneyContentDataRequest decode(ProtoReader reader) throws IOException {
         GetJourneyContentDataRequest.Builder builder = new GetJourneyContentDataRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            // nextTag returns -1 at the end of this message. endMessage(token) must then close the
            // scope that beginMessage opened before the builder is built.
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            if (tag != 1) {
               if (tag != 2) {
                  if (tag != 3) {
                     FieldEncoding encoding = reader.peekFieldEncoding();
                     // Unrecognized tags are read as raw values together with their wire encoding
                     // and kept on the builder, so encode writes them back. If a known tag appears
                     // twice, the setter overwrites the earlier value and the last one wins.
                     builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                  } else {
                     builder.templateId(ProtoAdapter.INT32.decode(reader));
                  }
               } else {
                  builder.priceId(ProtoAdapter.INT32.decode(reader));
               }
            } else {
               builder.journeyId(ProtoAdapter.INT64.decode(reader));
            }
         }
      }

      public final void encode(ProtoWriter writer, GetJourneyContentDataRequest request) throws IOException {
         if (request.journeyId != null) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, request.journeyId);
         }

         if (request.priceId != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, request.priceId);
         }

         if (request.templateId != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, request.templateId);
         }

         // Unknown fields are written after all known ones, so a re-encoded message may order its
         // fields differently from the input.
         writer.writeBytes(request.unknownFields());
      }

      public final GetJourneyContentDataRequest redact(GetJourneyContentDataRequest request) {
         // No field here is marked redacted, so redact keeps all three values and drops only the
         // unknown fields.
         GetJourneyContentDataRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
