/*
 * Declares the system tag that keeps an alarm's text per language, using the pattern
 * alarmText::{language}::{text} on AlarmVO.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.tag.PatternedSystemTag;

/**
 * The display text of an alarm in one language.
 */
public class AlarmSystemTags {
    public static final String LANGUAGE_TOKEN = "language";
    public static final String TEXT_TOKEN = "text";
    public static final PatternedSystemTag ALARM_TEXT = new PatternedSystemTag(
            String.format("alarmText::{%s}::{%s}", LANGUAGE_TOKEN, TEXT_TOKEN), AlarmVO.class);
}
