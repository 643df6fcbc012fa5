/*
 * Coordinates the content download and the local database queries. getBlockData registers a
 * listener with MDDNetwork and then starts the download. Each block that arrives replaces its
 * tables in the SugarORM database on a new thread, then notifies the PATServiceListener with the
 * number of blocks finished so far. getSocialNetworkPosts swaps that network listener for one that
 * forwards social results to the SocialPostsServiceListener. emptyDb and
 * checkIfNeedToDownloadBlockData decide at launch whether to download, using an intent extra and
 * the last-update time in shared preferences, and the remaining methods read stored records.
 */
package it.callario.verdimuseum.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.obreto.lib.data.storage.StorageUtility;
import com.orm.SugarRecord;

import it.callario.verdimuseum.gui.activities.SplashScreenActivity;
import it.callario.verdimuseum.helper.utilities.SettingsManager;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.CustomFieldRecord;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PanoramaRecord;
import it.callario.verdimuseum.model.PodcastRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDDService {

    /**
     * The download callbacks call these listeners directly, so set them before starting a
     * download.
     */
    private static SocialPostsServiceListener mSPListener;
    private static PATServiceListener mListener;

    public interface PATServiceListener {
        /**
         * Callers pass the expected block count as countBlock and the number of finished blocks as
         * totalCountBlock. For example, after the first of two blocks the values are 2 and 1.
         */
        void OnNetworkFinishToDownloadData(boolean isSuccessful, String errorCode, String errorMessage, int countBlock, int totalCountBlock);
    }
    public static void setPATServiceListener(PATServiceListener listener) {
        mListener = listener;
    }

    public interface SocialPostsServiceListener {
        void OnNetworkFinishToDownloadData(boolean isSuccessful, JSONObject jObject, int statusCode);
    }
    public static void setSocialPostsServiceListener(SocialPostsServiceListener listener) {
        mSPListener = listener;
    }


    /**
     * Returns true when the launch follows a language change, or when no last-update time has been
     * saved.
     */
    public static boolean emptyDb(Activity activity) {

        Boolean systemLangChanged=null;
        // getBoolean returns false when the key is missing, so only an explicit true extra counts
        // as a language change.
        if(activity.getIntent().getExtras()!=null)
            systemLangChanged = activity.getIntent().getExtras().getBoolean(MDDConstants.SYSTEM_LANGUAGE_CHANGED);
        SharedPreferences sp = activity.getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String latestUpdate = sp.getString(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, "");

        if(systemLangChanged!=null && systemLangChanged) {
            // Removing the timestamp makes both this method and checkIfNeedToDownloadBlockData
            // treat the data as never downloaded, until a new timestamp is saved.
            sp.edit().remove(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE).apply();
            return true;
        }

        return latestUpdate.isEmpty();
    }

    //Controlla se scaricare i dati. Se il lancio segue il cambiamento del linguaggio di default, forza il download
    //forzatura anche se la data ultimo aggiornamento supera le 24 ore
    public static boolean checkIfNeedToDownloadBlockData(SplashScreenActivity activity) {

        // A Boolean rather than a boolean, so null can mean the intent had no extras.
        Boolean systemLangChanged=null;
        boolean downloadAllData = false;

        if(activity.getIntent().getExtras()!=null)
            systemLangChanged = activity.getIntent().getExtras().getBoolean(MDDConstants.SYSTEM_LANGUAGE_CHANGED);

        SharedPreferences sp = activity.getSharedPreferences(MDDConstants.SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        String latestUpdate = sp.getString(MDDConstants.SHARED_PREFERENCE_KEY_LATEST_UPDATE, "");
        // Stays 0 if either date fails to parse. The 24-hour test is then false and the download
        // is skipped.
        long diffInHours = 0;

        // This value is parsed with the same "dd/MM/yyyy HH:mm" pattern as the stored timestamp,
        // so it has to be in that format.
        String currentDate = SettingsManager.generateDate();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
        //nuovo cambiamento linguaggio
        if(systemLangChanged!=null && systemLangChanged)
            return true;

        //controllo ultimo agg.
        if (!latestUpdate.equals("")){
            Date lastUpdate = null;
            try {
                lastUpdate = sdf.parse(latestUpdate);
                Date now = sdf.parse(currentDate);
                long diffInMS = now.getTime() - lastUpdate.getTime();
                // Integer division truncates, so a gap of 23h59m gives 23 and the download waits
                // until a full 24 hours have passed.
                diffInHours = diffInMS / (60 * 60 * 1000);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // se differenza piu' o uguale di 24h
            downloadAllData = diffInHours >= 24;
        } else {
            //primo aggiornamento
            downloadAllData = true;
        }

        return downloadAllData;

    }

    public static void getBlockData() {

        // Replaces any listener that getSocialNetworkPosts set earlier.
        MDDNetwork.setTSNNetworkListener(new MDDNetwork.TSNNetworkListener() {
            @Override
            public void OnNetworkFinishToDownloadDataBlock(final boolean isSuccessfull, final JSONArray listItems, String code, String message, int countBlockRegisters, final List<String> listEntityDownloaded, final String entity) {

                // Each block gets its own thread, so the two blocks may write to the database at
                // the same time. The PATServiceListener is also called from that background
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure listItems is null, so the tables are left as they are and
                        // only the listener is notified.
                        if(listItems!=null) {
                            //distruggo vecchia tabella e ri-inserisco dati
                            if (entity.equals(MDDConstants.ENTITY_CATEGORY)) {
                                // Deleting first and then inserting replaces the whole table with
                                // the server's copy. For posts, the attachment, custom field,
                                // link, multimedia, podcast and panorama tables are cleared as
                                // well.
                                SugarRecord.deleteAll(CategoryRecord.class);
                            } else if (entity.equals(MDDConstants.ENTITY_POST)){
                                SugarRecord.deleteAll(PostRecord.class);
                                SugarRecord.deleteAll(AttachmentRecord.class);
                                SugarRecord.deleteAll(CustomFieldRecord.class);
                                SugarRecord.deleteAll(LinkRecord.class);
                                SugarRecord.deleteAll(MultimediaRecord.class);
                                SugarRecord.deleteAll(PodcastRecord.class);
                                SugarRecord.deleteAll(PanoramaRecord.class);
                            }

                            try {

                                Gson gson = MDDUtility.getGsonObject();
                                List<CategoryRecord> categoryRecords = new ArrayList<>();
                                List<PostRecord> postRecords = new ArrayList<>();

                                // Each element is mapped by Gson to the record class for this
                                // entity. Only one of the two lists gets entries per block, so the
                                // other saveInTx call receives an empty list.
                                for (int i = 0; i < listItems.length(); i++) {
                                    JSONObject object = listItems.getJSONObject(i);

                                    if (entity.equals(MDDConstants.ENTITY_CATEGORY)) {
                                        CategoryRecord categoryRecord = gson.fromJson(object.toString(), CategoryRecord.class);
                                        categoryRecords.add(categoryRecord);
                                    } else if (entity.equals(MDDConstants.ENTITY_POST)) {

                                        PostRecord postRecord = gson.fromJson(object.toString(), PostRecord.class);
                                        postRecord.processDataToStorage();
                                        postRecords.add(postRecord);

                                    }

                                }

                                // Each list is saved in a single transaction.
                                SugarRecord.saveInTx(categoryRecords);
                                SugarRecord.saveInTx(postRecords);

                            } catch (JSONException e) {
                                // A malformed element stops the loop before saveInTx runs, which
                                // leaves the table emptied above. The listener is still called
                                // afterwards.
                                Log.e("JSONException", e.getLocalizedMessage());
                            }
                        }
                        // Called for every block, whether it succeeded or failed. When
                        // listEntityDownloaded.size() reaches countBlockRegisters, the listener
                        // knows all blocks have finished.
                        mListener.OnNetworkFinishToDownloadData(isSuccessfull, code, message, countBlockRegisters, listEntityDownloaded.size());
                    }
                }).start();

            }

            @Override
            public void OnNetworkFinishToDownloadDataBlock(boolean isSuccessfull, JSONObject listObjects, int code) {
            }
        });
        //inizia il download
        MDDNetwork.getDataBlockRegisters();
    }

    public static void getSocialNetworkPosts() {

        // Replaces the block listener. Any block callbacks still pending from getBlockData are
        // then only forwarded to the PATServiceListener and are not stored.
        MDDNetwork.setTSNNetworkListener(new MDDNetwork.TSNNetworkListener() {
            @Override
            public void OnNetworkFinishToDownloadDataBlock(boolean isSuccessfull, JSONArray listObject, String errorCode, String errorMessage, int countBlockRegisters, List<String> listEntityDownloaded, String entity) {

                mListener.OnNetworkFinishToDownloadData(isSuccessfull, errorCode, errorMessage, countBlockRegisters, listEntityDownloaded.size());

            }

            @Override
            public void OnNetworkFinishToDownloadDataBlock(boolean isSuccessfull, JSONObject listObjects, int code) {
                mSPListener.OnNetworkFinishToDownloadData(isSuccessfull, listObjects, code);
            }
        });
        MDDNetwork.getSocialDataBlockRegisters();
    }


    public static List<CategoryRecord> getCategories(){
        // Categories come back sorted by their ord column.
        return SugarRecord.findWithQuery(CategoryRecord.class, "Select * from Category_Record order by ord");
    }

    public static List<PostRecord> getAllPosts(){
        return SugarRecord.findWithQuery(PostRecord.class, "Select * from Post_Record order by title");
    }

    public static List<PostRecord> getAllPostsWhereText(String text){
        // The text is matched as a substring of the title or excerpt through bound LIKE
        // parameters. A % or _ inside the text acts as a wildcard.
        return SugarRecord.findWithQuery(PostRecord.class, "Select * from Post_Record where title like ? or excerpt like ? order by title", "%" + text + "%", "%" + text + "%");
    }

    public static List<PostRecord> getPosts(String categoryID){
        return SugarRecord.findWithQuery(PostRecord.class, "Select * from Post_Record where category_id = ? order by title", categoryID);
    }

    public static List<PostRecord> getPostData(String post_id){
        // A null or empty id returns null rather than an empty list, so callers must check for
        // null.
        if(!TextUtils.isEmpty(post_id)){
            return SugarRecord.findWithQuery(PostRecord.class, "Select * from Post_Record where post_id = ?", post_id);
        } else {
            return null;
        }
    }

    public static List<AttachmentRecord> getAttachments (String postId){
        return SugarRecord.findWithQuery(AttachmentRecord.class, "Select * from Attachment_Record where post_id = ?", postId);
    }

    public static List<LinkRecord> getLinks (String postId){
        return SugarRecord.findWithQuery(LinkRecord.class, "Select * from Link_Record where post_id = ?", postId);
    }

    public static List<MultimediaRecord> getMultimedia (String postId){
        return SugarRecord.findWithQuery(MultimediaRecord.class, "Select * from Multimedia_Record where post_id = ?", postId);
    }

    public static List<PodcastRecord> getPodcast (String postId){
        return SugarRecord.findWithQuery(PodcastRecord.class, "Select * from Podcast_Record where post_id = ?", postId);
    }

    /**
     * postIds is a comma-separated list in the format findPostsWhereIn accepts.
     * getRelatedItineraries matches on slug in the same way.
     */
    public static List<PostRecord> getRelatedPosts(String postIds){
        return findPostsWhereIn("post_id", postIds);
    }
    public static List<PostRecord> getRelatedItineraries(String slugs){
        return findPostsWhereIn("slug", slugs);
    }

    //ricerca post con lista di valori separati da virgola (eventualmente tra apici)
    private static List<PostRecord> findPostsWhereIn(String column, String values) {
        List<String> args = new ArrayList<>();
        if (values != null) {
            for (String value : values.split(",")) {
                String v = value.trim();
                // A single-quoted item is unquoted and its doubled quotes collapse, so 'a''b'
                // becomes a'b. A double-quoted item is only unquoted.
                if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                    v = v.substring(1, v.length() - 1).replace("''", "'");
                } else if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                // Empty items, such as the middle one in "a,,b", are skipped.
                if (!v.isEmpty()) {
                    args.add(v);
                }
            }
        }
        // With no usable values, an empty list is returned without running a query.
        if (args.isEmpty()) {
            return new ArrayList<>();
        }
        // For example, "1, '2'" gives args [1, 2] and placeholders "?,?". The column name is
        // concatenated into the SQL, and the two callers only pass fixed names.
        String placeholders = TextUtils.join(",", Collections.nCopies(args.size(), "?"));
        return SugarRecord.findWithQuery(PostRecord.class, "Select * from Post_Record where " + column + " IN (" + placeholders + ") order by title", args.toArray(new String[0]));
    }

    public static CategoryRecord getCategory(String categoryId) {
        List<CategoryRecord> categoryRecordList = CategoryRecord.findWithQuery(CategoryRecord.class, "Select * from Category_Record where category_id = ?", categoryId);
        // Returns the first match, or null when nothing matches.
        return categoryRecordList!=null && categoryRecordList.size() > 0 ?  categoryRecordList.get(0) : null;
    }

    public static List<PanoramaRecord> getPanoramicPhotos(String postId) {
        return SugarRecord.findWithQuery(PanoramaRecord.class, "Select * from Panorama_Record where post_id = ?", postId);
    }

    public static PostRecord getPost(Beacon beacon) {
        List<PostRecord> postRecordList = SugarRecord.findWithQuery(PostRecord.class, "Select * from Post_Record where beacon_id = ?",
                beacon.getId1().toString().toUpperCase());
        if(postRecordList!=null && postRecordList.size()>0)
            return postRecordList.get(0);
        else
            return null;
    }

    public static List<PodcastRecord> getPodcastFavorite() {
        List<PodcastRecord> allPodcasts = SugarRecord.findWithQuery(PodcastRecord.class, "Select * from Podcast_Record");
        // Favourite IDs are read from storage under the key FAVORITES. The result keeps their
        // order, and each ID matches, ignoring case, the first podcast with that podcastId.
        ArrayList<Object> favoritePodcastID = StorageUtility.getListObject("FAVORITES", String.class);
        ArrayList<PodcastRecord> favoritePodcastList = new ArrayList<>();

        for (String id : (ArrayList<String>) (ArrayList) favoritePodcastID) {
            for (PodcastRecord record : allPodcasts) {
                if (id.equalsIgnoreCase(record.podcastId)) {
                    favoritePodcastList.add(record);
                    break;
                }
            }
        }
        return favoritePodcastList;
    }
}
