/*
 * Pairs a built alert dialog with the post it announces, so BeaconNotification can find entries in
 * App's shared list by the post's postId.
 */
package it.callario.verdimuseum.beacons;

import com.afollestad.materialdialogs.MaterialDialog;

import it.callario.verdimuseum.model.PostRecord;

public class VisibleNotification {

    private PostRecord post;
    private MaterialDialog dialog;

    public VisibleNotification(MaterialDialog dialog, PostRecord post) {
        this.dialog = dialog;
        this.post = post;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public PostRecord getPost() {
        return post;
    }
}
