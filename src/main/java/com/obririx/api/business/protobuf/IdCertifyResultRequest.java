/*
 * Carries a single required string, certifyId, as an immutable protobuf message. The nested
 * adapter writes that string under tag 1 followed by any unknown fields. decode gathers tags into
 * the nested builder, whose build() throws when certifyId never arrived. newBuilder() copies the
 * value and unknown fields, and redact() returns a copy without the unknown fields.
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

public final class IdCertifyResultRequest extends Message<IdCertifyResultRequest, IdCertifyResultRequest.Builder> {
   public static final ProtoAdapter<IdCertifyResultRequest> ADAPTER = new IdCertifyResultRequest.ProtoAdapter_IdCertifyResultRequest();
   /**
    * Not used by decode or build. An empty string is accepted as a certifyId, while a missing one
    * is rejected by build.
    */
   public static final String DEFAULT_CERTIFYID = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
   )
   public final String certifyId;

   public IdCertifyResultRequest(String certifyId) {
      this(certifyId, ByteString.EMPTY);
   }

   /**
    * certifyId must be non-null, since equals, hashCode and encode use it without a check.
    */
   public IdCertifyResultRequest(String certifyId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.certifyId = certifyId;
   }

   @Override
   public IdCertifyResultRequest.Builder newBuilder() {
      IdCertifyResultRequest.Builder builder = new IdCertifyResultRequest.Builder();
      builder.certifyId = this.certifyId;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof IdCertifyResultRequest)) {
         return false;
      } else {
         IdCertifyResultRequest o = (IdCertifyResultRequest)other;
         return this.unknownFields().equals(o.unknownFields()) && this.certifyId.equals(o.certifyId);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // The hash starts from the unknown fields and adds certifyId as result * 37 + hash. It is
         // stored in the inherited hashCode field and recomputed only while that field is 0.
         result = this.unknownFields().hashCode();
         result = result * 37 + this.certifyId.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", certifyId=").append(this.certifyId);
      // The single field's leading ", " is swapped for the class name, so certifyId "x1" prints as
      // IdCertifyResultRequest{certifyId=x1}.
      return builder.replace(0, 2, "IdCertifyResultRequest{").append('}').toString();
   }

   private static final class ProtoAdapter_IdCertifyResultRequest extends ProtoAdapter<IdCertifyResultRequest> {
      ProtoAdapter_IdCertifyResultRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, IdCertifyResultRequest.class);
      }

      @Override
      public int encodedSize(IdCertifyResultRequest value) {
         // Always counts tag 1 because certifyId is required: one key byte, a varint length and
         // the UTF-8 bytes. So "x1" takes 4 bytes and an empty string takes 2.
         return ProtoAdapter.STRING.encodedSizeWithTag(1, value.certifyId) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, IdCertifyResultRequest value) throws IOException {
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.certifyId);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public IdCertifyResultRequest decode(ProtoReader reader) throws IOException {
         IdCertifyResultRequest.Builder builder = new IdCertifyResultRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 means this message's bytes are used up. endMessage closes the token from
            // beginMessage before build checks the required field.
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // If tag 1 repeats, the later string replaces the earlier one.
               builder.certifyId(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // Other tags are kept as raw unknown fields so re-encoding preserves them.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public IdCertifyResultRequest redact(IdCertifyResultRequest value) {
         IdCertifyResultRequest.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<IdCertifyResultRequest, IdCertifyResultRequest.Builder> {
      public String certifyId;

      public IdCertifyResultRequest.Builder certifyId(String certifyId) {
         this.certifyId = certifyId;
         return this;
      }

      @Override
      public IdCertifyResultRequest build() {
         if(this.certifyId == null) {
            throw Internal.missingRequiredFields(this.certifyId, "certifyId");
         } else {
            return new IdCertifyResultRequest(this.certifyId, this.buildUnknownFields());
         }
      }
   }
}
