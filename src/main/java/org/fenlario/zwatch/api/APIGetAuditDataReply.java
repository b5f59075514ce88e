/*
 * Carries the audit records found as a list of AuditData. It has no total count, and the list
 * stays null until it is set.
 */
package org.fenlario.zwatch.api;

import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.zwatch.datatype.AuditData;

public class APIGetAuditDataReply extends APIReply {
    private List<AuditData> audits;

    public List<AuditData> getAudits() {
        return audits;
    }

    public void setAudits(List<AuditData> audits) {
        this.audits = audits;
    }
}
