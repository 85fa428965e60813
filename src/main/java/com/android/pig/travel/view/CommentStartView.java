/*
 * Five-star rating widget: the first score stars are drawn yellow and the rest grey. A score can
 * be set directly, taken as the rounded average of a comment's star entries, or, when csv_editable
 * is true, picked by tapping a star, which also reports the new value to a ScoreListener. Stars
 * are kept square, and useWideMargin spaces them apart.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentStars;

public final class CommentStartView extends FrameLayout implements View.OnClickListener {
    private ImageView[] stars;
    private int starIds[] = {
            R.id.start_0, R.id.start_1, R.id.start_2, R.id.start_3, R.id.start_4
    };

    private TextView title;
    /**
     * -1 means no score yet; setScore stores any value passed and taps store 1 to 5, and getScore
     * returns the value unchanged.
     */
    private int score = -1;
    private boolean editable = false;
    private int starMargin = 0;

    private ScoreListener scoreListener;

    public CommentStartView(Context context) {
        this(context, null);
    }

    public CommentStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 将在xml中配置的属性保存
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommentStartView);
        // editable must be read before initViews, because click listeners are attached there only
        // when it is true.
        if (ta != null) {
            editable = ta.getBoolean(R.styleable.CommentStartView_csv_editable, false);
            ta.recycle();
        }
        initViews(context);
    }


    private void initViews(Context context) {
        stars = new ImageView[5];
        View.inflate(context, R.layout.comment_start_view, this);

        for (int i = 0; i < 5; i++) {
            stars[i] = findViewById(starIds[i]);
            ViewGroup.LayoutParams lp = stars[i].getLayoutParams();
            // Makes each star as wide as its layout height, so it is square from the start.
            lp.width = lp.height;
            stars[i].setLayoutParams(lp);
            if (editable) {
                stars[i].setOnClickListener(this);
            }
        }
        title = findViewById(R.id.title);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resizes each star to this view's height from the previous measure pass, because
        // super.onMeasure runs afterwards, and puts starMargin to the left of every star after the
        // first.
        for (int i = 0; i < 5; i++) {
            stars[i] = findViewById(starIds[i]);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) stars[i].getLayoutParams();
            lp.width = getMeasuredHeight();
            lp.height = getMeasuredHeight();
            if (i != 0) {
                lp.leftMargin = starMargin;
            }
            stars[i].setLayoutParams(lp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getScore() {
        return score;
    }


    public void setScoreFromComment(Comment comment) {
        int score = 0;
        for (CommentStars stars : comment.commentStars) {
            score += stars.ownStars;
        }
        // Rounded average of the ownStars values: entries 4, 5 and 5 sum to 14, and 14/3 ≈ 4.67
        // gives 5 stars. With no entries, 0/0.0f is NaN and Math.round gives 0.
        int ownStars = Math.round(score * 1.0f / comment.commentStars.size());
        setScore(ownStars);
    }

    public void setScore(int score) {
        this.score = score;
        for (int i = 0; i < 5; i++) {
            // A score of 3 lights stars 0 to 2; a value above 5 lights all five, and 0 or less
            // lights none.
            if (i < this.score) {
                stars[i].setImageResource(R.drawable.ic_comment_star_yellow);
            } else {
                stars[i].setImageResource(R.drawable.ic_comment_star_grey);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A disabled view ignores taps and keeps its score.
        if (!isEnabled()) {
            return;
        }
        // The star at index i gives score i + 1; an unknown id keeps the current score but still
        // repaints the stars and notifies the listener.
        switch (view.getId()) {
            case R.id.start_0:
                score = 1;
                break;
            case R.id.start_1:
                score = 2;
                break;
            case R.id.start_2:
                score = 3;
                break;
            case R.id.start_3:
                score = 4;
                break;
            case R.id.start_4:
                score = 5;
                break;
            default:
                break;
        }

        for (int i = 0; i < 5; i++) {
            if (i < score) {
                stars[i].setImageResource(R.drawable.ic_comment_star_yellow);
            } else {
                stars[i].setImageResource(R.drawable.ic_comment_star_grey);
            }
        }

        if (scoreListener != null) {
            LogUtil.debug();
            scoreListener.onScoreChanged(score);
        }
    }

    public void useWideMargin() {
        // Takes effect through requestLayout, which runs onMeasure again, where the margin is
        // applied.
        starMargin = 10;
        requestLayout();
    }

    public void setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            title.setVisibility(GONE);
        } else {
            title.setText(text);
            title.setVisibility(VISIBLE);
        }
    }

    public void setOnScoreChangeListener(ScoreListener listener) {
        scoreListener = listener;
    }

    public interface ScoreListener {
        void onScoreChanged(int score);
    }
}
