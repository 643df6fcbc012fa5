/*
 * Maps one post from JSON and stores it with Sugar ORM, spreading nested data over several tables.
 * Fields marked @Ignore hold JSON-only structures. processDataToStorage copies what is needed from
 * them into stored columns and saves the child records: custom fields, attachments, links,
 * multimedia, panoramas and podcasts. It stamps each child with this post's postId. It must run
 * after deserialization has filled postId, and it does not save the post row itself.
 */
package it.callario.verdimuseum.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PostRecord extends SugarRecord {
    @Expose
    String author;
    @Expose
    String permalink;
    @Expose
    String guid;
    @Expose
    String status;
    @Expose
    public String title;
    @Expose
    public String excerpt;
    @Expose
    public String slug;
    @Expose
    public String content;
    @Expose
    @SerializedName("id")
    public String postId;
    @Expose
    @SerializedName("date")
    Date dateCreation;
    @Expose
    @SerializedName("modified")
    Date dateModified;
    /**
     * Kept as an untyped Object and converted to a JsonObject in processDataToStorage to read the
     * beacon fields.
     */
    @Ignore
    @Expose
    Object beacon;
    /**
     * Filled from beacon by processDataToStorage; left null or zero when the beacon is missing or
     * incomplete.
     */
    public String beaconId;
    public int beaconIdMayor;
    public int beaconIdMinor;
    public String beaconLatitude;
    public String beaconLongitude;
    public long beaconLastScan;
    @Expose
    @Ignore
    Category category;
    public String categoryId;
    @Expose
    @SerializedName("featured_image")
    @Ignore
    FeaturedImage featuredImage;
    public String featuredImageURL;
    public String featuredImageWP;
    @Expose
    @SerializedName("certificazioni_poi")
    public boolean certificazioniPoi;
    @Expose
    @SerializedName("panoramic_photo")
    @Ignore
    List<PanoramaRecord> panoramicPhoto;
    @Expose
    @SerializedName("multimedia")
    @Ignore
    List<MultimediaRecord> multimedia;
    @Expose
    @SerializedName("custom_fields")
    public CustomFieldRecord customFieldRecord;
    @Expose
    @SerializedName("touring_guides")
    @Ignore
    List touringGuides;
    @Expose
    @SerializedName("attachments")
    @Ignore
    List<AttachmentRecord> attachments;
    public String coverImageURL;
    @Expose
    @SerializedName("podcasts")
    @Ignore
    List<PodcastRecord> podcasts;
    @Expose
    @SerializedName("oasi_video_360")
    public String oasiVideo360;
    @Expose
    @SerializedName("links")
    @Ignore
    List<LinkRecord> links;
    @Expose
    @SerializedName("oasi_podcast")
    public String oasiPodcast;
    @Expose
    @SerializedName("realta_aumentata")
    public String realtaAumentata;
    @Expose
    public String spotify;

    public void processDataToStorage() {
        Gson gson = new Gson();
        // category, featuredImage, customFieldRecord and every list below must be non-null, or
        // this method throws partway; rows saved before that point stay saved.
        categoryId = category.categoryId;
        featuredImageURL = featuredImage.url;
        featuredImageWP = featuredImage.wp;

        // The postId is set before the custom field processing and save, so the stored row carries
        // this post's id.
        customFieldRecord.setPostId(postId);
        customFieldRecord.processDataToStorage();
        customFieldRecord.save();
        try {
            // A missing beacon gives JsonNull, whose getAsJsonObject throws, and a missing key
            // makes get return null and the next call throw. Both failures are caught and keep the
            // fields already set: an object with id but no id_mayor leaves beaconId set and the
            // rest at their defaults.
            JsonElement jsonElement = gson.toJsonTree(beacon);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            beaconId = jsonObject.get("id").getAsString();
            beaconIdMayor = jsonObject.get("id_mayor").getAsInt();
            beaconIdMinor = jsonObject.get("id_minor").getAsInt();
            beaconLatitude = jsonObject.get("latitude").getAsString();
            beaconLongitude = jsonObject.get("longitude").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each attachment also copies its full and thumbnail URLs out of its nested images before
        // it is saved.
        for (AttachmentRecord attachment : attachments) {
            attachment.setPostId(postId);
            attachment.processDataToStorage();
            attachment.save();
        }
        for (LinkRecord link : links) {
            link.setPostId(postId);
            link.save();
        }
        for (MultimediaRecord multimediaRecord : multimedia) {
            multimediaRecord.setPostId(postId);
            multimediaRecord.save();
        }
        for (PanoramaRecord panoramaRecord : panoramicPhoto) {
            panoramaRecord.setPostId(postId);
            panoramaRecord.save();
        }
        for (PodcastRecord podcast : podcasts) {
            podcast.setPostId(postId);
            // A new random UUID is drawn for every podcast on every call, so podcast ids do not
            // depend on the JSON.
            podcast.setPodcastId(UUID.randomUUID().toString());
            podcast.save();
        }
    }
}
