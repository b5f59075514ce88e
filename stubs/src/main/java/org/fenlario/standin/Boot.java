// Stand-in for the platform (not part of the plug-in): its boot sequence.
package org.fenlario.standin;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Properties;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilderFactory;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.core.GlobalPropertyDefinition;
import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.Component;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Boots the management node: global properties, global config definitions, static inits, the
 * Spring context, every Component's start, then every ManagementNodeReadyExtensionPoint.
 */
public class Boot {
    public static final String MANAGEMENT_NODE_UUID = Platform.getUuid();

    public static ClassPathXmlApplicationContext start() {
        loadGlobalProperties();
        loadGlobalConfigDefinitions();
        runStaticInits();
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(
                "classpath:standin/platform.xml", "classpath*:springConfigXml/*.xml");
        ManagementNodeVO node = new ManagementNodeVO();
        node.setUuid(MANAGEMENT_NODE_UUID);
        node.setHostName(Platform.getManagementServerIp());
        context.getBean(DatabaseFacade.class).update(node);
        PluginRegistry registry = context.getBean(PluginRegistry.class);
        registry.getExtensionList(Component.class).forEach(Component::start);
        registry.getExtensionList(ManagementNodeReadyExtensionPoint.class).forEach(ManagementNodeReadyExtensionPoint::managementNodeReady);
        return context;
    }

    /** From the file named by the system property properties.file, then system properties. */
    static void loadGlobalProperties() {
        Properties props = new Properties();
        String file = System.getProperty("properties.file");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                throw new CloudRuntimeException(e);
            }
        }
        props.putAll(System.getProperties());
        for (Class<?> clazz : ClassScanner.annotatedWith(GlobalPropertyDefinition.class)) {
            for (Field f : clazz.getDeclaredFields()) {
                GlobalProperty at = f.getAnnotation(GlobalProperty.class);
                if (at == null || !Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                String value = props.getProperty(at.name(), at.defaultValue());
                try {
                    f.setAccessible(true);
                    f.set(null, convert(value, f.getType()));
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    throw new CloudRuntimeException(String.format("bad value[%s] of global property[%s]", value, at.name()), e);
                }
            }
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == String.class) {
            return value;
        } else if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value.trim());
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(value.trim());
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value.trim());
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(value.trim());
        }
        throw new IllegalArgumentException("unsupported type " + type);
    }

    /** Each globalConfig/*.xml holds config elements of category, name, defaultValue and type. */
    static void loadGlobalConfigDefinitions() {
        forEachElement("classpath*:globalConfig/*.xml", "config", "global config definitions",
                e -> GlobalConfig.define(text(e, "category"), text(e, "name"), text(e, "defaultValue"), text(e, "type")));
    }

    /** Hands every element of the tag in the XML files of the class path that match the pattern to the consumer. */
    static void forEachElement(String pattern, String tag, String what, Consumer<Element> consumer) {
        try {
            for (Resource r : new PathMatchingResourcePatternResolver().getResources(pattern)) {
                try (InputStream in = r.getInputStream()) {
                    NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName(tag);
                    for (int i = 0; i < elements.getLength(); i++) {
                        consumer.accept((Element) elements.item(i));
                    }
                }
            }
        } catch (Exception e) {
            throw new CloudRuntimeException(String.format("cannot load %s", what), e);
        }
    }

    static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    static void runStaticInits() {
        for (Class<?> clazz : ClassScanner.all()) {
            Method[] methods;
            try {
                methods = clazz.getDeclaredMethods();
            } catch (LinkageError e) {
                continue;
            }
            for (Method m : methods) {
                if (m.isAnnotationPresent(StaticInit.class) && Modifier.isStatic(m.getModifiers())) {
                    try {
                        m.setAccessible(true);
                        m.invoke(null);
                    } catch (ReflectiveOperationException e) {
                        throw new CloudRuntimeException(String.format("static init %s.%s failed", clazz.getName(), m.getName()), e);
                    }
                }
            }
        }
    }
}
