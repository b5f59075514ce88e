/*
 * Whether a subscription is active; new subscriptions start Enabled.
 */
package org.fenlario.zwatch.resnotify;

public enum ResNotifySubscriptionState {
    Enabled,
    Disabled,
}
