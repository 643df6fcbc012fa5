/*
 * Category reference nested in a post; PostRecord reads only its id.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Category {
    @Expose
    @SerializedName("id")
    String categoryId;
}
