// Stand-in for the platform (not part of the plug-in): a ZDFS; the file systems themselves are not rebuilt, a test or the operator puts the rows.
package org.fenlario.header.zdfs;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

@Entity
@Table(name = "ZdfsVO")
public class ZdfsVO extends ResourceVO {
}
