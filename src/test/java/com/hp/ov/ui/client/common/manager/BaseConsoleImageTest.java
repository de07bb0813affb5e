/*
 * Checks how BaseConsole resolves images: from the classpath when no base path is set, and from a
 * base path holding a {$locale} placeholder, tried in a fixed order of locale directories. The
 * localized test creates empty files under a shared temporary directory and compares the path or
 * URL each lookup picks.
 */
package com.hp.ov.ui.client.common.manager;

import static org.junit.jupiter.api.Assertions.*;

import com.hp.ifc.types.AppLocale;
import java.io.File;
import java.nio.file.Path;
import java.util.Locale;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** BaseConsole.getImage, classpath and {$locale} images. */
class BaseConsoleImageTest
{
    /**
     * Shared by the class; file() creates the locale directories inside it.
     */
    @TempDir
    static Path dir;

    /**
     * A null base makes the console look images up on the classpath.
     */
    static BaseConsole console(String base, Locale locale)
    {
        return new BaseConsole(null, base, false, new AppLocale(locale));
    }

    @Test
    void classpathImagesFallBackToDefaultEntityImage()
    {
        BaseConsole c = console(null, Locale.US);
        // The suffix goes between the name and ".gif", so "required" with ".16" resolves to
        // images/required.16.gif.
        assertTrue(c.getImage("required", ".16").toString().endsWith("/images/required.16.gif"));
        // An entity image not found falls back to the default entity image of the same size; a
        // name ending in ".ico" does too.
        assertTrue(c.getImage("Incident", ".32").toString().endsWith("/images/entities/Default.32.gif"));
        assertTrue(c.getImage("Incident.ico", ".16").toString().endsWith("/images/entities/Default.16.gif"));
        // A ".png" name, an empty name and a null name give no image.
        assertNull(c.getImage("Incident.png", ".16"));
        assertNull(c.getImage("", ".16"));
        assertNull(c.getImage(null, ".16"));
    }

    @Test
    void localizedPathsFollowLocaleFallbackOrder() throws Exception
    {
        // The {$locale} placeholder becomes a locale directory such as "fr", "fr_FR" or "C".
        String base = dir + "/{$locale}";
        BaseConsole fr = console(base, Locale.FRANCE);
        BaseConsole us = console(base, Locale.US);
        BaseConsole euro = console(base, new Locale("de", "DE", "EURO"));
        for (String f : new String[] { "fr/a.16.gif", "C/a.16.gif", "fr_FR/b.png", "fr/b.png", "C/c.gif",
                "C/d.gif", "en_US/d.gif", "en_US/e.gif", "de_DE_EURO/f.gif", "de_DE/f.gif" })
            file(f).createNewFile();
        // With both fr/a.16.gif and C/a.16.gif present, the French console picks the language
        // directory over C.
        assertEquals(file("fr/a.16.gif").toURI().toURL(), fr.getImage("a", ".16"));
        // With fr_FR/b.png and fr/b.png present, the full locale directory wins over the language
        // one.
        assertEquals(file("fr_FR/b.png").getPath(), fr.getImageFilePath("b.png", null));
        assertEquals(file("C/c.gif").getPath(), fr.getImageFilePath("c", null));
        // For the US console, C/d.gif is chosen although en_US/d.gif also exists; en_US is only
        // used when C lacks the file, as for e.gif.
        assertEquals(file("C/d.gif").getPath(), us.getImageFilePath("d", null));
        assertEquals(file("en_US/e.gif").getPath(), us.getImageFilePath("e", null));
        // A locale with a variant looks in the variant directory first.
        assertEquals(file("de_DE_EURO/f.gif").getPath(), euro.getImageFilePath("f", null));
        assertNull(fr.getImage("g", null));
    }

    /**
     * Creates only the parent directories; the caller creates the file itself.
     */
    static File file(String path)
    {
        File f = dir.resolve(path).toFile();
        f.getParentFile().mkdirs();
        return f;
    }
}
