package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.io.Serializable;

/**
 * Serializable so that a gallery can keep its attachments in its arguments; images, which is not
 * stored, is null on the records read back from the database.
 */
public class AttachmentRecord extends SugarRecord implements Serializable {
    @Expose
    @SerializedName("id")
    String attachmentId;
    @Expose
    @SerializedName("description")
    public String attachmentDesc;
    @Expose
    @Ignore
    Images images;
    @Expose
    public String fullImageURL;
    public String largeImageURL;
    public String mediumImageURL;
    public String thumbnailImageURL;
    String postId;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * images, images.full and images.thumbnail must all be non-null here, or this throws
     * NullPointerException.
     */
    public void processDataToStorage() {
        fullImageURL = images.full.url;
        thumbnailImageURL = images.thumbnail.url;
    }
}
