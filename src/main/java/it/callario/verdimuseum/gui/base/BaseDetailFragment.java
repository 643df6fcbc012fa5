/*
 * Base for the detail tab fragments: in onCreate it casts the host to ItineraryDetailActivity, so
 * any other host throws ClassCastException, and uses it as the OnToolbarTitleListener. Creating
 * the view shows the toolbar title and makes the toolbar opaque. Destroying it shows the title and
 * makes the toolbar transparent again. The returned view is null.
 */
package it.callario.verdimuseum.gui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import it.callario.verdimuseum.gui.activities.ItineraryDetailActivity;
import it.callario.verdimuseum.helper.interfaces.OnToolbarTitleListener;

/*
 * Base class for the tabs fragments
 */

public class BaseDetailFragment extends Fragment {

    protected ItineraryDetailActivity mActivity;
    protected OnToolbarTitleListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = (ItineraryDetailActivity) getActivity();
        mListener = mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListener.showActionBarTitle();
        mListener.setActionBarOpaque();
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mListener.showActionBarTitle();
        mListener.setActionBarTransparent();
    }
}
