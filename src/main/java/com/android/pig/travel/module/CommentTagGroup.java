/*
 * Groups the comment tags shown for one level with the ids of the tags that are selected.
 */
package com.android.pig.travel.module;

import com.obririx.api.business.protobuf.CommentTag;

import java.util.List;
import java.util.Set;

public final class CommentTagGroup {

    private int level;

    private List<CommentTag> tags;

    private Set<Integer> selectedIds;

    /**
     * Stores the given list and set themselves, so changes made through getSelectedIds are seen by
     * every holder of that set.
     */
    public CommentTagGroup(int n, List<CommentTag> items, Set<Integer> ids) {
        this.level = n;
        this.tags = items;
        this.selectedIds = ids;
    }

    public int getLevel() {
        return level;
    }

    public List<CommentTag> getTags() {
        return tags;
    }

    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }
}
