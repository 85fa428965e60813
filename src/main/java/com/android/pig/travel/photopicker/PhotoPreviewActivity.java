/*
 * Shows a swipeable preview of image paths in one of two modes chosen by the launching intent. In
 * selection mode, a toolbar click toggles the current image in the shared PhotoSelection and a
 * bottom button commits it. In deletion mode, a toolbar click removes the current image after
 * confirmation. The start methods pack the path list, starting page and mode into the intent;
 * initViews unpacks them, picks a PreviewStyle for the icon and bottom bar, and wires the pager.
 * Deletion results go back to the caller as the trimmed path list under image_pick_url_array.
 */
package com.android.pig.travel.photopicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.ToolbarActivity;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.EightPigViewPager;

import java.util.ArrayList;

/**
 * Description:  图片预览，支持浏览也支持图片选择删除
 */
public class PhotoPreviewActivity extends ToolbarActivity {
    /**
     * These extra keys are shared by the start methods and initViews; PickerModes reads the same
     * two list and position key strings from its bundle.
     */
    private static final String EXTRA_PHOTO_VIEW_INITIAL_POSITION = "image_pre_url_position";
    private static final String EXTRA_PHOTO_VIEW_URL_ARRAY = "image_preview_url_array";
    private static final String EXTRA_PHOTO_VIEW_PREVIEW_FROM = "image_preview_from";
    /**
     * These values match the ones PreviewStyles.forMode maps to the delete and select styles;
     * launchMode falls back to FROM_SELECT when the extra is absent.
     */
    private static final int FROM_DELETE = 1;
    private static final int FROM_SELECT = 2;

    private int initialPosition;
    /**
     * The list size at launch, kept so back navigation can tell whether any image was deleted.
     */
    private int totalCount;

    ArrayList<String> imageUrls;

    EightPigViewPager viewPager;
    private TextView commitButton;
    private RelativeLayout bottomBar;

    // 取值：1--删除模式，2--选择模式
    int launchMode;

    PhotoPagerAdapter pagerAdapter;

    private PreviewStyle buttonStyle;

    /**
     * Opens selection mode for a result. position must index into imageUrls, since initViews reads
     * that entry to set the icon state.
     */
    public static void startForSelection(Activity activity, ArrayList<String> imageUrls,
            int position) {
        Intent intent = new Intent();
        intent.setClass(activity, PhotoPreviewActivity.class);
        intent.putExtra(EXTRA_PHOTO_VIEW_PREVIEW_FROM, FROM_SELECT);
        intent.putStringArrayListExtra(EXTRA_PHOTO_VIEW_URL_ARRAY, imageUrls);
        intent.putExtra(EXTRA_PHOTO_VIEW_INITIAL_POSITION, position);
        activity.startActivityForResult(intent, 183);
    }

    /**
     * Opens deletion mode for a result; the caller gets the remaining paths back once at least one
     * has been deleted.
     */
    public static void startForDeletion(Activity activity, ArrayList<String> imageUrls,
            int position) {
        Intent intent = new Intent();
        intent.setClass(activity, PhotoPreviewActivity.class);
        intent.putExtra(EXTRA_PHOTO_VIEW_PREVIEW_FROM, FROM_DELETE);
        intent.putExtra(EXTRA_PHOTO_VIEW_INITIAL_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_PHOTO_VIEW_URL_ARRAY, imageUrls);
        activity.startActivityForResult(intent, 182);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        launchMode = getIntent().getIntExtra(EXTRA_PHOTO_VIEW_PREVIEW_FROM, FROM_SELECT);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_PHOTO_VIEW_URL_ARRAY);
        initialPosition = getIntent().getIntExtra(EXTRA_PHOTO_VIEW_INITIAL_POSITION, 0);
        buttonStyle = PreviewStyles.forMode(launchMode);

        // The path list must be in the intent, as both start methods put it; a missing list would
        // fail with a null pointer here.
        totalCount = imageUrls.size();
        viewPager = findViewById(R.id.photo_preview_viewpager);
        pagerAdapter = new PhotoPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // The pager holds its own copy, while imageUrls stays the list that deletion edits and
        // that returnResult sends back.
        pagerAdapter.setUrls(imageUrls);

        bottomBar = findViewById(R.id.photo_preview_bottom_tab_bar);
        commitButton = findViewById(R.id.photo_preview_commit_btn);
        // Only the selectable style makes the bottom bar visible and wires the commit button; in
        // deletion mode the bar keeps its layout visibility.
        if (buttonStyle.isSelectable()) {
            bottomBar.setVisibility(View.VISIBLE);
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty selection shows a message instead of committing. Otherwise
                    // RESULT_OK is set with no data, because the chosen paths live in the shared
                    // PhotoSelection.
                    if (!PhotoSelection.getInstance().isEmpty()) {
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
                    } else {
                        DialogUtils.showMessageDialog(getString(R.string.tips), getString(R.string.empty_select_photo_tips), (DialogInterface.OnDismissListener) null)
                                .show();
                    }
                }
            });
        }

        // The title is one-based: for initialPosition 2 with 5 paths, it receives 3 and 5.
        setToolbarTitle(getString(R.string.image_indicators_text, (initialPosition+1), imageUrls.size()));
        setRightIconRes(buttonStyle.getIconRes());

        // The page listener is attached only after setCurrentItem, so the first page gets its icon
        // and button state from this direct call.
        updateSelectionState(initialPosition);
        viewPager.setCurrentItem(initialPosition);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setToolbarTitle(getString(R.string.image_indicators_text, (position + 1), imageUrls.size()));
                updateSelectionState(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (launchMode == FROM_SELECT) {
                    // Toggles the current page's path: it is removed if present, or added only
                    // while under the limit, otherwise a toast names the maximum. The icon and
                    // counter are then refreshed from the selection.
                    if (PhotoSelection.getInstance().getSelectedPaths().contains(imageUrls.get(viewPager.getCurrentItem()))) {
                        getRightIconView().setSelected(false);
                        PhotoSelection.getInstance().removePath(imageUrls.get(viewPager.getCurrentItem()));

                    } else {
                        if (PhotoSelection.getInstance().canSelectMore()) {
                            getRightIconView().setSelected(true);
                            PhotoSelection.getInstance().addPath(imageUrls.get(viewPager.getCurrentItem()));
                        } else {
                            ToastUtils.showToast(PhotoPreviewActivity.this, getString(R.string.image_max_selected, PhotoSelection.getInstance().getMaxCount()));
                        }
                    }
                    updateSelectionState(viewPager.getCurrentItem());
                } else if (launchMode == FROM_DELETE) {
                    DialogUtils.showConfirmDialog(getString(R.string.tips), getString(R.string.confirm_delete_photo), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes by index the path of the page being viewed. An emptied list
                            // returns the result at once; otherwise the pager rebuilds from the
                            // shorter list and the title is recomputed.
                            imageUrls.remove(viewPager.getCurrentItem());
                            if (imageUrls.size() <= 0) {
                                returnResult();
                            } else {
                                pagerAdapter.setUrls(imageUrls);
                                setToolbarTitle(getString(R.string.image_indicators_text, viewPager.getCurrentItem() + 1, imageUrls.size()));
                            }
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back in deletion mode returns the trimmed list only if something was removed. For
        // example, 5 paths at launch and 3 now returns those 3, while an untouched list closes
        // normally.
        if (launchMode == FROM_DELETE && imageUrls.size() < totalCount) {
            returnResult();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only selection mode has state to show. The icon's selected flag mirrors whether this page's
     * path is chosen, and the button shows chosen count over maximum (for example 2 and 4), or the
     * plain done text when nothing is chosen.
     */
    private void updateSelectionState(int position) {
        if (launchMode == FROM_SELECT) {
            if (PhotoSelection.getInstance().getSelectedPaths().contains(imageUrls.get(position))) {
                getRightIconView().setSelected(true);
            } else {
                getRightIconView().setSelected(false);
            }

            if (!PhotoSelection.getInstance().isEmpty()) {
                commitButton.setText(getString(R.string.photo_commit_btn_text, PhotoSelection.getInstance().getSelectedCount(), PhotoSelection.getInstance().getMaxCount()));
            } else {
                commitButton.setText(R.string.done);
            }
        }
    }

    /**
     * Sends back the current imageUrls; after deletions it holds only the remaining paths.
     */
    void returnResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("image_pick_url_array", imageUrls);
        setResult(RESULT_OK, intent);
        finish();
    }
}
