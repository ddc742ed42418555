/*
 * Reports and clears the app's cache storage. getTotalCacheSize adds up file sizes under the
 * internal cache directory, and under the external cache directory when external storage is
 * mounted, then turns the byte count into short text through getFormatSize. clearAllCache walks
 * the same two directories and deletes their files. Both public methods use the same
 * mounted-storage check, so the size shown and the files removed cover the same directories.
 */
package com.calmebex.WitParking.Manager;

import android.content.Context;
import android.os.Environment;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.math.BigDecimal;

public final class CacheDataManager {


    /**
     * 获取缓存大小
     * @param context
     * @return
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only when the storage state is MEDIA_MOUNTED; otherwise
        // the total is the internal cache alone.
        if (Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存
     *
     * @param context
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment
                .MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Recurses depth first. A plain file is deleted and its delete result is returned. For a
     * directory, every child is visited and false is returned. No directory, including
     * subdirectories, is itself deleted; only files are removed. A null argument, or a directory
     * that cannot be listed, returns false and touches nothing.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.isDirectory()) {
            return dir.delete();
        } else {
            String[] children = dir.list();
            if (children == null) return false;
            for (String child : children) {
                deleteDir(new File(dir, child));
            }
        }
        return false;
    }

    // 获取文件大小
    //Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
    //Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // A null file makes this call throw; the catch below reports that and the size stays
            // 0. When listFiles returns null (not a directory, or unreadable), the result is also
            // 0.
            File[] fileList = file.listFiles();
            if (fileList == null) return 0;
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        return size;
    }

    /**
     * 格式化单位
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Sizes under 1024 bytes show as "0K". Otherwise the value is divided by 1024 until it is
        // below the next unit, then rounded half-up to two places. For example, 1536 bytes is 1.5
        // KB, shown as "1.50K", and 5242880 bytes shows as "5.00M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(kiloByte);
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(megaByte);
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(gigaByte);
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

}
