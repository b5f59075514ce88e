/*
 * Declares the monitoring namespace for key providers: six event families covering
 * default-provider outages, per-resource outages and certificate expiry, each paired with a
 * recovery event. Each family is built with the shared events list, a fixed label set and an
 * emergency level. Metrics live in a separate static list and are filtered against names disabled
 * for this namespace, while events are returned unfiltered. The resource type and identity label
 * come from the key provider value class name and the KeyProviderUuid label.
 */
package org.fenlario.zwatch.namespace;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.fenlario.header.Component;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.keyprovider.KeyProviderVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.event.KeyProviderNamespaceEvent;

import static org.fenlario.zwatch.namespace.KeyProviderNamespace.EventLabelNames.*;

public class KeyProviderNamespace extends AbstractNamespace implements Component {
    public static final String NAME = "KeyProvider";

    public enum EventLabelNames{
        KeyProviderUuid, KeyProviderName, KeyProviderType,
        StatusCode, StatusMessage,
        CertificateType, ExpiredDate, DaysLeft, ReportDate,
        DefaultProvider, ResourceType, ResourceUuid, ProviderUuid, ProviderName
    }

    /**
     * Both lists must be declared above the EventFamily fields because static fields initialise in
     * source order. A list declared later would still be null when passed to the EventFamily
     * constructors.
     */
    private static final List<Metric> metrics = new ArrayList<>();
    /**
     * Looked up once at class loading under NAME, then consulted by getMetrics on every call.
     */
    public static final List<String> disableMetrics= getDisableMetrics(NAME);

    private static final List<EventFamily> events = new ArrayList<>();

    /**
     * Each Unavailable/Recovered pair uses an identical label set, so a recovery event carries the
     * same labels as its matching outage event. The default-provider pair adds DefaultProvider,
     * and the resource pair adds the affected resource and provider labels.
     */
    public static final EventFamily KeyProviderDefaultServiceUnavailable = new EventFamily("KeyProviderDefaultServiceUnavailable",
            events, KeyProviderUuid, KeyProviderName, KeyProviderType,
            StatusCode, StatusMessage,
            DefaultProvider
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);


    public static final EventFamily KeyProviderDefaultServiceRecovered = new EventFamily("KeyProviderDefaultServiceRecovered",
            events, KeyProviderUuid, KeyProviderName, KeyProviderType,
            StatusCode, StatusMessage,
            DefaultProvider
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);

    public static final EventFamily KeyProviderResourceServiceUnavailable = new EventFamily("KeyProviderResourceServiceUnavailable",
            events, KeyProviderUuid, KeyProviderName, KeyProviderType,
            StatusCode, StatusMessage,
            ResourceType, ResourceUuid, ProviderUuid, ProviderName
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);


    public static final EventFamily KeyProviderResourceServiceRecovered = new EventFamily("KeyProviderResourceServiceRecovered",
            events, KeyProviderUuid, KeyProviderName, KeyProviderType,
            StatusCode, StatusMessage,
            ResourceType, ResourceUuid, ProviderUuid, ProviderName
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);

    /**
     * The certificate events replace status code and message with certificate type, expiry date,
     * days left and report date. Expiry is ranked Important rather than Emergent.
     */
    public static final EventFamily KeyProviderCertificateExpiring = new EventFamily("KeyProviderCertificateExpiring",
            events, KeyProviderUuid, KeyProviderName, KeyProviderType,
            CertificateType, ExpiredDate, DaysLeft, ReportDate,
            DefaultProvider
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Important);
    
    public static final EventFamily KeyProviderCertificateRecovered = new EventFamily("KeyProviderCertificateRecovered",
            events, KeyProviderUuid, KeyProviderName, KeyProviderType,
            CertificateType, ExpiredDate, DaysLeft, ReportDate,
            DefaultProvider
    ).setEmergencyLevel(EventFamily.EmergencyLevel.Recovery);

    @StaticInit
    static void staticInit() {
        // The instance is discarded, so it is created only for what its constructor does during
        // static initialisation.
        new KeyProviderNamespaceEvent();
    }

    public KeyProviderNamespace(DatabaseDriver driver) {
        super(driver);
    }

    public KeyProviderNamespace() {
    }

    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<Metric> getMetrics() {
        // Builds a new list on each call, dropping any metric whose name appears in
        // disableMetrics; the static list itself is left unchanged.
        return metrics.stream().filter(m -> !disableMetrics.contains(m.getName())).collect(Collectors.toList());
    }

    @Override
    public List<EventFamily> getEvents() {
        // Unlike getMetrics, this returns the shared static list itself with no disable filter, so
        // a caller that modifies it changes it for every instance.
        return events;
    }

    @Override
    public String getResourceType() {
        return KeyProviderVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        // Yields the enum constant name "KeyProviderUuid", the label whose value identifies a
        // resource.
        return KeyProviderUuid.toString();
    }

    /**
     * Starting and stopping do no work and always report success.
     */
    public boolean start() {
        return true;
    }

    public boolean stop() {
        return true;
    }
}
