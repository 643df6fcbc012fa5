/*
 * Retrofit endpoint that GETs the relative path "detail" as one raw JSON object.
 */
package it.callario.verdimuseum.core.Retrofit;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ApiDetail {
    @GET("detail")
    Observable<JsonObject> getDetail();
}
