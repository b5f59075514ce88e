// Stand-in for the platform (not part of the plug-in): its licence information. Like any licence server here, it answers that there is no licence.
package org.fenlario.license;

import java.util.HashMap;
import java.util.Map;

public class GetLicenseInfoTask {
    /** Licence uuid to its expiry information: none, as there is no licence. */
    public static Map<String, LicenseExpiredTimeInfo> getLicenseExpiredTimeInfoMap() {
        return new HashMap<>();
    }
}
