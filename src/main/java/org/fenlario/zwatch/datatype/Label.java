/*
 * Matching rule on one label or column: a key, an operator and a value. A Label is built from
 * parts or parsed from text, and match tests a value against it in memory. The compatible flag
 * marks keys whose storage differs between data layouts.
 */
package org.fenlario.zwatch.datatype;

import java.util.regex.Pattern;

import org.fenlario.header.errorcode.OperationFailureException;

import static org.fenlario.core.Platform.argerr;

public class Label {
    /**
     * Filter has no text form; only the three-argument constructor can create it.
     */
    public enum Operator {
        Equal,
        NotEqual,
        Regex,
        RegexAgainst,
        Filter
    }

    private String key;
    private Operator op;
    private String value;
    /**
     * Set for labels whose key may be a tag or a field, depending on the layout version of the
     * data, see CompatibleOldVersion.
     */
    private boolean compatible;

    public Label(String key, Operator op, String value) {
        this.key = key;
        this.op = op;
        this.value = value;
    }

    /**
     * Parses "key=value", "key!=value", "key=~regex" or "key!~regex". The key is the text before
     * the first operator; everything after it is the value.
     */
    public Label(String expr) {
        // Scans left to right and stops at the first usable operator, so "a=b=c" gives key "a" and
        // value "b=c".
        for (int i = 0; i < expr.length(); i++) {
            char c = expr.charAt(i);
            if (c != '=' && c != '!') {
                continue;
            }

            char next = i + 1 < expr.length() ? expr.charAt(i + 1) : 0;
            if (c == '=' && next == '~') {
                set(expr, i, Operator.Regex, 2);
            } else if (c == '=') {
                set(expr, i, Operator.Equal, 1);
            } else if (next == '=') {
                set(expr, i, Operator.NotEqual, 2);
            } else if (next == '~') {
                set(expr, i, Operator.RegexAgainst, 2);
            } else {
                // A lone '!' is not an operator and stays part of the key: "a!b=c" gives key
                // "a!b", Equal, value "c".
                continue;
            }

            // An operator at the start, as in "=x" or " !=x", leaves an empty key; the scan stops
            // there and the text is rejected instead of trying a later operator.
            if (key.isEmpty()) {
                break;
            }
            return;
        }

        // Also reached when the text has no operator at all, e.g. "abc".
        throw new OperationFailureException(argerr("invalid label[%s], it must be key=value, key!=value, key=~regex or key!~regex", expr));
    }

    private void set(String expr, int pos, Operator operator, int len) {
        // Only the key is trimmed: "env = prod" gives key "env" and value " prod" with its leading
        // space, and "env=" gives an empty value.
        key = expr.substring(0, pos).trim();
        op = operator;
        value = expr.substring(pos + len);
    }

    /**
     * A missing value (null) is matched as the empty string. Regex operators must match the
     * whole value; Filter matches when the value contains this label's value.
     */
    public boolean match(String v) {
        String s = v == null ? "" : v;
        String expected = value == null ? "" : value;
        switch (op) {
            case Equal:
                return s.equals(expected);
            case NotEqual:
                return !s.equals(expected);
            case Regex:
                // The pattern is compiled on every call, so an invalid regex throws
                // PatternSyntaxException here and not when the label is built.
                return Pattern.compile(expected).matcher(s).matches();
            case RegexAgainst:
                return !Pattern.compile(expected).matcher(s).matches();
            case Filter:
                // Every string contains the empty string, so a Filter with an empty or null value
                // matches everything.
                return s.contains(expected);
            default:
                return false;
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Operator getOp() {
        return op;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCompatible() {
        return compatible;
    }

    public void setCompatible(boolean compatible) {
        this.compatible = compatible;
    }

    @Override
    public String toString() {
        // Shows the operator's constant name, e.g. "env NotEqual prod", not the text form it may
        // have been parsed from.
        return String.format("%s %s %s", key, op, value);
    }
}
