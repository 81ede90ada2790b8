/*
 * Contract for chained event handlers: an initialize call with a context and config map, then five
 * try-methods that each take an event map plus an API callback and report a boolean.
 */
package api.callbacks;

import android.content.Context;

import com.dtf.face.network.APICallback;

import java.util.HashMap;
import java.util.Map;

public interface ApiCallbackHandler {
    void initialize(Context application, HashMap initializeConfigs);

    boolean tryHandle(Map eventArgs,  APICallback callback);

    boolean tryHandleAsync(HashMap eventArgs,  APICallback callback);

    boolean tryRefresh(Map eventArgs,  APICallback callback);

    boolean tryProcess(HashMap eventArgs,  APICallback callback);

    boolean tryConvert(HashMap eventArgs,  APICallback callback);
}
