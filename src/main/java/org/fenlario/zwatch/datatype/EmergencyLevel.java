/*
 * Three severity levels; toi18nString returns localized text for each one by passing the
 * constant's own name to Platform.i18n as the key.
 */
package org.fenlario.zwatch.datatype;

import org.fenlario.core.Platform;

public enum EmergencyLevel {
    Emergent,
    Important,
    Normal;

    public String toi18nString() {
        if (equals(Emergent)) {
            return Platform.i18n("Emergent");
        }

        if (equals(Important)) {
            return Platform.i18n("Important");
        }

        if (equals(Normal)) {
            return Platform.i18n("Normal");
        }

        return toString();
    }
}
