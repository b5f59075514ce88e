/*
 * Writes audit records for an API call after its event is published. Every ApiAuditor registered
 * for the message's exact class adds results: an ApiMultiAuditor through multiAudit, any other
 * auditor through audit. Null results are dropped, and if none are left, one result with no
 * resource is used. Each result becomes one AuditDataV2 that carries the request and the response
 * as JSON. All records go to the event driver in one call, and then every
 * PostCreateAuditDataExtensionPoint sees each record.
 */
package org.fenlario.zwatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.core.cloudbus.AfterPublishAPIEventExtensionPoint;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.identity.AccountManager;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.datatype.ApiAuditor;
import org.fenlario.zwatch.datatype.ApiMultiAuditor;
import org.fenlario.zwatch.datatype.AuditDataV2;
import org.fenlario.zwatch.driver.EventDatabaseDriver;
import org.fenlario.zwatch.namespace.PostCreateAuditDataExtensionPoint;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Audits each API call that is answered with an event: one record, or one for each result of the
 * ApiMultiAuditor of its message class, with the resource that the ApiAuditor of that class tells.
 */
public class ApiAuditExtension implements AfterPublishAPIEventExtensionPoint {
    @Autowired
    private PluginRegistry pluginRgty;
    @Autowired
    private AccountManager acntMgr;
    @Autowired
    private EventDatabaseDriver eventDriver;

    @Override
    public void afterPublishAPIEvent(APIMessage msg, APIEvent evt, long duration) {
        List<ApiAuditor.Result> results = new ArrayList<>();
        // The match uses == on the class, so an auditor registered for a superclass of the message
        // is not picked up; each concrete message class needs its own auditor.
        pluginRgty.getExtensionList(ApiAuditor.class).stream().filter(a -> a.getApiClass() == msg.getClass())
                .forEach(a -> results.addAll(a instanceof ApiMultiAuditor ? ((ApiMultiAuditor) a).multiAudit(msg, evt)
                        : Collections.singletonList(a.audit(msg, evt))));
        results.removeIf(Objects::isNull);
        // With no auditor, or only null results, one record with a null resource uuid and type is
        // still written, so the call is audited once.
        if (results.isEmpty()) {
            results.add(new ApiAuditor.Result(null, null));
        }

        String operator = msg.getSession().getAccountUuid();
        List<AuditDataV2> audits = new ArrayList<>();
        for (ApiAuditor.Result r : results) {
            // The owner is looked up only when a resource is known. When there is no resource or
            // no owner, accountUuid falls back to the operator, so a call with no resource is
            // filed under the caller's own account.
            String owner = r.resourceUuid == null ? null : acntMgr.getOwnerAccountUuidOfResource(r.resourceUuid);
            AuditDataV2 audit = new AuditDataV2();
            audit.setProperty("apiName", msg.getClass().getName());
            audit.setProperty("operatorAccountUuid", operator);
            audit.setProperty("accountUuid", owner == null ? operator : owner);
            audit.setProperty("resourceUuid", r.resourceUuid);
            audit.setProperty("resourceType", r.resourceType);
            audit.setProperty("error", evt.getError() == null ? null : evt.getError().toString());
            audit.setProperty("requestDump", JSONObjectUtil.toJsonString(msg));
            audit.setProperty("responseDump", JSONObjectUtil.toJsonString(evt));
            audit.setProperty("duration", duration);
            audits.add(audit);
        }
        // Post-create extensions run only after the whole batch has gone to the driver, and each
        // extension sees every record in list order.
        eventDriver.audit(audits);
        pluginRgty.getExtensionList(PostCreateAuditDataExtensionPoint.class).forEach(ext -> audits.forEach(ext::postCreateAuditData));
    }
}
