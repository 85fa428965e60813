/*
 * Carries a single required boolean, result, as an immutable protobuf message. The nested adapter
 * writes it under tag 1 followed by any unknown fields. decode collects tags into the nested
 * builder, whose build() throws when no result was read. newBuilder() copies the value and unknown
 * fields into a builder, and redact() rebuilds the message without unknown fields.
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

public final class IdCertifyResultResponse extends Message<IdCertifyResultResponse, IdCertifyResultResponse.Builder> {
   public static final ProtoAdapter<IdCertifyResultResponse> ADAPTER = new IdCertifyResultResponse.ProtoAdapter_IdCertifyResultResponse();
   /**
    * Not substituted by decode: a message without tag 1 fails in build rather than reading as
    * false.
    */
   public static final Boolean DEFAULT_RESULT = Boolean.valueOf(false);
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.REQUIRED
   )
   public final Boolean result;

   public IdCertifyResultResponse(Boolean result) {
      this(result, ByteString.EMPTY);
   }

   /**
    * result is not checked here, yet equals, hashCode and encode dereference it, so callers must
    * pass true or false.
    */
   public IdCertifyResultResponse(Boolean result, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.result = result;
   }

   @Override
   public IdCertifyResultResponse.Builder newBuilder() {
      IdCertifyResultResponse.Builder builder = new IdCertifyResultResponse.Builder();
      builder.result = this.result;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof IdCertifyResultResponse)) {
         return false;
      } else {
         IdCertifyResultResponse o = (IdCertifyResultResponse)other;
         return this.unknownFields().equals(o.unknownFields()) && this.result.equals(o.result);
      }
   }

   @Override
   public int hashCode() {
      // The local result shadows the field, so this.result is needed to reach the Boolean. Boolean
      // hashes are 1231 for true and 1237 for false, so the cached sum is unknownFieldsHash * 37 +
      // 1231 or + 1237.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.result.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", result=").append(this.result);
      // Replaces the leading ", " with the class name, printing
      // IdCertifyResultResponse{result=true} for a true result.
      return builder.replace(0, 2, "IdCertifyResultResponse{").append('}').toString();
   }

   private static final class ProtoAdapter_IdCertifyResultResponse extends ProtoAdapter<IdCertifyResultResponse> {
      ProtoAdapter_IdCertifyResultResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, IdCertifyResultResponse.class);
      }

      @Override
      public int encodedSize(IdCertifyResultResponse value) {
         // Tag 1 with a bool is always one key byte plus one value byte, so a message with no
         // unknown fields encodes to exactly 2 bytes.
         return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.result) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, IdCertifyResultResponse value) throws IOException {
         ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.result);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public IdCertifyResultResponse decode(ProtoReader reader) throws IOException {
         IdCertifyResultResponse.Builder builder = new IdCertifyResultResponse.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 ends this message. endMessage must close the beginMessage token before build
            // verifies that result was set.
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag 1 overwrites the earlier value, so the last boolean read is kept.
               builder.result(ProtoAdapter.BOOL.decode(reader));
               break;
            default:
               // Unknown tags are read by wire type and stored for re-encoding.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public IdCertifyResultResponse redact(IdCertifyResultResponse value) {
         IdCertifyResultResponse.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<IdCertifyResultResponse, IdCertifyResultResponse.Builder> {
      public Boolean result;

      public IdCertifyResultResponse.Builder result(Boolean result) {
         this.result = result;
         return this;
      }

      @Override
      public IdCertifyResultResponse build() {
         if(this.result == null) {
            throw Internal.missingRequiredFields(this.result, "result");
         } else {
            return new IdCertifyResultResponse(this.result, this.buildUnknownFields());
         }
      }
   }
}
