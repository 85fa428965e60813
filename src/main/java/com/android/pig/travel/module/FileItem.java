/*
 * Describes one local file for a selectable list. The constructor derives a type code from the
 * text after the last dot, a display name from the text after the last slash, and the byte size
 * when the file exists, then marks the item unchecked. The type selects an icon. Equality and
 * hashing use only the path, so two items for the same path count as one entry in sets.
 */
package com.android.pig.travel.module;

import android.text.TextUtils;

import com.android.pig.travel.R;

import java.io.File;

public final class FileItem extends CheckableItem {
    /**
     * Integer codes stored in type; OTHER covers a missing or unrecognised extension.
     */
    public static final class FileType {
        public static final int WORD = 1;
        public static final int EXCEL = 2;
        public static final int PDF = 3;
        public static final int TXT = 4;
        public static final int PPT = 5;
        public static final int OTHER = 6;
    }

    private String name;
    private String path;
    private int type;
    private long size;

    public FileItem(String path) {
        this.path = path;
        // Example: "/sd/a.docx" gives "docx" and so WORD; with no dot, lastIndexOf is -1 and the
        // whole path is compared; a trailing dot gives "" and OTHER. Matching is case sensitive,
        // so "PDF" falls to OTHER.
        String extension = path.substring(path.lastIndexOf(".") + 1);

        if (TextUtils.isEmpty(extension)) {
            type = FileType.OTHER;
        } else if (extension.equals("doc") || extension.equals("docx")) {
            type = FileType.WORD;
        } else if (extension.equals("xls") || extension.equals("xlsx")) {
            type = FileType.EXCEL;
        } else if (extension.equals("pdf")) {
            type = FileType.PDF;
        } else if (extension.equals("ppt") || extension.equals("pptx")) {
            type = FileType.PPT;
        } else if (extension.equals("txt")) {
            type = FileType.TXT;
        } else {
            type = FileType.OTHER;
        }

        if (!TextUtils.isEmpty(path)) {
            // Example: "/sd/a.docx" gives the name "a.docx"; a path with no slash keeps the whole
            // string as its name.
            name = path.substring(path.lastIndexOf("/") + 1);
        }

        setChecked(false);

        // If no file exists at the path, size stays 0.
        File realFile = new File(path);
        if (realFile.exists())
            size = realFile.length();
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns -1 for OTHER, so the caller gets no icon resource for unknown types.
     */
    public int getIconRes() {
        if (type == FileType.PDF) {
            return R.drawable.icon_pdf;
        } else if (type == FileType.WORD) {
            return R.drawable.icon_word;
        } else if (type == FileType.EXCEL) {
            return R.drawable.icon_excel;
        } else if (type == FileType.TXT) {
            return R.drawable.icon_txt;
        } else if (type == FileType.PPT) {
            return R.drawable.icon_ppt;
        } else {
            return -1;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Checked state and size are ignored and only the path is compared, which matches
        // hashCode.
        return obj instanceof FileItem && ((FileItem) obj).path.equals(this.path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
