/*
 * Represents a protobuf request as an immutable Wire message with one optional string, mobile, at
 * tag 1. The constructors and Builder.build() store the value exactly as given, and newBuilder()
 * turns a message back into a Builder. The nested adapter writes mobile only when it is non-null
 * and reads it back on tag 1. Other tags are kept as unknownFields and written out again on
 * encode.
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

public final class GetRegistCaptchaRequest extends Message<GetRegistCaptchaRequest, GetRegistCaptchaRequest.Builder> {
   public static final ProtoAdapter<GetRegistCaptchaRequest> ADAPTER = new GetRegistCaptchaRequest.ProtoAdapter_GetRegistCaptchaRequest();
   /**
    * Neither build() nor decode puts this constant in place of an absent value, so an unset mobile
    * stays null.
    */
   public static final String DEFAULT_MOBILE = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public final String mobile;

   public GetRegistCaptchaRequest(String mobile) {
      this(mobile, ByteString.EMPTY);
   }

   public GetRegistCaptchaRequest(String mobile, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.mobile = mobile;
   }

   public final GetRegistCaptchaRequest.Builder newBuilder() {
      GetRegistCaptchaRequest.Builder builder = new GetRegistCaptchaRequest.Builder();
      builder.mobile = this.mobile;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         check: {
            if (other instanceof GetRegistCaptchaRequest) {
               GetRegistCaptchaRequest request = (GetRegistCaptchaRequest)other;
               // Internal.equals treats null and null as equal, and unknown fields take part in
               // the comparison too.
               if (this.unknownFields().equals(request.unknownFields()) && Internal.equals(this.mobile, request.mobile)) {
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
         int unknownHash = this.unknownFields().hashCode();
         int mobileHash;
         if (this.mobile != null) {
            mobileHash = this.mobile.hashCode();
         } else {
            mobileHash = 0;
         }

         // Example: with unknownHash 0 and mobile null the result is 0. Since 0 is also the
         // not-computed marker, such a message is rehashed on every call.
         result = unknownHash * 37 + mobileHash;
         this.hashCode = result;
      }

      return result;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      if (this.mobile != null) {
         builder.append(", mobile=");
         builder.append(this.mobile);
      }

      // The replace swaps the leading ", " for the prefix. A null mobile leaves the builder empty
      // and gives "GetRegistCaptchaRequest{}".
      builder.replace(0, 2, "GetRegistCaptchaRequest{");
      builder.append('}');
      return builder.toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetRegistCaptchaRequest, GetRegistCaptchaRequest.Builder> {
      public String mobile;

      public final GetRegistCaptchaRequest build() {
         return new GetRegistCaptchaRequest(this.mobile, super.buildUnknownFields());
      }

      public final GetRegistCaptchaRequest.Builder mobile(String mobile) {
         this.mobile = mobile;
         return this;
      }
   }

   private static final class ProtoAdapter_GetRegistCaptchaRequest extends ProtoAdapter<GetRegistCaptchaRequest> {
      ProtoAdapter_GetRegistCaptchaRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, GetRegistCaptchaRequest.class);
      }

      public final int encodedSize(GetRegistCaptchaRequest request) {
         int mobileSize;
         if (request.mobile != null) {
            // STRING is written as length-prefixed UTF-8, so "abc" costs 1 tag byte, 1 length byte
            // and 3 data bytes, 5 in all.
            mobileSize = ProtoAdapter.STRING.encodedSizeWithTag(1, request.mobile);
         } else {
            mobileSize = 0;
         }

         return mobileSize + request.unknownFields().size();
      }

      public final GetRegistCaptchaRequest decode(ProtoReader reader) throws IOException {
         GetRegistCaptchaRequest.Builder builder = new GetRegistCaptchaRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            if (tag != 1) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               // A repeated tag 1 overwrites the earlier value, so the last one wins.
               builder.mobile(ProtoAdapter.STRING.decode(reader));
            }
         }
      }

      public final void encode(ProtoWriter writer, GetRegistCaptchaRequest request) throws IOException {
         // A null mobile is skipped and decodes back as null, while any non-null value is written.
         // Null and a set value therefore stay distinct across a round trip.
         if (request.mobile != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, request.mobile);
         }

         writer.writeBytes(request.unknownFields());
      }

      public final GetRegistCaptchaRequest redact(GetRegistCaptchaRequest request) {
         // mobile is not marked redacted, so it is kept and only the unknown fields are dropped.
         GetRegistCaptchaRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}
