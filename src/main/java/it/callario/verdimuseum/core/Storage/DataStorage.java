/*
 * Replaces locally stored category and post data with the contents of JSON arrays, turning each
 * element into a SugarRecord model with the shared Gson from MDDUtility. Each save method first
 * empties the affected tables and then writes every parsed record in one transaction, so after a
 * successful call the tables hold only the latest array.
 */
package it.callario.verdimuseum.core.Storage;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.orm.SugarRecord;

import it.callario.verdimuseum.core.MDDUtility;
import it.callario.verdimuseum.model.AttachmentRecord;
import it.callario.verdimuseum.model.CategoryRecord;
import it.callario.verdimuseum.model.CustomFieldRecord;
import it.callario.verdimuseum.model.LinkRecord;
import it.callario.verdimuseum.model.MultimediaRecord;
import it.callario.verdimuseum.model.PanoramaRecord;
import it.callario.verdimuseum.model.PodcastRecord;
import it.callario.verdimuseum.model.PostRecord;

import java.util.ArrayList;
import java.util.List;

public class DataStorage
{
private static DataStorage mDataInstance;

/**
 * The instance is created on the first call and the same object is returned afterwards; the class
 * keeps no other state.
 */
public static DataStorage getInstance()
    {
	if (mDataInstance == null)
	    {
	    mDataInstance = new DataStorage();
	    }
	return mDataInstance;
    }

public void saveCategories(JsonArray categories)
    {
	// A null or empty array returns at once, so stored categories survive an empty response.
	if (categories != null && categories.size() > 0)
	    {
	    // Rows are deleted before any element is parsed, so if Gson throws on an element the old
	    // rows are already gone and none of the new ones are saved.
	    SugarRecord.deleteAll(CategoryRecord.class);
	    Gson gson = MDDUtility.getGsonObject();
	    List<CategoryRecord> listOfCategory = new ArrayList<>();
	    for (int i = 0; i < categories.size(); i++)
		{
		CategoryRecord categoryRecord = gson.fromJson(categories.get(i).toString(), CategoryRecord.class);
		listOfCategory.add(categoryRecord);
		}
	    SugarRecord.saveInTx(listOfCategory);

	    }
    }

public void saveDetail(JsonArray posts)
    {
	if (posts != null && posts.size() > 0)
	    {

	    // The six related tables are emptied along with posts, and only the list of PostRecord
	    // objects is then passed to saveInTx.
	    SugarRecord.deleteAll(PostRecord.class);
	    SugarRecord.deleteAll(AttachmentRecord.class);
	    SugarRecord.deleteAll(CustomFieldRecord.class);
	    SugarRecord.deleteAll(LinkRecord.class);
	    SugarRecord.deleteAll(MultimediaRecord.class);
	    SugarRecord.deleteAll(PodcastRecord.class);
	    SugarRecord.deleteAll(PanoramaRecord.class);
	    Gson gson = MDDUtility.getGsonObject();
	    List<PostRecord> listOfPost = new ArrayList<>();
	    for (int i = 0; i < posts.size(); i++)
		{
		PostRecord postRecord = gson.fromJson(posts.get(i).toString(), PostRecord.class);
		// Each post runs processDataToStorage before it joins the list, so whatever that call
		// prepares is in place when the batch is saved.
		postRecord.processDataToStorage();
		listOfPost.add(postRecord);
		}
	    SugarRecord.saveInTx(listOfPost);
	    }

    }
}
