/*
 * Registers one collector when constructed; it turns each project retire canonical event into an
 * Event keyed by the project uuid, carrying the retire value.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.iam2.IAM2CanonicalEvents;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.namespace.IAM2ProjectNamespace;

/**
 * Installs the collector of IAM2ProjectNamespace's event: a project that is retired.
 */
public class IAM2ProjectEvent {
    public IAM2ProjectEvent() {
        IAM2ProjectNamespace.Iam2ProjecRetire.onCanonicalEvent(IAM2CanonicalEvents.PROJECT_RETIRE_PATH, data -> {
            IAM2CanonicalEvents.ProjectRetireData d = (IAM2CanonicalEvents.ProjectRetireData) data;
            return new EventFamily.Event(d.projectUuid, d.retire);
        });
    }
}
