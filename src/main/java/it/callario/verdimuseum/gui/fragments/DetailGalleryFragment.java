/*
 * Shows a list of attachments as swipeable pages, with a row of dot indicators that marks the
 * current page. newInstance sets the list on the fragment directly and also stores a serialized
 * copy in the arguments, and onCreate falls back to that copy when the field is empty.
 * onCreateView finds the pager and the dot row, and onActivityCreated then adds the dots, attaches
 * the adapter and registers the fragment as the page-change listener. The dots must exist before a
 * page is selected, because onPageSelected looks them up by page position.
 */
package it.callario.verdimuseum.gui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.gui.components.CustomViewPager;
import it.callario.verdimuseum.helper.adapters.DetailPagesSlideAdapter;
import it.callario.verdimuseum.model.AttachmentRecord;

import java.util.ArrayList;
import java.util.List;

public class DetailGalleryFragment extends Fragment implements ViewPager.OnPageChangeListener{

    private static final String TAG = DetailGalleryFragment.class.getName();

    private CustomViewPager viewPager;
    private LinearLayout linearLayout_dots;
    /**
     * Index of the highlighted dot. It starts at 0, the page the pager shows first, and only
     * onPageSelected changes it.
     */
    private int oldPosition;
    private List<AttachmentRecord> attachments;

    public static DetailGalleryFragment newInstance(List<AttachmentRecord> attachments) {
        DetailGalleryFragment gallery = new DetailGalleryFragment();

        Bundle args = new Bundle();
        // The list also goes into the arguments, so that a recreated fragment gets it back.
        args.putSerializable("attachments", new ArrayList<>(attachments));

        gallery.setArguments(args);
        gallery.setAttachments(attachments);

        return gallery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built by newInstance already has the field set; after recreation it is null,
        // and the copy in the arguments is read instead.
        if (attachments == null) {
            attachments = (List<AttachmentRecord>) getArguments().getSerializable("attachments");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_poi_detail_gallery, container, false);

        viewPager = rootView.findViewById(R.id.viewpager);
        linearLayout_dots = rootView.findViewById(R.id.ll_dots);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With an empty list no dots are added and the row stays as inflated.
        if(attachments.size() != 0) {
            // From 20 attachments up, the row drops the gravity the layout gave it. For example,
            // 25 attachments add 24 dots that are laid out from the start of the row.
            if (attachments.size() >= 20) {
                linearLayout_dots.setGravity(Gravity.NO_GRAVITY);
            }

            // one dot per attachment beyond the one already in the layout
            for (int i = 0; i < attachments.size() - 1; i++) {
                // Passing the row as root attaches each new dot to it, so child index n is the dot
                // for page n.
                LayoutInflater.from(getActivity()).inflate(R.layout.gallery_dot, linearLayout_dots);
            }
        }
        DetailPagesSlideAdapter adapter = new DetailPagesSlideAdapter(getChildFragmentManager(), attachments);

        viewPager.setAdapter(adapter);
        // Registering this fragment is what lets onPageSelected move the highlight while the user
        // swipes.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the page that is already current changes nothing. Going from page 0 to page 1
        // gives child 1 the selected drawable and resets child 0 to the plain one.
        if(position != oldPosition) {
            linearLayout_dots.getChildAt(position).setBackgroundResource(R.drawable.selecteditem_dot);
            linearLayout_dots.getChildAt(oldPosition).setBackgroundResource(R.drawable.nonselecteditem_dot);
            oldPosition=position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Used by newInstance. A list set here before onCreate takes precedence over the copy in the
     * arguments.
     */
    public void setAttachments(List<AttachmentRecord> attachments) {
        this.attachments = attachments;
    }
}
