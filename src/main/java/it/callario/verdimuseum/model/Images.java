/*
 * Four sizes of an attachment image; AttachmentRecord stores the full and thumbnail urls.
 */
package it.callario.verdimuseum.model;

import com.google.gson.annotations.Expose;

class Images {
    @Expose
    ImageURL full;
    @Expose
    ImageURL large;
    @Expose
    ImageURL medium;
    @Expose
    ImageURL thumbnail;
}
