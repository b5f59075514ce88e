/*
 * Base for audit hooks bound to one API message class at construction: given a message and its
 * reply event, a subclass returns a Result that names the resource affected, for the audit record.
 */
package org.fenlario.zwatch.datatype;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIEvent;

/**
 * Tells the resource that an API call of its message class acted on, for that call's audit
 * record. Services hand theirs in as extensions.
 */
public abstract class ApiAuditor {
    private final Class apiClass;

    public ApiAuditor(Class apiClass) {
        this.apiClass = apiClass;
    }

    public Class getApiClass() {
        return apiClass;
    }

    public abstract Result audit(APIMessage msg, APIEvent rsp);

    /**
     * Plain holder with public mutable fields; nothing checks either value.
     */
    public static class Result {
        public String resourceUuid;
        public String resourceType;

        public Result(String resourceUuid, String resourceType) {
            this.resourceUuid = resourceUuid;
            this.resourceType = resourceType;
        }
    }
}
