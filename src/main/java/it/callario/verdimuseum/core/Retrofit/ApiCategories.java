/*
 * Retrofit endpoint that GETs the relative path "cat" as one raw JSON object.
 */
package it.callario.verdimuseum.core.Retrofit;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ApiCategories {
    @GET("cat")
    Observable<JsonObject> getCategories();
}
