/*
 * A list header that shows recent search terms as clickable tags, with a delete button that clears
 * the stored history. The constructor inflates the layout and wires the delete button to a
 * confirmation dialog. Confirming the dialog writes an empty string under the recent_search key
 * and then notifies the ClearListener. setTags installs an adapter and a tag click handler over
 * the given list, and the handler forwards clicks to the TagClickListener. Both listeners are read
 * only when an event fires, so they can be set before or after setTags.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.DialogUtils;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryHeader extends FrameLayout {
    private TextView titleView;
    private ImageView deleteButton;
    private TagFlowLayout tagContainer;
    private ClearListener clearListener;
    private TagClickListener tagClickListener;

    public SearchHistoryHeader( final Context context ) {
        super( context );

        // AbsListView.LayoutParams lets the header be added to a ListView; it spans the full width
        // and takes its height from its content.
        setLayoutParams( new AbsListView.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
        inflate( context, R.layout.search_history_list, this );

        titleView = findViewById( R.id.title );
        deleteButton = findViewById( R.id.btn_delete );
        tagContainer = findViewById( R.id.search_tag_container );

        titleView.setText( "历史记录" );
        deleteButton.setVisibility( View.VISIBLE );
        deleteButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                DialogUtils.showConfirmDialog( context.getString( R.string.tips ), "确定清除历史搜索吗?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick( DialogInterface dialog, int which ) {
                                // The store is emptied before the listener runs, so a listener
                                // that reloads history from the store sees an empty list.
                                AppSettingStore.saveString( "recent_search", "" );
                                if ( clearListener != null ) {
                                    clearListener.onHistoryCleared();
                                }
                            }
                        }

                ).show();
            }
        } );

    }

    public final void setTags( final List<String> tags ) {
        // An empty list returns without touching the container, so tags from an earlier call stay
        // on screen.
        if ( tags.size() > 0 ) {
            tagContainer.setAdapter( new TagAdapter( tags ) {
                @Override
                public final View getView( FlowLayout parent, Object item ) {
                    String s = (String) item;
                    TextView tv = (TextView) LayoutInflater.from( getContext() ).inflate( R.layout.search_history_tag_text_view, parent, false );
                    tv.setText( s );

                    return tv;
                }
            } );

            tagContainer.setOnTagClickListener( new TagFlowLayout.OnTagClickListener() {
                @Override
                public final boolean onTagClick( int position ) {

                    if ( tagClickListener != null ) {
                        // The position indexes the same list the adapter was built from, so it
                        // maps back to the tapped term.
                        tagClickListener.onTagClick( tags.get( position ), position );
                    }
                    return false;
                }
            } );
        }
    }

    public final void setClearListener( ClearListener clearListener ) {
        this.clearListener = clearListener;
    }

    public final void setTagClickListener( TagClickListener tagClickListener ) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * Called only after the user confirms the dialog and the stored history has already been
     * emptied.
     */
    public interface ClearListener {
        void onHistoryCleared();
    }

    public interface TagClickListener {
        void onTagClick( String tag, int position );
    }
}
