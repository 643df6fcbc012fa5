package it.callario.verdimuseum.core.Retrofit;

import it.callario.verdimuseum.core.MDDNetwork;
import it.callario.verdimuseum.core.MDDUtility;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance that the Api* interfaces are created from.
 */
public class ApiClient {

    private static Retrofit mRetrofit;

    public static Retrofit getInstance() {
        if (mRetrofit == null) {
            String base = getBaseURL();
            // Service keeps the proxies built from this instance for the life of the process, so
            // each request is moved to the base of the current language and mode.
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(getBaseURL() + chain.request().url().toString().substring(base.length())).build())).build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * The folder of the update URL ("…/{lang}/v6/"), the base that the @GET paths of the Api*
     * interfaces ("cat", "detail", "checkUpdate") are resolved against.
     */
    private static String getBaseURL() {
        String updateURL = MDDNetwork.getUpdateURL(MDDUtility.convertLanguageToPartialURL(MDDUtility.getSystemLanguage()));
        return updateURL.substring(0, updateURL.lastIndexOf('/') + 1);
    }
}
