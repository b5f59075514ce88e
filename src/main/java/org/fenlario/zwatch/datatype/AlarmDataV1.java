/*
 * Builds its tag set once, in a static block, as the union of AlarmDataV2's three tags and the
 * four names that V2 keeps as fields, which gives seven tags. Both asTags() and asFields() pass
 * that one set to the base class.
 */
package org.fenlario.zwatch.datatype;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The old layout: the names of AlarmDataV2.tagToFieldFromV1() are tags too. A record read back in
 * this layout is rewritten in it, so an update hits the same series.
 */
public class AlarmDataV1 extends AlarmData {
    private static final Set<String> TAG_NAMES = new HashSet<>();

    static {
        // Touching AlarmDataV2 runs its static block first, so both of V2's sets are already
        // filled when they are copied here.
        TAG_NAMES.addAll(AlarmDataV2.TAG_NAMES);
        TAG_NAMES.addAll(AlarmDataV2.tagToFieldFromV1());
    }

    public AlarmDataV1() {
    }

    @Override
    public Map<String, String> asTags() {
        return tags(TAG_NAMES);
    }

    @Override
    public Map<String, Object> asFields() {
        return fields(TAG_NAMES);
    }
}
