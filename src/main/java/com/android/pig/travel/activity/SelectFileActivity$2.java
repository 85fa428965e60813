package com.android.pig.travel.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.FileUtils;

/**
 * Child-click handler for the file list. It toggles the tapped file and refreshes the size tip and
 * the send button from the adapter's current selection.
 */
class SelectFileActivity$2
    implements android.widget.ExpandableListView.OnChildClickListener
{
    final SelectFileActivity activity;

    SelectFileActivity$2(SelectFileActivity selectfileactivity)
    {
        super();
        activity = selectfileactivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
    {
        // Returning true marks the click as handled by this listener.
        boolean handled = true;

        // Each step checks fileAdapter because it is only created once the file scan has returned
        // results.
        if(activity.fileAdapter != null)
            activity.fileAdapter.toggleChild(groupPosition, childPosition);

        if(activity.fileAdapter != null)
        {
            long selectedFileSize = activity.fileAdapter.getSelectedSize();
            String readableSize = FileUtils.formatFileSize(activity, selectedFileSize);
            activity.chooseTipsView.setText(activity.getString(R.string.choose_file_tip_text_enable, new Object[] {
                readableSize
            }));
        }
        if(activity.fileAdapter != null)
        {
            int selectedCount = activity.fileAdapter.getSelectedCount();
            String txtSend;
            // With nothing selected the button is disabled and shows its plain text. Otherwise it
            // is enabled and shows the count, e.g. 3 selected gives the "enable" text formatted
            // with 3.
            if(selectedCount <= 0)
            {
                activity.sendButton.setEnabled(false);
                txtSend = activity.getString(R.string.choose_file_send_btn_text_normal);
            } else
            {
                activity.sendButton.setEnabled(true);
                txtSend = activity.getString(R.string.choose_file_send_btn_text_enable, new Object[] {
                    Integer.valueOf(selectedCount)
                });
            }
            activity.sendButton.setText(txtSend);
        }
        return handled;
    }
}
