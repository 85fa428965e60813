/*
 * Catches uncaught exceptions for the whole process. init records the context and the previous
 * default handler, then installs this singleton as the default handler for all threads. On a
 * crash, uncaughtException writes the stack trace to a crash.log file, broadcasts BaseActivity's
 * exit action and then kills the process. init has to run before any crash it should handle, and
 * AstApp.onCreate calls it in the main process.
 */
package com.android.pig.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * 儲存异常抛出文件，重启项目
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    // 需要获取 crash 的上下文
    private Context context;

    // 系统默认的 crash 处理器
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {

    }

    /**
     * Not synchronized, so the lazy creation relies on calls coming from one thread, as with the
     * startup call in AstApp.onCreate.
     */
    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    // 初始化
    public void init(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is read before it is replaced; swapping these two lines
        // would store this handler as its own previous handler.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 用于处理异常的操作
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 存储异常
        saveCrashLog(ex);

        //项目退出
        Intent intent = new Intent(BaseActivity.ACTION_EXIT_APP);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        AstApp.getInstance().sendBroadcast(intent);

        // 结束进程
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

        try {
            //重启应用
            Intent i = AstApp.getInstance().getPackageManager().getLaunchIntentForPackage(AstApp.getInstance().getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AstApp.getInstance().startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储异常日志
     *
     * @param throwable 异常
     * @return 总是 true
     */
    private static boolean saveCrashLog(final Throwable throwable) {
        // A null throwable writes nothing; the method returns true on every path, including failed
        // writes.
        if (throwable == null)
            return true;

        final String packageName = AstApp.getInstance().getPackageName();
        // 外部存储可写时使用外部存储，否则使用缓存目录
        File baseDir = null;
        // Falls back to the app's cache directory when external storage is not writable, so the
        // log can still be written.
        if (FileUtils.isExternalStorageWritable()) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = AstApp.getInstance().getCacheDir();
        }

        // 日志目录：<存储目录>/<包名>/log
        String logPath = baseDir.getPath() + File.separator + packageName + File.separator
                + "log";
        // Example: with storage root /sdcard and package p, logDir is /sdcard/p/log, the directory
        // made below is /sdcard/p/log/p/, and the file is /sdcard/p/log/p/crash.log.
        File logDir = new File(logPath);

        // 产生AppLog 的目录
        String appLogPath = logDir.getAbsolutePath() + "/" + AstApp.getInstance().
                getPackageName() + "/";
        File appLogDir = new File(appLogPath);

        // mkdirs also creates logDir and any other missing parents; a plain file sitting at that
        // path is deleted first so that the directory can be made.
        if (!appLogDir.exists()) {
            appLogDir.mkdirs();

        } else if (!appLogDir.isDirectory()) {
            appLogDir.delete();
            appLogDir.mkdirs();
        }

        String logFilePath = logDir.getAbsolutePath() + "/" + AstApp.getInstance().
                getPackageName() + "/crash.log";
        File file = new File(logFilePath);

        if (!file.exists())
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        FileOutputStream fos = null;

        try {
            // Opened without append, so each crash overwrites the previous log instead of adding
            // to it.
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // If the file could not be opened, the trace is dropped without any further attempt.
        if (fos == null) {
            return true;
        }

        // Closing the PrintStream flushes the trace and also closes fos, so the later fos.close
        // has nothing left to do.
        PrintStream printer = new PrintStream(fos);
        throwable.printStackTrace(printer);
        printer.close();
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return true;
    }
}
