/*
 * Annotates the package with an SDK package name, an API category and a permission name.
 */
package org.fenlario.zwatch;

import org.fenlario.header.PackageAPIInfo;
import org.fenlario.header.rest.SDKPackage;

@SDKPackage(packageName = "org.fenlario.sdk.zwatch")
@PackageAPIInfo(APICategoryName = "ZWatch监控系统",
        permissions = "zsv_basic_available"
)
public class PackageInfo {
}
