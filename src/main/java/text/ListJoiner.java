package text;

/** Builds a comma-joined list of uploaded file URLs one entry at a time. */
public final class ListJoiner {
    /** Appends prefix, value and separator to the text so far, e.g. "a," + "http://h/" + "k" + ",". */
    public static String appendAll(StringBuilder sb, String prefix, String value, String separator) {
        return sb.append(prefix).append(value).append(separator).toString();
    }

    /** One step of a field-by-field hash: (hash + value) * factor. */
    public static int hashStep(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
