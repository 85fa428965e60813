package com.android.pig.travel.view.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;

/**
 * Displays every rating tick as single {@link TextView}, or {@link ImageView} if a selectedDrawable and
 * an unselectedDrawable are supplied.
 * Think of every {@link TextView} as unicode char or a symbol used to display rating, like '*' (star), but it's possible
 * to use any font that supports symbolic unicodes.
 * Ticks are generated as children of this {@link LinearLayout}.
 * <p/>
 * If clickable is set to true, each tick will be clickable and clicking it sets the rating.
 */
public class ProperRatingBar
        extends LinearLayout {

    /**
     * Declared tick count. Children are rebuilt from it only in the constructor, so changing it
     * later does not add or remove ticks.
     */
    private int maxRating;
    private int unselectedTextColor;
    private int selectedTextColor;
    private int rating;
    private Drawable selectedDrawable;
    private String symbolicString;
    private int tickTextSize;
    private int tickSpacing;

    /**
     * If ticks should display text, or selectable drawable.
     * In case unselectedDrawable or selectedDrawable is missing, text-ticks will be used.
     */
    private boolean useTextTicks = false;
    /**
     * Listener for rating changes.
     */
    private RatingChangeListener ratingListener = null;
    /**
     * If ProperRatingBar is clickable and is touched, this listener will receive calls with clicked position value.
     */
    private View.OnClickListener tickClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the zero-based position stored by bindTick. The rating is one more than
            // that, so clicking the third tick gives index 2 and rating 3.
            selectedIndex = (Integer) v.getTag(R.id.prb_tick_tag_id);
            rating = selectedIndex + 1;
            refreshTicks();
        }
    };
    private Drawable unselectedDrawable;
    private int selectedIndex;
    private int tickWidth; // size of drawable ratingbar width
    private int textStyle; // ratingbar text style
    private boolean selectable;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // set defaults
        // max rating is 5
        // Attributes are obtained, ticks inflated according to that
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProperRatingBar);
        // Defaults are 5 ticks, rating 3, not selectable.
        maxRating = ta.getInt(R.styleable.ProperRatingBar_prb_totalTicks, 5);
        rating = ta.getInt(R.styleable.ProperRatingBar_prb_defaultRating, 3);
        selectable = ta.getBoolean(R.styleable.ProperRatingBar_prb_clickable, false);
        symbolicString = ta.getString(R.styleable.ProperRatingBar_prb_symbolicTick);
        if (symbolicString == null) {
            symbolicString = context.getString(R.string.prb_default_symbolic_string);
        }
        // Pixel text size for text ticks. It also sets the height of drawable ticks when a fixed
        // tick width is set.
        tickTextSize = ta.getDimensionPixelSize(
                R.styleable.ProperRatingBar_android_textSize,
                context.getResources().getDimensionPixelOffset(R.dimen.prb_symbolic_tick_default_text_size)
        );
        textStyle = ta.getInt(R.styleable.ProperRatingBar_android_textStyle, 0);
        unselectedTextColor = ta.getColor(R.styleable.ProperRatingBar_prb_symbolicTickNormalColor, Color.BLACK);
        selectedTextColor = ta.getColor(R.styleable.ProperRatingBar_prb_symbolicTickSelectedColor, Color.GRAY);
        unselectedDrawable = ta.getDrawable(R.styleable.ProperRatingBar_prb_tickNormalDrawable);
        selectedDrawable = ta.getDrawable(R.styleable.ProperRatingBar_prb_tickSelectedDrawable);
        tickSpacing = ta.getDimensionPixelOffset(
                R.styleable.ProperRatingBar_prb_tickSpacing,
                context.getResources().getDimensionPixelOffset(R.dimen.prb_drawable_tick_default_spacing)
        );
        // The default is WRAP_CONTENT, which is negative. buildTicks then pads ticks instead of
        // giving them fixed layout params.
        tickWidth = ta.getDimensionPixelOffset(
                R.styleable.ProperRatingBar_prb_tickWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // correct rating value to fix maxRating settings
        if (rating > maxRating) {
            rating = maxRating;
        }
        // selectedIndex is always rating - 1. Rating 3 paints positions 0 to 2 as selected.
        selectedIndex = rating - 1;

        // fall back to text ticks if either drawable is missing
        if (unselectedDrawable == null || selectedDrawable == null) {
            // Image ticks need both drawables. With only one, the bar uses text.
            useTextTicks = true;
        }
        // Runs after every field is read, because buildTicks and refreshTicks use them all.
        buildTicks(getContext());
        ta.recycle();
    }

    /**
     * Creates necessary amount of ticks and adds them as children
     */
    private void buildTicks(Context context) {
        // remove all children (if view changed for example)
        removeAllViews();
        // One child per rating step. forEachTick relies on child index being the tick position.
        for (int i = 0; i < maxRating; i++) {
            if (useTextTicks) {
                TextView tick = new TextView(context);
                tick.setText(symbolicString);
                tick.setTextSize(TypedValue.COMPLEX_UNIT_PX, tickTextSize);
                if (textStyle != 0) {
                    tick.setTypeface(Typeface.DEFAULT, textStyle);
                }
                // check clickability
                bindTick(tick, i);

                addView(tick);
            } else {
                ImageView imageTick = new ImageView(context);
                if (tickWidth > 0) {
                    // Fixed width, with height equal to the text size. Spacing is only a left
                    // margin from the second tick on, so 5 ticks get 4 gaps and the first sits
                    // flush.
                    LayoutParams flp = new LayoutParams(tickWidth, tickTextSize);
                    if (i > 0) {
                        flp.setMargins(tickSpacing, 0, 0, 0);
                    } else {
                        flp.setMargins(0, 0, 0, 0);
                    }
                    imageTick.setLayoutParams(flp);
                } else {
                    // Without a fixed width, spacing is padding on every side. The gap between two
                    // ticks is then twice the spacing.
                    imageTick.setPadding(tickSpacing, tickSpacing, tickSpacing, tickSpacing);
                }
                // check clickability
                bindTick(imageTick, i);

                addView(imageTick);
            }
        }
        // Colors or drawables can only be applied once all ticks exist.
        refreshTicks();
    }

    /**
     * Clickable ticks carry their position under prb_tick_tag_id. Otherwise the listener is
     * cleared, so turning clicking off also affects existing ticks.
     */
    private void bindTick(View view, int position) {
        if (selectable) {
            view.setTag(R.id.prb_tick_tag_id, position);
            view.setOnClickListener(tickClickListener);
        } else {
            view.setOnClickListener(null);
        }
    }

    private void refreshTicks() {
        forEachTick(new ChildVisitor() {
            @Override
            public void visit(View view, int position) {
                if (useTextTicks) {
                    TextView tick = (TextView) view;
                    // Positions up to and including selectedIndex show as selected.
                    if (position <= selectedIndex) {
                        tick.setTextColor(selectedTextColor);
                    } else {
                        tick.setTextColor(unselectedTextColor);
                    }
                } else {
                    ImageView imageTick = (ImageView) view;
                    if (position <= selectedIndex) {
                        imageTick.setImageDrawable(selectedDrawable);
                    } else {
                        imageTick.setImageDrawable(unselectedDrawable);
                    }
                }
            }
        });
    }

    /**
     * Apply a function visitor to every child
     *
     * @param visitor called with each child and its index
     */
    private void forEachTick(ChildVisitor visitor) {
        for (int i = 0; i < getChildCount(); i++) {
            visitor.visit(getChildAt(i), i);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Stores rating and clickability. On restore only the rating is applied, through
        // setRating.
        SavedState ss = new SavedState(superState);
        ss.rating = rating;
        ss.clickable = selectable;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not made by this class go straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        setRating(ss.rating);
    }

    /**
     * Check if this rating bar is clickable. If it is, it can be rated
     *
     * @return If this rating bar is clickable.
     */
    @Override
    public boolean isClickable() {
        return selectable;
    }

    /**
     * Sets this RatingBar clickable or not.
     *
     * @param isClickable {@code true} if this RatingBar can be clicked, {@code false} otherwise
     */
    @Override
    public void setClickable(boolean isClickable) {
        // super.setClickable is not called. Only this flag and the tick listeners change.
        this.selectable = isClickable;
        forEachTick(new ChildVisitor() {
            @Override
            public void visit(View view, int position) {
                bindTick(view, position);
            }
        });
    }

    /**
     * Sets rating count for this widget
     *
     * @param rating are number of ticks, displayed as selected when drawing.
     */
    public final void setRating(int rating) {
        // Only the upper bound is clamped; 7 with a maximum of 5 becomes 5.
        if (rating > maxRating) {
            rating = maxRating;
        }
        this.rating = rating;
        this.selectedIndex = rating - 1;
        refreshTicks();
    }

    /**
     * Built-in state saver
     */
    static final class SavedState extends BaseSavedState {
        int rating;
        boolean clickable;


        SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);
            this.rating = in.readInt();
            // Read order must match writeToParcel: the int rating, then the flag byte.
            this.clickable = in.readByte() == 1;
        }

        @Override
        public void writeToParcel(Parcel destination, int flags) {
            super.writeToParcel(destination, flags);
            destination.writeInt(rating);
            destination.writeByte((byte) (clickable ? 1 : 0));
        }

        /**
         * Parcelable requires this static CREATOR to rebuild saved state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    private interface ChildVisitor {
        public abstract void visit(View view, int position);
    }
}
