package disk;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the HTTP cache's text entries. */
public final class CharsetHolder {
    public static final Charset cacheCharset = StandardCharsets.UTF_8;
}
