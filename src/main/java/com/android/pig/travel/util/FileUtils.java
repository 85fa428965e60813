/*
 * Resolves and creates the app's storage folders, copies, reads and probes files, lists document
 * files on external storage, and formats sizes. Every folder path starts from getAppDir(), which
 * prefers the external storage root and falls back to the app's internal files folder, appending
 * the package name in both cases. getDirectory appends a sub-path and creates it on demand. Copies
 * go through copyFile, guarded by copyFileIfMissing and optionally moved onto BackgroundExecutor.
 * getFilesByType walks the whole external storage tree through listFilesRecursively and
 * isHiddenPath.
 */
package com.android.pig.travel.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.module.FileItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public final class FileUtils {

    /**
     * Read once when the class loads, so AstApp.getInstance() must already return the application
     * by the first use of any method here.
     */
    private static String packageName = AstApp.getInstance().getPackageName();

    public static String getAppDir() {
        String dirPath;
        // Checked on every call, so the result switches between external and internal storage if
        // the storage state changes between calls.
        if (isExternalStorageWritable()) {
            dirPath = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + packageName;
        } else {
            dirPath = AstApp.getInstance().getFilesDir().getAbsolutePath()
                    + File.separator + packageName;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // The mkdirs result is not checked; the path is returned whether or not creation
            // succeeded.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootDir() {
        return getDirectory("");
    }

    public static String getCacheDir() {
        return getDirectory("/cache");
    }

    public static String getImageDir() {
        return getDirectory("/image");
    }

    public static String getVoiceDir() {
        return getDirectory("/voice");
    }

    /**
     * 获取聊天中文件文件夹目录
     */
    public static String getChatFileDir() {
        return getDirectory("/.chat_file");
    }

    public static String getBaseDir() {
        return getDirectory("");
    }

    private static String getDirectory(String subDir) {
        String rootDir = getAppDir();
        String dirPath;
        // subDir is appended as is, so it must carry its own leading slash: "/image" gives
        // <appDir>/image, while the empty string returns the app folder itself.
        if (!TextUtils.isEmpty(subDir)) {
            dirPath = rootDir + subDir;
        } else {
            dirPath = rootDir;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getImageFilePath(String imageName) {
        try {
            File imgDir = new File(getImageDir());
            if (!imgDir.exists())
                imgDir.mkdirs();
            // Any existing file with this name is deleted, so the returned path is free for a new
            // write; null comes back only if an exception is thrown.
            File image = new File(getImageDir() + File.separator + imageName);
            if (image.exists()) {
                image.delete();
            }
            return image.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns true only after every byte is written and flushed, and false for empty paths, a
     * missing source or any I/O error. An existing target is truncated and overwritten, and both
     * streams are closed in finally whatever the outcome.
     */
    private static boolean copyFile(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        }

        File sourceFile = new File(from);
        if (!sourceFile.exists()) {
            return false;
        }

        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(sourceFile));
            outputStream = new BufferedOutputStream(new FileOutputStream(new File(to)));
            // Reads in 5 KB chunks; read returns -1 at end of stream, and only len bytes of the
            // last chunk are written.
            byte[] buf = new byte[5 * 1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static void copyFileIfMissing(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return;
        }
        // Copying a path onto itself would truncate the source when the output opens, before
        // anything is read, so it is skipped. An existing target is also left untouched, and
        // copyFile's result is dropped.
        if (from.equals(to)) {
            return;
        }
        File file = new File(to);
        if (file.exists()) {
            return;
        }
        copyFile(from, to);
    }

    public static void copyFileAsync(final String from, final String to) {
        // Runs on BackgroundExecutor and returns at once; the caller gets no result and no
        // completion signal.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                copyFileIfMissing(from, to);
            }
        });
    }

    public static boolean isExternalStorageWritable() {
        try {
            String state = Environment.getExternalStorageState();
            // Both conditions must hold: media mounted and the root directory reporting itself
            // writable. Any exception counts as not writable.
            return Environment.MEDIA_MOUNTED.equals(state) && Environment.getExternalStorageDirectory().canWrite();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @SneakyThrows
    public static boolean ensureFile(File file, boolean isDir) {
        if (file.exists()) {
            return true;
        } else {
            if (!file.getParentFile().exists()) {
                ensureFile(file.getParentFile(), true);
            }
            if (isDir) {
                return file.mkdir();
            } else {
                try {
                    return file.createNewFile();
                } catch (IOException e) {
                    return false;
                }
            }
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static byte[] readFileBytes(File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Returns null for a missing file and also for an empty one, since the size check below
        // treats zero bytes the same way; if reading fails midway, the bytes read so far are
        // returned.
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int length = -1;
            while (-1 != (length = fis.read(buffer))) {
                baos.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (baos.size() > 0) {
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * A null path makes the File constructor throw NullPointerException, which is caught, so the
     * result is false.
     */
    public static boolean fileExists(String filePath) {
        boolean result = false;
        try {
            result = new File(filePath).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 扫描外部存储中未被隐藏的文件，并按文件类型分组
     */
    public static Map<String, List<FileItem>> getFilesByType() {
        Map<String, List<FileItem>> map = new HashMap<>();

        List<FileItem> wordList = new ArrayList<>();
        List<FileItem> excelList = new ArrayList<>();
        List<FileItem> pdfList = new ArrayList<>();
        List<FileItem> otherList = new ArrayList<>();

        // Covers every file under the external storage root; hidden files and files inside any
        // hidden folder are skipped.
        for (File file : listFilesRecursively(new File(Environment.getExternalStorageDirectory() + "/"))) {
            // 按文件类型找到文件夹下的文件并加入到相应类别的List中
            if (!isHiddenPath(file)) {
                FileItem fileItem = new FileItem(file.getAbsolutePath());
                if (fileItem.getType() == FileItem.FileType.WORD) {
                    wordList.add(fileItem);
                } else if (fileItem.getType() == FileItem.FileType.EXCEL) {
                    excelList.add(fileItem);
                } else if (fileItem.getType() == FileItem.FileType.PDF) {
                    pdfList.add(fileItem);
                } else if (fileItem.getType() == FileItem.FileType.TXT) {
                    // TXT files go to the OTHERS list; every other type is dropped.
                    otherList.add(fileItem);
                }
            }
        }
        // Only non-empty groups get a key, so an absent key means no files of that type; when
        // nothing is found, the map is empty.
        if (wordList.size() > 0) {
            map.put("WORD", wordList);
        }
        if (excelList.size() > 0) {
            map.put("EXCEL", excelList);
        }
        if (pdfList.size() > 0) {
            map.put("PDF", pdfList);
        }
        if (otherList.size() > 0) {
            map.put("OTHERS", otherList);
        }
        return map;
    }

    // 目录下(含各级子目录)的全部文件
    private static List<File> listFilesRecursively(File dir) {
        List<File> files = new ArrayList<>();
        // listFiles returns null when dir is unreadable or not a directory, which gives an empty
        // list. Folders themselves are never added, only the files found under them.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    files.addAll(listFilesRecursively(child));
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }

    /**
     * 判断文件或文件夹及其所属目录，是否被隐藏
     */
    private static boolean isHiddenPath(File file) {
        String filePath = file.getAbsolutePath();
        File index = file;
        // On Unix-like systems, File.isHidden means the name starts with a dot. The loop climbs
        // one parent at a time until the path is "/", returning true at the first hidden ancestor.
        if (!index.isHidden()) {
            while (!filePath.equals("/")) {
                if (index.getParentFile().isHidden()) {
                    return true;
                } else {
                    index = index.getParentFile();
                    filePath = index.getAbsolutePath();
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public static String formatFileSize(Context context, long fileS) {
        String fileSizeString = "";
        // Sizes of zero or less return an empty string. Other sizes are formatted with the default
        // locale and substituted into R.string.file_tip_text.
        if (fileS <= 0) {
            return fileSizeString;
        }
        // Example: 500 gives 500B, 1500 gives 1500/1024 = 1.46KB, and 2097152 gives 2.00MB. Values
        // from 1038336 up to 1048575 take the MB branch and print as 0.99MB or 1.00MB.
        if (fileS < 1024) {
            fileSizeString = context.getString(R.string.file_tip_text, String.format("%.0fB", (double) fileS / 1.0) + "");
        } else if (fileS < 1038336) {
            fileSizeString = context.getString(R.string.file_tip_text, String.format("%.2fKB", (double) fileS / 1024) + "");
        } else {
            fileSizeString = context.getString(R.string.file_tip_text, String.format("%.2fMB", (double) fileS / 1024 / 1024) + "");
        }
        return fileSizeString;
    }

    /**
     * toFilePath is the parent folder and fileName the child; the result only says whether that
     * combined path exists.
     */
    public static boolean fileExistsIn(String toFilePath, String fileName) {
        File file = new File(toFilePath, fileName);

        return file.exists();
    }

}
