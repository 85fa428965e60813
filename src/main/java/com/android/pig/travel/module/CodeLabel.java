/*
 * Pairs an integer code with its display label; both are set once in the constructor and expose
 * only getters.
 */
package com.android.pig.travel.module;

public final class CodeLabel {
    private int code;
    private String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
