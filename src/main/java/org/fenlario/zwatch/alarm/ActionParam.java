/*
 * Plain holder with public fields; the no-argument constructor leaves both null, the other sets
 * the type and uuid together.
 */
package org.fenlario.zwatch.alarm;

/**
 * One action of an alarm or an event subscription, as messages carry it.
 */
public class ActionParam {
    public String actionType;
    public String actionUuid;

    public ActionParam() {
    }

    public ActionParam(String actionType, String actionUuid) {
        this.actionType = actionType;
        this.actionUuid = actionUuid;
    }
}
