/*
 * Represents a protobuf request as an immutable Wire message with one required 64-bit journeyId at
 * tag 1. Builder.build() refuses to make a message while journeyId is null. Decode also finishes
 * through build(), so input without tag 1 fails instead of producing a message. equals, hashCode,
 * toString, encodedSize and encode read journeyId directly and rely on it being set. Unrecognized
 * tags travel through as unknownFields.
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

public final class GetJourneyImageTextIntroListRequest extends Message<GetJourneyImageTextIntroListRequest, GetJourneyImageTextIntroListRequest.Builder> {
   public static final ProtoAdapter<GetJourneyImageTextIntroListRequest> ADAPTER = new GetJourneyImageTextIntroListRequest.ProtoAdapter_GetJourneyImageTextIntroListRequest();
   public static final Long DEFAULT_JOURNEYID = 0L;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long journeyId;

   public GetJourneyImageTextIntroListRequest(Long journeyId) {
      this(journeyId, ByteString.EMPTY);
   }

   /**
    * This constructor does not check journeyId, so only messages made through Builder.build() or
    * decode are sure to have it set.
    */
   public GetJourneyImageTextIntroListRequest(Long journeyId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.journeyId = journeyId;
   }

   public final GetJourneyImageTextIntroListRequest.Builder newBuilder() {
      GetJourneyImageTextIntroListRequest.Builder builder = new GetJourneyImageTextIntroListRequest.Builder();
      builder.journeyId = this.journeyId;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         check: {
            if (other instanceof GetJourneyImageTextIntroListRequest) {
               GetJourneyImageTextIntroListRequest request = (GetJourneyImageTextIntroListRequest)other;
               // journeyId is compared with its own equals, not with Internal.equals, so the
               // comparison needs it to be non-null.
               if (this.unknownFields().equals(request.unknownFields()) && this.journeyId.equals(request.journeyId)) {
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
      // The hash is cached in the inherited field, and 0 means not yet computed.
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.journeyId.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", journeyId=");
      builder.append(this.journeyId);
      // journeyId is always printed because it is required. The replace swaps the leading ", " for
      // the prefix, so journeyId 7 gives "GetJourneyImageTextIntroListRequest{journeyId=7}".
      builder.replace(0, 2, "GetJourneyImageTextIntroListRequest{");
      builder.append('}');
      return builder.toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetJourneyImageTextIntroListRequest, GetJourneyImageTextIntroListRequest.Builder> {
      public Long journeyId;

      public final GetJourneyImageTextIntroListRequest build() {
         if (this.journeyId != null) {
            return new GetJourneyImageTextIntroListRequest(this.journeyId, super.buildUnknownFields());
         } else {
            // Throws what Internal.missingRequiredFields returns, naming journeyId. This is how
            // decode reports input that lacks tag 1.
            throw Internal.missingRequiredFields(this.journeyId, "journeyId");
         }
      }

      public final GetJourneyImageTextIntroListRequest.Builder journeyId(Long journeyId) {
         this.journeyId = journeyId;
         return this;
      }
   }

   private static final class ProtoAdapter_GetJourneyImageTextIntroListRequest extends ProtoAdapter<GetJourneyImageTextIntroListRequest> {
      ProtoAdapter_GetJourneyImageTextIntroListRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetJourneyImageTextIntroListRequest.class);
      }

      public final int encodedSize(GetJourneyImageTextIntroListRequest request) {
         // Tag 1 is always counted. For example, journeyId 300 needs one tag byte plus two varint
         // bytes, 3 in all, and the unknown bytes are added to that.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, request.journeyId) + request.unknownFields().size();
      }

      public final GetJourneyImageTextIntroListRequest decode(ProtoReader reader) throws IOException {
         GetJourneyImageTextIntroListRequest.Builder builder = new GetJourneyImageTextIntroListRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            // Other tags are kept as raw unknown fields. A repeated tag 1 overwrites the earlier
            // value, so the last one wins.
            if (tag != 1) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               builder.journeyId(ProtoAdapter.INT64.decode(reader));
            }
         }
      }

      public final void encode(ProtoWriter writer, GetJourneyImageTextIntroListRequest request) throws IOException {
         // Tag 1 is written without a null check, even when its value is 0, because the field is
         // required.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, request.journeyId);
         writer.writeBytes(request.unknownFields());
      }

      public final GetJourneyImageTextIntroListRequest redact(GetJourneyImageTextIntroListRequest request) {
         GetJourneyImageTextIntroListRequest.Builder builder = request.newBuilder();
         // newBuilder carries journeyId over and only the unknown fields are cleared, so build()
         // passes its required-field check again.
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
