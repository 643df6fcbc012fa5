/*
 * Supplies a fragment pager with one DetailImageGalleryFragment per attachment. Each fragment gets
 * its image URL, link and video flag through an arguments Bundle. The page count is taken from the
 * list size once, in the constructor, so later changes to the list do not change getCount.
 * FragmentStatePagerAdapter calls getItem only when it needs a page, and each call builds a fresh
 * fragment with its arguments already set.
 */
package it.callario.verdimuseum.helper.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import it.callario.verdimuseum.gui.fragments.DetailImageGalleryFragment;
import it.callario.verdimuseum.model.AttachmentRecord;

import java.util.List;

public class DetailPagesSlideAdapter extends FragmentStatePagerAdapter {
    private int mAttachmentsLength = 0;
    private List<AttachmentRecord> attachments;

    public DetailPagesSlideAdapter(FragmentManager fm, List<AttachmentRecord> attachments) {
        super(fm);
        this.attachments = attachments;
        // This is a snapshot of the size, so the list should not grow or shrink while the pager
        // uses this adapter.
        mAttachmentsLength = attachments.size();
    }

    @Override
    public Fragment getItem(int position) {

        return initDetailImageGalleryFragment(position);
    }

    @Override
    public int getCount() {
        return mAttachmentsLength;
    }

    private DetailImageGalleryFragment initDetailImageGalleryFragment(final int position) {
        DetailImageGalleryFragment itemFragment = DetailImageGalleryFragment.newInstance();

        Bundle bundle = new Bundle();
        // Both branches below overwrite "link", so this first value never reaches the fragment.
        bundle.putString("link", attachments.get(position).attachmentDesc);

        // The match is case-sensitive, and attachmentDesc must not be null. For a video, the
        // thumbnail is shown and the full URL is passed as the link. For an image, the full URL is
        // shown and the link is left empty.
        if(attachments.get(position).attachmentDesc.contains("Video")) {
            bundle.putString("imageURL", attachments.get(position).thumbnailImageURL);
            bundle.putString("link", attachments.get(position).fullImageURL);
            bundle.putBoolean("isVideo", true);
        } else {
            bundle.putString("imageURL", attachments.get(position).fullImageURL);
            bundle.putString("link", "");
            bundle.putBoolean("isVideo", false);
        }

        itemFragment.setArguments(bundle);

        return itemFragment;
    }
}
