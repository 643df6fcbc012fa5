/*
 * Builds the service URLs and sends asynchronous HTTP requests through one shared client, passing
 * the JSON results to a single static listener. initializationNetworking has to run first, because
 * it stores the Context that every request uses and sets the timeouts and redirects.
 * getDataBlockRegisters sends two POSTs, one for categories and one for posts. Each handler adds
 * its entity to a shared list before it notifies the listener, so the receiver can compare that
 * list's size with COUNT_BLOCK_REGISTERS to tell when both blocks have finished. The social
 * request is a GET and reports through the listener's JSONObject overload, along with the HTTP
 * status. Test or production endpoints are chosen on every call from App.isTestMode().
 */
package it.callario.verdimuseum.core;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDDNetwork {

    public static final String HASHTAG_TEST = "#VerdiMuseum";
    public static final String HASHTAG_PROD = "#VerdiMuseum";

    // URLS
    private static final String BASE_URL_TEST = "https://api.museum-test.example/";
    /**
     * Each endpoint URL is built as base + language segment + VERSION_WS_PARAM + endpoint name,
     * then passed through MDDUtility.toServer.
     */
    private static final String BASE_URL_PROD = "https://api.museum-prod.example/";
    private static final String UPDATE = "checkUpdate";
    /**
     * The test and production endpoint names differ in form: the production ones end in a slash,
     * so the finished production URLs end in one too.
     */
    private static final String CATEGORIES_TEST = "detail";
    private static final String CATEGORIES_PROD = "cat/";
    private static final String POST_TEST = "p3detail";
    private static final String POST_PROD = "detail/";
    private static final String SOCIAL_PROD = "social-media/";
    private static final String SOCIAL_TEST = "s3";

    private static final String TAG = MDDNetwork.class.getSimpleName();

    /**
     * The JSONArray overload carries the category and post blocks. The JSONObject overload carries
     * the social result with its HTTP status code.
     */
    protected interface TSNNetworkListener {
        void OnNetworkFinishToDownloadDataBlock(boolean isSuccessfull, JSONArray listObject, String errorCode, String errorMessage, int countBlockRegisters, List<String> listEntityDownloaded, String entity);
        void OnNetworkFinishToDownloadDataBlock(boolean isSuccessfull, JSONObject listObject, int type);
    }

    /**
     * Only one listener is held, and each setter call replaces it. The handlers read this field
     * when their callback runs, so whichever listener was registered last receives every response
     * still pending.
     */
    private static TSNNetworkListener mListener;
    /**
     * Uses ports 80 and 443 for HTTP and HTTPS, with the standard certificate checks.
     */
    private static AsyncHttpClient asyncHttpClient = new AsyncHttpClient(false, 80, 443);
    /**
     * Set by initializationNetworking and passed to every request, so it stays null until that
     * call.
     */
    private static Context mContext;
    /**
     * Values are in milliseconds, so both the connect and response limits are 30 seconds.
     */
    private static int HTTPCLIENT_TIMEOUT_CONNECTION = 30000;
    private static int HTTPCLIENT_TIMEOUT_RESPONSE = 30000;
    private static String VERSION_WS_PARAM = "v6/";
    /**
     * Number of blocks that getDataBlockRegisters requests. It is passed to the listener so the
     * listener can compare it with the size of listEntityDownloaded.
     */
    private static int COUNT_BLOCK_REGISTERS = 2;

    //inizializza listener
    protected static void setTSNNetworkListener(TSNNetworkListener listener) {
        mListener = listener;
    }
    //ritorna client di connessione
    private static AsyncHttpClient getClient() {
        return asyncHttpClient;
    }

    /**
     * Holds the entities whose request has finished in the current round, whether it succeeded or
     * not. The same list object is handed to the listener on every callback.
     */
    private static List<String> listEntityDownloaded = new ArrayList<>();

    //dati di inizializzazione
    public static void initializationNetworking(Context context) {
        mContext = context;
        initDefaultHttpHeader(asyncHttpClient);
        asyncHttpClient.setConnectTimeout(HTTPCLIENT_TIMEOUT_CONNECTION);
        asyncHttpClient.setResponseTimeout(HTTPCLIENT_TIMEOUT_RESPONSE);
        asyncHttpClient.setEnableRedirects(true);
    }

    //header http predefiniti (nessuno)
    private static void initDefaultHttpHeader(AsyncHttpClient client) {
    }

    protected static void getDataBlockRegisters() {
        // Reset before sending so the count starts from zero this round. After both callbacks the
        // list holds two entries, which equals COUNT_BLOCK_REGISTERS.
        listEntityDownloaded.clear();
        String language = MDDUtility.convertLanguageToPartialURL(MDDUtility.getSystemLanguage());
        String categoryAPI;
        String postAPI;
        if (App.isTestMode()){
            categoryAPI = CATEGORIES_TEST;
            postAPI = POST_TEST;
        } else {
            categoryAPI = CATEGORIES_PROD;
            postAPI = POST_PROD;
        }

        // Both POSTs have no parameters and are sent one after the other without waiting. Their
        // callbacks can therefore arrive in either order, and each reports only its own entity.
        getClient().post(mContext, createURLFromEndpoint(categoryAPI, language), null, getJsonHttpResponseHandler(MDDConstants.ENTITY_CATEGORY, createURLFromEndpoint(categoryAPI, language)));
        getClient().post(mContext, createURLFromEndpoint(postAPI, language), null, getJsonHttpResponseHandler(MDDConstants.ENTITY_POST, createURLFromEndpoint(postAPI, language)));
    }

    public static void getSocialDataBlockRegisters() {
        Log.d(TAG,"getSocialDataBlockRegisters()");
        String language = MDDUtility.convertLanguageToPartialURL(MDDUtility.getSystemLanguage());


        String socialChannelAPI;
        if (App.isTestMode()){
            socialChannelAPI = SOCIAL_TEST;
        } else {
            socialChannelAPI = SOCIAL_PROD;
        }

        // A GET with a single "tag" query parameter. The result goes to the social handler, not
        // the block handler.
        getClient().get(mContext, createURLFromEndpoint(socialChannelAPI, language), new RequestParams("tag", "oasidellepievi"), getSocialJsonHttpResponseHandler());
    }

    /**
     * Each handler is bound to one entity name. That name is both the key of the JSON array read
     * from the response and the label passed to the listener.
     */
    private static JsonHttpResponseHandler getJsonHttpResponseHandler(final String entity, final String urlString) {
        return new JsonHttpResponseHandler() {
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The entity is recorded before any check, so every outcome of this request counts
                // toward the round being complete.
                listEntityDownloaded.add(entity);

                //Salvataggio dati json
                if (response!=null) {
                    try {
                        // The status field must equal REP_CODE_OK. Any other value is reported as
                        // a failure and carries the server's code.
                        String code = response.getString(MDDConstants.JSON_KEY_STATUS);
                        if (code.equals(MDDConstants.REP_CODE_OK)) {
                            JSONArray listItems;
                            // The array is read from the key that equals the entity name.
                            listItems = response.getJSONArray(entity);
                            mListener.OnNetworkFinishToDownloadDataBlock(true, listItems, code, null, COUNT_BLOCK_REGISTERS, listEntityDownloaded, entity);
                        } else {
                            mListener.OnNetworkFinishToDownloadDataBlock(false, null, code, null, COUNT_BLOCK_REGISTERS, listEntityDownloaded, entity);
                        }
                    } catch (JSONException e) {
                        // A missing status or array key lands here. It is reported as a failure
                        // with an empty code and message.
                        e.printStackTrace();
                        mListener.OnNetworkFinishToDownloadDataBlock(false, null, "", "", COUNT_BLOCK_REGISTERS, listEntityDownloaded, entity);
                    }
                } else {
                    mListener.OnNetworkFinishToDownloadDataBlock(false, null, "", "", COUNT_BLOCK_REGISTERS, listEntityDownloaded, entity);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Both failure overloads also record the entity, so a failed block still moves the
                // round toward completion.
                listEntityDownloaded.add(entity);
                mListener.OnNetworkFinishToDownloadDataBlock(false, null, "", "", COUNT_BLOCK_REGISTERS, listEntityDownloaded, entity);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                listEntityDownloaded.add(entity);
                mListener.OnNetworkFinishToDownloadDataBlock(false, null, "", "", COUNT_BLOCK_REGISTERS, listEntityDownloaded, entity);
            }
        };
    }
    private static JsonHttpResponseHandler getSocialJsonHttpResponseHandler() {
        return new JsonHttpResponseHandler() {
            @Override
            public boolean getUseSynchronousMode() {
                return false;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // An empty JSON object counts as a failure, but it is still forwarded along with
                // the status code.
                if (response.length()!=0) {
                    mListener.OnNetworkFinishToDownloadDataBlock(true, response, statusCode);
                } else {
                    mListener.OnNetworkFinishToDownloadDataBlock(false, response, statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // The text response is not passed on, so the listener gets a null object.
                mListener.OnNetworkFinishToDownloadDataBlock(false, null, statusCode);
                Log.d("SocialHandler", responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // The error JSON, if any, is forwarded so the listener can inspect it.
                mListener.OnNetworkFinishToDownloadDataBlock(false, errorResponse, statusCode);
            }
        };
    }

    /**
     * Example: in production, with language segment L and endpoint "cat/", this yields
     * BASE_URL_PROD + L + "v6/" + "cat/", which is then logged and passed through
     * MDDUtility.toServer.
     */
    private static String createURLFromEndpoint(String endpoint, String language) {
        String URL;
        if (App.isTestMode()) {
            URL = BASE_URL_TEST + language + VERSION_WS_PARAM + endpoint;
        } else {
            URL = BASE_URL_PROD + language + VERSION_WS_PARAM + endpoint;
        }
        Log.d(TAG, "URL = "+URL);
        return MDDUtility.toServer(URL);
    }


    /**
     * Uses the same layout as createURLFromEndpoint but does no logging. The caller supplies the
     * already converted language segment.
     */
    public static String getUpdateURL(String language){
        if (App.isTestMode()) {
            return MDDUtility.toServer(BASE_URL_TEST + language + VERSION_WS_PARAM + UPDATE);
        } else {
            return MDDUtility.toServer(BASE_URL_PROD + language + VERSION_WS_PARAM + UPDATE);
        }
    }

    /**
     * Given the same language segment, this returns the category URL that getDataBlockRegisters
     * requests. getDetail below does the same for posts.
     */
    public static String getCategories(String language){
        if (App.isTestMode()) {
            return MDDUtility.toServer(BASE_URL_TEST + language + VERSION_WS_PARAM + CATEGORIES_TEST);
        } else {
            return MDDUtility.toServer(BASE_URL_PROD + language + VERSION_WS_PARAM + CATEGORIES_PROD);
        }
    }

    public static String getDetail(String language){
        if (App.isTestMode()) {
            return MDDUtility.toServer(BASE_URL_TEST + language + VERSION_WS_PARAM + POST_TEST);
        } else {
            return MDDUtility.toServer(BASE_URL_PROD + language + VERSION_WS_PARAM + POST_PROD);
        }
    }

}
