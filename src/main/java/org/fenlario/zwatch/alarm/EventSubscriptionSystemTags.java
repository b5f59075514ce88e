/*
 * Declares the patterned system tag that attaches a language and a text to an event subscription.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.tag.PatternedSystemTag;

/**
 * The display text of an event subscription in one language.
 */
public class EventSubscriptionSystemTags {
    public static final String LANGUAGE_TOKEN = "language";
    public static final String TEXT_TOKEN = "text";
    /**
     * The pattern reads eventSubscriptionText::{language}::{text}, and the two token constants
     * name its placeholders.
     */
    public static final PatternedSystemTag EVENT_SUBSCRIPTION_TEXT = new PatternedSystemTag(
            String.format("eventSubscriptionText::{%s}::{%s}", LANGUAGE_TOKEN, TEXT_TOKEN), EventSubscriptionVO.class);
}
