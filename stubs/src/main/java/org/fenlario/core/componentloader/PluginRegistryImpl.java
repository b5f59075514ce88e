// Stand-in for the platform (not part of the plug-in): its plug-in registry.
package org.fenlario.core.componentloader;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/** The extensions of a type are the beans that implement it. */
public class PluginRegistryImpl implements PluginRegistry, ApplicationContextAware {
    private ApplicationContext context;

    public void setApplicationContext(ApplicationContext context) throws BeansException {
        this.context = context;
    }

    public <T> List<T> getExtensionList(Class<T> clazz) {
        return new ArrayList<>(context.getBeansOfType(clazz).values());
    }
}
