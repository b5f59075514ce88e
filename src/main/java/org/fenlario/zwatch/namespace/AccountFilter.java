/*
 * Narrows namespace reads to the resources an account owns. Each namespace registers at most one
 * filter by name in a static map. restrict checks that map on every query, looks up the account's
 * resource uuids of the filter's type, and appends one regex label over them to the caller's label
 * list.
 */
package org.fenlario.zwatch.namespace;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.db.SQL;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.zwatch.datatype.Label;

/**
 * Limits what an account without admin permission reads from a namespace to the series of the
 * resources it owns: the identity label must be one of the uuids of its resourceVOClass
 * resources. Made once per namespace, it takes the place of an earlier filter of that name.
 */
public class AccountFilter {
    /**
     * Keyed by namespace name; a later constructor call for the same name overwrites the earlier
     * filter.
     */
    private static final Map<String, AccountFilter> filters = new ConcurrentHashMap<>();

    private final String identityLabelName;
    private final Class<?> resourceVOClass;

    public AccountFilter(String namespaceName, String identityLabelName, Class<?> resourceVOClass) {
        this.identityLabelName = identityLabelName;
        this.resourceVOClass = resourceVOClass;
        filters.put(namespaceName, this);
    }

    /**
     * Adds the owned-resources label to labels when the namespace has a filter and the account
     * has no admin permission (an internal query, without account, is not limited). False when
     * the account owns no such resource, so nothing is to be read.
     */
    public static boolean restrict(String namespaceName, String accountUuid, List<Label> labels) {
        AccountFilter filter = filters.get(namespaceName);
        // Three cases pass through unchanged: a namespace with no filter, a null account, and an
        // admin account.
        if (filter == null || accountUuid == null || AccountConstant.isAdminPermission(accountUuid)) {
            return true;
        }

        // The resource type is the simple class name, so a filter built with HostVO.class matches
        // rows whose resourceType is "HostVO".
        List<String> uuids = SQL.New("select ref.resourceUuid from AccountResourceRefVO ref where ref.accountUuid = :accountUuid"
                + " and ref.resourceType = :resourceType", String.class)
                .param("accountUuid", accountUuid).param("resourceType", filter.resourceVOClass.getSimpleName()).list();
        if (uuids.isEmpty()) {
            // An account owning nothing of this type would otherwise get an unrestricted query, so
            // the caller is told to return an empty result instead.
            return false;
        }
        // The uuids become one alternation, e.g. owned uuids a1 and b2 give the regex "a1|b2" on
        // the identity label.
        labels.add(new Label(filter.identityLabelName, Label.Operator.Regex, String.join("|", uuids)));
        return true;
    }
}
