/*
 * Audit category enum with two values, exposed to the SDK.
 */
package org.fenlario.zwatch.datatype;

import org.fenlario.header.rest.SDK;

@SDK
public enum AuditType {
    /**
     * login/logout
     */
    Login,

    /**
     * update/add/delete/detach etc
     */
    Resource
}
