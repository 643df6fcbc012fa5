/*
 * Retrofit endpoint that GETs "checkUpdate" with the last-check time passed as the date query
 * parameter.
 */
package it.callario.verdimuseum.core.Retrofit;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiCheckUpdate {
    @GET("checkUpdate")
    Observable<JsonObject> checkUpdate(@Query("date") String date);
}
