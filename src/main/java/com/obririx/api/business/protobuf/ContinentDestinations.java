/*
 * Groups a list of Destination messages under one required Continent as an immutable Wire protobuf
 * message. The constructor freezes the list into an immutable copy, while Builder and newBuilder
 * work on mutable lists that decode appends to one element at a time. The nested ADAPTER writes
 * the continent, then each destination as its own tag-2 entry, then any unrecognised bytes. build
 * refuses a missing continent, so decode fails on input without a usable one.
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

public final class ContinentDestinations extends Message<ContinentDestinations, ContinentDestinations.Builder> {
    public static final ProtoAdapter<ContinentDestinations> ADAPTER = new ProtoAdapter_ContinentDestinations();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied by build or decode; a missing continent makes build() throw instead.
     */
    public static final Continent DEFAULT_CONTINENT = Continent.EUROPE;

    /**
     * 洲
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.Continent#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final Continent continent;

    /**
     * 具体的目的地
     */
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Destination> destinationList;

    public ContinentDestinations(Continent continent, List<Destination> destinationList) {
        this(continent, destinationList, ByteString.EMPTY);
    }

    public ContinentDestinations(Continent continent, List<Destination> destinationList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.continent = continent;
        // Copying makes the message independent of later changes to the caller's list.
        this.destinationList = Internal.immutableCopyOf("destinationList", destinationList);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.continent = continent;
        // A fresh mutable copy lets callers add to or redact the builder's list without touching
        // this immutable message.
        builder.destinationList = Internal.copyOf("destinationList", destinationList);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ContinentDestinations)) return false;
        ContinentDestinations o = (ContinentDestinations) other;
        // List equality is element by element in order, so the same destinations in a different
        // order make the messages unequal.
        return unknownFields().equals(o.unknownFields())
                && continent.equals(o.continent)
                && destinationList.equals(o.destinationList);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed; the list hash
        // is order-sensitive like equals.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + continent.hashCode();
            result = result * 37 + destinationList.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", continent=").append(continent);
        // An empty list is left out, so a message with just ASIA prints
        // ContinentDestinations{continent=ASIA}.
        if (!destinationList.isEmpty()) builder.append(", destinationList=").append(destinationList);
        return builder.replace(0, 2, "ContinentDestinations{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ContinentDestinations, Builder> {
        public Continent continent;

        /**
         * Starts as an empty mutable list so decode can append to it directly.
         */
        public List<Destination> destinationList = Internal.newMutableList();

        public Builder() {
        }

        /**
         * 洲
         */
        public Builder continent(Continent continent) {
            this.continent = continent;
            return this;
        }

        /**
         * 具体的目的地
         */
        public Builder destinationList(List<Destination> destinationList) {
            // Rejects a list containing null elements; the list is stored as given, and only the
            // message constructor reached through build() copies it.
            Internal.checkElementsNotNull(destinationList);
            this.destinationList = destinationList;
            return this;
        }

        @Override
        public ContinentDestinations build() {
            // Enforces the REQUIRED label on tag 1 with the exception from
            // Internal.missingRequiredFields.
            if (continent == null) {
                throw Internal.missingRequiredFields(continent, "continent");
            }
            return new ContinentDestinations(continent, destinationList, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ContinentDestinations extends ProtoAdapter<ContinentDestinations> {
        ProtoAdapter_ContinentDestinations() {
            super(FieldEncoding.LENGTH_DELIMITED, ContinentDestinations.class);
        }

        @Override
        public int encodedSize(ContinentDestinations value) {
            return Continent.ADAPTER.encodedSizeWithTag(1, value.continent)
                    + Destination.ADAPTER.asRepeated().encodedSizeWithTag(2, value.destinationList)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ContinentDestinations value) throws IOException {
            Continent.ADAPTER.encodeWithTag(writer, 1, value.continent);
            // Each destination is written as a separate length-delimited tag-2 entry in list
            // order.
            Destination.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.destinationList);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ContinentDestinations decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // An unmapped continent number is kept as an unknown varint under tag 1;
                        // if no valid continent arrives, build() at the end throws.
                        try {
                            builder.continent(Continent.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // Each tag-2 entry appends, so destinations accumulate in wire order rather
                    // than replacing one another.
                    case 2: builder.destinationList.add(Destination.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ContinentDestinations redact(ContinentDestinations value) {
            Builder builder = value.newBuilder();
            // Replaces each element in the builder's copied list with its redacted form from
            // Destination.ADAPTER, leaving the original message's list untouched.
            Internal.redactElements(builder.destinationList, Destination.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
