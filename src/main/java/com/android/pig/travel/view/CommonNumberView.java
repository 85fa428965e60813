/*
 * Counter with plus and minus buttons that keeps number between minNumber and, when hasMax is set,
 * maxNumber. Each button press steps by one, updates the text and notifies the listener. setNumber
 * applies a value silently, and only when it is in range. The limits and the starting value come
 * from the cnv_ attributes.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.pig.travel.R;

public class CommonNumberView extends FrameLayout {
    private TextView titleView;
    private TextView numberView;
    private int number;
    /**
     * This default holds only when no attributes are given. With attributes, number and minNumber
     * both start from the cnv_min attribute, default 0.
     */
    private int minNumber = 1;
    private int maxNumber;
    private boolean hasMax;
    private ImageButton addButton;
    private ImageButton subButton;

    private OnNumberChangeListener listener;

    public CommonNumberView(Context context) {
        super(context);
        initView(context, null);
    }

    public CommonNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void onClick() {
        // Without a max there is no upper check; with cnv_has_max true, cnv_min 2 and cnv_max 4,
        // presses go 2, 3, 4 and then stop.
        if (!hasMax || number < maxNumber) {
            number++;
            numberView.setText(String.valueOf(number));

            if (listener != null) {
                listener.onNumberChanged(number);
            }
        }
    }

    private void onSubClick() {
        // Stops at the minimum: with a minimum of 2, the number steps from 3 to 2, and further
        // presses do nothing.
        if (number > minNumber) {
            number--;
            numberView.setText(String.valueOf(number));

            if (listener != null) {
                listener.onNumberChanged(number);
            }
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.common_number_view, this);

        titleView = findViewById(R.id.tv_title);
        numberView = findViewById(R.id.tv_number);
        addButton = findViewById(R.id.btn_add);
        subButton = findViewById(R.id.btn_sub);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call is qualified because a bare onClick() here would resolve to this
                // listener's own onClick(View) and fail to compile.
                CommonNumberView.this.onClick();
            }
        });
        subButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubClick();
            }
        });

        if (attrs != null) {
            // 将在xml中配置的属性保存
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonNumberView);
            // The number starts equal to the minimum, and the text is set to match.
            number = minNumber = ta.getInt(R.styleable.CommonNumberView_cnv_min, 0);
            numberView.setText(String.valueOf(number));
            hasMax = ta.getBoolean(R.styleable.CommonNumberView_cnv_has_max, false);
            // Read even when cnv_has_max is false, but then never checked.
            maxNumber = ta.getInt(R.styleable.CommonNumberView_cnv_max, 0);
            String title = ta.getString(R.styleable.CommonNumberView_cnv_title);
            // A missing title keeps the layout's text; an empty string still replaces it.
            if (title != null) {
                titleView.setText(title);
            }
            ta.recycle();
        }
    }

    public final int getNumber() {
        return number;
    }

    public final void setOnNumberChangeListener(OnNumberChangeListener listener) {
        this.listener = listener;
    }

    public final void setNumber(int newNumber) {
        // Out-of-range values are ignored without any signal, and an accepted value does not
        // notify the listener; with minimum 1 and max 5, setNumber(0) or setNumber(6) leaves
        // number unchanged.
        if (newNumber >= minNumber && (!hasMax || newNumber <= maxNumber)) {
            number = newNumber;
            numberView.setText(String.valueOf(number));
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * 清除最小元素
     */
    public final void clearMinimum() {
        // Only lowers the floor; the current number stays the same, and minus can then step down
        // to 0.
        minNumber = 0;
    }

    public interface OnNumberChangeListener {
        void onNumberChanged(int newNumber);
    }
}
