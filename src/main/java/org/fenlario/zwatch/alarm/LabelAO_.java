/*
 * Static JPA metamodel of LabelAO, filled by the persistence provider, giving typed handles to the
 * four label columns for criteria queries.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(LabelAO.class)
public class LabelAO_ {
    public static volatile SingularAttribute<LabelAO, String> uuid;
    public static volatile SingularAttribute<LabelAO, String> key;
    public static volatile SingularAttribute<LabelAO, String> operator;
    public static volatile SingularAttribute<LabelAO, String> value;
}
