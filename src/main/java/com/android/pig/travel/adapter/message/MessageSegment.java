/*
 * Holds one run of message text together with string attributes looked up by key. The text starts
 * empty and grows by concatenation, and a key that was never put reads back as null from the
 * HashMap.
 */
package com.android.pig.travel.adapter.message;

import java.util.HashMap;
import java.util.Map;

public final class MessageSegment {

    private String text;
    private Map<String, String> attributes;

    public MessageSegment() {
        text = "";
        attributes = new HashMap<>();
    }

    public final String getText() {
        return text;
    }

    public final void appendText(String nodeText) {
        text = text + nodeText;
    }

    public final void putAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public final String getAttribute(String key) {
        return attributes.get(key);
    }
}
