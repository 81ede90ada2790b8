/*
 * Holds the Retrofit that ApiClient sets and turns it into service proxies. Each getter makes a
 * new proxy through retrofit.create: ApiService from getAuthApi and ApiService2 from getFeedApi.
 * Any getter throws NullPointerException while retrofit is still null.
 */
package app.network;

import retrofit2.Retrofit;

public final class ApiServices {
    public Retrofit retrofit;

    public final ApiService getAuthApi() {
        return retrofit.create(ApiService.class);
    }


    public final ApiService2 getFeedApi() {
        return retrofit.create(ApiService2.class);
    }

    // The other names callers reach the same two services by.
    public final ApiService getService() {
        return getAuthApi();
    }

    public final ApiService service() {
        return getAuthApi();
    }

    public final ApiService apiService() {
        return getAuthApi();
    }

    public final ApiService get() {
        return getAuthApi();
    }

    public final ApiService api() {
        return getAuthApi();
    }

    public final ApiService getApi() {
        return getAuthApi();
    }

    public final ApiService getApiService2() {
        return getAuthApi();
    }

    public final ApiService2 getSuspendApi() {
        return getFeedApi();
    }

}
