// Stand-in for the platform (not part of the plug-in): creates one system tag of a patterned system tag.
package org.fenlario.tag;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacadeImpl;

public class SystemTagCreator {
    private final PatternedSystemTag systemTag;
    private final String resourceUuid;
    private Map<String, String> tokens;
    public boolean inherent;

    SystemTagCreator(PatternedSystemTag systemTag, String resourceUuid) {
        this.systemTag = systemTag;
        this.resourceUuid = resourceUuid;
    }

    public void setTagByTokens(Map<String, String> tokens) {
        this.tokens = tokens;
    }

    public SystemTagVO create() {
        SystemTagVO vo = new SystemTagVO();
        vo.setUuid(Platform.getUuid());
        vo.setResourceUuid(resourceUuid);
        vo.setResourceType(systemTag.resourceClass.getSimpleName());
        vo.setTag(systemTag.instantiate(tokens));
        vo.setInherent(inherent);
        return new DatabaseFacadeImpl().persist(vo);
    }
}
