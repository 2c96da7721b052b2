// Part of the stand-in host for Minecraft 1.20.1 / Fabric (stubs/): finds the data, language and
// texture files on the classpath, as the game's resource and data pack loaders would.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public final class ClasspathResources
{
    private ClasspathResources() {}

    /** Every resource path under assets/ or data/ that passes kFilter, sorted. */
    public static List<String> Find(Predicate<String> kFilter)
    {
        TreeSet<String> vszFound = new TreeSet<>();
        try
        {
            for (String szRoot : new String[] {"assets", "data"})
            {
                Enumeration<URL> vkRoots = ClasspathResources.class.getClassLoader().getResources(szRoot);
                for (URL kRoot : Collections.list(vkRoots))
                {
                    if (kRoot.getProtocol().equals("file"))
                    {
                        Path kBase = Paths.get(kRoot.toURI()).getParent();
                        try (Stream<Path> vkFiles = Files.walk(Paths.get(kRoot.toURI())))
                        {
                            vkFiles.filter(Files::isRegularFile)
                                   .map(kFile -> kBase.relativize(kFile).toString().replace(File.separatorChar, '/'))
                                   .filter(kFilter).forEach(vszFound::add);
                        }
                    }
                    else if (kRoot.getProtocol().equals("jar"))
                    {
                        JarURLConnection kJar = (JarURLConnection)kRoot.openConnection();
                        for (JarEntry kEntry : Collections.list(kJar.getJarFile().entries()))
                        {
                            if (!kEntry.isDirectory() && kFilter.test(kEntry.getName()))
                                vszFound.add(kEntry.getName());
                        }
                    }
                }
            }
        }
        catch (Exception kException)
        {
            throw new RuntimeException("Could not list the classpath resources", kException);
        }
        return List.copyOf(vszFound);
    }

    public static boolean Exists(String szPath)
    {
        return ClasspathResources.class.getClassLoader().getResource(szPath) != null;
    }

    public static InputStream Open(String szPath) throws IOException
    {
        InputStream kStream = ClasspathResources.class.getClassLoader().getResourceAsStream(szPath);
        if (kStream == null)
            throw new IOException("No resource " + szPath);
        return kStream;
    }
}
