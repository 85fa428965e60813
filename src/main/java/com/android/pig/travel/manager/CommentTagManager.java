/*
 * Sorts comment tags into guide-service and journey kinds, each split into positive and negative,
 * and shows in a CommentTagLayout the groups that suit a star score. classify has to run before
 * select, which records the current kind (1 journey, 2 guide) and renders. The layout's selection
 * callback writes the chosen list positions into one of four maps. getSelectedIds then merges tag
 * ids from those maps, filtered by the state that the last score set for each kind.
 */
package com.android.pig.travel.manager;

import com.android.pig.travel.module.CommentTagGroup;
import com.android.pig.travel.view.CommentTagLayout;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.TagType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CommentTagManager {

    private List<CommentTag> positiveJourneyTags;
    private List<CommentTag> negativeJourneyTags;

    private List<CommentTag> positiveGuideTags;
    private List<CommentTag> negativeGuideTags;

    /**
     * Keys are positions in the matching tag list, not tag ids; collectIds maps them back to ids.
     */
    private Map<Integer,CommentTag> selectedJourneyPositive;
    private Map<Integer,CommentTag> selectedJourneyNegative;
    private Map<Integer,CommentTag> selectedGuidePositive;
    private Map<Integer,CommentTag> selectedGuideNegative;

    /**
     * Set per kind from the last score rendered for that kind; getSelectedIds uses it to decide
     * which polarity counts.
     */
    private int journeyState;
    private int guideState;

    private CommentTagLayout layout;
    private List<CommentTagGroup> displayedGroups;

    /**
     * Set by select and read by the layout callback when a tag is tapped, so taps go to whichever
     * kind was selected last.
     */
    private int currentType;

    private TagSelectListener listener;

    /**
     * NONE means only positive tags are in play (score 5), PARTIAL both (3 to 4), ALL only
     * negative (1 to 2).
     */
    private static final class SelectState {
        public static final int SELECT_NONE = 1;
        public static final int SELECT_PARTIAL = 2;
        public static final int SELECT_ALL = 3;

        private static final int[] STATES = new int[] { SELECT_NONE, SELECT_PARTIAL, SELECT_ALL };

        protected SelectState() {

        }
    }

    public CommentTagManager(CommentTagLayout layout) {
        positiveJourneyTags = new ArrayList<>();
        negativeJourneyTags = new ArrayList<>();

        positiveGuideTags = new ArrayList<>();
        negativeGuideTags = new ArrayList<>();

        selectedJourneyPositive = new HashMap<>();
        selectedJourneyNegative = new HashMap<>();

        selectedGuidePositive = new HashMap<>();
        selectedGuideNegative = new HashMap<>();

        journeyState = SelectState.SELECT_NONE;
        guideState = SelectState.SELECT_NONE;

        displayedGroups = new ArrayList<>();
        this.layout = layout;
    }

    /**
     * Clears all four lists and refills them from tags; any tagType other than POSITIVE counts as
     * negative, and comment types other than the two handled are dropped.
     */
    public final void classify(List<CommentTag> tags) {
        positiveGuideTags.clear();
        negativeGuideTags.clear();
        positiveJourneyTags.clear();
        negativeJourneyTags.clear();

        for(CommentTag tag : tags) {
            switch (tag.commentType) {
                case GUIDE_SERVICE:
                    if(tag.tagType == TagType.POSITIVE) {
                        positiveGuideTags.add(tag);
                    } else {
                        negativeGuideTags.add(tag);
                    }
                    break;
                case JOURNEY_IMPRESSED:
                    if(tag.tagType == TagType.POSITIVE) {
                        positiveJourneyTags.add(tag);
                    } else {
                        negativeJourneyTags.add(tag);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // type 1: journey tags, type 2: guide tags
    public final void select(int score, int type) {
        // Any other type still updates currentType but renders nothing, leaving the layout as it
        // was.
        currentType = type;
        if(1 == type) {
            render(score, positiveJourneyTags, negativeJourneyTags);
        } else if(2 == type) {
            render(score, positiveGuideTags, negativeGuideTags);
        }
    }

    /**
     * Maps the score to a bit flag (2 for the positive group, 4 for the negative group) and
     * records the matching state for the current kind. It then rebuilds the layout from the groups
     * the flag allows.
     */
    private void render(int score, List<CommentTag> positiveTags, List<CommentTag> negativeTags) {
        displayedGroups.clear();

        // A score outside 1 to 5 leaves flag 0, so no group is shown and the state is unchanged.
        // Example: score 4 gives flag 6, and both 6 & 2 and 6 & 4 are non-zero, so both groups
        // show.
        int flag = 0;
        if(score > 0 & score <= 2) {
            if(currentType == 2) {
                guideState = SelectState.SELECT_ALL;
            } else {
                journeyState = SelectState.SELECT_ALL;
            }
            flag = 4;
        } else if(score >= 3 && score <= 4) {
            if(currentType == 2) {
                guideState = SelectState.SELECT_PARTIAL;
            } else {
                journeyState = SelectState.SELECT_PARTIAL;
            }
            flag = 6;
        } else if(score == 5) {
            if(currentType == 2) {
                guideState = SelectState.SELECT_NONE;
            } else {
                journeyState = SelectState.SELECT_NONE;
            }
            flag = 2;
        }

        // group type 1: positive tags, group type 2: negative tags
        if(!positiveTags.isEmpty() && (flag & 2) != 0) {
            // Each group is given the positions already chosen for this kind and polarity, so
            // earlier picks can show as selected.
            if(currentType == 2) {
                CommentTagGroup positiveGroup = new CommentTagGroup(1, positiveTags, selectedGuidePositive.keySet());
                displayedGroups.add(positiveGroup);
            } else if(currentType == 1) {
                CommentTagGroup positiveGroup = new CommentTagGroup(1, positiveTags, selectedJourneyPositive.keySet());
                displayedGroups.add(positiveGroup);
            }

        }

        // An empty list adds no group even when the score allows it.
        if(!negativeTags.isEmpty() && (flag & 4) != 0) {
            if(currentType == 2) {
                CommentTagGroup negativeGroup = new CommentTagGroup(2, negativeTags, selectedGuideNegative.keySet());
                displayedGroups.add(negativeGroup);
            } else if(currentType == 1) {
                CommentTagGroup negativeGroup = new CommentTagGroup(2, negativeTags, selectedJourneyNegative.keySet());
                displayedGroups.add(negativeGroup);
            }
        }

        // The listener is replaced on every render and reads currentType at tap time.
        layout.setOnTagSelectedListener(new CommentTagLayout.OnTagSelectedListener() {
            @Override
            public final void onTagSelected(Set<Integer> optionIds, int type) {
                // Type 1 is the positive group and any other type is negative. The target map is
                // cleared and refilled, so optionIds is the whole current selection of that group,
                // and each id is a list position.
                if (type == 1) {
                    if (currentType == 2) {
                        selectedGuidePositive.clear();
                        for (int id : optionIds) {
                            selectedGuidePositive.put(id, positiveGuideTags.get(id));
                        }
                    } else if (currentType == 1) {
                        selectedJourneyPositive.clear();
                        for (int id : optionIds) {
                            selectedJourneyPositive.put(id, positiveJourneyTags.get(id));
                        }
                    }
                } else {
                    if (currentType == 2) {
                        selectedGuideNegative.clear();
                        for (int id : optionIds) {
                            selectedGuideNegative.put(id, negativeGuideTags.get(id));
                        }
                    } else if (currentType == 1) {
                        selectedJourneyNegative.clear();
                        for (int id : optionIds) {
                            selectedJourneyNegative.put(id, negativeJourneyTags.get(id));
                        }
                    }
                }

                // The listener receives ids merged across both kinds, not just the group that
                // changed.
                if (listener != null) {
                    listener.onSelectionChanged(getSelectedIds());
                }
            }
        });

        // Old views are removed first, so only this render's groups remain.
        layout.removeAllViews();
        for (CommentTagGroup group : displayedGroups) {
            layout.addTagItem(group);
        }
    }

    /**
     * Positive picks count unless the state is ALL, and negative picks count unless it is NONE, so
     * picks from a group the last score hid are skipped. Example: a guide score of 5 sets NONE, so
     * stored guide negative picks are left out. A kind never rendered stays NONE and contributes
     * only positive picks.
     */
    public final List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        if(guideState != SelectState.SELECT_ALL) {
            ids.addAll(collectIds(selectedGuidePositive));
        }

        if(guideState != SelectState.SELECT_NONE) {
            ids.addAll(collectIds(selectedGuideNegative));
        }

        if(journeyState != SelectState.SELECT_ALL) {
            ids.addAll(collectIds(selectedJourneyPositive));
        }

        if(journeyState != SelectState.SELECT_NONE) {
            ids.addAll(collectIds(selectedJourneyNegative));
        }

        return ids;
    }

    /**
     * Reads each stored tag's id field; the output order follows the HashMap's key order.
     */
    private static List<Integer> collectIds(Map<Integer,CommentTag> set) {
        List<Integer> ids = new ArrayList<>();
        for(int index : set.keySet()) {
            ids.add(set.get(index).id);
        }

        return ids;
    }

    public final void setListener(TagSelectListener listener) {
        this.listener = listener;
    }

    public interface TagSelectListener {
        public void onSelectionChanged(List<Integer> tagIdList);
    }

}
