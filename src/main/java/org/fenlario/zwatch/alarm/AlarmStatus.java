/*
 * Alarm status values. toi18nString returns Platform.i18n of the constant's own name, so
 * InsufficientData looks up "InsufficientData", and it falls back to toString for any other value.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.core.Platform;

public enum AlarmStatus {
    OK,
    Alarm,
    InsufficientData;

    public String toi18nString() {
        if (equals(OK)) {
            return Platform.i18n("OK");
        } else if (equals(Alarm)) {
            return Platform.i18n("Alarm");
        } else if (equals(InsufficientData)) {
            return Platform.i18n("InsufficientData");
        } else {
            return toString();
        }
    }
}
