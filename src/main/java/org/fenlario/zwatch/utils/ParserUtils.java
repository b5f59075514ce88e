/*
 * Parses the identify label that MetricRule writes back into a map of label names to values.
 */
package org.fenlario.zwatch.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class ParserUtils {
    /**
     * Parses an identify label, the label set of one alarmed series written as "key=value" pairs
     * separated by commas (e.g. "VMUuid=abc,CPUNum=0"); surrounding braces and quotes around a
     * value are dropped. The map is mutable: callers remove keys from it.
     */
    public static Map<String, String> parseIdentifyLabel(String identifyLabel) {
        // A HashMap, so when a key appears twice the later pair wins.
        Map<String, String> labels = new HashMap<>();
        // trim throws NullPointerException on null input. Only one leading "{" and one trailing
        // "}" are removed.
        String text = StringUtils.removeEnd(StringUtils.removeStart(identifyLabel.trim(), "{"), "}");
        // An empty label yields one empty piece with no "=", which is skipped, so the result is an
        // empty map.
        for (String pair : text.split(",")) {
            // Splits at the first "=", so a value may itself contain "=".
            int eq = pair.indexOf('=');
            if (eq == -1) {
                continue;
            }
            String value = pair.substring(eq + 1).trim();
            // Key and value are trimmed, then one quote is stripped from each end of the value.
            // For example, {VMUuid="abc", CPUNum=0} gives VMUuid to abc and CPUNum to 0.
            labels.put(pair.substring(0, eq).trim(), StringUtils.removeEnd(StringUtils.removeStart(value, "\""), "\""));
        }
        return labels;
    }
}
