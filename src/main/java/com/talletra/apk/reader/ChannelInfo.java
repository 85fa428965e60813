/*
 * Holds an APK's channel string together with the other key-value entries read with it;
 * ChannelReader builds it and reads the channel back through getChannel.
 */
package com.talletra.apk.reader;

import java.util.Map;

/**
 * 渠道号和包中的其他信息
 */
public final class ChannelInfo {
    // APK 包所包含的渠道号
    private final String channel;
    // 包中的其他信息
    private final Map<String, String> extras;

    public ChannelInfo(final String channel, final Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public final String getChannel() {
        return this.channel;
    }
}
