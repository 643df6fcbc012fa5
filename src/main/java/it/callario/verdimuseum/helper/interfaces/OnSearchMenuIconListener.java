/*
 * Callbacks an implementer provides to start menu search and open a result post.
 */
package it.callario.verdimuseum.helper.interfaces;

import android.view.Menu;

public interface OnSearchMenuIconListener {
    void startSearchOperations(Menu menu);
    void initSearchResultPost(String postId);
}
