/*
 * Extension interface with one callback that receives an AuditsVO.
 */
package org.fenlario.zwatch.driver;

import org.fenlario.zwatch.migratedb.AuditsVO;

public interface AfterSaveAuditsExtensionPoint {
    void saveEncryptAfterSaveAudits(AuditsVO auditsVO);
}
