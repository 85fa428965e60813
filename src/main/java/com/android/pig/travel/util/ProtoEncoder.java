/*
 * Encodes any Wire message to bytes by reading the public ADAPTER field of its runtime class.
 */
package com.android.pig.travel.util;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.reflect.Field;

public final class ProtoEncoder {
    public static okio.ByteString encodeMessage(Message message) {
        try {
            Field fp = message.getClass().getField("ADAPTER");
            ProtoAdapter adapter = (ProtoAdapter) fp.get(message);
            byte[] bytes = adapter.encode(message);
            return okio.ByteString.of(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
