/*
 * Holds a star rating with three required fields: a rating category (commentStarsType) and two
 * integers, allStars and ownStars. It converts the rating to and from protobuf bytes through the
 * Wire library. The nested adapter writes the fields in tag order 1, 2, 3 and then appends any
 * unknown fields. Decoding fills a Builder and calls build(), which rejects a message that lacks
 * any of the three. Fields are final, so newBuilder() copies the values back into a Builder for
 * changes, and redact() is that same copy with the unknown fields dropped.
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

public final class CommentStars extends Message<CommentStars, CommentStars.Builder> {
    public static final ProtoAdapter<CommentStars> ADAPTER = new ProtoAdapter_CommentStars();
    /**
     * Neither build() nor decode() reads these DEFAULT_ constants, so a missing required field
     * throws instead of falling back to them.
     */
    public static final Integer DEFAULT_ALLSTARS = 0;
    public static final CommentStarsType DEFAULT_COMMENTSTARSTYPE = CommentStarsType.JOURNEY_IMPRESSED;
    public static final Integer DEFAULT_OWNSTARS = 0;
    private static final long serialVersionUID = 0;
    /**
     * Declaration order is not tag order: allStars carries tag 2, so encoding writes
     * commentStarsType first.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer allStars;
    @WireField(tag = 1, adapter = "com.obririx.api.business.protobuf.CommentStarsType#ADAPTER", label = WireField.Label.REQUIRED)
    public final CommentStarsType commentStarsType;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer ownStars;

    public CommentStars(CommentStarsType commentStarsType, Integer allStars, Integer ownStars) {
        this(commentStarsType, allStars, ownStars, ByteString.EMPTY);
    }

    /**
     * Nothing here checks for null, yet equals() and hashCode() dereference all three fields, so
     * callers must pass non-null values as build() ensures.
     */
    public CommentStars(CommentStarsType commentStarsType, Integer allStars, Integer ownStars, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.commentStarsType = commentStarsType;
        this.allStars = allStars;
        this.ownStars = ownStars;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.commentStarsType = this.commentStarsType;
        builder.allStars = this.allStars;
        builder.ownStars = this.ownStars;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommentStars)) {
            return false;
        }
        CommentStars o = (CommentStars) other;
        // Unknown fields count toward equality, so a decoded copy carrying an extra unrecognized
        // tag is not equal to one built with the same three values.
        return unknownFields().equals(o.unknownFields()) && this.commentStarsType.equals(o.commentStarsType) && this.allStars.equals(o.allStars) && this.ownStars.equals(o.ownStars);
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so a message whose hash really is 0 recomputes it on
        // each call and gets the same value.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (((((unknownFields().hashCode() * 37) + this.commentStarsType.hashCode()) * 37) + this.allStars.hashCode()) * 37) + this.ownStars.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", commentStarsType=");
        builder.append(this.commentStarsType);
        builder.append(", allStars=");
        builder.append(this.allStars);
        builder.append(", ownStars=");
        builder.append(this.ownStars);
        // Each field starts with ", ", and replacing the first two characters turns the leading
        // separator into the header, e.g. "CommentStars{commentStarsType=GUIDE_SERVICE,
        // allStars=5, ownStars=4}".
        return builder.replace(0, 2, "CommentStars{").append('}').toString();
    }

    private static final class ProtoAdapter_CommentStars extends ProtoAdapter<CommentStars> {
        ProtoAdapter_CommentStars() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentStars.class);
        }

        @Override
        public final int encodedSize(CommentStars value) {
            // The sum must match exactly what encode() writes. Example: GUIDE_SERVICE (2), 5 and 4
            // each take one tag byte plus a one-byte varint, for 6 bytes in all; a negative int32
            // takes a 10-byte varint.
            return CommentStarsType.ADAPTER.encodedSizeWithTag(1, value.commentStarsType) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.allStars) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.ownStars) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentStars value) throws IOException {
            CommentStarsType.ADAPTER.encodeWithTag(writer, 1, value.commentStarsType);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.allStars);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.ownStars);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentStars decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 marks the end of this message's bytes; endMessage(token) closes the region
                // that beginMessage() opened before build() checks the required fields.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (nextTag) {
                    case 1:
                        try {
                            builder.commentStarsType(CommentStarsType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        builder.allStars(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.ownStars(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read raw according to its wire type and kept, so fields
                        // this class does not know survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final CommentStars redact(CommentStars value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CommentStars, Builder> {
        public Integer allStars;
        public CommentStarsType commentStarsType;
        public Integer ownStars;

        public final Builder commentStarsType(CommentStarsType commentStarsType) {
            this.commentStarsType = commentStarsType;
            return this;
        }

        public final Builder allStars(Integer allStars) {
            this.allStars = allStars;
            return this;
        }

        public final Builder ownStars(Integer ownStars) {
            this.ownStars = ownStars;
            return this;
        }

        @Override
        public final CommentStars build() {
            // Nothing is checked until this point, even when the public fields are set directly;
            // the exception names each field that is still null.
            if (this.commentStarsType == null || this.allStars == null || this.ownStars == null) {
                throw Internal.missingRequiredFields(this.commentStarsType, "commentStarsType", this.allStars, "allStars", this.ownStars, "ownStars");
            }
            return new CommentStars(this.commentStarsType, this.allStars, this.ownStars, super.buildUnknownFields());
        }
    }
}
