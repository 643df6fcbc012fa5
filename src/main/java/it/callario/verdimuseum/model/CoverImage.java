/*
 * Holds a single exposed image url read from JSON.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;

class CoverImage {
    @Expose
    String url;
}
