/*
 * Draws the pull-to-refresh header or footer: an arrow, a result image, a spinner, a title and an
 * optional "last updated" subtitle inside an inflated content layout. Each state method sets these
 * views for one stage. reset and pullToRefresh show the pull label. refreshing flips the arrow and
 * shows the release label. releasing swaps in the spinner and the refreshing label, and
 * loadingComplete hides the content. pullComplete and hideLoading toggle the same views between
 * visible and invisible, while onPull and setPullDistance resize the view.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.SettingsStore;
import com.android.pig.travel.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: 下拉刷新头部和底部View
 */
public class RefreshListLoading extends TXLoadingLayoutBase
{
    
    private ImageView arrowImage;
    
    private ImageView resultImage;
    
    private ProgressBar progressBar;
    
    private View leftLayout;
    
    private RelativeLayout contentLayout;
    
    private TextView titleText;
    
    private TextView subtitleText;
    
    private RotateAnimation flipAnimation;
    
    private RotateAnimation reverseAnimation;
    
    private CharSequence pullLabel;
    
    private CharSequence releaseLabel;
    
    private CharSequence refreshingLabel;

    private CharSequence finishLabel;

    /**
     * Subtitle text built by pullToRefresh and reused by refreshing; null means the subtitle is
     * hidden.
     */
    private String lastUpdateText = null;

    private CharSequence successLabel;

    /**
     * Settings key of the stored last-refresh time; while it is null no subtitle is computed.
     */
    private String lastUpdateKey = null;

    public RefreshListLoading(Context context, TXScrollViewBase.ScrollDirection scrollDirection, TXScrollViewBase.PullMode mode)
    {
        super(context, scrollDirection, mode);
        // Pulling from the start uses its own pull label; any other mode uses the generic
        // pull-to-refresh label.
        if (this.mode == TXScrollViewBase.PullMode.PULL_FROM_START)
        {
            pullLabel = context.getString(R.string.refresh_list_loading_pull_from_start);
        }
        else
        {
            pullLabel = context.getString(R.string.refresh_list_loading_pullToRefresh);
        }

        releaseLabel = context.getString(R.string.refresh_list_loading_releaseToRefresh);
        refreshingLabel = context.getString(R.string.refresh_list_loading_refreshing);
        finishLabel = context.getString(R.string.refresh_list_loading_loadfinish);
        successLabel = context.getString(R.string.refresh_suc);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_refresh_list_loading, this);

        contentLayout = findViewById(R.id.refresh_list_loading_content);
        leftLayout = findViewById(R.id.left_ly);
        progressBar = findViewById(R.id.refresh_list_loading_progress);
        arrowImage = findViewById(R.id.refresh_image);
        resultImage = findViewById(R.id.result_img);
        titleText = findViewById(R.id.refresh_text);
        subtitleText = findViewById(R.id.small_txt);

        // The title's minimum width is the release label's width at the default text size, so the
        // title is never narrower than that label when its text changes.
        if (this.mode == TXScrollViewBase.PullMode.PULL_FROM_START)
        {
            Paint paint = new Paint();
            paint.setTextSize(ScreenUtils.getDefaultTextSize());
            titleText.setMinWidth((int)paint.measureText(releaseLabel.toString()));
        }

        // Content is pinned to the bottom edge in start mode and to the top otherwise, so it stays
        // at that edge as setPullDistance changes the height.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
        if (this.mode == TXScrollViewBase.PullMode.PULL_FROM_START)
        {
            lp.gravity = Gravity.BOTTOM;
            arrowImage.setVisibility(View.VISIBLE);
        }
        else
        {
            lp.gravity = Gravity.TOP;
            arrowImage.setVisibility(View.GONE);
        }

        // Applies the first visibility and label before the animations exist; reset only clears
        // animations, so it does not need them.
        reset();

        // Both rotations turn the arrow half a turn about its centre in 100 ms, one to -180
        // degrees and one back to 0; fillAfter holds the end angle after the animation stops.
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(100);
        flipAnimation.setFillAfter(true);

        reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseAnimation.setInterpolator(new LinearInterpolator());
        reverseAnimation.setDuration(100);
        reverseAnimation.setFillAfter(true);
    }


    @Override
    public final void reset()
    {
        // Only start mode shows the arrow and the left column; resetting also drops any held
        // rotation and hides the spinner and result image.
        if (mode == TXScrollViewBase.PullMode.PULL_FROM_START)
        {           
            arrowImage.setVisibility(VISIBLE);
            leftLayout.setVisibility(VISIBLE);
        }
        else
        {
            arrowImage.setVisibility(GONE);
            leftLayout.setVisibility(GONE);
        }
        arrowImage.clearAnimation();
        titleText.setText(pullLabel);
        progressBar.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
    }

    @Override
    public final void pullToRefresh()
    {
        // The arrow is shown here in every mode, unlike in reset.
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.clearAnimation();
        titleText.setText(pullLabel);
        String updateText = null;
        if (lastUpdateKey != null)
        {
            // Reads the stored millisecond timestamp; 0 means no earlier refresh, which leaves the
            // subtitle hidden.
            long lastMS = SettingsStore.getInstance().getLong("", lastUpdateKey);
            if (lastMS != 0)
            {
                long currentMS = System.currentTimeMillis();
                Context context = getContext();
                String prefix = context.getString(R.string.last_update);
                Date lastDate = new Date(lastMS);
                Date nowDate = new Date();
                // Elapsed whole seconds pick the wording. Under 60 s uses the "now" string. Under
                // 1800 s gives whole minutes (e.g. 754 s gives 12). Later on the same calendar day
                // shows HH:mm, the same year shows month-day and time, and older times show a date
                // with a two-digit year.
                long seconds = (currentMS - lastMS) / 1000;
                SimpleDateFormat format = new SimpleDateFormat();
                if (seconds < 60)
                {
                    updateText = prefix + context.getString(R.string.now);
                }
                else if (seconds < 1800)
                {
                    updateText = prefix + seconds / 60 + context.getString(R.string.minute_before);
                }
                else if (lastDate.getYear() == nowDate.getYear()
                        && lastDate.getMonth() == nowDate.getMonth()
                        && lastDate.getDate() == nowDate.getDate())
                {
                    // 同一天只显示时间
                    format.applyPattern("HH:mm");
                    updateText = prefix + context.getString(R.string.this_day) + " " + format.format(lastDate);
                }
                else if (lastDate.getYear() == nowDate.getYear())
                {
                    format.applyPattern("M-d HH:mm");
                    updateText = prefix + format.format(lastDate);
                }
                else
                {
                    format.applyPattern("yy-M-d");
                    updateText = prefix + format.format(lastDate);
                }
            }
        }
        // Cached so refreshing can show the same subtitle without reading the store again.
        lastUpdateText = updateText;

        if (lastUpdateText == null)
        {
            subtitleText.setVisibility(View.GONE);
        }
        else
        {
            subtitleText.setText(lastUpdateText);
            subtitleText.setVisibility(View.VISIBLE);
        }

        progressBar.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
    }

    @Override
    public final void refreshing()
    {
        // Clearing first restarts the flip from 0, even if an earlier rotation is still held.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipAnimation);
        // Shows the release label here; releasing is the step that shows the refreshing label and
        // the spinner.
        titleText.setText(releaseLabel);
        if (lastUpdateText == null)
        {
            subtitleText.setVisibility(View.GONE);
        }
        else
        {
            subtitleText.setText(lastUpdateText);
            subtitleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void releasing()
    {
        // Arrow, result image and subtitle are hidden, and the left column is forced visible, even
        // in non-start mode where reset hid it, before the spinner is shown.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        resultImage.setVisibility(View.GONE);
        titleText.setText(refreshingLabel);
        subtitleText.setVisibility(View.GONE);
        leftLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void loadingComplete()
    {
        // Hides the whole content block at once rather than the single views.
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onPull(int width)
    {
        // Width follows the given value; this assumes layout params are already attached.
        getLayoutParams().width = width;
        requestLayout();
    }

    @Override
    public final void setPullDistance(int distance)
    {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null)
        {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, distance);
        }
        // Height tracks the pull distance, and requestLayout makes the new size take effect.
        params.height = distance;
        requestLayout();
    }

    @Override
    public final void pullComplete()
    {
        // Each view changes only from VISIBLE to INVISIBLE, so views that are already GONE stay
        // GONE and hidden ones still keep their space.
        if (arrowImage.getVisibility() == View.VISIBLE)
        {
            arrowImage.setVisibility(View.INVISIBLE);
        }
        if (resultImage.getVisibility() == View.VISIBLE)
        {
            resultImage.setVisibility(View.INVISIBLE);
        }
        if (titleText.getVisibility() == View.VISIBLE)
        {
            titleText.setVisibility(View.INVISIBLE);
        }
        if (subtitleText.getVisibility() == View.VISIBLE)
        {
            subtitleText.setVisibility(View.INVISIBLE);
        }
        if (progressBar.getVisibility() == View.VISIBLE)
        {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void hideLoading()
    {
        // Reverses pullComplete: only INVISIBLE views become VISIBLE, so GONE views stay hidden.
        if (arrowImage.getVisibility() == View.INVISIBLE)
        {
            arrowImage.setVisibility(View.VISIBLE);
        }
        if (resultImage.getVisibility() == View.INVISIBLE)
        {
            resultImage.setVisibility(View.VISIBLE);
        }
        if (titleText.getVisibility() == View.INVISIBLE)
        {
            titleText.setVisibility(View.VISIBLE);
        }
        if (subtitleText.getVisibility() == View.INVISIBLE)
        {
            subtitleText.setVisibility(View.VISIBLE);
        }
        if (progressBar.getVisibility() == View.INVISIBLE)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getContentHeight()
    {
        // Height of the content block, which is 0 until it has been laid out.
        return contentLayout.getHeight();
    }

}
