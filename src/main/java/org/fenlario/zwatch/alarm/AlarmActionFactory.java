/*
 * Factory contract for one alarm action type that creates actions by uuid, checks whether one
 * exists, and supplies text template factories.
 */
package org.fenlario.zwatch.alarm;

import java.util.Collection;

import org.fenlario.zwatch.alarm.sns.TextTemplateFactory;

public interface AlarmActionFactory {
    String getActionType();

    AlarmAction createAlarmAction(String uuid);

    /**
     * Looks up a single template factory by its template uuid.
     */
    TextTemplateFactory getTextTemplateFactory(String templateUuid);

    Collection<TextTemplateFactory> getAllTextTemplateFactory();

    boolean isActionExists(String uuid);
}
