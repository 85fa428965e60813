/*
 * Holds a topic record (a required 64-bit topicId and imgUrl, plus an optional name and actionUrl)
 * as an immutable message and converts it to and from the protobuf wire format. The nested adapter
 * writes fields in tag order with unknown fields last. It reads them back through the nested
 * builder, whose build() rejects a missing topicId or imgUrl. newBuilder() copies a message into a
 * builder to make edited copies, and equals, hashCode and toString treat null optional fields as
 * absent.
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

public final class HomeTopic extends Message<HomeTopic, HomeTopic.Builder> {
   public static final ProtoAdapter<HomeTopic> ADAPTER = new HomeTopic.ProtoAdapter_HomeTopic();
   /**
    * These defaults are not filled in by decode or build, so an absent optional field stays null.
    */
   public static final Long DEFAULT_TOPICID = 0L;
   public static final String DEFAULT_NAME = "";
   public static final String DEFAULT_IMGURL = "";
   public static final String DEFAULT_ACTIONURL = "";
   private static final long serialVersionUID = 0L;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
   )
   public final Long topicId;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String name;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
   )
   public final String imgUrl;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String actionUrl;

   /**
    * Starts with no unknown fields. Neither constructor checks for null, so topicId and imgUrl
    * must be non-null for equals, hashCode and encoding to work.
    */
   public HomeTopic(Long topicId, String name, String imgUrl, String actionUrl) {
      this(topicId, name, imgUrl, actionUrl, ByteString.EMPTY);
   }

   public HomeTopic(Long topicId, String name, String imgUrl, String actionUrl, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.topicId = topicId;
      this.name = name;
      this.imgUrl = imgUrl;
      this.actionUrl = actionUrl;
   }

   @Override
   public HomeTopic.Builder newBuilder() {
      // The builder gets the same field values and unknown fields, so editing it leaves this
      // immutable message unchanged.
      HomeTopic.Builder builder = new HomeTopic.Builder();
      builder.topicId = this.topicId;
      builder.name = this.name;
      builder.imgUrl = this.imgUrl;
      builder.actionUrl = this.actionUrl;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof HomeTopic)) {
         return false;
      } else {
         HomeTopic o = (HomeTopic)other;
         // Required fields are compared with equals directly, while Internal.equals treats two
         // null optional fields as equal.
         return this.unknownFields().equals(o.unknownFields()) && this.topicId.equals(o.topicId) && Internal.equals(this.name, o.name) && this.imgUrl.equals(o.imgUrl) && Internal.equals(this.actionUrl, o.actionUrl);
      }
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Zero in the inherited hashCode field means the hash has not been computed yet; a message
      // whose hash really is zero is recomputed on each call.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = ((result * 37 + this.topicId.hashCode()) * 37 + (this.name != null?this.name.hashCode():0)) * 37 + this.imgUrl.hashCode();
         result = result * 37 + (this.actionUrl != null?this.actionUrl.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", topicId=").append(this.topicId);
      if(this.name != null) {
         builder.append(", name=").append(this.name);
      }

      builder.append(", imgUrl=").append(this.imgUrl);
      if(this.actionUrl != null) {
         builder.append(", actionUrl=").append(this.actionUrl);
      }

      // Every field is appended with a leading ", " and topicId always comes first, so replacing
      // the first two characters works. For topicId 5 and imgUrl "a" the result is
      // HomeTopic{topicId=5, imgUrl=a}.
      return builder.replace(0, 2, "HomeTopic{").append('}').toString();
   }

   private static final class ProtoAdapter_HomeTopic extends ProtoAdapter<HomeTopic> {
      ProtoAdapter_HomeTopic() {
         super(FieldEncoding.LENGTH_DELIMITED, HomeTopic.class);
      }

      @Override
      public int encodedSize(HomeTopic value) {
         // Must count exactly what encode writes, skipping the same null optional fields. For
         // topicId 5 and imgUrl "ab" that is 2 bytes for tag 1 and 4 for tag 3 (key, length, two
         // characters), 6 in all plus any unknown bytes.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.topicId) + (value.name != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.name):0) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) + (value.actionUrl != null?ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl):0) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, HomeTopic value) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topicId);
         if(value.name != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
         }

         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
         if(value.actionUrl != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
         }

         // Unknown fields kept from decoding are written back raw after the known ones, so fields
         // this class does not read survive a round trip.
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public HomeTopic decode(ProtoReader reader) throws IOException {
         HomeTopic.Builder builder = new HomeTopic.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message. endMessage must consume the token
            // from beginMessage before the builder checks the required fields.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag overwrites the earlier value, so the last one read wins.
               builder.topicId(ProtoAdapter.INT64.decode(reader));
               break;
            case 2:
               builder.name(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               builder.imgUrl(ProtoAdapter.STRING.decode(reader));
               break;
            case 4:
               builder.actionUrl(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               // An unrecognised tag is read with the raw adapter for its wire type and kept as an
               // unknown field instead of being dropped.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public HomeTopic redact(HomeTopic value) {
         // Only unknown fields are removed; no field here is marked redacted, so all four known
         // values are kept.
         HomeTopic.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<HomeTopic, HomeTopic.Builder> {
      public Long topicId;
      public String name;
      public String imgUrl;
      public String actionUrl;

      public HomeTopic.Builder topicId(Long topicId) {
         this.topicId = topicId;
         return this;
      }

      public HomeTopic.Builder name(String name) {
         this.name = name;
         return this;
      }

      public HomeTopic.Builder imgUrl(String imgUrl) {
         this.imgUrl = imgUrl;
         return this;
      }

      public HomeTopic.Builder actionUrl(String actionUrl) {
         this.actionUrl = actionUrl;
         return this;
      }

      @Override
      public HomeTopic build() {
         // Rejects the builder while either required field is null, so decoding bytes without tag
         // 1 or tag 3 fails here. name and actionUrl may stay null.
         if(this.topicId == null || this.imgUrl == null) {
            throw Internal.missingRequiredFields(this.topicId, "topicId", this.imgUrl, "imgUrl");
         } else {
            return new HomeTopic(this.topicId, this.name, this.imgUrl, this.actionUrl, this.buildUnknownFields());
         }
      }
   }
}
