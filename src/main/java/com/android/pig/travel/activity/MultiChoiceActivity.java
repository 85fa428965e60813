/*
 * Lets the user pick several options of an itinerary item as tags and saves the picks.
 * itineraryItem, inherited from EditUserIntoItemActivity, holds the options, the stored JSON list
 * of chosen values and an optional selection limit. initViews builds the tag layout from these and
 * preselects the stored choices. The left toolbar button turns the current selection into a JSON
 * value list plus a joined display title and hands both to saveItem.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.ToastUtils;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiChoiceActivity extends EditUserIntoItemActivity {

    TagFlowLayout tagLayout;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tagLayout = findViewById(R.id.tag_container);
        if (itineraryItem != null) {
            setToolbarTitle(itineraryItem.title);
            ItineraryItem tempItem = itineraryItem;
            try {
                // Each option becomes one inflated tag view showing its title. Adapter positions
                // match option-list indices, which the preselection and save code both rely on.
                TagAdapter tagAdapter = new TagAdapter(tempItem.itineraryItemOptions) {
                    @Override
                    public View getView(FlowLayout flowlayout, Object item) {
                        ItineraryItemOption option = (ItineraryItemOption) item;
                        TextView tagView = (TextView) LayoutInflater.from(MultiChoiceActivity.this).inflate(R.layout.layout_multi_choice_tag_view, tagLayout, false);
                        tagView.setText(option.title);
                        return tagView;
                    }
                };

                tagLayout.setAdapter(tagAdapter);

                // Preselect the options whose values are already stored in the item
                Set<Integer> selectedTags = new HashSet<>();
                // Positions are matched by value. With option values [a, b, c] and stored ["c",
                // "a"], positions 0 and 2 are selected; stored values with no matching option are
                // ignored.
                List<String> selectedValues = JsonUtils.parseStringList(tempItem.value);
                if (selectedValues != null) {
                    int optionNum = tempItem.itineraryItemOptions.size();
                    for (int i = 0; i < optionNum; i++) {
                        ItineraryItemOption option = tempItem.itineraryItemOptions.get(i);
                        for (String filterValue : selectedValues) {
                            if (option.value.equals(filterValue)) {
                                selectedTags.add(i);
                                break;
                            }
                        }
                    }
                }

                if (selectedTags.size() > 0) {
                    tagAdapter.setSelectedList(selectedTags);
                }

                // A null or non-positive maxLength sets no limit here.
                if (tempItem.maxLength != null && tempItem.maxLength > 0) {
                    tagLayout.setMaxSelectCount(tempItem.maxLength.intValue());
                }

                tagLayout.setOnMaxSelectListener(new TagFlowLayout.OnMaxSelectListener() {
                    @Override
                    public void onMaxSelect(int maxSize) {
                        ToastUtils.showAppToast(getResources().getString(R.string.tag_over_size_tips, maxSize));
                    }
                });
            } catch (Exception e) {
                // Failures are only logged, and the setup steps after the failing one are skipped.
                e.printStackTrace();
            }
        }

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Set<Integer> selectedPos = tagLayout.getSelectedList();
                    // With nothing selected, the click does nothing and no save happens.
                    if (selectedPos.size() > 0) {
                        List<String> values = new ArrayList<>();
                        StringBuilder combinedTitle = new StringBuilder();
                        for (Integer selectPos : selectedPos) {
                            values.add(itineraryItem.itineraryItemOptions.get(selectPos).value);
                            // The separator goes only between entries, so picks titled X and Y
                            // give "X、Y".
                            if (combinedTitle.length() > 0) {
                                combinedTitle.append("、");
                            }
                            combinedTitle.append(itineraryItem.itineraryItemOptions.get(selectPos).title);
                        }
                        // Values are stored as a JSON string list, the same form parsed back for
                        // preselection.
                        saveItem(JsonUtils.toJson(values), combinedTitle.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_multi_choice;
    }
}
