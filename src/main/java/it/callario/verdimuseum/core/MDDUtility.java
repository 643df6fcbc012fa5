/*
 * Helpers shared across the app: a Gson instance configured for the app's date format and @Expose
 * fields, date and CSV formatting, language selection, connectivity and screen queries, map-marker
 * lookup, share and browser intents, preference writes, and building the social-wall and share
 * texts. All members are static and keep no state beyond two constants. Network URLs pass through
 * toServer last, so the SERVER_PROPERTY system property can redirect them to another host without
 * touching callers.
 */
package it.callario.verdimuseum.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.model.PostRecord;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MDDUtility {
    private static final String TAG = MDDUtility.class.getSimpleName();
    private static final String SOCIAL_HASHTAG = "museumtrail";

    public MDDUtility() {
    }

    public static Gson getGsonObject() {
        JsonDeserializer<Date> deser = new JsonDeserializer<Date>() {
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                String date = json.getAsString();
                // A null or empty date string is not an error: it yields the current time, just as
                // an unparseable string does in the catch below.
                if(date != null && !date.isEmpty() && !date.equals("")) {
                    SimpleDateFormat formatter = new SimpleDateFormat(MDDConstants.DATE_ISO8601_DATE_FORMATTER);

                    try {
                        return formatter.parse(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return new Date();
                    }
                } else {
                    return new Date();
                }
            }
        };
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat(MDDConstants.DATE_ISO8601_DATE_FORMATTER);
        builder.excludeFieldsWithoutExposeAnnotation();
        // Registered after setDateFormat, so this adapter handles Date parsing, while
        // setDateFormat still governs how dates are written.
        builder.registerTypeAdapter(Date.class, deser);
        return builder.create();
    }

    public static String convertDateToString(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(MDDConstants.DATE_ISO8601_DATE_FORMATTER);
        return formatter.format(date);
    }

    public static String convertDateToString(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String getSystemLanguage() {
        String language = Locale.getDefault().getLanguage();
        // Every locale other than Italian falls back to English, so the result is always "it" or
        // "en".
        return language.equals("it")?"it":"en";
    }

    public static String convertLanguageToPartialURL(String language) {
        // Turns a language code into a path segment, e.g. "en" becomes "en/".
        return String.format("%s/", language);
    }

    public static boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as offline here, unlike
        // Service.isConnectedToInternet.
        return ni != null && ni.isConnected();
    }

    public static int getScreenWidth(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Maps a category id to the drawable of its map marker
     */
    public static int getMarkerResource(String category) {
        // A null or empty category gets the itineraries marker, the same drawable as id "22".
        if(TextUtils.isEmpty(category)) {
            return R.drawable.ico_map_itineraries;
        } else {
            // Fallback for unlisted ids, "1" included.
            int resource = R.drawable.ico_map_pievidipianura;
            switch(category) {
                case "36":
                    resource = R.drawable.ico_map_accoglienza;
                    break;
                case "35":
                    resource = R.drawable.ico_map_pievidimontagna;
                    break;
                case "34":
                    resource = R.drawable.ico_map_pievidicollina;
                    break;
                case "20":
                    resource = R.drawable.ico_map_oasi;
                    break;
                case "21":
                    resource = R.drawable.ico_map_tourist_office;
                    break;
                case "22":
                    resource = R.drawable.ico_map_itineraries;
                    break;
                case "24":
                    resource = R.drawable.ico_map_donors;
                    break;
                case "31":
                    resource = R.drawable.ico_map_stories;
            }

            return resource;
        }
    }

    /**
     * Expects a JSON array of strings, e.g. ["a","b"] gives a list of two; a null or empty input
     * gives an empty list instead of null.
     */
    public static ArrayList<String> toStringsList(String items) {
        if(TextUtils.isEmpty(items)) {
            return new ArrayList<>();
        } else {
            Gson gson = new Gson();
            Type type = (new TypeToken<List<String>>() {
            }).getType();
            // Malformed JSON makes Gson throw JsonSyntaxException, which reaches the caller.
            return gson.fromJson(items, type);
        }
    }

    /**
     * Joins with commas and no spaces or escaping, e.g. [a, b] becomes "a,b"; null or empty lists
     * give "".
     */
    public static String toCSV(List<String> values) {
        StringBuilder csv = new StringBuilder();
        if(values != null && values.size() > 0) {
            for(int c = 0; c < values.size(); ++c) {
                csv.append(values.get(c));
                if(c != values.size() - 1) {
                    csv.append(",");
                }
            }

            return csv.toString();
        } else {
            return "";
        }
    }

    public static String integersToCSV(List<Integer> values) {
        StringBuilder csv = new StringBuilder();
        if(values != null && values.size() > 0) {
            for(int c = 0; c < values.size(); ++c) {
                csv.append(values.get(c));
                if(c != values.size() - 1) {
                    csv.append(",");
                }
            }

            return csv.toString();
        } else {
            return "";
        }
    }

    /**
     * Wraps each value in single quotes with no escaping, e.g. [a, b] becomes "'a','b'".
     */
    public static String toCustomCSV(List<String> values) {
        StringBuilder csv = new StringBuilder();
        if(values != null && values.size() > 0) {
            for(int c = 0; c < values.size(); ++c) {
                csv.append("'" + values.get(c) + "'");
                if(c != values.size() - 1) {
                    csv.append(",");
                }
            }

            return csv.toString();
        } else {
            return "";
        }
    }

    public static void openIntentChooser(Activity context, String text) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.share_label)));
    }

    public static void openBrowser(Activity context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static File getFile(String fileName) {
        // The name is resolved under MDDStorage's contents path; a null or empty name returns null
        // rather than a File.
        return !TextUtils.isEmpty(fileName)?new File(MDDStorage.getContentsPath(), fileName):null;
    }

    public static void saveInSharedPreferences(String key, Object value) {
        SharedPreferences preferences = App.getUtilityPreferences();
        if(preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Only String and Integer values are stored; any other type still reaches apply but
            // writes nothing.
            if(!TextUtils.isEmpty(key) && value != null) {
                if(value instanceof String) {
                    editor.putString(key, (String)value);
                } else if(value instanceof Integer) {
                    editor.putInt(key, (Integer)value);
                }

                editor.apply();
            }
        }

    }

    public static String getDetailSocialText(PostRecord post) {
        String titleValue = post.title;
        String slugValue = post.slug;
        String excerptValue = post.excerpt;
        // The link uses the current system language and the post slug; a null slug is formatted as
        // the text "null".
        String url = String.format("https://app.museum-trail.example/%s/detail/%s/", getSystemLanguage(), slugValue);
        StringBuilder body = new StringBuilder();
        if(!TextUtils.isEmpty(titleValue)) {
            body.append(String.format("%s\n\n", titleValue));
        }

        if(!TextUtils.isEmpty(excerptValue)) {
            body.append(String.format("%s\n\n", excerptValue));
        }

        // Always true with the current constant, so the hashtag line is always added.
        if(!TextUtils.isEmpty(SOCIAL_HASHTAG)) {
            body.append(String.format("#%s\n\n", SOCIAL_HASHTAG));
        }

        if(!TextUtils.isEmpty(url)) {
            body.append(url);
        }

        return body.toString();
    }

    /**
     * Points a URL at the server that the system property SERVER_PROPERTY names ("http://host:port/"),
     * when it is set; unset, the URL stays as given.
     */
    public static String toServer(String url) {
        String server = System.getProperty(MDDConstants.SERVER_PROPERTY);
        // The pattern matches the scheme, host and the first slash after it, so only that prefix
        // is swapped and the path and query are kept; a URL with no slash after the host does not
        // match and is returned unchanged.
        return server == null ? url : url.replaceFirst("^https?://[^/]+/", server);
    }

    public static String getSocialUrl(String tag) {
        // With no tag the default hashtag is queried; a tag such as "#verdi" is sent as "verdi",
        // since only one leading '#' is removed.
        String socialUrl = String.format("%s%s", "https://api.museum-trail.example/it/v5/social-wall/?tag=", SOCIAL_HASHTAG);
        if(!TextUtils.isEmpty(tag)) {
            socialUrl = String.format("%s%s", "https://api.museum-trail.example/it/v5/social-wall/?tag=", tag.startsWith("#")?tag.substring(1):tag);
        }

        Log.d(TAG, "Social URL = " + socialUrl);
        // Redirection happens after logging, so the log shows the default host even when
        // SERVER_PROPERTY is set.
        return toServer(socialUrl);
    }


}
