/* Stand-in for an image-loading library's file name generator: names a disk cache file after its image's URI. */
package unnamed;

public class FileNameGenerator
{
    public String generate(String uri)
    {
        return Integer.toHexString(uri.hashCode()) + "_" + uri.length();
    }
}
