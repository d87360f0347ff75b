/*
 * One OkHttpClient is shared by every service, while each create call builds a new Retrofit with
 * Gson conversion and RxJava 2 call adapters.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Their methods return an Observable: the call runs when it is
 * subscribed, and a reply that is not 2xx, or no reply at all, goes to the error consumer.
 */
public final class ApiClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ApiClient() {
    }

    /**
     * Retrofit rejects a baseUrl that does not end in a slash; each call returns a new service
     * instance.
     */
    public static <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
