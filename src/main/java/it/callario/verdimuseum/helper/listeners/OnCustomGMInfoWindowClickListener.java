/*
 * Opens the detail of the post behind a map marker when that marker's info window is tapped. The
 * marker's tag must carry the PostRecord, and a marker without a tag does nothing when tapped.
 */
package it.callario.verdimuseum.helper.listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import it.callario.verdimuseum.gui.activities.MainActivity;
import it.callario.verdimuseum.model.PostRecord;

public class OnCustomGMInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    private MainActivity mActivity;

    public OnCustomGMInfoWindowClickListener(MainActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Object object = marker.getTag();
        if (object != null) {
            // Any non-null tag must be a PostRecord, or this cast throws ClassCastException.
            PostRecord postRecord = (PostRecord) object;
            mActivity.openPoiDetail("", postRecord.postId);
        }
    }
}
