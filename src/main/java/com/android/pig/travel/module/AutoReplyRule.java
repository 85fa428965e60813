/*
 * Serializable holder that pairs an integer rule id and a timestamp with an AutoReplySetting;
 * after construction only the setting can be replaced.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.AutoReplySetting;

import java.io.Serializable;

public final class AutoReplyRule implements Serializable {

    private int id;

    private long timestamp;

    private AutoReplySetting setting;

    /**
     * The rule argument becomes the id, and format becomes the setting.
     */
    public AutoReplyRule(int rule, long timestamp, AutoReplySetting format) {
        this.id = rule;
        this.timestamp = timestamp;
        this.setting = format;
    }

    public int getId() {
        return id;
    }

    public AutoReplySetting getSetting() {
        return setting;
    }

    public void setSetting(AutoReplySetting setting) {
        this.setting = setting;
    }
}
