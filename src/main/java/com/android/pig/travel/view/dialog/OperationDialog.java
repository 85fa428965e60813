/*
 * Shows a centered, untitled list of strings that closes itself after a tap. Builder collects the
 * context and an optional item listener. create wraps the strings in an ArrayAdapter that fills
 * each row's content view, then returns the dialog without showing it.
 */
package com.android.pig.travel.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.pig.travel.R;

public final class OperationDialog extends BaseCenterDialog {

    ListView listView = null;

    /**
     * Protected, so code outside the package gets instances from Builder.create.
     */
    protected OperationDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_operation);
        listView = findViewById(R.id.list_view);
    }


    public static final class Builder {
        private Context context;
        private AdapterView.OnItemClickListener itemClickListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        /**
         * setContext must be called first; the same context also inflates the list rows.
         */
        public OperationDialog create(String[] data) {
            final OperationDialog dialog = new OperationDialog(context);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.adapter_simple_string_list, R.id.content, data);
            dialog.listView.setAdapter(adapter);

            // Without a listener, taps neither report anything nor close the dialog.
            if (itemClickListener != null) {
                dialog.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The listener runs before dismissal, so it sees the dialog still open.
                        itemClickListener.onItemClick(parent, view, position, id);
                        dialog.dismiss();
                    }
                });
            }

            return dialog;
        }
    }

}
