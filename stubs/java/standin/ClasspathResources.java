// Part of the stand-in host for Minecraft 1.20.1 / Fabric (stubs/): finds the data, language and
// texture files on the classpath, as the game's resource and data pack loaders would.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        // A path found in several classpath roots is kept only once, and ReadJson reads whichever
        // copy the class loader returns first; the game instead stacks resource and data packs in
        // a set order, with later packs overriding earlier ones and tag files from all packs
        // merged.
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

    /** A JSON object file, as the data and resource loaders read them. */
    public static JsonObject ReadJson(String szPath)
    {
        InputStream kStream = ClasspathResources.class.getClassLoader().getResourceAsStream(szPath);
        if (kStream == null)
            throw new RuntimeException("No resource " + szPath);
        try (Reader kReader = new InputStreamReader(kStream, StandardCharsets.UTF_8))
        {
            return JsonParser.parseReader(kReader).getAsJsonObject();
        }
        catch (Exception kException)
        {
            throw new RuntimeException("Could not read " + szPath, kException);
        }
    }
}
