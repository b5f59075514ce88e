// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.license;

public class LicenseExpiredTimeInfo {
    private long enabledDays;
    private String licenseType;

    public long getEnabledDays() {
        return enabledDays;
    }

    public String getLicenseType() {
        return licenseType;
    }
}
