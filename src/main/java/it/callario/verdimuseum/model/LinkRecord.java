/*
 * External link of a post, stored with Sugar ORM; PostRecord stamps postId on each one before
 * saving it.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class LinkRecord extends SugarRecord {
    @Expose
    public String link_entry_title;
    @Expose
    public String link_entry_description;
    @Expose
    public String link_entry_url;
    String postId;

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
