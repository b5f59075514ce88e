// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The entities an entity hangs from, and the fields that join them. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EntityGraph {
    Neighbour[] parents() default {};

    @interface Neighbour {
        Class type();

        String myField();

        String targetField();
    }
}
