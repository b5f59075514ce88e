/*
 * Adapts InfluxDB queries and rows to data written under an older metadata layout, based on a
 * version setting read once at class load. The label helpers mark a condition label as compatible
 * when, in v1 mode, its key is in the list of keys moved from tag to field. The getCompatibleLabel
 * methods build InfluxQL conditions that match either the ::tag or the ::field form of a key, with
 * the values escaped. addEventCol adds tag-qualified event columns in v1 mode.
 * compatibleOldVersionData fills a base column from its "_1" column.
 */
package org.fenlario.zwatch.datatype;

import java.util.List;

import org.fenlario.core.DynamicObject;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.zwatch.influxdb.InfluxDBGlobalProperty;
import org.fenlario.zwatch.influxdb.InfluxEventDataV2;

public class CompatibleOldVersion {
    /**
     * Both settings are captured when the class loads, so later property changes are not seen.
     * versionSince must be non-null for every method that compares it.
     */
    private static String versionSince = InfluxDBGlobalProperty.INFLUXDB_META_VERSION_SINCE;
    private static boolean woquotes = InfluxDBGlobalProperty.INFLUXDB_TAG_WO_QUOTES;

    /**
     * Case-insensitive, so any value other than "v2" (for example "v1" or "V1") returns true.
     */
    public static boolean ifUpgrade() {
        return !versionSince.equalsIgnoreCase("v2");
    }

    /**
     * The label is changed in place and returned as the only element of a new list. It is flagged
     * only in v1 mode and only when its key is in the alarm tag-to-field list.
     */
    public static List<Label> getAlarmConditionLabels(Label label) {
        List<Label> res = CollectionDSL.list();
        if (versionSince.equalsIgnoreCase("v1")) {
            if (AlarmDataV2.tagToFieldFromV1().contains(label.getKey())) {
                label.setCompatible(true);
            }
        }
        res.add(label);

        return res;
    }


    /**
     * Same as the alarm variant, but checks the audit data key list.
     */
    public static List<Label> getAuditConditionLabels(Label label) {
        List<Label> res = CollectionDSL.list();
        if (versionSince.equalsIgnoreCase("v1")) {
            if (AuditDataV2.tagToFieldFromV1().contains(label.getKey())) {
                label.setCompatible(true);
            }
        }
        res.add(label);

        return res;
    }

    /**
     * Same as the alarm variant, but checks the event data key list.
     */
    public static List<Label> getEventConditionLabels(Label label) {
        List<Label> res = CollectionDSL.list();
        if (versionSince.equalsIgnoreCase("v1")) {
            if (InfluxEventDataV2.tagToFieldFromV1().contains(label.getKey())) {
                label.setCompatible(true);
            }
        }
        res.add(label);

        return res;
    }

    /**
     * Appends to the caller's list only in v1 mode. With woquotes true, each entry is wrapped in
     * double quotes, e.g. "resourceId::tag" including the quotes; otherwise it is written bare, as
     * resourceId::tag.
     */
    public static void addEventCol(List<String> cols) {
        if (versionSince.equalsIgnoreCase("v1")) {
            if (woquotes) {
                cols.add(String.format("\"%s::tag\"", "resourceId"));
                cols.add(String.format("\"%s::tag\"", "resourceName"));
                cols.add(String.format("\"%s::tag\"", "error"));
                cols.add(String.format("\"%s::tag\"", "namespace"));
            } else {
                cols.add(String.format("%s::tag", "resourceId"));
                cols.add(String.format("%s::tag", "resourceName"));
                cols.add(String.format("%s::tag", "error"));
                cols.add(String.format("%s::tag", "namespace"));
            }
        }
    }

    // copies the value of an old "_1" suffixed column into its base column when that one is unset
    public static void compatibleOldVersionData(DynamicObject d, String column, Object value) {
        // Example: "host_1" gives base column "host". A base value that is already non-null is
        // never overwritten, and columns without the suffix are ignored.
        if (!column.endsWith("_1")) {
            return;
        }

        String baseColumn = column.substring(0, column.length() - "_1".length());
        if (d.getProperty(baseColumn) == null) {
            d.setProperty(baseColumn, value);
        }
    }

    private static String tagSuffix = "::tag";
    private static String fieldSuffix = "::field";

    /**
     * A key that already ends in either suffix is returned unchanged. For example, "vmUuid" with
     * ::tag becomes "vmUuid::tag", but "vmUuid::field" stays as it is even when ::tag is asked
     * for.
     */
    private static String getSuffixKey(String key, String suffix) {
        if (!key.endsWith(tagSuffix) && !key.endsWith(fieldSuffix)) {
            return key + suffix;
        } else {
            return key;
        }
    }

    private static String escapeStringValue(String value) {
        // Backslashes are doubled before quotes are escaped; reversing the order would double the
        // backslash added for each quote. Example: it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static String escapeRegexValue(String value) {
        // Output is meant for a /.../ regex literal. Forward slashes are escaped so they cannot
        // end the literal, and a lone trailing backslash is doubled.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                if (i + 1 < value.length()) {
                    // An existing escape pair is copied as-is, and ++i skips its second character.
                    // So "\/" stays "\/" instead of having its slash escaped again.
                    sb.append(c).append(value.charAt(++i));
                } else {
                    sb.append("\\\\");
                }
            } else if (c == '/') {
                sb.append("\\/");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Unlike getCompatibleLabel, this variant has no blank-value cases for Equal and NotEqual, and
     * it never double-quotes keys in the ='' comparisons.
     */
    public static String getCompatibleLabel1(Label label) {
        if (label.getOp() == Label.Operator.Equal) {
            return String.format("(%s='%s' or %s='%s')",
                    getSuffixKey(label.getKey(), tagSuffix),
                    escapeStringValue(label.getValue()),
                    getSuffixKey(label.getKey(), fieldSuffix),
                    escapeStringValue(label.getValue()));
        } else if (label.getOp() == Label.Operator.Regex) {
            // A blank pattern becomes a check that both forms are empty. For key host this gives
            // (host::tag = '' and host::field = '').
            if (label.getValue().trim().isEmpty()) {
                return String.format("(%s = '' and %s = '')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix));
            }
            return String.format("(%s =~ /%s/ or %s =~ /%s/)",
                    getSuffixKey(label.getKey(), tagSuffix),
                    escapeRegexValue(label.getValue()),
                    getSuffixKey(label.getKey(), fieldSuffix),
                    escapeRegexValue(label.getValue()));
        } else if (label.getOp() == Label.Operator.NotEqual) {
            // Each form passes if it differs from the value or is empty, and both must pass. For
            // key host and value a: ((host::tag!='a' or host::tag='') and (host::field!='a' or
            // host::field='')).
            return String.format("((%s!='%s' or %s='') and (%s!='%s' or %s=''))",
                    getSuffixKey(label.getKey(), tagSuffix),
                    escapeStringValue(label.getValue()),
                    getSuffixKey(label.getKey(), tagSuffix),
                    getSuffixKey(label.getKey(), fieldSuffix),
                    escapeStringValue(label.getValue()),
                    getSuffixKey(label.getKey(), fieldSuffix));
        } else if (label.getOp() == Label.Operator.RegexAgainst) {
            // A blank negated pattern becomes a check that at least one form is non-empty.
            if (label.getValue().trim().isEmpty()) {
                return String.format("(%s != '' or %s != '')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix));
            }
            return String.format("((%s !~ /%s/ or %s='') and (%s !~ /%s/ or %s=''))",
                    getSuffixKey(label.getKey(), tagSuffix),
                    escapeRegexValue(label.getValue()),
                    getSuffixKey(label.getKey(), tagSuffix),
                    getSuffixKey(label.getKey(), fieldSuffix),
                    escapeRegexValue(label.getValue()),
                    getSuffixKey(label.getKey(), fieldSuffix));
        } else {
            // A null operator also reaches this branch, because every comparison above fails.
            throw new CloudRuntimeException(String.format("unknown operator[%s] of the condition[%s]", label.getOp(), label));
        }
    }

    /**
     * Differs from getCompatibleLabel1 by turning blank Equal and NotEqual values into emptiness
     * checks, with double-quoted keys in every ='' or !='' comparison.
     */
    public static String getCompatibleLabel(Label label) {
        if (label.getOp() == Label.Operator.Equal) {
            // trim() makes whitespace-only values count as blank, and it requires a non-null
            // value. Key host with value " " gives ("host::tag"='' and "host::field"='').
            if (label.getValue().trim().isEmpty()) {
                return String.format("(\"%s\"='' and \"%s\"='')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix));
            } else {
                return String.format("(%s='%s' or %s='%s')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        escapeStringValue(label.getValue()),
                        getSuffixKey(label.getKey(), fieldSuffix),
                        escapeStringValue(label.getValue()));
            }
        } else if (label.getOp() == Label.Operator.Regex) {
            if (label.getValue().trim().isEmpty()) {
                return String.format("(%s = '' and %s = '')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix));
            }
            return String.format("(%s =~ /%s/ or %s =~ /%s/)",
                    getSuffixKey(label.getKey(), tagSuffix),
                    escapeRegexValue(label.getValue()),
                    getSuffixKey(label.getKey(), fieldSuffix),
                    escapeRegexValue(label.getValue()));
        } else if (label.getOp() == Label.Operator.NotEqual) {
            if (label.getValue().trim().isEmpty()) {
                // A blank NotEqual value matches when either form is non-empty.
                return String.format("(\"%s\"!='' or \"%s\"!='')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix));
            } else {
                // Only the empty-check halves quote the key; the != halves leave it bare.
                return String.format("((%s!='%s' or \"%s\"='') and (%s!='%s' or \"%s\"=''))",
                        getSuffixKey(label.getKey(), tagSuffix),
                        escapeStringValue(label.getValue()),
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix),
                        escapeStringValue(label.getValue()),
                        getSuffixKey(label.getKey(), fieldSuffix));
            }
        } else if (label.getOp() == Label.Operator.RegexAgainst) {
            if (label.getValue().trim().isEmpty()) {
                return String.format("(%s != '' or %s != '')",
                        getSuffixKey(label.getKey(), tagSuffix),
                        getSuffixKey(label.getKey(), fieldSuffix));
            }
            // Like the NotEqual case: an empty form counts as not matching the pattern, and both
            // forms must pass.
            return String.format("((%s !~ /%s/ or \"%s\"='') and (%s !~ /%s/ or \"%s\"=''))",
                    getSuffixKey(label.getKey(), tagSuffix),
                    escapeRegexValue(label.getValue()),
                    getSuffixKey(label.getKey(), tagSuffix),
                    getSuffixKey(label.getKey(), fieldSuffix),
                    escapeRegexValue(label.getValue()),
                    getSuffixKey(label.getKey(), fieldSuffix));
        } else {
            // Any operator outside the four handled ones fails the whole condition build.
            throw new CloudRuntimeException(String.format("unknown operator[%s] of the condition[%s]", label.getOp(), label));
        }
    }
}
