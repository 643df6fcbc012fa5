/*
 * Stores a post's custom fields, covering contact, address parts, coordinates and hashtags, as a
 * Sugar ORM row tagged with postId. The two relation lists arrive from JSON but are excluded from
 * the table, so processDataToStorage flattens them into JSON strings kept in stored columns.
 * PostRecord sets the postId, runs the flattening and then saves this record.
 */
package it.callario.verdimuseum.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

import org.json.JSONArray;

public class CustomFieldRecord extends SugarRecord {
    @Expose
    String keywords;
    @Expose
    public String phone;
    @Expose
    @SerializedName("addradminarealev1")
    String addrAdminAreaLev1;
    @Expose
    @SerializedName("addradminarealev2")
    String addrAdminAreaLev2;
    @Expose
    @SerializedName("addradminarealev2short")
    String addrAdminAreaLev2Short;
    @Expose
    @SerializedName("addradminarealev3")
    String addrAdminAreaLev3;
    @Expose
    @SerializedName("addrcountry")
    public String addrCountry;
    @Expose
    @SerializedName("addrcountryshort")
    String addrCountryShort;
    @Expose
    @SerializedName("addrfullformatted")
    public String addrFullFormatted;
    @Expose
    @SerializedName("addrlocality")
    public String addrLocality;
    @Expose
    @SerializedName("addrpostalcode")
    public String addrPostalCode;
    @Expose
    @SerializedName("addrroute")
    public String addrRoute;
    @Expose
    @SerializedName("addrstreetnumber")
    String addrStreeNumber;
    /**
     * Coordinates are kept as the text received, not as numbers.
     */
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("main_hashtag")
    public String mainHashtag;
    @Expose
    @SerializedName("social_filtering_hashtag")
    String socialFilteringHashtag;
    @Expose
    @SerializedName("social_publishing_hashtags")
    String socialPublishingHashtags;
    @Expose
    @SerializedName("cluster_poi")
    String clusterPOI;
    @Expose
    @SerializedName("relations_pois")
    @Ignore
    List<String> relationsPois;
    /**
     * Stored form of relationsPois, filled only by processDataToStorage.
     */
    public String relationsPoisJSON;
    @Expose
    @SerializedName("relations_itineraries")
    @Ignore
    List<RelatedItinerary> relationsItineraries;
    public String relationsItinerariesJSON;
    public String postId;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void processDataToStorage() {
        // Gson writes the whole id list, for example ["12","34"]; a null list becomes the text
        // null.
        relationsPoisJSON = new Gson().toJson(relationsPois);
        JSONArray jsonArray = new JSONArray();
        // Only each itinerary's slug is kept, so itineraries with slugs a and b become ["a","b"];
        // this loop needs relationsItineraries to be non-null.
        for (RelatedItinerary relatedItinerary : relationsItineraries) {
            jsonArray.put(relatedItinerary.slug);
        }
        relationsItinerariesJSON = jsonArray.toString();
    }
}
