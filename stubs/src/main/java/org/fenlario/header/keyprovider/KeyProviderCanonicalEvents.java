// Stand-in for the platform (not part of the plug-in): the canonical events of key providers.
package org.fenlario.header.keyprovider;

public class KeyProviderCanonicalEvents {
    public static final String SERVICE_STATUS_CHANGED_PATH = "/keyProvider/service/status/change";
    public static final String CERTIFICATE_STATUS_CHANGED_PATH = "/keyProvider/certificate/status/change";

    /** The key service of a provider became unavailable, or available again. */
    public static class ServiceStatusChangedData {
        public String keyProviderUuid;
        public String keyProviderName;
        public String keyProviderType;
        public String statusCode;
        public String statusMessage;
        public boolean defaultProvider;
        public boolean available;
        /** The resource whose own provider it is, when it is not the default provider. */
        public String resourceType;
        public String resourceUuid;
    }

    /** The certificate of a provider is about to expire, or no longer is. */
    public static class CertificateStatusChangedData {
        public String keyProviderUuid;
        public String keyProviderName;
        public String keyProviderType;
        public String certificateType;
        public String expiredDate;
        public long daysLeft;
        public String reportDate;
        public boolean defaultProvider;
        public boolean expiring;
    }
}
