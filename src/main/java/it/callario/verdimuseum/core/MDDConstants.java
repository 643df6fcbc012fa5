/*
 * Holds the app's shared constants. These cover JSON keys, language codes, tab indexes, category
 * slugs and numeric ids, external links, analytics screen names, intent and preference keys, and
 * beacon limits. In the code shown, BeaconRangeNotifier reads the beacon distance and validity
 * limits, BeaconNotification reads BEACON_POST_ID, and App reads PREFERENCES_UTILITY and
 * TEST_MODE. Any class can reassign the fields that are not final at run time.
 */
package it.callario.verdimuseum.core;

public class MDDConstants {

    public static String REP_CODE_OK = "ok";

    public static final boolean I_AM_VERDI_MUSEUM = true;

    /**
     * Also the prefix of EXTRA_POST_ID. SYSTEM_LANGUAGE_CHANGED writes the same prefix as a
     * literal, so editing this value does not change that key.
     */
    public static final String APP_PACKAGE_NAME = "it.callario.trignosinello";

    public static String ENTITY_POST = "posts";

    public static String DATE_ISO8601_DATE_FORMATTER = "yyyy-MM-dd hh:mm:ss";

    public static String ENTITY_CATEGORY = "categories";

    public static String JSON_KEY_STATUS = "status";
    public static String JSON_KEY_MESSAGE = "message";
    public static String JSON_KEY_ITEMS = "items";

    public static final String SYSTEM_LANGUAGE_CHANGED = "it.callario.trignosinello.SYS_LANG_CHANGED";
    public static final String SYSTEM_LANGUAGE = "system_language";

    /**
     * Two-letter ISO 639-1 language codes.
     */
    public static final String LANG_ITALIAN = "it";
    public static final String LANG_ENGLISH = "en";
    public static final String LANG_GERMAN = "de";
    public static final String LANG_SPANISH = "es";

    public static final boolean ALL_LANGUAGES_ARE_AVAILABLE = false;

    public static final String PLACEHOLDER_COLOR_NAME_BLACK = "black";
    public static final String PLACEHOLDER_COLOR_NAME_WHITE = "white";

    public static final String SHARED_PREFERENCE_NAME = "SettingsSharedPreference";
    public static final String SHARED_PREFERENCE_KEY_LATEST_UPDATE = "latestUpdate";

    // X-> Key values
    public static final String BUNDLE_KEY_TAB = "tab";

    /**
     * Tab positions 0 to 3, one per tab, with no gaps.
     */
    public static final int INDEX_GRID_TAB = 0;
    public static final int INDEX_MAP_TAB = 1;
    public static final int INDEX_SOCIAL_TAB = 2;
    public static final int INDEX_LIST_TAB = 3;

    public static final String BUNDLE_KEY_ID = "id";
    public static final String BUNDLE_KEY_CATEGORY = "category";

    /**
     * Several slugs share values: both stories slugs and VM_ID_STORIES are "stories", and both
     * itinerary slugs are "itineraries". They are separate constants, so changing one leaves the
     * others as they are.
     */
    public static final String HOME_BUTTON_ITINERARIES_SLUG = "itineraries";
    public static final String HOME_BUTTON_STORIES_SLUG = "stories";
    public static final String HOME_BLUE_BUTTON_SLUG = "macro_poi_route-1";
    public static final String HOME_BROWN_BUTTON_SLUG = "macro_poi_events-1";
    public static final String CAT_SLUG_STORIES = "stories";
    public static final String CAT_SLUG_DONORS = "donors";

    public static final String CAT_ITINERARY_SLUG = "itineraries";

    public static final String VM_ID_MUSEUM = "museum";
    public static final String VM_ID_AROUND_VERDI = "around-verdi";
    public  static final String VM_ID_ITINERARY = "itinerary";
    public  static final String VM_ID_MONUMENTS = "monuments";
    public  static final String VM_ID_OSPITALITY = "ospitality";
    public  static final String VM_ID_RESTAURANTS = "restaurants";
    public  static final String VM_ID_DONORS = "donors";
    public  static final String VM_ID_STORIES = "stories";
    public  static final String VM_ID_TEATERS = "teaters";

    /**
     * Ids 2 to 10 follow the same order as the VM_ID strings above, museum first and teaters last.
     * Nothing in this class links the two lists, so add or reorder both together.
     */
    public  static final int CAT_ID_MUSEUM = 2;
    public  static final int CAT_ID_AROUND_VERDI = 3;
    public  static final int CAT_ID_ITINERARY = 4;
    public  static final int CAT_ID_MONUMENTS = 5;
    public  static final int CAT_ID_OSPITALITY = 6;
    public  static final int CAT_ID_RESTAURANTS = 7;
    public  static final int CAT_ID_DONORS = 8;
    public  static final int CAT_ID_STORIES = 9;
    public  static final int CAT_ID_TEATERS = 10;


    public static final String URL_BECOME_DONOR = "https://www.client.example/sostieni";

    /**
     * Four keys end in _FEATURED, and the next four repeat the same prefixes with _COVER, in the
     * same order.
     */
    public static final String CALLARIO_FEATURED = "Callario_FEATURED";
    public static final String LEN_SERVICE_ONLUS_FEATURED = "LEN Service Onlus_FEATURED";
    public static final String FONDAZIONE_TEATRO_REGIO_FEATURED = "Fondazione Teatro Regio_FEATURED";
    public static final String SQCUOLA_DI_BLOG_FEATURED = "SQcuola di Blog_FEATURED";

    public static final String CALLARIO_COVER = "Callario_COVER";
    public static final String LEN_SERVICE_ONLUS_COVER = "LEN Service Onlus_COVER";
    public static final String FONDAZIONE_TEATRO_REGIO_COVER = "Fondazione Teatro Regio_COVER";
    public static final String SQCUOLA_DI_BLOG_COVER = "SQcuola di Blog_COVER";

    public static final String URL_LEN_GRUPPO = "http://www.partner-one.example";
    public static final String URL_CALLARIO = "http://www.appmaker.example";
    public static final String URL_TEATRO_REGIO_PARMA = "http://www.partner-two.example/consiglio-di-amministrazione";
    public static final String URL_VERDI_MUSEUM = "http://www.client.example";
    public static final String URL_LA_SQCUOLA_DI_BLOG = "http://www.partner-three.example";

    /**
     * Ends in an open query parameter, so callers append the tag value to it.
     */
    public static final String SOCIAL_STREAM_BASE_URL = "https://api.samplesite.example/it/v5/social-wall/?tag=";

    public static final String VERDI_MUSEUM_HASHTAG = "samplesite";
    public static final String VERDI_MUSEUM_SOCIAL_TEXT = "@samplesite #samplesite";

    public static final String GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_CATEGORY_LIST = "Category_List_View";
    public static final String GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_CATEGORY_MAP = "Category_Map_View";
    public static final String GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_HOME = "Home_View";
    public static final String GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_DONORS = "HelpUs";
    public static final String GOOGLE_ANALYTICS_SCREENVIEW_FRAGMENT_SETTINGS = "Settings_View";
    public static final String GOOGLE_ANALYTICS_SCREENVIEW_ACTIVITY_DETAIL = "Detail_View";

    //SETTINGS

    public static final String ACTIVITY_TITLE = "activity_title";
    public static final String ACTIVE_TAB_POSITION = "active_tab_position";

    public static final String SETTINGS_FRAGMENT_OPEN = "settings_fragment_open";
    public static final String DONATIONS_FRAGMENT_OPEN = "donations_fragment_open";
    public static final String CREDITS_FRAGMENT_OPEN = "credits_fragment_open";

    // iBEACON

    public static final String IBEACON_PARSER_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";

    /**
     * Resolves to "it.callario.trignosinello.POST_ID", because it is prefixed with APP_PACKAGE_NAME.
     */
    public static final String EXTRA_POST_ID = APP_PACKAGE_NAME + ".POST_ID";
    /**
     * Preference key: BeaconNotification stores the post id under it before a background
     * notification and overwrites it with an empty string when a dialog button is pressed.
     */
    public static final String BEACON_POST_ID = "postId";
    /**
     * Compared with Beacon.getDistance using a strict less-than, so the nearest beacon must be
     * closer than 50 in that method's units or the pass is ignored.
     */
    public static final double BEACON_MAX_DISTANCE = 50;
    /**
     * In milliseconds, since it is compared against differences of Date.getTime values; a post is
     * notified again only 10 seconds or more after its last notification.
     */
    public static final long BEACON_MAX_VALIDITY = 10000;

    /**
     * Protected so App, in the same package, can name the preferences file it opens in onCreate.
     */
    protected static String PREFERENCES_UTILITY = "it.callario.app.pat.preferencesPAT";

    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String POST_ID = "post_id";

    /**
     * Key of the test flag that App.isTestMode reads from those preferences.
     */
    public static String TEST_MODE = "testModePrefs";


    /**
     * System property naming a server on this machine ("http://localhost:8080/") that every base URL
     * the app builds is pointed at; runs and tests set it to the content stand-in.
     */
    public static final String SERVER_PROPERTY = "verdimuseum.server";
}
