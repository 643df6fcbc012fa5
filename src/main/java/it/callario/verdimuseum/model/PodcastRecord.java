/*
 * Podcast entry of a post, stored with Sugar ORM; PostRecord sets both postId and podcastId before
 * saving.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.orm.SugarRecord;

public class PodcastRecord extends SugarRecord {
    @Expose
    public String file;
    @Expose
    public String thumbnail;
    @Expose
    public String descrizione;
    @Expose
    public String titolo;
    String postId;
    /**
     * Not read from JSON; PostRecord sets it to a fresh random UUID while processing the post.
     */
    public String podcastId;

    public String getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(String uuid) {
        this.podcastId = uuid;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
