// Stand-in for the picker library's options picker (com.bigkoo.pickerview, not served by any
// registry): one to three linked wheels of options under a title; OK hands the three picked
// positions to the listener. Built on the project's picker base and wheel options,
// com.bigkoo.pickerview.view.BasePickerView and view.WheelOptions.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final com.bigkoo.pickerview.view.WheelOptions<T> wheelOptions;

    OptionsPickerView(final Builder builder) {
        super(builder.context);
        initViews();
        initAnim();
        Context context = builder.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(backgroundColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(topBarColor);
        TextView cancel = text(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = text(context, "确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    int[] picked = wheelOptions.getCurrentItems();
                    builder.listener.onOptionsSelect(picked[0], picked[1], picked[2]);
                }
                dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(context, builder.title == null ? "" : builder.title),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int id : new int[]{R.id.first_wheel, R.id.second_wheel, R.id.third_wheel}) {
            WheelView wheel = new WheelView(context);
            wheel.setId(id);
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(row);
        contentContainer.addView(panel);
        wheelOptions = new com.bigkoo.pickerview.view.WheelOptions<>(row, true);
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    public void setPicker(List<T> options1Items) {
        wheelOptions.setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
    }
}
