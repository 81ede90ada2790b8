/*
 * Pairs an optional name with a mutable image URL.
 */
package app.talent;

public final class ImageEntry {
    public final String name;
    public String url;

    public ImageEntry(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
