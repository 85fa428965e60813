/*
 * Holds one protobuf message made of an integer id, a title, an ordered list of DestinationItem
 * entries, a SectionDirection and two optional strings, and converts it to and from the wire
 * format with Wire. The nested adapter writes each non-null field under its tag and then any
 * unknown bytes kept from decoding. Its decode reads tags until the message ends, filling a
 * Builder whose build makes the immutable message. newBuilder loads a message back into a Builder,
 * and redact uses that path to drop unknown bytes and redact each nested item.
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

public final class DestinationDetailSection extends Message<DestinationDetailSection, DestinationDetailSection.Builder> {
   /**
    * Single adapter handed to every instance's super constructor and used for all encoding,
    * decoding and redaction of this type.
    */
   public static final ProtoAdapter<DestinationDetailSection> ADAPTER = new ProtoAdapter_DestinationDetailSection();
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_ID = Integer.valueOf(0);
   public static final String DEFAULT_TITLE = "";
   /**
    * Assigned in the static block at the end of the class; decode leaves direction null when tag 4
    * is absent instead of filling in this value.
    */
   public static final SectionDirection DEFAULT_DIRECTION;
   public static final String DEFAULT_MORETIP = "";
   public static final String DEFAULT_MORETIPACTIONURL = "";
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer id;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String title;
   /**
    * Tag 3 may occur many times on the wire; each occurrence is one element, kept in the order it
    * arrives.
    */
   @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.DestinationItem#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<DestinationItem> destinationItems;
   @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.SectionDirection#ADAPTER"
   )
   public final SectionDirection direction;
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String moreTip;
   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String moreTipActionUrl;

   /**
    * Form for messages made in code, which have no unknown bytes to carry.
    */
   public DestinationDetailSection(Integer id, String title, List<DestinationItem> destinationItems, SectionDirection direction, String moreTip, String moreTipActionUrl) {
      this(id, title, destinationItems, direction, moreTip, moreTipActionUrl, ByteString.EMPTY);
   }

   public DestinationDetailSection(Integer id, String title, List<DestinationItem> destinationItems, SectionDirection direction, String moreTip, String moreTipActionUrl, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.title = title;
      this.destinationItems = Internal.immutableCopyOf("destinationItems", destinationItems);
      this.direction = direction;
      this.moreTip = moreTip;
      this.moreTipActionUrl = moreTipActionUrl;
   }

   /**
    * Loads every field and the raw unknown bytes into a fresh Builder, so changing some fields and
    * calling build reproduces this message with only those changes; redact depends on this.
    */
   @Override
   public final DestinationDetailSection.Builder newBuilder() {
      DestinationDetailSection.Builder builder = new DestinationDetailSection.Builder();
      builder.id = this.id;
      builder.title = this.title;
      builder.destinationItems = Internal.copyOf("destinationItems", this.destinationItems);
      builder.direction = this.direction;
      builder.moreTip = this.moreTip;
      builder.moreTipActionUrl = this.moreTipActionUrl;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DestinationDetailSection)) {
         return false;
      } else {
         DestinationDetailSection o = (DestinationDetailSection)other;
         // Unknown bytes take part in equality, so two messages with the same known values but
         // different unknown bytes from decoding are unequal; the lists are compared element by
         // element in order.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.title, o.title) && this.destinationItems.equals(o.destinationItems) && Internal.equals(this.direction, o.direction) && Internal.equals(this.moreTip, o.moreTip) && Internal.equals(this.moreTipActionUrl, o.moreTipActionUrl);
      }
   }

   @Override
   public final int hashCode() {
      // The cache field comes from Message, and 0 means not yet computed; a hash that really is 0
      // is simply recomputed on each call.
      int result = this.hashCode;
      if (result == 0) {
         // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, so
         // the order of fields changes the result.
         result = this.unknownFields().hashCode() * 37 + (this.id != null?this.id.hashCode():0);
         result = result * 37 + (this.title != null?this.title.hashCode():0);
         result = result * 37 + this.destinationItems.hashCode();
         result = result * 37 + (this.direction != null?this.direction.hashCode():0);
         result = result * 37 + (this.moreTip != null?this.moreTip.hashCode():0);
         result = result * 37 + (this.moreTipActionUrl != null?this.moreTipActionUrl.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      // Each present field is appended with a leading comma and space; null fields and an empty
      // list are skipped.
      StringBuilder builder = new StringBuilder();
      if (this.id != null) {
         builder.append(", id=").append((Object)this.id);
      }

      if (this.title != null) {
         builder.append(", title=").append(this.title);
      }

      if (!this.destinationItems.isEmpty()) {
         builder.append(", destinationItems=").append(this.destinationItems);
      }

      if (this.direction != null) {
         builder.append(", direction=").append((Object)this.direction);
      }

      if (this.moreTip != null) {
         builder.append(", moreTip=").append(this.moreTip);
      }

      if (this.moreTipActionUrl != null) {
         builder.append(", moreTipActionUrl=").append(this.moreTipActionUrl);
      }

      // Overwrites the first two characters with the class name and brace, so ", id=5, title=ab"
      // becomes "DestinationDetailSection{id=5, title=ab}"; with nothing appended the buffer is
      // empty and the result is "DestinationDetailSection{}".
      return builder.replace(0, 2, "DestinationDetailSection{").append('}').toString();
   }

   static {
      DEFAULT_DIRECTION = SectionDirection.HORIZONTAL;
   }

   private static final class ProtoAdapter_DestinationDetailSection extends ProtoAdapter<DestinationDetailSection> {
      ProtoAdapter_DestinationDetailSection() {
         // Messages of this type are written as length-delimited fields when nested inside another
         // message.
         super(FieldEncoding.LENGTH_DELIMITED, DestinationDetailSection.class);
      }

      @Override
      public final int encodedSize(DestinationDetailSection value) {
         // Must count exactly what encode writes, since the size becomes the length prefix when
         // this message is nested. Example: id 1 costs a one-byte key plus a one-byte varint, 2;
         // title "ab" costs key, length and two bytes, 4; an empty list adds 0, so the total is 6
         // plus the unknown bytes.
         return (value.id != null?ProtoAdapter.INT32.encodedSizeWithTag(1, value.id):0) + (value.title != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.title):0) + DestinationItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.destinationItems) + (value.direction != null?SectionDirection.ADAPTER.encodedSizeWithTag(4, value.direction):0) + (value.moreTip != null?ProtoAdapter.STRING.encodedSizeWithTag(5, value.moreTip):0) + (value.moreTipActionUrl != null?ProtoAdapter.STRING.encodedSizeWithTag(6, value.moreTipActionUrl):0) + value.unknownFields().size();
      }

      /**
       * Known fields go out in tag order with nulls skipped, then the unknown bytes are appended
       * unchanged, so fields kept from decoding move to the end on re-encoding.
       */
      @Override
      public final void encode(ProtoWriter writer, DestinationDetailSection value) throws IOException {
         if (value.id != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
         }

         if (value.title != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
         }

         // Each item is written under tag 3 as its own length-delimited entry; an empty list
         // writes nothing.
         DestinationItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.destinationItems);
         if (value.direction != null) {
            SectionDirection.ADAPTER.encodeWithTag(writer, 4, value.direction);
         }

         if (value.moreTip != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.moreTip);
         }

         if (value.moreTipActionUrl != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.moreTipActionUrl);
         }

         writer.writeBytes(value.unknownFields());
      }

      @Override
      public final DestinationDetailSection decode(ProtoReader reader) throws IOException {
         DestinationDetailSection.Builder builder = new DestinationDetailSection.Builder();
         // The token marks where this message's bytes end; nextTag returns -1 there, and the token
         // is handed back to endMessage before building.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
               case 1:
                  // A tag seen twice sets its field twice, so the last value read wins.
                  builder.id(ProtoAdapter.INT32.decode(reader));
                  break;
               case 2:
                  builder.title(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  // Each tag 3 occurrence decodes one nested item and appends it, so duplicates
                  // are kept.
                  builder.destinationItems.add(DestinationItem.ADAPTER.decode(reader));
                  break;
               case 4:
                  // A number with no SectionDirection constant is not an error: it is saved as an
                  // unknown varint under tag 4 and direction stays null, so re-encoding still
                  // carries the number.
                  try {
                     builder.direction(SectionDirection.ADAPTER.decode(reader));
                  } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                     builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long)e.value));
                  }
                  break;
               case 5:
                  builder.moreTip(ProtoAdapter.STRING.decode(reader));
                  break;
               case 6:
                  builder.moreTipActionUrl(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Any other tag is read raw by its wire encoding and kept as an unknown field so
                  // a later encode writes it back.
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                  builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public final DestinationDetailSection redact(DestinationDetailSection value) {
         DestinationDetailSection.Builder builder = value.newBuilder();
         // Each nested item is redacted by its own adapter and the unknown bytes are dropped; the
         // scalar fields pass through as they are.
         Internal.redactElements(builder.destinationItems, DestinationItem.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable holder filled by decode or by callers; its fields are public and can be set directly
    * or through the chaining setters.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<DestinationDetailSection, DestinationDetailSection.Builder> {
      public Integer id;
      public String title;
      /**
       * Starts as an empty mutable list so decode can append items one at a time without a setter
       * call.
       */
      public List<DestinationItem> destinationItems = Internal.newMutableList();
      public SectionDirection direction;
      public String moreTip;
      public String moreTipActionUrl;

      public final DestinationDetailSection.Builder id(Integer id) {
         this.id = id;
         return this;
      }

      public final DestinationDetailSection.Builder title(String title) {
         this.title = title;
         return this;
      }

      /**
       * Rejects a list holding null elements, then keeps the caller's list itself as the builder's
       * list.
       */
      public final DestinationDetailSection.Builder destinationItems(List<DestinationItem> destinationItems) {
         Internal.checkElementsNotNull(destinationItems);
         this.destinationItems = destinationItems;
         return this;
      }

      public final DestinationDetailSection.Builder direction(SectionDirection direction) {
         this.direction = direction;
         return this;
      }

      public final DestinationDetailSection.Builder moreTip(String moreTip) {
         this.moreTip = moreTip;
         return this;
      }

      public final DestinationDetailSection.Builder moreTipActionUrl(String moreTipActionUrl) {
         this.moreTipActionUrl = moreTipActionUrl;
         return this;
      }

      @Override
      public final DestinationDetailSection build() {
         // No field is checked here; unset fields stay null in the message.
         return new DestinationDetailSection(this.id, this.title, this.destinationItems, this.direction, this.moreTip, this.moreTipActionUrl, super.buildUnknownFields());
      }
   }
}
