/*
 * The two states an event subscription can have, Enabled or Disabled.
 */
package org.fenlario.zwatch.alarm;

public enum EventSubscriptionState {
    Enabled,
    Disabled
}
