/*
 * Registers two quota settings in the "quota" category, each keyed by a constant from
 * ZWatchQuotaConstant.
 */
package org.fenlario.zwatch;

import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.GlobalConfigDefinition;
import org.fenlario.core.config.GlobalConfigValidation;
import org.fenlario.identity.QuotaGlobalConfig;

@GlobalConfigDefinition
public class ZWatchQuotaGlobalConfig extends QuotaGlobalConfig {
    /**
     * Validation rejects negative values; zero is allowed.
     */
    @GlobalConfigValidation(min = 0)
    public static GlobalConfig ZWATCH_ALARM_NUM = new GlobalConfig("quota", ZWatchQuotaConstant.ZWATCH_ALARM_NUM);

    /**
     * Same lower bound of zero as the alarm quota.
     */
    @GlobalConfigValidation(min = 0)
    public static GlobalConfig ZWATCH_EVENT_NUM = new GlobalConfig("quota", ZWatchQuotaConstant.ZWATCH_EVENT_NUM);
}
