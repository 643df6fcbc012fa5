/*
 * Featured image from JSON; PostRecord copies url and wp into its own columns.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;

class FeaturedImage {
    @Expose
    public String url;
    @Expose
    public String wp;
}
