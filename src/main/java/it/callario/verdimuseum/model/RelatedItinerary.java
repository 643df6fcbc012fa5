/*
 * Itinerary linked from a post's custom fields; CustomFieldRecord keeps only its slug when
 * flattening the list.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class RelatedItinerary extends SugarRecord {
    @Expose
    public String slug;
    @Expose
    String title;
    @Expose
    String featured_image;
    @Expose
    String featured_image_wp;
    String postId;

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
