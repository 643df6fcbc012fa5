/*
 * Shared behaviour for the app's activities. On recreation it compares the system language stored
 * by onSaveInstanceState with the current one and restarts from the splash screen if they differ.
 * It routes a post id to the right detail screen based on the post's category slug. It fills the
 * navigation drawer from the stored categories plus fixed entries and applies a custom font to
 * menu titles. It also launches the AR and 360-degree video players from a post's fields.
 */
package it.callario.verdimuseum.gui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import it.callario.verdimuseum.ARCore.ARActivity;
import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.gui.activities.ItineraryDetailActivity;
import it.callario.verdimuseum.gui.activities.PoiDetailActivity;
import it.callario.verdimuseum.gui.activities.SplashScreenActivity;
import it.callario.verdimuseum.gui.components.RalewayLightSpan;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.PostRecord;
import it.callario.verdimuseum.vr.Video360Activity;

import java.util.List;

/*
 * Base class containing methods used in several activities
 */

public class BaseActivity extends AppCompatActivity {

    // navigation drawer item ids
    public static final int NAVIGATION_DRAWER_DONATIONS = 100;
    /**
     * Ids for the fixed drawer entries; category entries use their parsed categoryId as the item
     * id in the same menu, and BaseDetailActivity checks these constants before treating an id as
     * a category.
     */
    public static final int NAVIGATION_DRAWER_SETTINGS = 200;
    public static final int NAVIGATION_DRAWER_PRESENTAZIONE_AR = 300;
    public static final int NAVIGATION_DRAWER_FAVORITES = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only when the activity is recreated with saved state, so a fresh launch never
        // restarts.
        if (savedInstanceState != null) {
            String sysLang = savedInstanceState.getString(MDDConstants.SYSTEM_LANGUAGE);
            // On a mismatch the splash screen is started with the language-changed flag and this
            // activity finishes.
            if (!MDDUtility.getSystemLanguage().equals(sysLang)) {
                Intent welcomeIntent = new Intent(this, SplashScreenActivity.class);
                welcomeIntent.putExtra(MDDConstants.SYSTEM_LANGUAGE_CHANGED, true);
                startActivity(welcomeIntent);
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current language is saved here so onCreate can compare against it after recreation.
        outState.putString(MDDConstants.SYSTEM_LANGUAGE, MDDUtility.getSystemLanguage());
        super.onSaveInstanceState(outState);
    }

    // common methods

    // open the detail
    public void openPoiDetail(String itineraryId, String poiId) {

        // The intent stays null if the post or its category cannot be found, and then nothing is
        // started. Itinerary, stories and donors slugs open ItineraryDetailActivity with only the
        // post id, and itineraryId is dropped. Any other slug opens PoiDetailActivity with both
        // ids.
        Intent intent = null;

        // get the poi
        List<PostRecord> postRecords = MDDService.getPostData(poiId);

        if(postRecords != null && postRecords.size() > 0) {
            PostRecord itemRecord = postRecords.get(0);
            if (itemRecord != null) {
                CategoryRecord category = MDDService.getCategory(itemRecord.categoryId);

                if(category != null) {
                    // select the right detail activity
                    if (category.slug.equals(MDDConstants.CAT_ITINERARY_SLUG) || category.slug.equals(MDDConstants.CAT_SLUG_STORIES) ||
                            category.slug.equals(MDDConstants.CAT_SLUG_DONORS)) {
                        intent = new Intent(getApplicationContext(), ItineraryDetailActivity.class);
                        intent.putExtra(MDDConstants.EXTRA_POST_ID, poiId);
                    } else {
                        intent = new Intent(getApplicationContext(), PoiDetailActivity.class);
                        intent.putExtra(PoiDetailActivity.INTENT_EXTRA_ITINERARY_ID, itineraryId);
                        intent.putExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID, poiId);
                    }
                }
            }
        }

        // open the detail
        if(intent != null) {
            startActivity(intent);
            // The custom transition applies to the activity just started, so it must follow
            // startActivity.
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }

    }

    // open the detail with a boolean parameter
    public void openPoiDetail(String itineraryId, String poiId, boolean showMap) {

        // Unlike the two-argument version, no category is looked up: showMap=true always opens
        // ItineraryDetailActivity and false always opens PoiDetailActivity, as long as the post
        // exists.
        Intent intent = null;

        // get the poi
        List<PostRecord> postRecords = MDDService.getPostData(poiId);

        if(postRecords != null && postRecords.size() > 0) {
            PostRecord itemRecord = postRecords.get(0);
            if (itemRecord != null) {
                // select the right detail activity
                if (showMap) {
                    intent = new Intent(getApplicationContext(), ItineraryDetailActivity.class);
                    intent.putExtra(MDDConstants.EXTRA_POST_ID, poiId);
                } else {
                    intent = new Intent(getApplicationContext(), PoiDetailActivity.class);
                    intent.putExtra(PoiDetailActivity.INTENT_EXTRA_ITINERARY_ID, itineraryId);
                    intent.putExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID, poiId);
                }
            }
        }

        // open the detail
        if(intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }

    // open the detailNewTask
    public void openPoiDetailNewTask(String itineraryId, String poiId) {

        // Same routing as openPoiDetail(String, String), but the detail is started as the root of
        // a cleared task.
        Intent intent = null;

        // get the poi
        List<PostRecord> postRecords = MDDService.getPostData(poiId);

        if(postRecords != null && postRecords.size() > 0) {
            PostRecord itemRecord = postRecords.get(0);
            if (itemRecord != null) {
                CategoryRecord category = MDDService.getCategory(itemRecord.categoryId);

                if(category != null) {
                    // select the right detail activity
                    if (category.slug.equals(MDDConstants.CAT_ITINERARY_SLUG) || category.slug.equals(MDDConstants.CAT_SLUG_STORIES) ||
                            category.slug.equals(MDDConstants.CAT_SLUG_DONORS)) {
                        intent = new Intent(getApplicationContext(), ItineraryDetailActivity.class);
                        intent.putExtra(MDDConstants.EXTRA_POST_ID, poiId);
                    } else {
                        intent = new Intent(getApplicationContext(), PoiDetailActivity.class);
                        intent.putExtra(PoiDetailActivity.INTENT_EXTRA_ITINERARY_ID, itineraryId);
                        intent.putExtra(PoiDetailActivity.INTENT_EXTRA_POI_ID, poiId);
                    }
                }
            }
        }

        // open the detail
        if(intent != null) {
            // new task
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            // With CLEAR_TASK and NEW_TASK, the detail becomes the only activity in its task.
            startActivity(intent);
            overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
        }
    }


    // navigation drawer menu
    public void createNavigationDrawerMenu(NavigationView navigationView) {
        // Each category becomes a checkable item in categories_group. Its id is
        // Integer.parseInt(categoryId), which throws NumberFormatException for a non-numeric id.
        // Its order is the category's ord and its icon comes from the slug.
        final List<CategoryRecord> categories = MDDService.getCategories();

        Menu menu = navigationView.getMenu();
        int resourceId;

        for(CategoryRecord category : categories) {
            // For example, slug "storie" gives "ico_menu_storie_off"; the value is 0 when no
            // drawable has that name.
            resourceId = getResourceId(category.slug);
            MenuItem menuItem = menu.add(R.id.categories_group, Integer.parseInt(category.categoryId), category.ord, category.name).setIcon(resourceId);
            menuItem.setCheckable(true);
            setTypeface(menuItem);
        }

        // Menu.CATEGORY_SECONDARY sorts these items after items added with a plain order.
        MenuItem menuItem = menu.add(R.id.categories_group, NAVIGATION_DRAWER_FAVORITES, Menu.CATEGORY_SECONDARY, R.string.action_favorite).setIcon(R.drawable.ico_menu_preferiti_off);
        menuItem.setCheckable(true);
        setTypeface(menuItem);

        // Settings sits in the separate menu_bottom group, also at secondary order.
        MenuItem menuItemSettings = menu.add(R.id.menu_bottom, NAVIGATION_DRAWER_SETTINGS, Menu.CATEGORY_SECONDARY, R.string.action_settings);
        menuItemSettings.setCheckable(true);
        setTypeface(menuItemSettings);

    }

    // set the typeface
    public void setTypeface(MenuItem item) {
        // The font is loaded from assets on every call, and a single span covers the whole title,
        // from 0 to its length.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Sinhala Sangam MN.ttc");
        SpannableString s = new SpannableString(item.getTitle());
        s.setSpan(new RalewayLightSpan("", typeface), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(s);
    }

    // set the typeface
    public void setTypeface2(MenuItem item) {
        // Does exactly the same as setTypeface.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Sinhala Sangam MN.ttc");
        SpannableString s = new SpannableString(item.getTitle());
        s.setSpan(new RalewayLightSpan("", typeface), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(s);
    }

    public static int getDrawableByName(Context context, String image) {
        // getIdentifier returns 0 when no drawable with that name exists in this package.
        int resourceIdentifier = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        return resourceIdentifier;
    }

    public int getResourceId(String drawableName) {
        // For example, "donatori" becomes "ico_menu_donatori_off".
        drawableName = "ico_menu_" + drawableName + "_off";
        return getDrawableByName(this, drawableName);
    }

    public void openVRVideo(PostRecord post) {
        // realtaAumentata holds the video id; a null or empty value returns without opening
        // anything.
        final String videoId = post.realtaAumentata;
        if (TextUtils.isEmpty(videoId))
            return;

        // The player receives fixed extras: YouTube type, fullscreen, the marker image name and a
        // central text string.
        Intent intent = new Intent(this, ARActivity.class);
        intent.putExtra("video", videoId);
        intent.putExtra("type", "Youtube");
        intent.putExtra("fullscreen", true);
        intent.putExtra("marker", "Stemma.jpg");
        intent.putExtra("centralText", getString(R.string.cerchio2));
        startActivity(intent);
    }

    public void open360Video(PostRecord post) {
        String video360Url = post.oasiVideo360;
        if (TextUtils.isEmpty(video360Url))
            return;
        video360Url = video360Url.replaceAll("https", "http");

        Intent intent = new Intent(this, Video360Activity.class);
        intent.putExtra("uri", video360Url);
        startActivity(intent);
    }
}
