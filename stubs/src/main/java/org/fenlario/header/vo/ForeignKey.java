// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A column that refers to another entity's uuid; the schema is generated here without it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ForeignKey {
    Class parentEntityClass();

    ReferenceOption onDeleteAction() default ReferenceOption.RESTRICT;

    enum ReferenceOption {
        RESTRICT,
        CASCADE
    }
}
