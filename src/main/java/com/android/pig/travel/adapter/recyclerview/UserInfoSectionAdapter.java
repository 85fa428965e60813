/*
 * Renders an editable user-info form as a list of sections, each a row with a title and its own
 * vertical RecyclerView of fields. Binding a section builds a fresh ItemAdapter over its itemList
 * that remembers the section position, and that adapter chooses a field holder from each item's
 * UserInfoType value used as the view type. All holders are inner classes sharing the outer
 * adapter's colors and listener, so field taps and number changes reach the one
 * SectionItemListener together with the section and item positions. Text-style holders share
 * BaseTextItemHolder for the title and content color, then each sets the content text its own way.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.view.CommonNumberView;
import com.obririx.api.business.protobuf.UserInfoItem;
import com.obririx.api.business.protobuf.UserInfoOption;
import com.obririx.api.business.protobuf.UserInfoSection;
import com.obririx.api.business.protobuf.UserInfoType;

import java.util.List;

/**
 * 用户信息模块Adapter
 */
public final class UserInfoSectionAdapter extends BaseListAdapter<UserInfoSection> {

    /**
     * Positions let the receiver find the field again: the section's index in this adapter's list,
     * then the item's index in that section's itemList.
     */
    public interface SectionItemListener {
        void onItemEdited(UserInfoItem userInfoItem, int sectionPosition, int itemPosition);

        void onItemAction(UserInfoItem userInfoItem, int sectionPosition, int itemPosition);

        void onNumberChanged(int sectionPosition, int itemPosition, int newValue);
    }

    /**
     * Resolved once in the constructor and used by BaseTextItemHolder to color field content by
     * whether it is filled and required.
     */
    private int highlightColor;

    private int mainTextColor;

    private int secondaryTextColor;

    /**
     * Read at callback time by every nested adapter and holder, so setting it after binding still
     * takes effect; while null, taps and number changes go nowhere.
     */
    private SectionItemListener listener;

    public UserInfoSectionAdapter(Context context) {
        super(context);

        Resources resources = context.getResources();
        highlightColor = resources.getColor(R.color.app_red);
        mainTextColor = resources.getColor(R.color.main_text_color);
        secondaryTextColor = resources.getColor(R.color.three_text_color);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_guide_register, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        final UserInfoSection model = getItem(position);
        final SectionHolder sectionHolder = (SectionHolder) holder;
        // A new nested adapter on every bind, so the fields are rebuilt whenever the section
        // rebinds and never show a recycled section's items.
        final ItemAdapter itemAdapter = new ItemAdapter(getContext(), position);
        itemAdapter.replaceAll(model.itemList);
        sectionHolder.recyclerView.setAdapter(itemAdapter);

        // 是否显示选项标题 (头部Section标题为空的,不显示)
        boolean showHeaderTitle = position != 0 || !TextUtils.isEmpty(model.title);
        sectionHolder.titleView.setVisibility(showHeaderTitle ? View.VISIBLE : View.GONE);
        if (showHeaderTitle) {
            String title = model.title == null ? "" : model.title;
            sectionHolder.titleView.setText(title);
        }
    }

    public void setListener(SectionItemListener listener) {
        this.listener = listener;
    }

    private final class SectionHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        RecyclerView recyclerView;

        public SectionHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // Layout manager and divider are set once per holder, not per bind, so rebinding does
            // not stack extra dividers.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BottomDividerDecoration itemDecoration = new BottomDividerDecoration();
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public final class ItemAdapter extends BaseListAdapter<UserInfoItem> {

        /**
         * Index of the owning section, sent with every callback from its fields.
         */
        int sectionPosition;

        public ItemAdapter(Context context, int sectionPosition) {
            super(context);
            this.sectionPosition = sectionPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            RecyclerView.ViewHolder holder;
            // 输入字段类型
            UserInfoType userInfoType = UserInfoType.fromValue(viewType);
            if (userInfoType == null) {
                View view = new View(getContext());
                holder = new EmptyItemHolder(view);
                return holder;
            }
            if (userInfoType == UserInfoType.AVATAR) {
                View view = inflater.inflate(R.layout.item_avatar, parent, false);
                holder = new AvatarItemHolder(view);
            } else if (userInfoType == UserInfoType.TEXT || userInfoType == UserInfoType.TEXT_AREA) {
                View view = inflater.inflate(R.layout.item_text, parent, false);
                holder = new TextItemHolder(view);
            } else if (userInfoType == UserInfoType.NUMBER) {
                // The number field is built in code instead of being inflated, and the view itself
                // becomes the holder's item view.
                CommonNumberView commonNumberView = new CommonNumberView(getContext());
                holder = new NumberItemHolder(commonNumberView);
            } else if (userInfoType == UserInfoType.CHECKBOX) {
                View view = inflater.inflate(R.layout.item_text, parent, false);
                holder = new CheckboxItemHolder(view);
            } else if (userInfoType == UserInfoType.DATE
                    || userInfoType == UserInfoType.DATETIME
                    || userInfoType == UserInfoType.TIME) {
                View view = inflater.inflate(R.layout.item_text, parent, false);
                holder = new DateItemHolder(view);
            } else if (userInfoType == UserInfoType.RADIO) {
                View view = inflater.inflate(R.layout.item_text, parent, false);
                holder = new RadioItemHolder(view);
            } else if (userInfoType == UserInfoType.ACTION) {
                View view = inflater.inflate(R.layout.item_text, parent, false);
                holder = new ActionItemHolder(view);
            } else {
                View view = new View(getContext());
                holder = new EmptyItemHolder(view);
            }
            return holder;
        }

        @Override
        public int getItemViewType(int position) {
            UserInfoItem item = getItem(position);
            // A missing item or type maps to 0, and whatever UserInfoType.fromValue gives for 0
            // decides the holder.
            return (item == null || item.type == null) ? 0 : item.type.getValue();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // EmptyItemHolder also passes this check; its bindItem does nothing.
            if (holder == null || !(holder instanceof BaseItemHolder)) {
                return;
            }
            final UserInfoItem model = getItem(position);
            BaseItemHolder baseItemHolder = (BaseItemHolder) holder;
            baseItemHolder.bindItem(model, sectionPosition, position);
            // Number fields get no row click because CommonNumberView reports its own changes
            // through onNumberChanged.
            if (model.type != UserInfoType.NUMBER) {
                baseItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // editable is boxed, so null counts as not editable; nothing happens
                        // without a listener.
                        if (model.editable != null && model.editable && listener != null) {
                            // 表明点击后需要进行相关的操作
                            if (!TextUtils.isEmpty(model.actionUrl)) {
                                if (listener != null) {
                                    listener.onItemAction(model, sectionPosition, position);
                                }
                            } else {
                                listener.onItemEdited(model, sectionPosition, position);
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * 未知字段类型时使用的空布局
     */
    private final class EmptyItemHolder extends BaseItemHolder {
        /**
         * Wraps a bare View so that unknown field types show nothing.
         */
        public EmptyItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {

        }
    }

    /**
     * 输入字段的基类
     */
    private abstract class BaseItemHolder extends RecyclerView.ViewHolder {

        public BaseItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called from ItemAdapter.onBindViewHolder with the field and both positions; each
         * subclass fills its own views.
         */
        public abstract void bindItem(UserInfoItem model, int sectionPosition, int itemPosition);
    }

    /**
     * 头像输入字段Holder
     */
    private final class AvatarItemHolder extends BaseTextItemHolder {

        ImageView avatarView;
        /**
         * Initialized during construction through the outer adapter's context, once per holder.
         */
        int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.height_3);

        public AvatarItemHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            // Skips super.bindItem, so the avatar row sets its own title, always hides the star
            // and leaves the content color untouched.
            titleView.setText(model.title);
            starView.setVisibility(View.GONE);

            // val holds the image address; when it is empty the default drawable is shown, and
            // that drawable is also passed to the image loader.
            if (!TextUtils.isEmpty(model.val)) {
                String thumbUrl = ImageUtils.buildThumbnailUrl(model.val, avatarSize, avatarSize);
                ImageUtils.displayImageWithTransform(getContext(), avatarView, thumbUrl, R.drawable.default_user_bg);
            } else {
                avatarView.setImageResource(R.drawable.default_user_bg);
            }

        }
    }

    /**
     * 文本/文本域输入字段Holder
     */
    private final class TextItemHolder extends BaseTextItemHolder {

        public TextItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            super.bindItem(model, sectionPosition, itemPosition);
            // Only a null val falls back to the placeholder; an empty string is shown as empty
            // text.
            String text = model.val != null ? model.val : model.placeholder;
            contentView.setText(text);
        }
    }

    /**
     * 数字输入字段Holder
     */
    private final class NumberItemHolder extends BaseItemHolder {
        CommonNumberView numberView;

        public NumberItemHolder(View itemView) {
            super(itemView);
            numberView = (CommonNumberView) itemView;
            // Called once at creation, before any bind sets a number.
            numberView.clearMinimum();
        }

        @Override
        public void bindItem(UserInfoItem model, final int sectionPosition, final int itemPosition) {
            try {
                numberView.setTitle(model.title);

                // An empty val leaves whatever number the view already shows.
                if (!TextUtils.isEmpty(model.val)) {
                    // A non-numeric val throws NumberFormatException, caught below, so the change
                    // listener is not replaced for that bind.
                    numberView.setNumber(Integer.valueOf(model.val));
                }

                // Replaced on every bind so changes carry this field's section and item positions.
                numberView.setOnNumberChangeListener(new CommonNumberView.OnNumberChangeListener() {
                    @Override
                    public void onNumberChanged(int newNumber) {
                        if (listener != null) {
                            listener.onNumberChanged(sectionPosition, itemPosition, newNumber);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 多选输入字段Holder
     */
    private final class CheckboxItemHolder extends BaseTextItemHolder {
        public CheckboxItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            super.bindItem(model, sectionPosition, itemPosition);

            // val is a JSON list of selected option values; a null parse result shows the
            // placeholder instead.
            List<String> values = JsonUtils.parseStringList(model.val);
            StringBuilder builder = new StringBuilder();
            if (values != null) {
                // Output follows optionList order, each matching option once, joined by 、; e.g.
                // options a as Tea and b as Coffee with val ["b","a"] give Tea、Coffee. Values with
                // no option are skipped, and no match at all leaves the text empty.
                for (int i = 0, size = model.optionList.size(); i < size; i++) {
                    UserInfoOption option = model.optionList.get(i);
                    for (String value : values) {
                        if (option.val.equals(value)) {
                            if (builder.length() > 0) {
                                builder.append("、");
                            }
                            builder.append(option.text);
                            break;
                        }
                    }
                }

                contentView.setText(builder.toString());
            } else {
                contentView.setText(model.placeholder);
            }
        }
    }

    /**
     * 日期/日期时间/时间输入字段Holder
     */
    private final class DateItemHolder extends BaseTextItemHolder {
        public DateItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            super.bindItem(model, sectionPosition, itemPosition);
            // As in TextItemHolder, only a null val falls back to the placeholder.
            String text = model.val != null ? model.val : model.placeholder;
            contentView.setText(text);
        }
    }

    /**
     * 单选输入字段Holder
     */
    private final class RadioItemHolder extends BaseTextItemHolder {
        public RadioItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            super.bindItem(model, sectionPosition, itemPosition);

            // A val that matches no option's val shows empty text, not the placeholder.
            if (!TextUtils.isEmpty(model.val)) {
                String text = "";
                for (UserInfoOption option : model.optionList) {
                    if (option.val.equals(model.val)) {
                        text = option.text;
                        break;
                    }
                }
                contentView.setText(text);
            } else {
                contentView.setText(model.placeholder);
            }

        }
    }

    /**
     * type=ACTION时的输入字段Holder
     */
    private final class ActionItemHolder extends BaseTextItemHolder {
        public ActionItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            super.bindItem(model, sectionPosition, itemPosition);
            // Text wins; otherwise a mobileVerify or emailVerify action shows the current val or
            // else the placeholder, and any other action shows the placeholder. With both text and
            // actionUrl empty the content is left as it was.
            if (!TextUtils.isEmpty(model.text)) {
                contentView.setText(model.text);
            } else if (!TextUtils.isEmpty(model.actionUrl)) {
                Uri uri = Uri.parse(model.actionUrl);
                String host = uri.getHost();
                if ("mobileVerify".equals(host) || "emailVerify".equals(host)) {
                    if (!TextUtils.isEmpty(model.val)) {
                        contentView.setText(model.val);
                    } else {
                        contentView.setText(model.placeholder);
                    }
                } else {
                    contentView.setText(model.placeholder);
                }
            }
        }
    }

    /**
     * 继承自BaseItemHolder的基础文本字段Holder
     */
    private class BaseTextItemHolder extends BaseItemHolder {

        TextView titleView;
        TextView starView;
        TextView contentView;

        public BaseTextItemHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            starView = itemView.findViewById(R.id.tv_star);
            contentView = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindItem(UserInfoItem model, int sectionPosition, int itemPosition) {
            titleView.setText(model.title);
            // notNull is boxed, so null means optional; the star is hidden whether or not the
            // field is required.
            boolean required = model.notNull != null && model.notNull;
            starView.setVisibility(View.GONE);
            // Filled fields use the main color; an empty required field is highlighted and an
            // empty optional one uses the secondary color.
            int color = mainTextColor;
            if (TextUtils.isEmpty(model.val)) {
                color = required ? highlightColor : secondaryTextColor;
            }
            contentView.setTextColor(color);
        }
    }


}
