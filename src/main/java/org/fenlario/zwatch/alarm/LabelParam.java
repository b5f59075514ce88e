/*
 * Carries one label's key, operator name and value inside messages, with getters only.
 */
package org.fenlario.zwatch.alarm;

/**
 * One label as messages carry it; op is the name of a Label.Operator constant.
 */
public class LabelParam {
    private String key;
    private String op;
    private String value;

    /**
     * Leaves key, op and value null; with no setters, code can set them only through the
     * three-argument constructor.
     */
    public LabelParam() {
    }

    public LabelParam(String key, String op, String value) {
        this.key = key;
        this.op = op;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getOp() {
        return op;
    }

    public String getValue() {
        return value;
    }
}
