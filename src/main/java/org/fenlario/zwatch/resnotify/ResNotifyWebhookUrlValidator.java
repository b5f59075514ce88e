package org.fenlario.zwatch.resnotify;

import java.net.URI;

import org.apache.commons.lang.StringUtils;

/**
 * Shared validation for webhook URLs used by ResNotify subscriptions.
 */
public class ResNotifyWebhookUrlValidator {

    /**
     * Static helper only; it cannot be instantiated.
     */
    private ResNotifyWebhookUrlValidator() {
    }

    /**
     * Returns {@code null} when {@code url} is a usable http:// or https:// URL with a
     * non-empty host, otherwise a human-readable reason string.
     */
    public static String validate(String url) {
        if (StringUtils.isEmpty(url)) {
            return "webhookUrl cannot be empty";
        }
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if (scheme == null || (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))) {
                return String.format("webhookUrl[%s] must use http or https scheme", url);
            }
            // URI reports no host for forms like "http:/path" or an authority it cannot parse as a
            // server.
            if (StringUtils.isEmpty(uri.getHost())) {
                return String.format("webhookUrl[%s] must include a valid host", url);
            }
            return null;
        } catch (Exception e) {
            // Syntax errors from URI are returned as a reason string rather than thrown.
            return String.format("webhookUrl[%s] is invalid: %s", url, e.getMessage());
        }
    }
}
