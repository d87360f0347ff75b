package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Their methods return jt0: the call runs when jt0 is subscribed,
 * and a reply that is not 2xx, or no reply at all, goes to the error consumer.
 */
public final class ApiClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ApiClient() {
    }

    public static <T> T create(Class<T> service, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(new Jt0CallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    private static final class Jt0CallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != jt0.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, jt0<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public jt0<Object> adapt(final Call<Object> call) {
                    return new jt0<>(emitter -> {
                        Response<Object> response = call.clone().execute();
                        if (response.isSuccessful() && response.body() != null) {
                            emitter.onNext(response.body());
                        } else {
                            emitter.onError(new HttpException(response));
                        }
                    });
                }
            };
        }
    }
}
