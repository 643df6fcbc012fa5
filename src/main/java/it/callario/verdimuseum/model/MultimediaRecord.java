/*
 * Multimedia entry of a post, stored with Sugar ORM; PostRecord stamps postId on each entry before
 * saving it.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class MultimediaRecord extends SugarRecord {
    @Expose
    public String multimedia_entry_title;
    @Expose
    public String multimedia_entry_description;
    @Expose
    public String multimedia_entry_url;
    String postId;

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
