package app.network;

/** One form field (decoded name and value) of a request ApiInterceptor signs. */
public final class NameValue {
    public final String name;
    public final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
