/*
 * Auditor whose final audit method always returns null, so subclasses report through multiAudit,
 * which can return several results for one message and response.
 */
package org.fenlario.zwatch.datatype;

import java.util.List;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;

public abstract class ApiMultiAuditor extends ApiAuditor {
    public ApiMultiAuditor(Class apiClass) {
        super(apiClass);
    }

    @Override
    public final ApiAuditor.Result audit(APIMessage msg, APIEvent rsp) {
        return null;
    }

    public abstract List<Result> multiAudit(APIMessage msg, APIEvent rsp);
}
