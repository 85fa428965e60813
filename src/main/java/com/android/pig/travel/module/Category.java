/*
 * Selectable category entry with an id and a display name that always starts unselected. Kind
 * groups the two int type constants.
 */
package com.android.pig.travel.module;

public final class Category {

    /**
     * Int constants used in place of an enum.
     */
    public static final class Kind {

        public static final int TYPE_PRIMARY = 0x01;

        public static final int TYPE_SECONDARY = 0x02;

        /**
         * Lists both kind constants, 1 and 2.
         */
        private static final int[] values = {TYPE_PRIMARY, TYPE_SECONDARY};

        /**
         * Being protected, this constructor lets only the same package and subclasses create Kind.
         */
        protected Kind() {
        }
    }

    private int id;

    private String name;

    private boolean selected;

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
        this.selected = false;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only way selection changes after construction.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
