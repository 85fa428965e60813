/*
 * Works on immutable Wire protobuf itinerary templates: each operation rebuilds pages, sections
 * and item lists through builders and returns a new template. applyDataItems indexes saved data
 * items by id and writes them into every matching item, including items nested in relative groups.
 * It then calls refreshTemplate, which inserts the selected relative group after each switch or
 * choice item as flagged items. Because refreshTemplate first drops items already flagged, it can
 * run again after a value changes without creating duplicates.
 */
package com.android.pig.travel.util;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;

import com.obririx.api.business.protobuf.ItineraryData;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.RelativeItem;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模板(行程、线路、导游资料)的工具: 输入框类型, 把已填的数据项并入模板, 按开关/单选的值展开关联项.
 */
public final class InputTypeUtils {

    private InputTypeUtils() {
    }

    /**
     * 模板项的 inputType 对应的输入法类型, 未知的按普通文字.
     */
    public static int toInputType(String inputType) {
        // Matching ignores case, and a null or unknown value falls through to plain text. For
        // example, "Decimal" gives a number field that accepts a decimal point.
        if ("number".equalsIgnoreCase(inputType)) {
            return InputType.TYPE_CLASS_NUMBER;
        } else if ("decimal".equalsIgnoreCase(inputType)) {
            return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        } else if ("phone".equalsIgnoreCase(inputType)) {
            return InputType.TYPE_CLASS_PHONE;
        } else if ("email".equalsIgnoreCase(inputType)) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
        } else if ("password".equalsIgnoreCase(inputType)) {
            return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * 把数据项按 id 并入模板(含关联项): 数据项的值、文字和是否禁用盖过模板里的, 再展开关联项.
     */
    public static ItineraryTemplate applyDataItems(ItineraryTemplate template, List<ItineraryDataItem> dataItems) {
        // A null template gives null. Null or empty dataItems still rebuild the template and
        // refresh its relative items.
        if (template == null) {
            return null;
        }
        // If two data items share an id, the later one in the list wins.
        Map<Integer, ItineraryDataItem> byId = new HashMap<>();
        if (dataItems != null) {
            for (ItineraryDataItem dataItem : dataItems) {
                // Items without an id cannot be matched, so they are skipped.
                if (dataItem != null && dataItem.id != null) {
                    byId.put(dataItem.id, dataItem);
                }
            }
        }
        List<ItineraryPage> pages = new ArrayList<>();
        for (ItineraryPage page : template.itineraryPages) {
            List<ItinerarySection> sections = new ArrayList<>();
            for (ItinerarySection section : page.itinerarySections) {
                // Only the item lists change; all other page and section fields are carried over
                // through newBuilder.
                sections.add(section.newBuilder().itineraryItems(fill(section.itineraryItems, byId)).build());
            }
            pages.add(page.newBuilder().itinerarySections(sections).build());
        }
        // Relative groups are expanded after filling, so the groups shown follow the filled values
        // rather than the template's defaults.
        return refreshTemplate(template.newBuilder().itineraryPages(pages).build());
    }

    /**
     * Same result as applyDataItems, as are buildTemplate and fillTemplate below.
     */
    public static ItineraryTemplate applyItems(ItineraryTemplate template, List<ItineraryDataItem> dataItems) {
        return applyDataItems(template, dataItems);
    }

    public static ItineraryTemplate buildTemplate(ItineraryTemplate template, List<ItineraryDataItem> dataItems) {
        return applyDataItems(template, dataItems);
    }

    public static ItineraryTemplate fillTemplate(ItineraryTemplate template, List<ItineraryDataItem> dataItems) {
        return applyDataItems(template, dataItems);
    }

    /**
     * Rebuilds every item, matched or not, so the result has the same length and order as items.
     */
    private static List<ItineraryItem> fill(List<ItineraryItem> items, Map<Integer, ItineraryDataItem> byId) {
        List<ItineraryItem> result = new ArrayList<>();
        for (ItineraryItem item : items) {
            ItineraryItem.Builder builder = item.newBuilder();
            ItineraryDataItem data = byId.get(item.id);
            if (data != null) {
                // value and text are replaced even when the data item's fields are null, which
                // clears the template's own text. disabled is replaced only when it is set.
                builder.value(data.value).text(data.text);
                if (data.disabled != null) {
                    builder.disabled(data.disabled);
                }
            }
            // Filling recurses into every relative group, so data for a nested item is applied
            // whether or not its group is currently shown.
            if (!item.relativeItems.isEmpty()) {
                List<RelativeItem> groups = new ArrayList<>();
                for (RelativeItem group : item.relativeItems) {
                    groups.add(group.newBuilder().itineraryItems(fill(group.itineraryItems, byId)).build());
                }
                builder.relativeItems(groups);
            }
            result.add(builder.build());
        }
        return result;
    }

    /**
     * 按开关/单选项当前的值重新展开关联项: 先去掉上次展开的关联项, 再把选中的那一组放到该项后面.
     * 单选项选第几个选项就展开第几组; 开关打开("1"或"true")展开第一组, 关闭不展开.
     */
    public static ItineraryTemplate refreshTemplate(ItineraryTemplate template) {
        if (template == null) {
            return null;
        }
        List<ItineraryPage> pages = new ArrayList<>();
        for (ItineraryPage page : template.itineraryPages) {
            List<ItinerarySection> sections = new ArrayList<>();
            for (ItinerarySection section : page.itinerarySections) {
                List<ItineraryItem> items = new ArrayList<>();
                for (ItineraryItem item : section.itineraryItems) {
                    // Items flagged as relative were inserted by an earlier refresh. Dropping them
                    // here before re-inserting keeps repeated refreshes from piling up copies.
                    if (Wire.get(item.isRelativeItem, false)) {
                        continue;
                    }
                    items.add(item);
                    // selectedGroup returns -1 when no group is to be shown. The size check also
                    // skips an option index that has no group of its own.
                    int group = selectedGroup(item);
                    if (group >= 0 && group < item.relativeItems.size()) {
                        for (ItineraryItem relative : item.relativeItems.get(group).itineraryItems) {
                            // Each copy is flagged as relative, points to its parent by id, and
                            // follows the parent directly. For example, a switch set to "1" with
                            // groups [g0] becomes the switch followed by g0's items.
                            items.add(relative.newBuilder().isRelativeItem(true).parentId(item.id).build());
                        }
                    }
                }
                sections.add(section.newBuilder().itineraryItems(items).build());
            }
            pages.add(page.newBuilder().itinerarySections(sections).build());
        }
        return template.newBuilder().itineraryPages(pages).build();
    }

    /**
     * 去掉第 pageIndex 页第 sectionIndex 组的第 itemIndex 项(行程里删掉的一天), 其余不变.
     */
    public static ItineraryTemplate removeItem(ItineraryTemplate template, int pageIndex, int sectionIndex, int itemIndex) {
        // Indices are not checked here; an out-of-range index throws IndexOutOfBoundsException
        // from get or remove.
        ItineraryPage page = template.itineraryPages.get(pageIndex);
        ItinerarySection section = page.itinerarySections.get(sectionIndex);
        // Each level is copied into a new ArrayList before it is changed, because the message's
        // own lists are immutable. Untouched pages and sections are reused as they are.
        List<ItineraryItem> items = new ArrayList<>(section.itineraryItems);
        // Removal is by int position, so every later item moves up one place.
        items.remove(itemIndex);
        List<ItinerarySection> sections = new ArrayList<>(page.itinerarySections);
        sections.set(sectionIndex, section.newBuilder().itineraryItems(items).build());
        List<ItineraryPage> pages = new ArrayList<>(template.itineraryPages);
        pages.set(pageIndex, page.newBuilder().itinerarySections(sections).build());
        return template.newBuilder().itineraryPages(pages).build();
    }

    /**
     * Returns a group index, or -1 when no group should be shown.
     */
    private static int selectedGroup(ItineraryItem item) {
        if (item.relativeItems.isEmpty()) {
            return -1;
        }
        // The switch values "1" and "true" (in any case) open group 0. Anything else, including
        // null, opens none.
        if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_SWITCH) {
            return "1".equals(item.value) || "true".equalsIgnoreCase(item.value) ? 0 : -1;
        }
        // For other types, a non-empty value picks the first option with an equal value, and an
        // empty value picks the first option flagged selected. For example, value "b" with options
        // [a, b, c] gives 1.
        List<ItineraryItemOption> options = item.itineraryItemOptions;
        for (int i = 0; i < options.size(); i++) {
            if (TextUtils.isEmpty(item.value) ? Wire.get(options.get(i).selected, false)
                    : item.value.equals(options.get(i).value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 找出行程数据所用的模板, 并入数据后打开行程编辑页.
     */
    public static void openItineraryEditor(Activity activity, String orderNo, UpdateItineraryTemplateResponse templates, ItineraryData data) {
        // If several templates share the data's templateId, the last one in the list is used.
        ItineraryTemplate template = null;
        if (templates != null && data != null) {
            for (ItineraryTemplate t : templates.itineraryTemplates) {
                if (t.id != null && t.id.equals(data.templateId)) {
                    template = t;
                }
            }
        }
        // Null templates or null data also end here, with a toast instead of opening the editor.
        if (template == null) {
            ToastUtils.showToast(activity, "没有找到行程模板");
            return;
        }
        // data cannot be null at this point, because without it the template would have stayed
        // null.
        Navigator.openCreateItinerary(activity, applyDataItems(template, data.itineraryDataItems), orderNo);
    }

    /**
     * Behaves exactly like openItineraryEditor.
     */
    public static void openBookOrder(Activity activity, String orderNo, UpdateItineraryTemplateResponse templates, ItineraryData data) {
        openItineraryEditor(activity, orderNo, templates, data);
    }
}
