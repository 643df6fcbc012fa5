/*
 * Renders social posts stored in a JSONArray, reading each element's "date", "text" and "picture"
 * fields. The picture is loaded by Glide with a placeholder, the text is parsed as HTML, and the
 * date is parsed with the ISO-8601 pattern from MDDConstants and shown as dd/MM/yyyy. JSON errors
 * are printed and leave the row unbound, while a bad date shows the default string.
 */
package it.callario.verdimuseum.helper.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import it.callario.verdimuseum.R;
import it.callario.verdimuseum.core.MDDConstants;
import it.callario.verdimuseum.core.MDDUtility;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialFragmentRVAdapter extends RecyclerView.Adapter<SocialFragmentRVAdapter.SocialFragmentRVViewHolder>{

    private static final String TAG = "SocialFragmentRVAdapter";
    private static final String PICTURE_URL = "picture";
    private static final String DATE = "date";
    private static final String TEXT = "text";
    /**
     * Output pattern for the displayed date, for example the 5th of March 2021 becomes 05/03/2021.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    private Context context;
    private JSONArray items;

    public SocialFragmentRVAdapter(Context context, JSONArray items) {
        this.context = context;
        this.items=items;
    }

    public class SocialFragmentRVViewHolder extends RecyclerView.ViewHolder {

        public ImageView mPostImage;
        public TextView mPostText;
        public TextView mPostDate;

        public SocialFragmentRVViewHolder(View view) {
            super(view);

            mPostImage = view.findViewById(R.id.post_image);
            mPostText = view.findViewById(R.id.post_text);
            mPostDate = view.findViewById(R.id.post_date);
        }
    }

    @Override
    public SocialFragmentRVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With an empty array getItemCount is 0, so no holder is asked for in practice.
        if (items.length() == 0) return null;

        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.social_row_element, parent, false);

        return new SocialFragmentRVViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialFragmentRVViewHolder holder, int position) {

        if (items.length() != 0) {

            try {
                // getJSONObject throws JSONException when the element is not an object, and the
                // row then keeps whatever a recycled holder showed before.
                prepareRowData(holder, items.getJSONObject(position));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareRowData(SocialFragmentRVViewHolder holder, JSONObject item) {

        try {

            // getString throws if any of the three keys is missing, so all three are needed before
            // any view is updated.
            String date = item.getString(DATE);
            String text = item.getString(TEXT);
            String imageURL = item.getString(PICTURE_URL);

            prepareRowView(holder, date, text, imageURL);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void prepareRowView(SocialFragmentRVViewHolder holder, String date, String text, String imageURL) {

        Glide.with(context)
                .load(imageURL)
                .placeholder(R.drawable.logo_menu)
                .into(holder.mPostImage);
        // The single-argument Html.fromHtml turns tags in the post text into styled text.
        holder.mPostText.setText(Html.fromHtml(text));

        Date parsedDate;
        try {

            // A new formatter is built on every bind, using the device's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat(MDDConstants.DATE_ISO8601_DATE_FORMATTER);
            parsedDate = formatter.parse(date);
            holder.mPostDate.setText(MDDUtility.convertDateToString(parsedDate, DATE_FORMAT));
        } catch (Exception e) {
            e.printStackTrace();
            holder.mPostDate.setText(context.getString(R.string.default_value));
        }

    }

    @Override
    public int getItemCount() {
        // items must not be null.
        return items.length();
    }
}
