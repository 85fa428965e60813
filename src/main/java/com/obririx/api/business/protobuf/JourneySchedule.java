/*
 * Carries a required int32 id, optional title and description strings, and an optional int32
 * templateId, and converts them to and from protobuf bytes through Wire. The nested adapter writes
 * id at tag 1 every time and the other three tags only when they are non-null. Decoding fills a
 * Builder whose build() throws when id is missing, so any message produced by build() has an id.
 * Tags other than 1 to 4 are kept as unknown bytes, which equals compares and encode re-emits.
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

public final class JourneySchedule extends Message<JourneySchedule, JourneySchedule.Builder> {
   public static final ProtoAdapter<JourneySchedule> ADAPTER = new ProtoAdapter_JourneySchedule();
   /**
    * Absent optional fields stay null after decoding; these DEFAULT_ values are not put in their
    * place.
    */
   public static final Integer DEFAULT_ID = 0;
   public static final String DEFAULT_TITLE = "";
   public static final String DEFAULT_DESCRIPTION = "";
   public static final Integer DEFAULT_TEMPLATEID = 0;
   private static final long serialVersionUID = 0L;
   /**
    * REQUIRED: Builder.build() refuses a null id, while the optional fields below may be null.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Integer id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String title;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public final String description;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
   )
   public final Integer templateId;

   public JourneySchedule(Integer id, String title, String description, Integer templateId) {
      this(id, title, description, templateId, ByteString.EMPTY);
   }

   /**
    * This constructor stores the values as given without checking id, but equals, hashCode and
    * encode call methods on id and expect it to be non-null.
    */
   public JourneySchedule(Integer id, String title, String description, Integer templateId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.title = title;
      this.description = description;
      this.templateId = templateId;
   }

   public JourneySchedule.Builder newBuilder() {
      JourneySchedule.Builder builder = new JourneySchedule.Builder();
      builder.id = this.id;
      builder.title = this.title;
      builder.description = this.description;
      builder.templateId = this.templateId;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof JourneySchedule)) {
         return false;
      } else {
         JourneySchedule o = (JourneySchedule)other;
         // id is compared with equals directly, relying on it being non-null; the three optional
         // fields use the null-tolerant Internal.equals.
         return this.unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && Internal.equals(this.title, o.title) && Internal.equals(this.description, o.description) && Internal.equals(this.templateId, o.templateId);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
      // true hash of 0 is recomputed on every call.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Fields are mixed in order id, title, description, templateId, each step multiplying by
         // 37. With unknown hash u, id 3 and all other fields null, the result is
         // ((u*37+3)*37)*37*37.
         result = result * 37 + this.id.hashCode();
         result = result * 37 + (this.title != null?this.title.hashCode():0);
         result = result * 37 + (this.description != null?this.description.hashCode():0);
         result = result * 37 + (this.templateId != null?this.templateId.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // id is printed with no null check because it is required. For id 3 and title "A", the
      // buffer holds ", id=3, title=A" before the prefix swap below.
      builder.append(", id=");
      builder.append(this.id);
      if(this.title != null) {
         builder.append(", title=");
         builder.append(this.title);
      }

      if(this.description != null) {
         builder.append(", description=");
         builder.append(this.description);
      }

      if(this.templateId != null) {
         builder.append(", templateId=");
         builder.append(this.templateId);
      }

      // The first two characters, ", ", are replaced, giving "JourneySchedule{id=3, title=A}".
      return builder.replace(0, 2, "JourneySchedule{").append('}').toString();
   }

   private static final class ProtoAdapter_JourneySchedule extends ProtoAdapter<JourneySchedule> {
      ProtoAdapter_JourneySchedule() {
         super(FieldEncoding.LENGTH_DELIMITED, JourneySchedule.class);
      }

      public int encodedSize(JourneySchedule value) {
         // The size must match encode byte for byte. For id 7 and title "abc", id takes 2 bytes
         // (key and varint) and title takes 5 (key, length 3, three UTF-8 bytes), so the total is
         // 7 plus the unknown bytes.
         return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) + (value.title != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.title):0) + (value.description != null?ProtoAdapter.STRING.encodedSizeWithTag(3, value.description):0) + (value.templateId != null?ProtoAdapter.INT32.encodedSizeWithTag(4, value.templateId):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, JourneySchedule value) throws IOException {
         // id is written unconditionally. A negative int32 id is sign-extended and takes ten
         // varint bytes.
         ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
         if(value.title != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
         }

         if(value.description != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description);
         }

         if(value.templateId != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.templateId);
         }

         // Unknown bytes go last, after every known tag.
         writer.writeBytes(value.unknownFields());
      }

      public JourneySchedule decode(ProtoReader reader) throws IOException {
         JourneySchedule.Builder builder = new JourneySchedule.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // At the end of the message (-1), endMessage closes the scope opened by beginMessage.
            // Then build() runs, which throws if tag 1 never appeared.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag overwrites the earlier value, so the last occurrence on the wire
               // wins.
               builder.id(ProtoAdapter.INT32.decode(reader));
               break;
            case 2:
               builder.title(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.description(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.templateId(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               // An unrecognized tag is decoded by the raw adapter for its wire type and kept, so
               // a decode-encode round trip preserves it.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public JourneySchedule redact(JourneySchedule value) {
         JourneySchedule.Builder builder = value.newBuilder();
         // None of the four fields is marked for redaction, so only the unknown fields are
         // removed.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<JourneySchedule, JourneySchedule.Builder> {
      /**
       * Builder fields start null, and decode sets only the tags it actually sees.
       */
      public String description;
      public Integer templateId;
      public Integer id;
      public String title;

      public JourneySchedule.Builder id(Integer id) {
         this.id = id;
         return this;
      }

      public JourneySchedule.Builder title(String title) {
         this.title = title;
         return this;
      }

      public JourneySchedule.Builder description(String description) {
         this.description = description;
         return this;
      }

      public JourneySchedule.Builder templateId(Integer templateId) {
         this.templateId = templateId;
         return this;
      }

      public JourneySchedule build() {
         if(this.id == null) {
            // Internal.missingRequiredFields supplies the exception to throw, naming "id" as the
            // missing field.
            throw Internal.missingRequiredFields(this.id, "id");
         } else {
            return new JourneySchedule(this.id, this.title, this.description, this.templateId, this.buildUnknownFields());
         }
      }
   }
}
