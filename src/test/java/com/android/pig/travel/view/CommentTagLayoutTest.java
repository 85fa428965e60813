package com.android.pig.travel.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.CommentTagGroup;
import com.obririx.api.business.protobuf.CommentStarsType;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.TagType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/** The tag layout's choice: a comment's tags show their preselection and each tap toggles one tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentTagLayoutTest {

    private Set<Integer> chosen;
    private int chosenLevel;

    private static CommentTag tag(int id, String text) {
        return new CommentTag(id, CommentStarsType.JOURNEY_IMPRESSED, TagType.POSITIVE, text);
    }

    @Test
    public void tapsToggleTagsAndReportTheGroupsLevel() {
        CommentTagLayout layout = new CommentTagLayout(RuntimeEnvironment.getApplication());
        layout.setOnTagSelectedListener(new CommentTagLayout.OnTagSelectedListener() {
            @Override
            public void onTagSelected(Set<Integer> selectPosSet, int level) {
                chosen = selectPosSet;
                chosenLevel = level;
            }
        });
        layout.addTagItem(new CommentTagGroup(2, Arrays.asList(tag(1, "准时"), tag(2, "热情"), tag(3, "专业")),
                new HashSet<>(Collections.singletonList(1))));

        ViewGroup tags = layout.findViewById(R.id.comment_tag_container);
        assertEquals(3, tags.getChildCount());
        assertEquals("专业", ((TextView) tags.getChildAt(2)).getText().toString());
        assertTrue(tags.getChildAt(1).isSelected());

        tags.getChildAt(2).performClick();
        assertEquals(new TreeSet<>(Arrays.asList(1, 2)), chosen);
        assertEquals(2, chosenLevel);

        tags.getChildAt(1).performClick();
        assertEquals(Collections.singleton(2), chosen);
        assertFalse(tags.getChildAt(1).isSelected());
    }
}
