/*
 * Registers six collectors on two canonical paths. Four are on service status changes, told apart
 * by the defaultProvider and available flags. Two are on certificate status changes, told apart by
 * the expiring flag. A collector returns null for data whose flags differ from its own, so one
 * change fires at most one family on its path.
 */
package org.fenlario.zwatch.namespace.event;

import org.fenlario.header.keyprovider.KeyProviderCanonicalEvents;
import org.fenlario.header.keyprovider.KeyProviderCanonicalEvents.CertificateStatusChangedData;
import org.fenlario.header.keyprovider.KeyProviderCanonicalEvents.ServiceStatusChangedData;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.namespace.KeyProviderNamespace;

/**
 * Installs the collectors of KeyProviderNamespace's events: a key service that becomes
 * unavailable or recovers, for the default provider or another one, and a certificate that is
 * about to expire or no longer is.
 */
public class KeyProviderNamespaceEvent {
    public KeyProviderNamespaceEvent() {
        service(KeyProviderNamespace.KeyProviderDefaultServiceUnavailable, true, false);
        service(KeyProviderNamespace.KeyProviderDefaultServiceRecovered, true, true);
        service(KeyProviderNamespace.KeyProviderResourceServiceUnavailable, false, false);
        service(KeyProviderNamespace.KeyProviderResourceServiceRecovered, false, true);
        certificate(KeyProviderNamespace.KeyProviderCertificateExpiring, true);
        certificate(KeyProviderNamespace.KeyProviderCertificateRecovered, false);
    }

    /**
     * defaultProvider and available select which of the four service changes this family takes;
     * for example (true, false) takes only a default provider that became unavailable.
     */
    private static void service(EventFamily family, boolean defaultProvider, boolean available) {
        family.onCanonicalEvent(KeyProviderCanonicalEvents.SERVICE_STATUS_CHANGED_PATH, data -> {
            ServiceStatusChangedData d = (ServiceStatusChangedData) data;
            // Both flags must match; for example a non-default provider that recovers passes only
            // the family registered with (false, true).
            if (d.defaultProvider != defaultProvider || d.available != available) {
                return null;
            }
            // the event of a resource's provider names the resource instead of the default flag
            return defaultProvider ? new EventFamily.Event(d.keyProviderUuid, d.keyProviderUuid, d.keyProviderName, d.keyProviderType,
                    d.statusCode, d.statusMessage, String.valueOf(d.defaultProvider))
                    : new EventFamily.Event(d.keyProviderUuid, d.keyProviderUuid, d.keyProviderName, d.keyProviderType,
                    d.statusCode, d.statusMessage, d.resourceType, d.resourceUuid, d.keyProviderUuid, d.keyProviderName);
        });
    }

    /**
     * expiring true takes certificates about to expire, false those that no longer are; daysLeft
     * and defaultProvider are turned into strings with String.valueOf.
     */
    private static void certificate(EventFamily family, boolean expiring) {
        family.onCanonicalEvent(KeyProviderCanonicalEvents.CERTIFICATE_STATUS_CHANGED_PATH, data -> {
            CertificateStatusChangedData d = (CertificateStatusChangedData) data;
            if (d.expiring != expiring) {
                return null;
            }
            return new EventFamily.Event(d.keyProviderUuid, d.keyProviderUuid, d.keyProviderName, d.keyProviderType,
                    d.certificateType, d.expiredDate, String.valueOf(d.daysLeft), d.reportDate, String.valueOf(d.defaultProvider));
        });
    }
}
