/*
 * Holds the values of one audit record and leaves it to subclasses how they are stored; only time
 * has a public setter here.
 */
package org.fenlario.zwatch.datatype;

import org.fenlario.core.DynamicObject;

/**
 * One API audit record of the "audits" measurement. AuditDataV1 marks a record of the old layout,
 * which had an error tag and no success value. Time is milliseconds since the epoch.
 */
public abstract class AuditData extends DynamicObject {
    protected String apiName;
    protected String resourceUuid;
    protected String resourceType;
    protected String accountUuid;
    protected String operatorAccountUuid;
    /**
     * AuditDataV2 never reads this field; it derives its success tag from error instead.
     */
    protected String success;
    protected String error;
    protected String requestDump;
    protected String responseDump;
    protected Long duration;
    protected Long time;

    public void setTime(Long time) {
        this.time = time;
    }
}
