/*
 * Fills a Spinner from a SparseArray of strings and reports each selection as its position, key
 * and value. Callers chain setDefault, setData and setClickHandler, then call init with the
 * spinner's view id; the setters must run first, because init reads the fields as they are at that
 * moment. init does nothing when no data was set. Entries appear in the array's index order, so
 * adapter positions and array indexes line up. The default key picks the initially selected entry.
 */
package it.callario.verdimuseum.vr;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import it.callario.verdimuseum.R;

public class SpinnerHelper {

    private Activity activity;

    private SparseArray<String> data;
    private ClickHandler clickHandler;

    public interface ClickHandler {
        void onSpinnerClicked(int position, int key, String value);
    }

    /**
     * Stays 0 when setDefault is never called.
     */
    private int defaultKey;


    public SpinnerHelper(Activity activity) {
        this.activity = activity;
    }

    public SpinnerHelper setDefault(int key) {
        this.defaultKey = key;
        return this;
    }

    public SpinnerHelper setData(SparseArray<String> data) {
        this.data = data;
        return this;
    }

    public SpinnerHelper setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        return this;
    }

    public void init(int resId) {
        if (data == null) {
            return;
        }

        Spinner spinner = activity.findViewById(resId);
        // The closed spinner uses the app's own item layout and the open list uses the platform
        // dropdown layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (int i = 0; i < data.size(); i++) {
            adapter.add(data.valueAt(i));
        }
        spinner.setAdapter(adapter);

        // A position of -1 is replaced by 0, the first entry.
        int position = data.indexOfKey(defaultKey);
        if (position == -1) {
            position = 0;
        }
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to a SparseArray index because the adapter was filled
                // in index order.
                int key = data.keyAt(position);
                String value = data.valueAt(position);
                if (clickHandler != null) {
                    clickHandler.onSpinnerClicked(position, key, value);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Equivalent to calling the constructor; it reads better at the start of a setter chain.
     */
    public static SpinnerHelper with(Activity activity) {
        return new SpinnerHelper(activity);
    }
}
