// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.defer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Deferred {
}
