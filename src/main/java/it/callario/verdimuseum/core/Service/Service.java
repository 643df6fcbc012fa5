/*
 * Singleton entry point for remote data. getInstance builds the Retrofit proxies once, and
 * checkUpdate and getData check connectivity, subscribe to DataService chains and turn their
 * outcome into the caller's success and failure callbacks. Exceptions thrown by the callbacks are
 * printed and swallowed.
 */
package it.callario.verdimuseum.core.Service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.Retrofit.ApiCategories;
import it.callario.verdimuseum.core.Retrofit.ApiCheckUpdate;
import it.callario.verdimuseum.core.Retrofit.ApiClient;
import it.callario.verdimuseum.core.Retrofit.ApiDetail;

/**
 * Singleton class to launch the requests and handle them
 */
public class Service {

    private static Service mServiceInstance;
    /**
     * Set only inside getInstance, so the request methods need getInstance to have run at least
     * once.
     */
    private static ApiCategories apiCategories;
    private static ApiDetail apiDetail;
    private static ApiCheckUpdate apiCheckUpdate;

    public static Service getInstance() {
        // The first call creates the instance and all three API proxies together; later calls
        // reuse them.
        if (mServiceInstance == null) {
            mServiceInstance = new Service();
            apiCategories = ApiClient.getInstance().create(ApiCategories.class);
            apiDetail = ApiClient.getInstance().create(ApiDetail.class);
            apiCheckUpdate = ApiClient.getInstance().create(ApiCheckUpdate.class);
        }
        return mServiceInstance;
    }

    /**
     * Check network status
     */
    private static boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Unlike MDDUtility.isOnline, a connection that is still being set up counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Check if there are updates on the remote database
     */
    public void checkUpdate(Function<Boolean, Object> right, Function<String, Void> wrong) {
        // Offline, neither callback is invoked, unlike getData.
        if (isConnectedToInternet()) {
            // The Disposable is never kept, so the request cannot be cancelled and runs to the
            // end.
            DataService.checkUpdate(apiCheckUpdate).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean update) {
                    try {
                        // Receives false as well when no valid last-update date is stored.
                        right.apply(update);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        // The message may be null for exceptions that carry none.
                        wrong.apply(e.getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Get data from remote db
     */
    public void getData(Action right, Function<String, Void> wrong) {
        if (isConnectedToInternet()) {
            // concatWith subscribes to the detail request only after categories completes; a
            // categories failure skips detail and goes to onError.
            DataService.getCategories(apiCategories).
                    concatWith(DataService.getDetail(apiDetail)).
                    subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean success) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                wrong.apply(e.getMessage());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // Runs only after both categories and detail have been saved.
                                right.run();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            try {
                // Offline, the caller gets the localized network error text through the failure
                // callback.
                wrong.apply(App.getInstance().getString(R.string.network_error));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
