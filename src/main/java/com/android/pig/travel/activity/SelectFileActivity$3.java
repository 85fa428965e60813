package com.android.pig.travel.activity;

import android.os.AsyncTask;

import com.android.pig.travel.adapter.SelectFileAdapter;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.util.FileUtils;

import java.util.Map;

/**
 * Scans files on a worker thread and fills the list on the UI thread. onPreExecute and
 * onPostExecute bracket the scan with the loading dialog.
 */
final class SelectFileActivity$3 extends AsyncTask
{

	final SelectFileActivity activity;

	SelectFileActivity$3(SelectFileActivity selectfileactivity)
	{
		super();
		activity = selectfileactivity;
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Map map = (Map)result;
		activity.hideLoadingDialog();
		// A null or empty result shows the no-file empty state, and fileAdapter stays null.
		if(map != null && map.size() > 0)
		{
			activity.fileAdapter = new SelectFileAdapter(activity, map);
			activity.fileListView.setAdapter(activity.fileAdapter);
			return;
		} else
		{
			activity.showError(EmptyState.noFileFound);
			return;
		}
	}

	@Override
	protected final void onPreExecute()
	{
		activity.showLoadingDialogWithText("\u626B\u63CF\u6587\u4EF6\u4E2D...");
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return FileUtils.getFilesByType();
	}
}
