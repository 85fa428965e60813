package com.android.pig.travel.adapter.message;

/**
 * Kinds of node in an XML (custom) message, as MessageViewCreator builds them. An item's layout
 * "1" is a mixed row, "2" an image card, and an item with only a height is a divider.
 */
public final class MessageViewType {
    public static final int TEXT = 1;
    public static final int TITLE = 2;
    public static final int IMAGE = 3;
    public static final int MIX = 4;
    public static final int IMG_CARD = 5;
    public static final int DIVIDER = 6;
    public static final int MORE = 7;
    public static final int VOICE = 8;

    public static final int ITEM_LAYOUT_ONE = MIX;
    public static final int ITEM_LAYOUT_TWO = IMG_CARD;
    public static final int ITEM_FIXED_HEIGHT = DIVIDER;

    private MessageViewType() {
    }
}
