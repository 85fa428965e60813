/*
 * Holds a destination entry with a required 32-bit id and an optional name, and converts it to and
 * from the protobuf wire format. The nested adapter writes id, then name when present, then any
 * unknown fields. decode fills the nested builder tag by tag before build() rejects a missing id.
 * newBuilder() and redact() both go through the builder, and equals and hashCode treat a null name
 * as absent.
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

public final class HotDestination extends Message<HotDestination, HotDestination.Builder> {
   public static final ProtoAdapter<HotDestination> ADAPTER = new HotDestination.ProtoAdapter_HotDestination();
   /**
    * Not applied when decoding; a message without tag 2 keeps a null name.
    */
   public static final Integer DEFAULT_ID = Integer.valueOf(0);
   public static final String DEFAULT_NAME = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
   )
   public final Integer id;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String name;

   public HotDestination(Integer id, String name) {
      this(id, name, ByteString.EMPTY);
   }

   /**
    * No null check here, but id is dereferenced by equals, hashCode and the adapter, so it must be
    * set.
    */
   public HotDestination(Integer id, String name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.name = name;
   }

   @Override
   public HotDestination.Builder newBuilder() {
      HotDestination.Builder builder = new HotDestination.Builder();
      builder.id = this.id;
      builder.name = this.name;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof HotDestination)) {
         return false;
      } else {
         HotDestination o = (HotDestination)other;
         return this.unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && Internal.equals(this.name, o.name);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + this.id.hashCode();
         // Each field folds in as result * 37 plus its hash, with 0 standing for a null name. The
         // sum is cached in the inherited hashCode field, where 0 means not computed.
         result = result * 37 + (this.name != null?this.name.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", id=").append(this.id);
      if(this.name != null) {
         builder.append(", name=").append(this.name);
      }

      // The leading ", " of the id entry is replaced by the class name, giving the text
      // HotDestination{id=7} for id 7 with no name.
      return builder.replace(0, 2, "HotDestination{").append('}').toString();
   }

   private static final class ProtoAdapter_HotDestination extends ProtoAdapter<HotDestination> {
      ProtoAdapter_HotDestination() {
         super(FieldEncoding.LENGTH_DELIMITED, HotDestination.class);
      }

      @Override
      public int encodedSize(HotDestination value) {
         // Mirrors the null checks in encode so the size matches the written bytes. id 7 with name
         // "ab" needs 2 + 4 = 6 bytes, while a negative id takes 11 bytes for tag 1 because INT32
         // writes it as a ten-byte varint.
         return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) + (value.name != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.name):0) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, HotDestination value) throws IOException {
         ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
         if(value.name != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
         }

         writer.writeBytes(value.unknownFields());
      }

      @Override
      public HotDestination decode(ProtoReader reader) throws IOException {
         HotDestination.Builder builder = new HotDestination.Builder();
         long token = reader.beginMessage();

         while(true) {
            // -1 marks the end of this message. endMessage must take the token from beginMessage
            // before build checks that id arrived.
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.id(ProtoAdapter.INT32.decode(reader));
               break;
            case 2:
               builder.name(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // Unrecognised tags are decoded by wire type and stored, so encode can write them
               // back unchanged.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public HotDestination redact(HotDestination value) {
         HotDestination.Builder builder = value.newBuilder();
         // Drops only the unknown fields; id and name are copied through unchanged.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<HotDestination, HotDestination.Builder> {
      public Integer id;
      public String name;

      public HotDestination.Builder id(Integer id) {
         this.id = id;
         return this;
      }

      public HotDestination.Builder name(String name) {
         this.name = name;
         return this;
      }

      @Override
      public HotDestination build() {
         // A missing id makes build throw, so an encoded message lacking tag 1 cannot be decoded.
         if(this.id == null) {
            throw Internal.missingRequiredFields(this.id, "id");
         } else {
            return new HotDestination(this.id, this.name, this.buildUnknownFields());
         }
      }
   }
}
