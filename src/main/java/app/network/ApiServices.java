package app.network;

import retrofit2.Retrofit;

public final class ApiServices {
    public Retrofit retrofit;

    public final ApiService getAuthApi() {
        // Needs retrofit from ApiClient's static block. Each call creates a new service proxy.
        return retrofit.create(ApiService.class);
    }


    public final ApiService2 getFeedApi() {
        return retrofit.create(ApiService2.class);
    }

}
