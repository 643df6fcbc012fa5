/*
 * Runs the app's main screen: a toolbar, a navigation drawer listing categories plus favourites
 * and settings, and one container (R.id.container_framelayout) whose fragment is swapped as the
 * user moves between screens. The AR presentation is the one drawer entry that starts a separate
 * activity instead. onCreate builds the toolbar and drawer, then picks the first screen: a section
 * id from EXTRA_SECTION, else a post id stored in utility preferences, else home. It then records
 * a first-run date, checks runtime permissions and asks Service for a data update, which restarts
 * at the splash screen when one arrives. Fragments call back into it for toolbar changes, drawer
 * selection, preferences, app version, data download and map setup.
 */
package it.callario.verdimuseum.gui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.navigation.NavigationView;

import it.callario.verdimuseum.ARCore.ARActivity;
import it.callario.verdimuseum.R;
import it.callario.verdimuseum.beacons.BeaconActivity;
import it.callario.verdimuseum.core.App;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.core.Service.Service;
import it.callario.verdimuseum.gui.fragments.FavoritePodcastContentFragment;
import it.callario.verdimuseum.gui.fragments.main_activity.CategoryFragment;
import it.callario.verdimuseum.gui.fragments.main_activity.DonationsFragment;
import it.callario.verdimuseum.gui.fragments.main_activity.HomeFragment;
import it.callario.verdimuseum.gui.fragments.main_activity.SettingsFragment;
import it.callario.verdimuseum.helper.interfaces.OnSearchMenuIconListener;
import it.callario.verdimuseum.helper.interfaces.OnSettingsOperationsListener;
import it.callario.verdimuseum.helper.listeners.OnCustomGMInfoWindowClickListener;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Apart from the AR presentation, every screen this activity opens is a fragment placed in
 * R.id.container_framelayout. It also answers the drawer, map, search and settings callbacks it
 * implements.
 */
public class MainActivity extends BeaconActivity implements
    NavigationView.OnNavigationItemSelectedListener,
    OnMapReadyCallback,
    OnSearchMenuIconListener,
    OnSettingsOperationsListener {

  private static final String TAG = MainActivity.class.getSimpleName();
  /**
   * The extra holds an integer written as a string. onCreate parses it with Integer.parseInt, so a
   * non-numeric value throws NumberFormatException. A number that matches none of the drawer
   * constants is looked up as a category id.
   */
  public static final String EXTRA_SECTION = "extra_section";
  private String mAppVersion;
  private String mLatestUpdate;
  private String mCategoryName;
  private String mCategoryId;
  private NavigationView navigationView;
  private Toolbar toolbar;
  private List<CategoryRecord> listCategories;
  private View mToolbarSpace;
  private TextView mToolbarTitle;
  private SharedPreferences mSharedPreferences;
  private PackageManager mPackageManager;
  /**
   * These flags are set when the drawer opens a screen. Choosing a category clears the settings,
   * donations and credits flags, and setSettingsFragmentAsClosed clears the settings flag from
   * outside.
   */
  private Boolean mSettingsFragmentOpen = false;
  private Boolean mDonationsFragmentOpen = false;
  private Boolean mCreditsFragmentOpen = false;
  private Boolean mPresentazioneFragmenOpen = false;
  private Boolean mFavoritesFragmenOpen = false;

  /**
   * Public field. Its click opens the same drawer the toolbar toggle controls, from the start edge
   * (left in left-to-right layouts).
   */
  public ImageButton ico_navbar_menu;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // Cached here; getAppVersion fetches it again if the field is still null.
    mPackageManager = getPackageManager();

    // setup toolbar
    toolbar = findViewById(R.id.toolbar);
    mToolbarTitle = findViewById(R.id.textView_toolbar_title);
    mToolbarSpace = findViewById(R.id.toolbar_space);
    setSupportActionBar(toolbar);

    //setup icon
    ico_navbar_menu = findViewById(R.id.ico_navbar_menu);
    ico_navbar_menu.setOnClickListener(v -> {
      DrawerLayout drawer = findViewById(R.id.drawer_layout);
      drawer.openDrawer(GravityCompat.START);
    });

    // setup drawer
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    // The toggle ties the drawer to the toolbar's navigation button. syncState runs after the
    // listener is set so the indicator matches the drawer's current open or closed state.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
        R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    drawer.setDrawerListener(toggle);
    toggle.syncState();
    navigationView = findViewById(R.id.nav_view);
    navigationView.setNavigationItemSelectedListener(this);

    Button presentazioneArButton = findViewById(R.id.presentazioneAr);
    presentazioneArButton.setOnClickListener(v -> initPresentazioneAR());

    // Categories are loaded before the drawer menu is built.
    listCategories = MDDService.getCategories();
    createNavigationDrawerMenu(navigationView);
    // The value passed equals the default text colour inside setNavMenuItemThemeColors. A checked
    // item's text therefore looks like an unchecked one, and only its icon tint changes from the
    // default icon colour to this one.
    setNavMenuItemThemeColors(Color.parseColor("#9D8259"));

    View.OnClickListener homeClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        replaceHomeFragment();
      }
    };
    // Tapping the drawer header (index 0) returns to home and clears every checked item.
    navigationView.getHeaderView(0).setOnClickListener(homeClickListener);

    Intent intent = getIntent();
    // With no EXTRA_SECTION, a stored post id wins over home. getNotificationPostId blanks the
    // stored value as it reads it, so that post opens only on the first launch after it was saved.
    if (intent == null || intent.getExtras() == null || !intent.getExtras()
        .containsKey(EXTRA_SECTION)) {
      String notificationPostId = getNotificationPostId();
      if (!TextUtils.isEmpty(notificationPostId)) {
        openPoiDetailNewTask(null, notificationPostId);
      } else {
        initHomeFragment();
      }
    } else {
      String section = intent.getExtras().getString(EXTRA_SECTION);
      // Example: "5" becomes 5 and is matched against the drawer constants. If nothing matches,
      // the original string "5" is used as a category id in the default branch.
      int sectionId = Integer.parseInt(section);

      switch (sectionId) {
        case NAVIGATION_DRAWER_DONATIONS:
          initDonationsFragment();
          break;
        case NAVIGATION_DRAWER_SETTINGS:
          initSettingsFragment();
          break;
        case NAVIGATION_DRAWER_PRESENTAZIONE_AR:
          initPresentazioneAR();
          break;
        default:
          // If the id is not a known category, no fragment is placed and the container stays
          // empty.
          CategoryRecord category = MDDService.getCategory(section);
          if (category != null) {
            initCategoryFragment(category.name, category.categoryId);
          }
      }
    }

    // Runs after the first screen is chosen. It sets mLatestUpdate, which getLatestUpdate returns
    // to the settings screen.
    initSharedPreferencesInfo();
    checkRuntimePermissions();
    checkUpdate();
  }

  private void checkUpdate() {
    // On an update, the latest-update key is removed so the next initSharedPreferencesInfo stores
    // a fresh date. The app then restarts from SplashScreenActivity and this activity finishes.
    // Errors are ignored.
    Service.getInstance().checkUpdate((updated) -> {
      if (updated) {
        SharedPreferences prefs = getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE).apply();
        Intent intent = new Intent(this, SplashScreenActivity.class);
        startActivity(intent);
        finish();
      }
      // Both callbacks return null because the callback type expects a value.
      return null;
    }, (error) -> null);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Returns the list cached in onCreate. It only changes when updateCategoriesInDrawer or
   * getCategorySlugWithCategoryId reloads it.
   */
  public List<CategoryRecord> getCategories() {
    return listCategories;
  }

  public void updateCategoriesInDrawer() {
    listCategories = MDDService.getCategories();
    Menu menu = navigationView.getMenu();
    // clear removes every item, including those built by createNavigationDrawerMenu, so the whole
    // menu is rebuilt below.
    menu.clear();

    for (CategoryRecord category : listCategories) {
      // The category id is parsed as the item id, so a non-numeric id throws. Category ids must
      // also differ from the NAVIGATION_DRAWER_* constants, because onNavigationItemSelected
      // compares the same item id against both.
      MenuItem menuItem = menu.add(R.id.categories_group, Integer.parseInt(category.categoryId),
          category.ord, category.name);
      setTypeface(menuItem);
      int drawableId = getResourceId(category.slug);
      // A drawable id of 0 means no resource was found for the slug, and the item is left without
      // an icon.
      if (drawableId != 0) {
        menuItem.setIcon(drawableId);
      }
      menuItem.setCheckable(true);
    }

    // CATEGORY_SECONDARY sorts this item after items added with a plain ord value such as 0, 1 or
    // 2, so favourites and settings come after the categories.
    MenuItem favoritesItem = menu.add(R.id.categories_group, NAVIGATION_DRAWER_FAVORITES, Menu.CATEGORY_SECONDARY, R.string.action_favorite)
        .setIcon(R.drawable.ico_menu_preferiti_off);
    favoritesItem.setCheckable(true);
    setTypeface(favoritesItem);

    MenuItem menuItem = menu.add(R.id.menu_bottom, NAVIGATION_DRAWER_SETTINGS, Menu.CATEGORY_SECONDARY, R.string.action_settings);
    menuItem.setCheckable(true);
    setTypeface(menuItem);
  }

  /**
   * Uses add rather than replace because it is only called from onCreate, when the container is
   * still empty.
   */
  private void initHomeFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    HomeFragment homeFragment = new HomeFragment();
    fragmentTransaction.add(R.id.container_framelayout, homeFragment,
        getString(R.string.tag_home_fragment));
    fragmentTransaction.commit();
  }

  @Override
  public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    // An open drawer is closed first. Only with the drawer closed does back pop a fragment or
    // leave the activity.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else {
      if (getFragmentManager().getBackStackEntryCount() != 0) {
        getFragmentManager().popBackStack();
      } else {
        super.onBackPressed();
      }

    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);

  }

  /**
   * The four ids are checked with separate ifs, and the category loop then runs for every id. A
   * category whose id equals one of these constants would open both screens.
   */
  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    // Handle navigation view item clicks here.
    int id = item.getItemId();

    // settings
    if (id == NAVIGATION_DRAWER_SETTINGS) {
      mSettingsFragmentOpen = true;
      initSettingsFragment();
    }

    // donations
    if (id == NAVIGATION_DRAWER_DONATIONS) {
      mDonationsFragmentOpen = true;
      initDonationsFragment();
    }

    // favorites
    if (id == NAVIGATION_DRAWER_FAVORITES) {
      mFavoritesFragmenOpen = true;
      initFavoriteFragment();
    }

    // AR presentation
    if (id == NAVIGATION_DRAWER_PRESENTAZIONE_AR) {
      mPresentazioneFragmenOpen = true;
      // Home is placed in the container before ARActivity starts, so home is shown when the user
      // returns from AR.
      replaceHomeFragment();
      initPresentazioneAR();
    }

    // Reads a fresh category list from MDDService instead of the cached listCategories.
    List<CategoryRecord> categories = MDDService.getCategories();
    for (CategoryRecord category : categories) {
      if (id == Integer.parseInt(category.categoryId)) {
        mCategoryName = category.name;
        mCategoryId = category.categoryId;

        if (mSettingsFragmentOpen) {
          mSettingsFragmentOpen = false;
        }
        if (mDonationsFragmentOpen) {
          mDonationsFragmentOpen = false;
        }

        if (mCreditsFragmentOpen) {
          mCreditsFragmentOpen = false;
        }

        initCategoryFragment(category.name, category.categoryId);

        break;
      }
    }

    // Items are cleared by hand because they sit in more than one group (categories_group and
    // menu_bottom). Checking one item does not uncheck items in other groups.
    for (int i = 0; i < navigationView.getMenu().size(); i++) {
      navigationView.getMenu().getItem(i).setChecked(false);
    }

    item.setChecked(true);

    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
  }

  /**
   * Each call replaces the container with a new instance and adds nothing to a back stack, so back
   * does not return to the previous screen.
   */
  private void initSettingsFragment() {
    getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout,
        SettingsFragment.newInstance(),
        getString(R.string.tag_settings_fragment)).commit();
  }

  private void initDonationsFragment() {
    getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout,
        DonationsFragment.newInstance(),
        getString(R.string.tag_donations_fragment)).commit();
  }

  private void initFavoriteFragment() {
    getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout,
        FavoritePodcastContentFragment.newInstance(),
        getString(R.string.tag_favorite_fragment)).commit();
  }

  private void initPresentazioneAR() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    // runOnUiThread runs the block at once when called on the main thread. The callers here,
    // onCreate and the click and drawer listeners, all run there.
    MainActivity.this.runOnUiThread(() -> {
      Intent intent = new Intent(MainActivity.this, ARActivity.class);
      intent.putExtra("video", "raw/Trailer_Oasi_Delle_Pievi_LOWQUALITY.mp4");
      intent.putExtra("type", "Local");
      intent.putExtra("fullscreen", true);
      intent.putExtra("marker", "Cartolina.jpg");
      intent.putExtra("centralText", getString(R.string.cerchio1));

      startActivity(intent);
    });
  }

  /**
   * Uses the same tag that onMapReady later passes to findFragmentByTag.
   */
  public void initCategoryFragment(String categoryTitle, String categoryId) {
    CategoryFragment categoryFragment = CategoryFragment.newInstance(categoryTitle, categoryId);
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.container_framelayout, categoryFragment,
            getString(R.string.tag_category_fragment)).commit();
  }

  /**
   * Used by the header click and the AR drawer item. It replaces the container with home, unchecks
   * every drawer item and closes the drawer.
   */
  public void replaceHomeFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    HomeFragment homeFragment = new HomeFragment();
    fragmentTransaction
        .replace(R.id.container_framelayout, homeFragment, getString(R.string.tag_home_fragment));
    fragmentTransaction.commit();
    for (int i = 0; i < navigationView.getMenu().size(); i++) {
      navigationView.getMenu().getItem(i).setChecked(false);
    }
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
  }

  public void showToolbar() {
    // Null only if no support action bar is set. onCreate sets the toolbar as the action bar, so
    // the check guards calls made before that.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.show();
    }
  }

  public void hideToolbar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
  }

  public void showSpace() {
    mToolbarSpace.setVisibility(View.VISIBLE);
  }

  public void hideSpace() {
    mToolbarSpace.setVisibility(View.GONE);
  }

  public void setToolbarTitle(String title) {
    mToolbarTitle.setText(title);
  }

  public void showShareToolbar() {
    mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.oasiMarrone));
    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.oasiBianco));

  }

  public void hideShareToolbar() {
    mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.oasiMarrone));
    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.oasiBianco));
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Must run while a fragment tagged tag_category_fragment is attached. Otherwise the lookup
    // yields null and getPosts throws.
    CategoryFragment fragment =
        (CategoryFragment) getSupportFragmentManager()
            .findFragmentByTag(getString(R.string.tag_category_fragment));
    List<PostRecord> listPostRecords = fragment.getPosts();

    float meanLatitude = 0;
    float meanLongitude = 0;
    List<LatLng> listLatLng = new ArrayList<>();
    for (PostRecord post : listPostRecords) {
      // Posts with an empty latitude or longitude get no marker and are left out of the sums. A
      // non-numeric value makes Float.valueOf throw.
      if (!post.customFieldRecord.latitude.isEmpty() &&
          !post.customFieldRecord.longitude.isEmpty()) {
        final float poiLatitude = Float.valueOf(post.customFieldRecord.latitude);
        meanLatitude += poiLatitude;
        final float poiLongitude = Float.valueOf(post.customFieldRecord.longitude);
        meanLongitude += poiLongitude;
        LatLng latLng = new LatLng(poiLatitude, poiLongitude);
        listLatLng.add(latLng);
        int iconId = MDDUtility.getMarkerResource(post.categoryId);
        // The marker's tag holds the PostRecord, so code handed the marker can recover the post.
        googleMap.addMarker(new MarkerOptions()
            .title(post.title)
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(iconId))
        ).setTag(post);
      }
    }

    LatLngBounds.Builder builder = new LatLngBounds.Builder();
    if (listLatLng.size() > 0) {
      for (LatLng latLng : listLatLng) {
        builder.include(latLng);
      }
      // 100 is the padding in pixels between the bounds and the map edge. Example: posts at (44.0,
      // 10.0) and (45.0, 11.0) give bounds spanning both corners, framed 100 px in from each side.
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
      // The info-window click listener is only attached when at least one marker was added.
      googleMap.setOnInfoWindowClickListener(new OnCustomGMInfoWindowClickListener(this));

      // A single positioned post is centred at zoom 10, since bounds around one point would zoom
      // all the way in. With one position, the mean is exactly that post's position.
      int count = listLatLng.size();
      if (count == 1) {
        googleMap.moveCamera(CameraUpdateFactory
            .newLatLngZoom(new LatLng(meanLatitude / count, meanLongitude / count), 10));
      } else {
        googleMap.moveCamera(cameraUpdate);
      }
    } else {
      // no positioned posts: move the camera to a default location
      LatLng italyLatLng = new LatLng(44.7970321, 10.3277348);

      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(italyLatLng, 10));
    }
  }

  private void initSharedPreferencesInfo() {
    mSharedPreferences = getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    mLatestUpdate = mSharedPreferences
        .getString(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, getString(R.string.info_not_available));
    // The info_not_available string doubles as the "nothing stored" marker. On the first run, or
    // after checkUpdate removed the key, the current time is stored and used.
    if (mLatestUpdate.equals(getString(R.string.info_not_available))) {
      String latestUpdate = generateDate();
      updateSharedPreference(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, latestUpdate);
      mLatestUpdate = latestUpdate;
    }
  }

  @Override
  public void initSearchResultPost(String postId) {
    // Opens the searched post with an empty string as the first argument.
    openPoiDetail("", postId);
  }

  @Override
  public void updateSharedPreference(String key, String value) {
    // Opens the preferences file itself if initSharedPreferencesInfo has not run yet.
    if (mSharedPreferences == null) {
      mSharedPreferences = getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
    SharedPreferences.Editor editor = mSharedPreferences.edit();
    editor.putString(key, value);
    // apply writes to disk asynchronously, but the new value can be read back from this
    // SharedPreferences object at once.
    editor.apply();
  }

  @Override
  public String getAppVersion() {
    if (mPackageManager == null) {
      mPackageManager = getPackageManager();
    }

    // The lookup uses this app's own package name. If it fails, the exception is printed and the
    // version falls back to info_not_available.
    PackageInfo packageInfo = null;
    try {
      packageInfo = mPackageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (packageInfo != null) {
      mAppVersion = packageInfo.versionName;
    } else {
      mAppVersion = getString(R.string.info_not_available);
    }

    return mAppVersion;
  }

  @Override
  public String getLatestUpdate() {
    return mLatestUpdate;
  }

  @Override
  public void startSearchOperations(Menu menu) {
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating anything, so the options menu has no items.
    return true;
  }

  @Override
  public void downloadData(final SettingsFragment fragment) {
    Service service = Service.getInstance();
    // Success reports true to the fragment and failure reports false. The fragment's
    // dataDownloadedCallback is the only feedback either way.
    service.getData(() -> {
      fragment.dataDownloadedCallback(true);
    }, (error) -> {
      fragment.dataDownloadedCallback(false);
      return null;
    });
  }

  @Override
  public String generateDate() {
    // Fixed Italian locale and 24-hour clock. The pattern gives day/month/year followed by
    // hour:minute, for example two-digit day, two-digit month, four-digit year, then HH:mm.
    DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
    Date date = new Date();
    return dateFormat.format(date);
  }

  @Override
  public void setSettingsFragmentAsClosed() {
    mSettingsFragmentOpen = false;
  }

//  get notification data
  private String getNotificationPostId() {
    // Returns null when nothing was ever stored. The stored value is overwritten with an empty
    // string after reading, and TextUtils.isEmpty in onCreate treats both null and "" as "open
    // home".
    SharedPreferences sharedPreferences = App.getUtilityPreferences();
    String postId = sharedPreferences.getString(MDDConstants.BEACON_POST_ID, null);
    MDDUtility.saveInSharedPreferences(MDDConstants.BEACON_POST_ID, "");
    return postId;
  }

  //get slug from category id
  public String getCategorySlugWithCategoryId(String categoryId) {
    // Loads the categories if onCreate has not yet filled the list.
    if (listCategories == null) {
      listCategories = MDDService.getCategories();
    }

    for (CategoryRecord category : listCategories) {
      // The id must match exactly as a string; "7" does not match "07".
      if (category.categoryId.equals(categoryId))
        return category.slug;
    }

    // An unknown id yields an empty slug rather than null.
    return "";
  }

  public void setNavMenuItemThemeColors(int color) {
    int defaultNavigationTextColor = Color.parseColor("#9D8259");
    int defaultNavigationIconColor = Color.parseColor("#064D47");

    //Setting default colors for menu item Text and Icon
    int textColorPrimary = defaultNavigationTextColor;

    int iconColorPrimary = defaultNavigationIconColor;

    //Defining ColorStateList for menu item Text
    ColorStateList navMenuTextList = new ColorStateList(
        new int[][]{
            new int[]{android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled},
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_focused},
            new int[]{android.R.attr.state_pressed}
        },
        new int[]{
            color,
            textColorPrimary,
            textColorPrimary,
            textColorPrimary,
            textColorPrimary
        }
    );

    //Defining ColorStateList for menu item Icon
    ColorStateList navMenuIconList = new ColorStateList(
        new int[][]{
            new int[]{android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled},
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_focused},
            new int[]{android.R.attr.state_pressed}
        },
        new int[]{
            color,
            iconColorPrimary,
            iconColorPrimary,
            iconColorPrimary,
            iconColorPrimary
        }
    );

    // ColorStateList uses the first entry whose states all match. Checked items therefore always
    // get the passed colour, and any other enabled item gets the default. The pressed and focused
    // entries are only reached by items that are neither checked nor enabled.
    navigationView.setItemTextColor(navMenuTextList);
    navigationView.setItemIconTintList(navMenuIconList);
  }

  /**
   * Matches by substring of the title and is case-sensitive, so several items can end up checked.
   * A category screen restored before the drawer is set up (a recreation) selects nothing.
   */
  public void setMenuItemSelected(String text) {
    if (navigationView == null)
      return;
    // Everything is unchecked first, so after the loop below only items whose title contains the
    // text stay checked.
    for (int i = 0; i < navigationView.getMenu().size(); i++) {
      navigationView.getMenu().getItem(i).setChecked(false);
    }
    for (int i = 0; i < navigationView.getMenu().size(); i++) {
      if (navigationView.getMenu().getItem(i).getTitle().toString().contains(text)) {
        navigationView.getMenu().getItem(i).setChecked(true);
      }
    }
  }
}
