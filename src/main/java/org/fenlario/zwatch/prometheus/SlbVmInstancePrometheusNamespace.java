/*
 * Connects SlbVmInstanceNamespace to the VM Prometheus handling. All behavior is inherited from
 * VmPrometheusNamespace and VmCollector, and only names and type are overridden.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.namespace.SlbVmInstanceNamespace;

public class SlbVmInstancePrometheusNamespace extends VmPrometheusNamespace {
    public SlbVmInstancePrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    @StaticInit
    static void staticInit() {
        // Both steps run once in the StaticInit hook. The namespace class is mapped to this class,
        // and a single collector instance is registered.
        PrometheusNamespace.namespacesClasses.put(SlbVmInstanceNamespace.class, SlbVmInstancePrometheusNamespace.class);
        PrometheusCollector.registerMetricCollector(new SlbVmInstanceCollector());
    }

    public static class SlbVmInstanceCollector extends VmCollector {
        @Override
        protected String getNamespaceName() {
            // Namespace name this collector supplies in place of the VmCollector default.
            return "SlbVmInstance";
        }

        @Override
        protected String getApplianceVmType() {
            // Appliance VM type this collector supplies, here "SLB".
            return "SLB";
        }

        @Override
        public String getCollectorName() {
            return SlbVmInstanceCollector.class.getName();
        }
    }
}
