/*
 * Marks an old-layout record; it adds no state or behaviour.
 */
package org.fenlario.zwatch.datatype;

public class AuditDataV1 extends AuditData {
    public AuditDataV1() {
    }
}
