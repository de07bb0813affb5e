package images;

import java.net.URL;

/**
 * Finds the images that ship beside this class.
 */
public final class ImagesHelper
{
    /** The image at a path relative to this folder, such as "entities/Default.16.gif", or null. */
    public static URL getResource(String path)
    {
        // A path without a leading "/" resolves against the images package; the result is null
        // when nothing is found.
        return ImagesHelper.class.getResource(path);
    }
}
