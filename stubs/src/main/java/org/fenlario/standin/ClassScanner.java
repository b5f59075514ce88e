// Stand-in for the platform (not part of the plug-in): finds the classes that the boot handles.
package org.fenlario.standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Lists the classes under org.fenlario on the class path, without initializing them. */
public class ClassScanner {
    private static List<Class<?>> classes;

    public static synchronized List<Class<?>> all() {
        if (classes != null) {
            return classes;
        }
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Paths.get(entry);
            try {
                if (Files.isDirectory(path.resolve("org/fenlario"))) {
                    try (Stream<Path> s = Files.walk(path.resolve("org/fenlario"))) {
                        s.map(p -> path.relativize(p).toString()).forEach(names::add);
                    }
                } else if (entry.endsWith(".jar") && Files.exists(path)) {
                    try (JarFile jar = new JarFile(entry)) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.startsWith("org/fenlario/")).forEach(names::add);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        classes = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class")) {
                continue;
            }
            String cn = n.substring(0, n.length() - ".class".length()).replace('/', '.').replace('\\', '.');
            try {
                classes.add(Class.forName(cn, false, ClassScanner.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // not loadable here; skipped
            }
        }
        return classes;
    }

    public static List<Class<?>> annotatedWith(Class<? extends Annotation> annotation) {
        return all().stream().filter(c -> c.isAnnotationPresent(annotation)).collect(Collectors.toList());
    }
}
