/*
 * Runs a multi-page itinerary template form for one journey schedule. The template is loaded by
 * template and schedule id, and its day-schedule section is expanded into one row per day plus an
 * "add day" row. The adapter shows the current page's sections. Edits are routed by the action URL
 * host or by request code back into the template. Every template change builds a new template,
 * stores it with setTemplate, then re-renders through saveTemplate. The next button checks
 * required items, flattens every item of every page into id/value pairs and saves them, then
 * follows the page's action URL.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.TemplateSectionAdapter;
import com.android.pig.travel.manager.ItineraryTemplateLoader;
import com.android.pig.travel.module.json.ScheduleValue;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.DeleteDaySchedulePresenter;
import com.android.pig.travel.request.SchedulingSaver;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.dialog.OperationDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateScheduleActivity extends BaseTemplateActivity {
	/** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
	Object dayCallback;
	Object saveCallback;
	/**
	 * Both ids are read from the launching intent in initViews and default to 0 when the extra is
	 * missing; scheduleId is also passed to every screen opened from here.
	 */
	int templateId;
	int scheduleId;

	private TemplateSectionAdapter adapter;
	private TextView nextButton;
	DeleteDaySchedulePresenter dayManager = new DeleteDaySchedulePresenter();
	SchedulingSaver saveManager = new SchedulingSaver();
	private ItineraryTemplateLoader templateLoader = new ItineraryTemplateLoader();

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_create_itinerary;
	}

	@Override
	protected final void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		nextButton = findViewById(R.id.btn_next_step);
		findViewById(R.id.btn_last_step).setVisibility(View.GONE);

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A non-null result is the first required item still unfilled; its title goes into
				// the toast and nothing is sent.
				ItineraryItem item = findRequiredItem();
				if (item != null) {
					ToastUtils.showToast(CreateScheduleActivity.this,
							getResources().getString(R.string.toast_fill_necessary_item, item.title));
					return;
				}
				// Read before the save starts so the success callback can route by this page's
				// URL.
				final String actionUrl = getTemplate().itineraryPages.get(getPageIndex()).actionUrl;

				final RequestCallback callback = new RequestCallback() {
					@Override
					public void onRequestStart(Cmd cmd, Message msg) {
						showLoadingDialogWithText("");
					}

					@Override
					public void onSuccess() {
						// The callback detaches itself on both success and error, so a later save
						// never reaches a stale listener.
						saveManager.removeListener(this);
						hideLoadingDialog();

						if (!TextUtils.isEmpty(actionUrl)) {
							Uri uri = Uri.parse(actionUrl);
							String host = uri.getHost();
							if ("schedulingInput".equals(host)) {
								// A missing or non-numeric templateId makes Integer.valueOf throw;
								// the broad catch logs it and no screen opens.
								String templateId = uri.getQueryParameter("templateId");
								try {
									Navigator.openCreateSchedule(CreateScheduleActivity.this,
											Integer.valueOf(templateId), scheduleId);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if ("schedulingReceiver".equals(host)) {
								Intent intent = new Intent(CreateScheduleActivity.this, ScheduleReceptionActivity.class);
								intent.putExtra("journey_schedule_id", scheduleId);
								// Request 242 is handled in onActivityResult, which finishes this
								// screen with result 233.
								startActivityForResult(intent, 242);
							}
						} else {
							// With no action URL the save is the last step, so the screen closes
							// with RESULT_OK.
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onError(int errorCode, String errorMessage) {
						saveManager.removeListener(this);
						hideLoadingDialog();

						ToastUtils.showToast(CreateScheduleActivity.this, errorMessage);
					}
				};

				// Items from all pages are sent, not only the current page; each becomes an
				// id/value pair, e.g. item id 7 with value "abc" becomes id 7, value "abc".
				final List<ItineraryDataItem> list = new ArrayList<>();
				final ItineraryTemplate template = getTemplate();
				if (template != null) {
					for (ItineraryPage page : template.itineraryPages) {
						for (ItinerarySection section : page.itinerarySections) {
							for (ItineraryItem item1 : section.itineraryItems) {
								ItineraryDataItem dataItem = new ItineraryDataItem.Builder()
										.id(item1.id)
										.value(item1.value)
										.build();
								list.add(dataItem);
							}
						}
					}
					// The field keeps the anonymous callback reachable for as long as the request
					// runs.
					saveCallback = callback;
					saveManager.addListener(callback);
					saveManager.saveScheduling(scheduleId, templateId, list);
				}
			}
		});

		RecyclerView listView = findViewById(R.id.itinerary_list);
		listView.setLayoutManager(new LinearLayoutManager(this));
		listView.addItemDecoration(new BottomDividerDecoration());
		adapter = new TemplateSectionAdapter(this);
		// Value changes arrive in itemListener; day-row clicks, long clicks and the add-day row
		// arrive in pageListener.
		adapter.setValueListener(itemListener);
		adapter.setItemListener(pageListener);
		listView.setAdapter(adapter);

		Intent intent = getIntent();
		templateId = intent.getIntExtra("templateId", 0);
		scheduleId = intent.getIntExtra("journey_schedule_id", 0);

		// Views and the adapter must exist first, because the load callback re-renders through
		// saveTemplate.
		loadTemplate(templateId);
	}

	@Override
	public final void saveTemplate(ItineraryTemplate template, int index) {

		if (template != null) {
			adapter.replaceAll(template.itineraryPages.get(index).itinerarySections);
			String tips = template.itineraryPages.get(getPageIndex()).nextPageTips;

			// An empty nextPageTips hides the next button, so such a page has no save action.
			if (!TextUtils.isEmpty(tips)) {
				nextButton.setVisibility(View.VISIBLE);
				nextButton.setText(tips);
			} else {
				nextButton.setVisibility(View.GONE);
			}

			String title = template.itineraryPages.get(getPageIndex()).title;
			setToolbarTitle(title);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key closes with result 245 and the schedule id; any other key returns
		// false without reaching super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithSuccess();
			return true;
		}
		return false;
	}

	@Override
	protected final View.OnClickListener createBackClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithSuccess();
			}
		};
	}

	/**
	 * 点击重试事件，重新加载模板
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRetryEvent(ClearHistoryEvent event) {
		// Reloads with the id stored in initViews, so the retry asks for the same template.
		loadTemplate(templateId);
	}

	@Override
	protected final void onEditStarted(String actionUrl, ItineraryItem item, int sectionIndex, int itemIndex) {
		Uri uri = Uri.parse(actionUrl);
		String uriHost = uri.getHost();

		if ("bindWechat".equals(uriHost)) {
			onEditPrepared(getPendingEdit());
		} else if ("serviceArea".equals(uriHost)) {
			Navigator.openServiceArea(this, item, getTemplate().id, sectionIndex, itemIndex);
		} else if ("language".equals(uriHost)) {
			Navigator.openLanguageSelect(this, item, getTemplate().id, sectionIndex, itemIndex);
		} else if ("mobileVerify".equals(uriHost)) {
			RouterUtils.open(this, actionUrl, true, 0);
		} else if ("idVerify".equals(uriHost)) {
			RouterUtils.open(this, actionUrl, true, 0);
		} else if ("emailVerify".equals(uriHost)) {
			RouterUtils.open(this, actionUrl, true, 0);
		} else if ("album".equals(uriHost)) {
			// The album route is the only RouterUtils call here with a non-zero request code, 225.
			RouterUtils.open(this, actionUrl, true, 225);
		} else if ("calculatePrice".equals(uriHost)) {
			final String type = uri.getQueryParameter("type");
			Navigator.openBrowser(this, type, "");
		} else if ("schedulingInput".equals(uriHost)) {
			String templateIdStr = uri.getQueryParameter("templateId");
			try {
				// The same non-numeric templateId handling as the next button, here catching only
				// NumberFormatException.
				Navigator.openCreateSchedule(this, Integer.valueOf(templateIdStr), scheduleId);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		} else if ("selectCar".equals(uriHost)) {
			Navigator.openCarList(this, sectionIndex, itemIndex);
		} else if ("newPageInput".equals(uriHost)) {
			// "newPageInput" picks an editor by item type; a null type or any type not listed does
			// nothing. Only SELECT stays on this screen, as a dialog.
			if (item.itineraryItemType == null) {
				// Do Nothing
			} else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT) {
				Navigator.openTextInput(this, item, getTemplate().id, sectionIndex, itemIndex, 1);
			} else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA) {
				Navigator.openTextArea(this, item, getTemplate().id, sectionIndex, itemIndex, 1);
			} else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_CHECKBOX) {
				Navigator.openMultiChoice(this, item, getTemplate().id, sectionIndex, itemIndex, 1);
			} else if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT) {
				showOptionDialog(item);
			}
		} else if ("selectCity".equals(uriHost)) {
			// The city selector receives no section or item index.
			Navigator.openCitySelector(this, true);
		} else {
			RouterUtils.open(this, actionUrl, false, 0);
		}
	}

	/**
	 * Builds one day row of the schedule section. Its id is 0, it is not required, and its value
	 * is one day's data as a JSON string or empty for a blank day. Both loadTemplate and the
	 * add-day result use it, so all day rows share this shape.
	 */
	private ItineraryItem createTitleItem(String value) {
		String title = getResources().getString(R.string.default_schedule_title);
		return new ItineraryItem.Builder()
				.id(0)
				.title(title)
				.value(value)
				.notNull(false)
				.placeholder("请安排当天的行程")
				.itineraryItemType(ItineraryItemType.ITINERARY_ITEM_TYPE_TRAVEL_SCHEDULE)
				.build();
	}

	/**
	 * 监听条目值改变
	 */
	private TemplateSectionAdapter.ValueChangeListener itemListener = new TemplateSectionAdapter.ValueChangeListener() {

		@Override
		public void onItemRemoved(int sectionIndex, int itemIndex) {
		}

		@Override
		public void onImagesChanged(int sectionIndex, int itemIndex, int imageIndex, List<String> imageList, String requestCode) {
		}

		@Override
		public void onUploadClick(int sectionIndex, int itemIndex, String id) {
		}

		@Override
		public void onValueChanged(ItineraryItem item, String value, int sectionIndex, int itemIndex) {
			// Items flagged as relative first push the new value to the items they relate to in
			// the same section.
			if (Wire.get(item.isRelativeItem, false)) {
				updateRelativeItem(item, sectionIndex, value, "");
			}

			// A switch or select can change which other items apply. So the stored item is
			// replaced, the whole template is refreshed, and the page is redrawn. Other types only
			// replace the one item without a redraw.
			if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_SWITCH
					|| item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT) {
				ItineraryItem tempItem = getItem(sectionIndex, itemIndex);
				replaceItem(tempItem, value, "", sectionIndex, itemIndex, false);
				ItineraryTemplate template = InputTypeUtils
						.refreshTemplate(getTemplate());
				setTemplate(template);
				saveTemplate(getTemplate(), getPageIndex());
			} else {
				replaceItem(item, value, "", sectionIndex, itemIndex, false);
			}
		}

		@Override
		public void onActionClick(String actionUrl, int sectionIndex, int itemIndex, ItineraryItem item) {
			startEdit(actionUrl, item, sectionIndex, itemIndex);
		}
	};


	@Override
	protected final void onTextValueSet(String value, String displayText, PendingEdit pending) {
		// A text value chosen in a dialog lands on the item recorded in the pending edit, with its
		// display text.
		updateItem(value, displayText, pending.sectionIndex, pending.itemIndex, true);
	}

	/**
	 * 监听按钮事件
	 */
	private TemplateSectionAdapter.ItemActionListener pageListener = new TemplateSectionAdapter.ItemActionListener() {
		@Override
		public void onScheduleLongClick(final ItineraryItem item, final int sectionIndex, final int itemIndex) {
			OperationDialog.Builder builder = new OperationDialog.Builder();
			builder.setContext(context);
			builder.setItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (!TextUtils.isEmpty(item.value)) {
						RequestCallback callback = new RequestCallback() {
							@Override
							public void onSuccess() {
								dayManager.removeListener(this);
								hideLoadingDialog();
								// Removal failures are only logged, so the row stays if
								// InputTypeUtils.removeItem throws.
								try {
									ItineraryTemplate newP = InputTypeUtils
											.removeItem(getTemplate(),
													getPageIndex(),
													sectionIndex,
													itemIndex);
									setTemplate(newP);
									saveTemplate(newP, getPageIndex());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onRequestStart(Cmd cmd, Message msg) {
								showLoadingDialogWithText("");
							}

							@Override
							public void onError(int errorCode, String errorMessage) {
								dayManager.removeListener(this);
								hideLoadingDialog();

								ToastUtils.showAppToast(errorMessage);
							}
						};
						// Kept in a field like saveCallback, so the running delete request can
						// still reach it.
						dayCallback = callback;
						dayManager.addListener(callback);
						dayManager.deleteDaySchedule(itemIndex + 1, scheduleId);
					} else {
						ItineraryTemplate newP = InputTypeUtils
								.removeItem(getTemplate(),
										getPageIndex(), sectionIndex,
										itemIndex);
						setTemplate(newP);
						saveTemplate(newP, getPageIndex());
					}

				}
			});
			builder.create(new String[]{"删除"}).show();
		}

		@Override
		public void onAddDayClick(int sectionIndex, int itemIndex) {
			PendingEdit pendingEdit = new PendingEdit();
			pendingEdit.sectionIndex = sectionIndex;
			pendingEdit.itemIndex = itemIndex;
			setPendingEdit(pendingEdit);

			Intent intent = new Intent(CreateScheduleActivity.this, ScheduleDayActivity.class);
			intent.putExtra("journey_schedule_id", scheduleId);
			intent.putExtra("day_index", itemIndex + 1);
			startActivityForResult(intent, 241);
		}

		@Override
		public void onScheduleClick(int sectionIndex, int itemIndex) {
			PendingEdit pendingEdit = new PendingEdit();
			pendingEdit.sectionIndex = sectionIndex;
			pendingEdit.itemIndex = itemIndex;
			setPendingEdit(pendingEdit);

			Intent intent = new Intent(CreateScheduleActivity.this, ScheduleDayActivity.class);
			intent.putExtra("journey_schedule_id", scheduleId);
			intent.putExtra("day_index", itemIndex + 1);
			startActivityForResult(intent, 241);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every branch reads the pending edit set before the child screen opened; a result with no
		// pending edit recorded cannot be placed.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 241: {
					String value = data.getStringExtra("value");

					int sectionIndex = getPendingEdit().sectionIndex;
					int itemLast = getItemCount(sectionIndex);
					// When the tapped row is the section's last row, the add-day row, the result
					// is a new day. For example, 3 days plus the button give 4 items; tapping
					// index 3 equals 4 - 1, so a day row is inserted at index 3 and the button
					// moves to 4.
					if (getPendingEdit().itemIndex == itemLast - 1) {
						// 在分组最后一项（“增加一天”按钮）之前插入新的一天
						ItineraryItem item = createTitleItem(value);
						// Inserting at size - 1 keeps the add-day row last; the else branch below
						// appends when that index is out of range, for example in an empty
						// section.
						int itemIndex = getTemplate().itineraryPages.get(getPageIndex())
								.itinerarySections.get(sectionIndex).itineraryItems.size() - 1;
						ItineraryTemplate template = getTemplate();
						int pageIndex = getPageIndex();
						ItineraryTemplate newTemplate;
						if (template == null) {
							newTemplate = null;
						} else {
							ItineraryPage page = template.itineraryPages.get(pageIndex);
							ItinerarySection section = page.itinerarySections.get(sectionIndex);
							// Each level is copied and rebuilt through its builder, section then
							// page then template, rather than edited in place.
							List<ItineraryItem> items = new ArrayList<>();
							items.addAll(section.itineraryItems);
							if (itemIndex >= 0 && itemIndex < items.size()) {
								items.add(itemIndex, item);
							} else {
								items.add(item);
							}
							ItinerarySection newSection = section.newBuilder().itineraryItems(items).build();
							List<ItinerarySection> sections = new ArrayList<>();
							sections.addAll(page.itinerarySections);
							sections.set(sectionIndex, newSection);
							ItineraryPage newPage = page.newBuilder().itinerarySections(sections).build();
							List<ItineraryPage> pages = new ArrayList<>();
							pages.addAll(template.itineraryPages);
							pages.set(pageIndex, newPage);
							newTemplate = template.newBuilder().itineraryPages(pages).build();
						}

						setTemplate(newTemplate);
						saveTemplate(getTemplate(), getPageIndex());
					} else {
						// Any other row is an existing day, so its value is replaced in place with
						// empty display text.
						updateItem(value, "", getPendingEdit().sectionIndex, getPendingEdit().itemIndex, true);
					}
					break;
				}
				case 242: {
					// The reception screen finished, so this screen ends with 233 as well.
					finishWithResult();
					break;
				}
				case 216: {
					int sectionIndex = getPendingEdit().sectionIndex;
					int itemIndex = getPendingEdit().itemIndex;
					String value = data.getStringExtra("value");
					String text = data.getStringExtra("text");
					updateItem(value, text, sectionIndex, itemIndex, true);
					// The pending edit's item, not the refreshed one, decides whether relative
					// items are updated too.
					if (Wire.get(getPendingEdit().item.isRelativeItem, false)) {
						updateRelativeItem(getPendingEdit().item, sectionIndex, value, text);
					}
					break;
				}
				case 228: {
					String text = data.getStringExtra("value");
					updateItem(text, text, getPendingEdit().sectionIndex, getPendingEdit().itemIndex, true);
					break;
				}
				case 245: {
					// A 245 result with RESULT_OK marks the item with value "1" and the text
					// "已完成".
					updateItem("1", "已完成", getPendingEdit().sectionIndex, getPendingEdit().itemIndex, true);
					break;
				}
			}
		}

		// A child that ends with 233 after request 245 makes this screen end with 233 too, passing
		// the result up the chain.
		if (resultCode == 233) {
			switch (requestCode) {
				case 245:
					finishWithResult();
					break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void finishWithResult() {
		// Result 233 carries no data, unlike finishWithSuccess.
		setResult(233);
		finish();
	}

	private void finishWithSuccess() {
		Intent intent = new Intent();
		intent.putExtra("journey_schedule_id", scheduleId);
		// Result 245 carries the schedule id back to the caller.
		setResult(245, intent);
		finish();
	}


	private void loadTemplate(int templateId) {
		templateLoader.load(templateId, scheduleId, new ItineraryTemplateLoader.ItineraryTemplateCallback() {
			@Override
			public void onStart() {
				showLoadingView();
			}

			@Override
			public void onSuccess(ItineraryTemplate template) {
				hideLoadingView();

				// The template is refreshed first, then scanned page by page and section by
				// section. The first section whose first item is a travel schedule is rebuilt. Its
				// value, a JSON array of ScheduleValue, becomes one day row per element, each
				// turned back into JSON, with the add-day row last. The labeled break stops after
				// that first match, so later schedule sections stay as loaded.
				ItineraryTemplate newP = InputTypeUtils.refreshTemplate(template);
				// 将第一个行程分组展开为每天一项，并在末尾追加“增加一天”按钮
				search:
				for (int j = 0; j < newP.itineraryPages.size(); j++) {
					ItineraryPage p = newP.itineraryPages.get(j);
					for (int k = 0; k < p.itinerarySections.size(); k++) {
						ItinerarySection section = p.itinerarySections.get(k);
						if (section.itineraryItems.size() > 0) {
							ItineraryItem item = section.itineraryItems.get(0);
							if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TRAVEL_SCHEDULE) {
								ItineraryItem addDayItem = new ItineraryItem.Builder()
										.id(0)
										.title("增加一天")
										.value("0")
										.itineraryItemType(ItineraryItemType.ITINERARY_ITEM_TYPE_BTN_ADD_DAY)
										.build();
								List<ItineraryItem> itemList = new ArrayList<>();

								// An empty value or an empty array gives a single blank day. For
								// example, "[]" yields one empty day row plus the add-day row, 2
								// items in all; a 2-element array yields 3.
								if (!TextUtils.isEmpty(item.value)) {
									Gson gson = new Gson();
									List<ScheduleValue> valueList = gson.fromJson(item.value, new TypeToken<List<ScheduleValue>>() {
									}.getType());
									if (!ListUtils.isListEmpty(valueList)) {
										for (ScheduleValue value : valueList) {
											itemList.add(createTitleItem(gson.toJson(value)));
										}
									}
								}

								if (itemList.size() == 0) {
									itemList.add(createTitleItem(""));
								}

								itemList.add(addDayItem);

								List<ItineraryItem> items = new ArrayList<>();
								items.addAll(itemList);
								ItinerarySection newSection = section.newBuilder().itineraryItems(items).build();
								List<ItinerarySection> sections = new ArrayList<>();
								sections.addAll(p.itinerarySections);
								sections.set(k, newSection);
								ItineraryPage newPage = p.newBuilder().itinerarySections(sections).build();
								List<ItineraryPage> pages = new ArrayList<>();
								pages.addAll(newP.itineraryPages);
								pages.set(j, newPage);
								newP = newP.newBuilder().itineraryPages(pages).build();

								break search;
							}
						}
					}
				}
				// Runs even when no schedule section matched, so the refreshed template is still
				// stored and shown.
				setTemplate(newP);
				saveTemplate(getTemplate(), getPageIndex());
			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				hideLoadingView();
				// The error page's retry reaches onRetryEvent, which calls this method again.
				showErrorPage(errorCode, errorMessage);
			}
		});
	}
}
