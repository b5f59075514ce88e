/*
 * Holds five settable values and no logic. The two counts are primitive longs, so an unset count
 * reads 0 rather than null.
 */
package org.fenlario.zwatch.datatype;

/**
 * Usage and quota of one account for one resource kind. resporceName is the name of the label
 * that resourceUuid is reported under.
 */
public class AccountResourceQuotaData {
    private String accountUuid;
    private String resourceUuid;
    private String resporceName;
    /**
     * No relation between useNumber and quota is enforced; for example, a useNumber of 12 with a
     * quota of 10 is stored as it is, and any comparison is up to the reader.
     */
    private long useNumber;
    private long quota;

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getResporceName() {
        return resporceName;
    }

    public void setResporceName(String resporceName) {
        this.resporceName = resporceName;
    }

    public long getUseNumber() {
        return useNumber;
    }

    public void setUseNumber(long useNumber) {
        this.useNumber = useNumber;
    }

    public long getQuota() {
        return quota;
    }

    public void setQuota(long quota) {
        this.quota = quota;
    }
}
