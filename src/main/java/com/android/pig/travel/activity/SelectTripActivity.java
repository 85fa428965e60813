/*
 * Shows the journeys for the current guide number and acts on the one the user taps. The journey
 * list arrives through journeyListCallback, which builds the list and installs the item click
 * handler. With need_result set and neither order flag set, a tap returns the journey's id, cover
 * and name to the caller. With either order flag set, the journey detail is fetched and
 * BookOrOrderCallback shows a BookDialog or opens CreateOrderActivity. Otherwise
 * OpenConsultationCallback opens CreateConsultationActivity. Both started activities use request
 * code 192, whose OK result closes this screen.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.JourneySimpleInfoAdapter;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.JourneyInfo;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.JourneyDetailRequester;
import com.android.pig.travel.request.JourneyListRequester;
import com.android.pig.travel.auth.callback.JourneyDestinationCallback;
import com.android.pig.travel.util.JourneyHelper;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.dialog.BookDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.DestinationInfo;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import com.android.pig.travel.auth.callback.JourneyDetailCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTripActivity extends BaseActivity {
	/** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
	private JourneyDetailCallback detailCallback;
	@BindView(R.id.list_view)
	ListView listView;

	/**
	 * Read from the "user_id" extra and copied into the order info by BookOrOrderCallback.
	 */
	long userId = 0L;

	/**
	 * Created in initViews before the binding; request code 202 results set its date range.
	 */
	BookDialog detailDialog;

	private boolean needResult;

	private JourneyListRequester journeyListLoader = new JourneyListRequester();

	private boolean userCreateOrder = false;

	/**
	 * Also adds a header row on the first page, which shifts tapped positions by one.
	 */
	boolean isCreateOrder = false;

	private JourneyDestinationCallback journeyListCallback = new JourneyDestinationCallback() {
		@Override
		public final void onRequestStart(Cmd cmd, Message data) {
			if (cmd.equals(Cmd.GetJourneteList)) {
				// The loading view appears only for page 1.
				if(journeyListLoader.getPage() == 1){
					showLoadingView();
				}
			}
		}

		@Override
		public final void onError(int code, String msg) {
			hideLoadingView();
			showErrorPage(code, msg);
		}

		@Override
		public final void onJourneyListLoaded(int page, final List<Journey> journeys, boolean hasNext, DestinationInfo de) {
			hideLoadingView();
			// An empty list shows the empty state and leaves the existing list untouched.
			if(journeys.size() == 0){
				showError(EmptyState.noOnlineFun);
				return;
			}
			// The header is added before setAdapter is called on the list below.
			addListHeader(page);
			// A new adapter is built for every loaded page and replaces the previous one.
			CachedItemAdapter adapter = new CachedItemAdapter(context);
			List items = new ArrayList<>();
			for(int i = 0 ; i < ListUtils.safeSize(journeys) ; i++){
				Journey journey = journeys.get(i);
				// Each row shows the name as title, the type name and address on two lines, and
				// the image URL.
				items.add(new JourneySimpleInfoAdapter(journey.name, journey.typeName + "\n" +journey.address, journey.imgUrl));
			}
			adapter.setItems(items);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					Journey journey = null;
					if(isCreateOrder){
						// The header row is counted as position 0, so position 1 maps to journey
						// index 0.
						journey = ListUtils.getOrNull(journeys, i - 1);
					}else{
						journey = ListUtils.getOrNull(journeys, i);
					}
					// A position with no journey behind it is ignored.
					if(journey == null){
						return;
					}

					// Either order flag fetches the journey detail through BookOrOrderCallback.
					// That class opens the dialog unless isCreateOrder is set.
					if(isCreateOrder||userCreateOrder){//需要去订单预填
						JourneyDetailRequester requester = new JourneyDetailRequester();
						requester.addListener(detailCallback = new BookOrOrderCallback(SelectTripActivity.this, journey));
						requester.requestSimpleJourneyDetail(journey.id.longValue());
					}else{
						// Returns the selection to the caller without any detail request.
						if(needResult){//回传数据
							long id = journey.id;
							String coverUrl = journey.imgUrl;
							String name = journey.name;
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putLong("key_journey_id", id);
							bundle.putString("cover_url", coverUrl);
							bundle.putString("journey_name", name);
							intent.putExtras(bundle);
							setResult(Activity.RESULT_OK, intent);
							finish();
							return;
						}
						JourneyDetailRequester requester = new JourneyDetailRequester();
						requester.addListener(detailCallback = new OpenConsultationCallback(SelectTripActivity.this, journey));
						requester.requestSimpleJourneyDetail(journey.id.longValue());

					}
				}
			});
		}
	};

	@Override
	protected final void initViews(Bundle bundle) {
		setContentView(R.layout.activity_selectjourney);
		detailDialog = new BookDialog(this);
		ButterKnife.bind(this);
		isCreateOrder = getIntentBooleanOr("is_create_order", false);
		userId = getIntentLong("user_id");
		userCreateOrder = getIntentBooleanOr("user_create_order", false);
		needResult = getIntentBooleanOr("need_result", false);

		// The journey list is requested only for a positive guide number; otherwise nothing loads.
		int guildId = getGuideNo();
		// The listener is added before the request, so it also receives onRequestStart.
		journeyListLoader.addListener(journeyListCallback);
		if (guildId > 0) {
			journeyListLoader.requestJourneyPage(guildId);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the list callback when the screen is destroyed.
		journeyListLoader.removeListener(journeyListCallback);
	}

	public final void addListHeader(int page){
		// Only the first page in create-order mode gets the header, so it is added once.
		if(isCreateOrder&&page==1){
			View headView = layoutInflater.inflate(R.layout.select_joueney_list_head_view, null);
			listView.addHeaderView(headView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 192 is used by both detail callbacks; an OK result from either closes this
		// screen as well.
		if (resultCode == Activity.RESULT_OK&&requestCode == 192) {
			finish();
		}else if(resultCode == Activity.RESULT_OK&&requestCode == 202){
			// Both times default to 0 when the extras are missing.
			long startTime = data.getLongExtra("key_start_time", 0);
			long endTime = data.getLongExtra("key_end_time", 0);
			if(detailDialog!=null){
				detailDialog.setDateRange(startTime, endTime);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * ThreadMode.ASYNC delivers the event on a background thread; this re-request skips the
	 * positive guide number check made in initViews.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void retry(ClearHistoryEvent data) {
		journeyListLoader.requestJourneyPage(getGuideNo());
	}

	/**
	 * Copies journey and detail fields into a JourneyInfo exactly as assigned below and opens
	 * CreateConsultationActivity with request code 192.
	 */
	static final class OpenConsultationCallback implements JourneyDetailCallback {

		final SelectTripActivity tripActivity;

		final Journey journey;

		OpenConsultationCallback(SelectTripActivity activity, Journey journey) {
			super();
			tripActivity = activity;
			this.journey = journey;
		}

		@Override
		public final void onError(int i, String s) {
			tripActivity.hideLoadingDialog();
			ToastUtils.showToast(tripActivity, s);
		}

		@Override
		public final void onRequestStart(Cmd cmd, Message message) {
			tripActivity.showLoadingDialog();
		}

		@Override
		public final void onJourneyDetailLoaded(JourneyDetail journeydetail) {
			tripActivity.hideLoadingDialog();

			Intent intent = new Intent(tripActivity, CreateConsultationActivity.class);
			JourneyInfo journeyinfo = new JourneyInfo();
			journeyinfo.journeyId = journey.id;
			journeyinfo.title = journey.name;
			journeyinfo.endPlace = journeydetail.address;
			journeyinfo.startPlace = journey.imgUrl;
			journeyinfo.description = journey.typeName;
			journeyinfo.endTime = journeydetail.guide.id;
			journeyinfo.creatorName = journeydetail.guide.avatar;
			journeyinfo.avatarUrl = journeydetail.guide.name;
			journeyinfo.rating = journeydetail.depositPercent;
			journeyinfo.priceItems = JourneyHelper.extractPriceItems(journeydetail);
			intent.putExtra("create_order_info", journeyinfo);
			// Started for result so an OK return finishes this activity through onActivityResult.
			tripActivity.startActivityForResult(intent, 192);
		}
	}

	/**
	 * Shows the booking dialog when isCreateOrder is false, and otherwise builds order info and
	 * opens CreateOrderActivity.
	 */
	static final class BookOrOrderCallback implements JourneyDetailCallback {

		final SelectTripActivity tripActivity;

		final Journey journey;

		BookOrOrderCallback(SelectTripActivity activity, Journey journey) {
			super();
			tripActivity = activity;
			this.journey = journey;
		}

		@Override
		public final void onError(int i, String s) {
			tripActivity.hideLoadingDialog();
			ToastUtils.showToast(tripActivity, s);
		}

		@Override
		public final void onRequestStart(Cmd cmd, Message message) {
			tripActivity.showLoadingDialog();
		}

		@Override
		public final void onJourneyDetailLoaded(JourneyDetail journeydetail) {
			tripActivity.hideLoadingDialog();
			if (!tripActivity.isCreateOrder) {
				// The dialog instance is reused across taps, so it is reset before the new journey
				// and detail are bound.
				tripActivity.detailDialog.reset();
				tripActivity.detailDialog.bindJourney(journey, journeydetail);
				tripActivity.detailDialog.show();
			} else {

				Intent intent = new Intent(tripActivity, CreateOrderActivity.class);
				JourneyInfo journeyinfo = new JourneyInfo();
				// Only the create-order path sets open to true.
				journeyinfo.open = true;
				journeyinfo.startTime = tripActivity.userId;
				journeyinfo.journeyId = journey.id;
				journeyinfo.title = journey.name;
				journeyinfo.endPlace = journey.address;
				journeyinfo.startPlace = journey.imgUrl;
				journeyinfo.endTime = journey.guide.id;

				journeyinfo.rating = journeydetail.depositPercent;
				journeyinfo.priceItems = JourneyHelper.extractPriceItems(journeydetail);
				journeyinfo.days = journey.type;
				intent.putExtra("create_order_info", journeyinfo);
				tripActivity.startActivityForResult(intent, 192);
			}
		}
	}
}
