/*
 * Registers OvnVmInstanceNamespace with this Prometheus namespace class at static init; all
 * recording-rule behaviour is inherited from VmPrometheusNamespace, and the constructor only
 * passes the namespace up.
 */
package org.fenlario.zwatch.prometheus;

import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Configurable;
import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.namespace.OvnVmInstanceNamespace;

@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class OvnVmInstancePrometheusNamespace extends VmPrometheusNamespace {
    @StaticInit
    static void staticInit() {
        namespacesClasses.put(OvnVmInstanceNamespace.class, OvnVmInstancePrometheusNamespace.class);
    }

    public OvnVmInstancePrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

}
