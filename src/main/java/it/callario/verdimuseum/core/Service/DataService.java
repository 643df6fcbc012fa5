/*
 * Builds the RxJava chains behind Service: each method wraps one Retrofit call, runs it on the IO
 * scheduler and delivers results on the main thread. checkUpdate converts the stored last-update
 * time to epoch milliseconds before asking the server whether newer data exists, and getCategories
 * and getDetail hand the returned arrays to DataStorage before emitting true. Nothing runs until
 * the caller subscribes.
 */
package it.callario.verdimuseum.core.Service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonArray;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.Retrofit.ApiCategories;
import it.callario.verdimuseum.core.Retrofit.ApiCheckUpdate;
import it.callario.verdimuseum.core.Retrofit.ApiDetail;
import it.callario.verdimuseum.core.Storage.DataStorage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class to handle the requests
 */
class DataService {

    /**
     * Check what updates have been made to remote db
     *
     * @param retrofitInterface API object for updates
     * @return Observable
     */
    static Observable<Boolean> checkUpdate(ApiCheckUpdate retrofitInterface) {
        SharedPreferences prefs = App.getInstance().getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // A missing preference gives "", which cannot be parsed, so the catch below answers false
        // without any request.
        String lastCheck = prefs.getString(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, "");
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
        try {
            // Parsed in the device's default time zone; the stored text must look like
            // day/month/year hour:minute.
            Date d = df.parse(lastCheck);
            // Sent as decimal milliseconds since the epoch.
            lastCheck = "" + d.getTime();
            return retrofitInterface.checkUpdate(lastCheck).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    map(jsonObject -> jsonObject.get("data").getAsBoolean());
        } catch (ParseException e) {
            e.printStackTrace();
            // Also covers malformed stored dates: the caller simply sees "no update".
            return Observable.just(false);
        }

    }

    /**
     * Get categories
     *
     * @param retrofitInterface API object for categories
     * @return Observable to chain
     */
    static Observable<Boolean> getCategories(ApiCategories retrofitInterface) {
        return retrofitInterface.
                getCategories().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(jsonObject -> {
                    JsonArray categories = jsonObject.getAsJsonArray("categories");
                    // Saving happens before true is emitted, so downstream steps see the stored
                    // categories.
                    DataStorage.getInstance().saveCategories(categories);
                    return true;
                });
    }

    /**
     * Get detail posts
     *
     * @param retrofitInterface API object for detail
     * @return Observable to chain
     */
    static Observable<Boolean> getDetail(ApiDetail retrofitInterface) {
        return retrofitInterface.
                getDetail().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(jsonObject -> {
                    JsonArray posts = jsonObject.getAsJsonArray("posts");
                    // A missing "posts" key hands null to saveDetail.
                    DataStorage.getInstance().saveDetail(posts);
                    return true;
                });
    }
}
