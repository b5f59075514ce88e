package org.fenlario.zwatch.namespace;

import org.fenlario.zwatch.datatype.AuditDataV2;

/**
 * Post-processing hook after audit data is created.
 */
public interface PostCreateAuditDataExtensionPoint {
    /**
     * Called after audit data is created.
     *
     * @param auditData the created audit data
     */
    void postCreateAuditData(AuditDataV2 auditData);
}
