/*
 * Base for the detail screens: tab fragments are swapped into a registered container and pushed on
 * the back stack. Back and the up arrow pop that stack until one entry remains, then finish with a
 * back transition. Drawer selections relaunch MainActivity in a fresh task with the chosen
 * section. Subclasses must call setFragmentContainer before replaceFragment.
 */
package it.callario.verdimuseum.gui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.beacons.BeaconActivity;
import it.callario.verdimuseum.core.MDDService;
import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.model.CategoryRecord;

/*
 * Base class containing methods used in the detail activities (Poi and Itinerary)
 */

public class BaseDetailActivity extends BeaconActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreate; replaceFragment relies on it, so fragments can only be swapped after
     * super.onCreate.
     */
    private FragmentManager mFragmentManager;
    private View mFragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow behaves exactly like Back; the close item is consumed without any
                // action.
                onBackPressed();
                return true;
            case R.id.close:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The first fragment is also on the back stack, so popping it would empty the container.
        // With intro plus one tab (2 entries) the stack is popped; with only the intro (1) the
        // activity finishes.
        if (mFragmentManager != null && mFragmentManager.getBackStackEntryCount() > 1) {
            mFragmentManager.popBackStack();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_back_enter, R.anim.activity_back_exit);
        }
    }

    // navigation drawer
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Stays null when the id is neither a fixed entry nor a known category, and then no
        // navigation happens.
        String id_selezionato = null;

        switch (id) {
            case BaseActivity.NAVIGATION_DRAWER_DONATIONS:
                id_selezionato = String.valueOf(BaseActivity.NAVIGATION_DRAWER_DONATIONS);
                break;
            case BaseActivity.NAVIGATION_DRAWER_SETTINGS:
                id_selezionato = String.valueOf(BaseActivity.NAVIGATION_DRAWER_SETTINGS);
                break;
            default:
                // Drawer ids for categories are parsed categoryIds, so turning the id back into a
                // string recovers the lookup key.
                String idRecuperato = String.valueOf(item.getItemId());
                CategoryRecord category = MDDService.getCategory(idRecuperato);
                if (category != null) {
                    id_selezionato = category.categoryId;
                }
        }

        //open the main activity with the category selected
        if (!TextUtils.isEmpty(id_selezionato)) {
            // open the main activity
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainActivity.EXTRA_SECTION, id_selezionato);
            // Clearing the task makes the new MainActivity the only activity, closing this detail
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Returning true marks the item as handled, even when nothing was opened.
        return true;
    }

    public void replaceFragment(Fragment fragment, String tag) {
        final FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // The tag names both the fragment and its back stack entry.
        transaction.replace(mFragmentContainer.getId(), fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Must be called before replaceFragment, which reads this view's id.
     */
    public void setFragmentContainer(View view) {
        mFragmentContainer = view;
    }
}
