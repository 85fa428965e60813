/*
 * Supplies the country list of an expandable list. REGIONS gives the group headers and COUNTRIES
 * gives the entries of each group, matched by index. Group and child views reuse a recycled
 * TextView when one is passed in; otherwise they inflate the platform's simple list layouts. Each
 * country is shown as its name, two spaces and its plus-prefixed code. The static getCountryName
 * does the reverse lookup from a code without an instance.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.android.pig.travel.module.CountryInfo;

/**
 * The countries of the area-code picker, grouped by region, each with its calling code.
 */
public final class CountryAdapter extends BaseExpandableListAdapter {
    private static final String[] REGIONS = {"常用", "亚洲", "欧洲", "美洲", "大洋洲"};
    /**
     * Row i lists the entries of REGIONS[i]. Both arrays need the same length, because the group
     * count comes from REGIONS while child lookups index COUNTRIES.
     */
    private static final CountryInfo[][] COUNTRIES = {
            {new CountryInfo("1", "中国", "86"), new CountryInfo("2", "中国香港", "852"),
                    new CountryInfo("3", "中国澳门", "853"), new CountryInfo("4", "中国台湾", "886")},
            {new CountryInfo("5", "日本", "81"), new CountryInfo("6", "韩国", "82"),
                    new CountryInfo("7", "泰国", "66"), new CountryInfo("8", "新加坡", "65"),
                    new CountryInfo("9", "马来西亚", "60")},
            {new CountryInfo("10", "法国", "33"), new CountryInfo("11", "英国", "44"),
                    new CountryInfo("12", "德国", "49"), new CountryInfo("13", "意大利", "39")},
            {new CountryInfo("14", "美国", "1"), new CountryInfo("15", "加拿大", "1")},
            {new CountryInfo("16", "澳大利亚", "61"), new CountryInfo("17", "新西兰", "64")}};

    private final LayoutInflater inflater;

    public CountryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** The name of the first country with this calling code ("+86" or "86"), or null. */
    public static String getCountryName(String code) {
        if (code == null) {
            return null;
        }
        // Only one leading plus is removed and the comparison is exact, so "+86" and "86" match
        // while " 86" does not.
        String digits = code.startsWith("+") ? code.substring(1) : code;
        // Scanning runs region by region in array order, so a code shared by two entries, such as
        // "1", resolves to the one listed first.
        for (CountryInfo[] region : COUNTRIES) {
            for (CountryInfo country : region) {
                if (country.getCode().equals(digits)) {
                    return country.getName();
                }
            }
        }
        return null;
    }

    public CountryInfo getCountryInfo(int groupPosition, int childPosition) {
        // There is no bounds check: positions outside the arrays throw
        // ArrayIndexOutOfBoundsException.
        return COUNTRIES[groupPosition][childPosition];
    }

    @Override
    public int getGroupCount() {
        return REGIONS.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return COUNTRIES[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return REGIONS[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getCountryInfo(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group. They stay stable because both arrays are fixed
        // and only read.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(REGIONS[groupPosition]);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        CountryInfo country = getCountryInfo(groupPosition, childPosition);
        // For example, a country with code "86" is shown as its name, two spaces and "+86".
        view.setText(country.getName() + "  +" + country.getCode());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
