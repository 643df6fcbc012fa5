/*
 * Wraps one image url; Images holds one per size.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;

class ImageURL {
    @Expose
    String url;
}
