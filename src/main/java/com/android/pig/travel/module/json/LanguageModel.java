/*
 * Holds a language name and level, both strings. The name has no setter, while setLevel can change
 * the level.
 */
package com.android.pig.travel.module.json;

/**
 * 导游会的一种语言及其熟练程度(以 JSON 存在资料项的值里).
 */
public final class LanguageModel {
    private String name;
    private String level;

    public LanguageModel(String name, String level) {
        this.name = name;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
