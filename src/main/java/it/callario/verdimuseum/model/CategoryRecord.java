/*
 * Category row built from JSON and stored with Sugar ORM; id, cat_name and vm_cat_id are renamed
 * to these fields.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class CategoryRecord extends SugarRecord {
    @Expose
    @SerializedName("id")
    public String categoryId;
    @Expose
    @SerializedName("cat_name")
    public String name;
    @Expose
    public int ord;
    @Expose
    public String slug;
    @Expose
    @SerializedName("vm_cat_id")
    public String vmCatId;
}
