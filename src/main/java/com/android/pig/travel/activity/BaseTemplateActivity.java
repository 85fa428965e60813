/*
 * Base screen for editing one page of an itinerary template made of protobuf messages. It holds
 * the whole template plus a page index. A change rebuilds the item, its section, the page and then
 * the template, optionally passing the result to saveTemplate. One PendingEdit records the section
 * and item being edited; startEdit fills it, and activity results, the option dialog and the on*
 * hooks receive it. For items flagged as relative, the copy inside the parent item's relative
 * groups is updated too.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.util.DialogUtils;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.RelativeItem;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTemplateActivity extends PhotoPermissionActivity {

    /**
     * Looks up the item by section and item index on the current page, then replaces it;
     * out-of-range indices make List.get throw.
     */
    protected final void updateItem(String value, String text, int sectionIndex, int itemIndex, boolean save) {
        replaceItem(template.itineraryPages.get(pageIndex).itinerarySections.get(sectionIndex).itineraryItems.get(itemIndex),
                value,
                text,
                sectionIndex,
                itemIndex,
                save);
    }

    /**
     * Called by replaceItem when save is true, with the template already rebuilt.
     */
    public abstract void saveTemplate(ItineraryTemplate template, int pageIndex);

    protected final void replaceItem(ItineraryItem item, String value, String text, int sectionIndex, int itemIndex, boolean save) {
        // Only value and text change; the builder carries over every other field.
        ItineraryItem newItem = item.newBuilder().value(value).text(text).build();
        if (template != null) {
            ItineraryPage page = template.itineraryPages.get(pageIndex);
            ItinerarySection section = page.itinerarySections.get(sectionIndex);
            // Each level is rebuilt from copied lists instead of being changed in place. For
            // example, editing item 2 of section 1 on page 0 rebuilds that item, section 1, page 0
            // and the template, reusing every other element.
            List<ItineraryItem> items = new ArrayList<>();
            items.addAll(section.itineraryItems);
            items.set(itemIndex, newItem);

            ItinerarySection newSection = section.newBuilder().itineraryItems(items).build();
            List<ItinerarySection> sections = new ArrayList<>();
            sections.addAll(page.itinerarySections);
            sections.set(sectionIndex, newSection);
            ItineraryPage newPage = page.newBuilder().itinerarySections(sections).build();
            List<ItineraryPage> pages = new ArrayList<>();
            pages.addAll(template.itineraryPages);
            pages.set(pageIndex, newPage);
            // Only this field changes; anyone still holding the old template keeps the unedited
            // version.
            template = template.newBuilder().itineraryPages(pages).build();
        }
        if (save) {
            saveTemplate(template, pageIndex);
        }
    }

    protected void onEditPrepared(PendingEdit pendingEdit) {

    }

    /**
     * Called for request code 181 with the image_crop_url extra and the current pending edit.
     */
    protected void onImageCropped(String uri, PendingEdit pendingEdit) {

    }

    /**
     * Called for request codes 213 and 225 and result codes 162, 164 and 165, each time before any
     * relative-item update.
     */
    protected void onTextValueSet(String value, String text, PendingEdit pendingEdit) {

    }

    protected void onDestinationSelected(Destination destination, PendingEdit pendingEdit) {
    }

    /**
     * Called for request code 100 with the path of the returned data URI.
     */
    protected void onImagePicked(String path, PendingEdit pendingEdit) {

    }

    /**
     * Called by startEdit after the pending edit has been reset to the new item.
     */
    protected void onEditStarted(String dialogTitle, ItineraryItem item, int sectionIndex, int itemIndex) {
    }

    protected void onOptionSelected(String optionId, String optionName, PendingEdit pendingEdit) {

    }

    protected void onPickRequested() {

    }

    protected void onCaptureRequested() {

    }

    /**
     * The template being edited; null until setTemplate runs, and replaced rather than changed on
     * every edit.
     */
    private ItineraryTemplate template;

    /**
     * 获取Item[sectionIndex]
     */
    public final ItineraryItem getItem(int sectionIndex, int itemIndex) {
        return template.itineraryPages.get(pageIndex).itinerarySections.get(sectionIndex).itineraryItems.get(itemIndex);
    }

    public final int getItemCount(int sectionIndex) {
        return template.itineraryPages.get(pageIndex).itinerarySections.get(sectionIndex).itineraryItems.size();
    }

    /**
     * Scans sections, then items, in order, and returns the first item marked not-null whose value
     * is empty. It returns null when every such item on the page is filled; a missing notNull flag
     * takes the message default.
     */
    protected final ItineraryItem findRequiredItem() {
        ItineraryPage page = template.itineraryPages.get(pageIndex);
        for (ItinerarySection section : page.itinerarySections) {
            for (ItineraryItem item : section.itineraryItems) {
                if (Wire.get(item.notNull, ItineraryItem.DEFAULT_NOTNULL)
                        && TextUtils.isEmpty(item.value)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Index into template.itineraryPages used by every lookup and rebuild; 0 until setPageIndex
     * changes it.
     */
    private int pageIndex = 0;

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setTemplate(ItineraryTemplate template) {
        this.template = template;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final ItineraryTemplate getTemplate() {
        return template;
    }

    /**
     * Shared by every result path; its item stays null until startEdit runs.
     */
    private PendingEdit pendingEdit = new PendingEdit();

    final class PendingEdit {
        int sectionIndex;
        int relativeIndex;
        int itemIndex;
        ItineraryItem item;
    }

    /**
     * Overwrites the shared instance in place, so any earlier pending edit is lost.
     */
    protected final void startEdit(String dialogTitle, ItineraryItem item, int sectionIndex, int itemIndex) {
        pendingEdit.sectionIndex = sectionIndex;
        pendingEdit.itemIndex = itemIndex;
        pendingEdit.item = item;
        pendingEdit.relativeIndex = -1;

        onEditStarted(dialogTitle, item, sectionIndex, itemIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // OK results are routed by request code, and other outcomes by the result code alone; any
        // combination not matched here just reaches the parent call below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 181) {
                String croppedPhotoUrl = data.getStringExtra("image_crop_url");
                onImageCropped(croppedPhotoUrl, pendingEdit);
            } else if (requestCode == 167) {
                onCaptureRequested();
            } else if (requestCode == 100) {
                String uri = data.getData().getPath();
                onImagePicked(uri, pendingEdit);
            } else if (requestCode == 213) {
                String value = data.getStringExtra("value");
                String text = data.getStringExtra("text");
                onTextValueSet(value, text, pendingEdit);

                // Items flagged isRelativeItem also live inside their parent's relative groups, so
                // that copy is updated too; an unset flag counts as false.
                if (Wire.get(pendingEdit.item.isRelativeItem, false)) {
                    updateRelativeItem(pendingEdit.item, pendingEdit.sectionIndex, value, text);
                }
            } else if (requestCode == 225) {
                // A positive count, say 3, gives the value "3" and the 已上传 label; 0 or a missing
                // extra gives an empty value and the 请上传 label.
                final int days = data.getIntExtra("value", 0);
                String text = days > 0 ? "已上传" : "请上传";
                final String value = days > 0 ? String.valueOf(days) : "";
                onTextValueSet(value, text, pendingEdit);
                if (Wire.get(pendingEdit.item.isRelativeItem, false)) {
                    updateRelativeItem(pendingEdit.item, pendingEdit.sectionIndex, value, value);
                }
            } else if (requestCode == 221) {
                onPickRequested();
            } else if (requestCode == 235) {
                Destination destination = (Destination) data.getSerializableExtra("value");
                onDestinationSelected(destination, pendingEdit);
            }
        } else if (resultCode == 162) {
            String value = data.getStringExtra("value");
            onTextValueSet(value, value, pendingEdit);
            if (Wire.get(pendingEdit.item.isRelativeItem, false)) {
                updateRelativeItem(pendingEdit.item, pendingEdit.sectionIndex, value, value);
            }
        } else if (resultCode == 164) {
            // Result code 164 stores a fixed "0" with the uploaded label and reads nothing from
            // the intent.
            onTextValueSet("0", "已上传", pendingEdit);
            if (Wire.get(pendingEdit.item.isRelativeItem, false)) {
                updateRelativeItem(pendingEdit.item, pendingEdit.sectionIndex, "0", "已上传");
            }
        } else if (resultCode == 165) {
            String value = data.getStringExtra("value");
            onTextValueSet(value, value, pendingEdit);
            if (Wire.get(pendingEdit.item.isRelativeItem, false)) {
                updateRelativeItem(pendingEdit.item, pendingEdit.sectionIndex, value, value);
            }
        } else if (resultCode == 233) {
            // Result 233 is passed on only when it answers request 221, closing this screen with
            // the same code.
            if (requestCode == 221) {
                setResult(233);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finds the section item whose id equals item.parentId (0 if unset) and that has relative
     * groups. In each of its groups, the entry with item's id gets the new value and text. Other
     * items are kept as they are, and the section, page and template are then rebuilt as in
     * replaceItem, without saving.
     */
    protected final void updateRelativeItem(ItineraryItem item, int sectionIndex, String value, String text) {
        ItineraryPage page = template.itineraryPages.get(pageIndex);
        ItinerarySection section = page.itinerarySections.get(sectionIndex);
        List<ItineraryItem> items = new ArrayList<>();
        int parentId = Wire.get(item.parentId, 0);
        for (ItineraryItem it : section.itineraryItems) {
            if (it.id.equals(parentId) && it.relativeItems.size() > 0) {
                List<RelativeItem> relatives = new ArrayList<>();
                for (RelativeItem ri : it.relativeItems) {
                    List<ItineraryItem> itineraryItems = new ArrayList<>();
                    for (ItineraryItem newItem : ri.itineraryItems) {
                        if (newItem.id.equals(item.id)) {
                            newItem = newItem.newBuilder().value(value).text(text).build();
                        }
                        itineraryItems.add(newItem);
                    }
                    relatives.add(ri.newBuilder().itineraryItems(itineraryItems).build());
                }
                items.add(it.newBuilder().relativeItems(relatives).build());
            } else {
                items.add(it);
            }
        }

        ItinerarySection newSection = section.newBuilder().itineraryItems(items).build();
        List<ItinerarySection> sections = new ArrayList<>();
        sections.addAll(page.itinerarySections);
        sections.set(sectionIndex, newSection);
        ItineraryPage newPage = page.newBuilder().itinerarySections(sections).build();
        List<ItineraryPage> pages = new ArrayList<>();
        pages.addAll(template.itineraryPages);
        pages.set(pageIndex, newPage);
        template = template.newBuilder().itineraryPages(pages).build();
    }

    protected final void showOptionDialog(final ItineraryItem item) {
        List<String> options = new ArrayList<>();
        // Titles keep the order of itineraryItemOptions, so the clicked position i indexes
        // straight back into that list.
        for (ItineraryItemOption option : item.itineraryItemOptions) {
            options.add(option.title);
        }
        DialogUtils.showListDialog(options.toArray(new String[options.size()]), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String optionId = item.itineraryItemOptions.get(i).value;
                String optionName = item.itineraryItemOptions.get(i).title;
                // Passes the pendingEdit field as it is at click time, not as it was when the
                // dialog opened.
                onOptionSelected(optionId, optionName, pendingEdit);
            }
        }).show();
    }

    protected final void setPendingEdit(PendingEdit pendingEdit) {
        this.pendingEdit = pendingEdit;
    }

    public final PendingEdit getPendingEdit() {
        return pendingEdit;
    }
}
