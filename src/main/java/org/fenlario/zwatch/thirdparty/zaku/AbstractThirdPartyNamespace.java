/*
 * Base for third-party namespaces. It adds only constructors to AbstractNamespace and ties it to
 * ThirdPartyNamespace.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.AbstractNamespace;

/**
 * A namespace of this product whose metrics come from a third party's exporters, read through
 * ThirdPartyPrometheusDatabaseDriver.
 */
public abstract class AbstractThirdPartyNamespace extends AbstractNamespace implements ThirdPartyNamespace {
    public AbstractThirdPartyNamespace() {
    }

    /**
     * Passes the given driver up to AbstractNamespace; the no-argument form passes none.
     */
    public AbstractThirdPartyNamespace(DatabaseDriver driver) {
        super(driver);
    }
}
