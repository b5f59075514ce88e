/*
 * Abstract auditor for long jobs whose audit method always returns null, so subclasses deliver
 * their result through longJobAudit, which receives the LongJob, its LongJobVO and the response
 * event.
 */
package org.fenlario.zwatch.datatype;

import org.fenlario.header.longjob.LongJob;
import org.fenlario.header.longjob.LongJobVO;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;

public abstract class ApiLongJobAuditor extends ApiAuditor {
    public ApiLongJobAuditor(Class apiClass) {
        super(apiClass);
    }

    @Override
    public ApiAuditor.Result audit(APIMessage msg, APIEvent rsp) {
        return null;
    }

    public abstract Result longJobAudit(LongJob longJob, LongJobVO longJobVO, APIEvent rsp);
}
