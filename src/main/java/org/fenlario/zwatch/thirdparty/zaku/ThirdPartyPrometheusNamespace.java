/*
 * Extends PrometheusNamespace for third-party sources. It adds a query overload that takes a
 * ThirdPartyMetricQueryObject and a per-metric recording-rule factory. The static
 * getPrometheusNamespace builds the registered Prometheus class for a namespace through
 * reflection.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.prometheus.PrometheusNamespace;
import org.fenlario.zwatch.prometheus.RecordingRule;

public interface ThirdPartyPrometheusNamespace extends PrometheusNamespace {
    /**
     * Implementations receive the host UUIDs and the remoteQuery flag through this object.
     */
    List<Datapoint> query(ThirdPartyMetricQueryObject queryObject);

    RecordingRule createRecordingRule(Metric metric);

    static ThirdPartyPrometheusNamespace getPrometheusNamespace(ThirdPartyNamespace ns) {
        // Keyed by the namespace's concrete class, as put by each implementation's static init,
        // for example NativeHostPrometheusNamespace.staticInit.
        Class nsClz = PrometheusNamespace.namespacesClasses.get(ns.getClass());
        if (nsClz == null) {
            throw new CloudRuntimeException(String.format("cannot find PrometheusNamespace for the Namespace class[%s]", ns.getClass()));
        }

        try {
            // getConstructor finds only a public constructor whose single parameter type is
            // exactly ThirdPartyNamespace.
            Constructor constructor = nsClz.getConstructor(ThirdPartyNamespace.class);
            return (ThirdPartyPrometheusNamespace) constructor.newInstance(ns);
        } catch (InvocationTargetException e) {
            // The error from the constructor itself is the cause, so that cause is reported rather
            // than the reflection wrapper.
            Throwable cause = e.getCause();
            throw new CloudRuntimeException(String.format("Failed to construct ThirdPartyPrometheusNamespace with %s target class %s due to %s", ns.getClass(), nsClz, cause), e);
        } catch (Exception e) {
            throw new CloudRuntimeException(String.format("Failed to construct ThirdPartyPrometheusNamespace with %s target class %s due to %s", ns.getClass(), nsClz, e), e);
        }
    }
}
