package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The one Gson that Retrofit's converter uses (built once, by ApiClient). */
public final class GsonFactory {
    public static volatile Gson gson;

    public static GsonBuilder builder() {
        return new GsonBuilder();
    }
}
