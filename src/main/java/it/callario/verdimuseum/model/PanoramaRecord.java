/*
 * Panorama image and thumbnail of a post, stored as a Sugar ORM row; PostRecord fills postId from
 * the parent post before saving each one.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class PanoramaRecord extends SugarRecord {
    @Expose
    @SerializedName("pano")
    public String pano;
    @Expose
    @SerializedName("thumbnail")
    public String thumbnail;
    public String postId;

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
