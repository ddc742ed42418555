/*
 * Holds two process-wide static maps: image key to local path, read and filled by the memory
 * lookups of ImgPickerLoaderManager, and key to AsyncTask. get and getTask return null on a
 * missing key; clear empties only the path map and clearTask only the task map.
 */
package com.calmebex.WitParking.Tools.ImgPickerManager;

import android.os.AsyncTask;

import java.util.HashMap;

public class MemoryFileCache {

    //前面是图片ID后面是图片路径
    public static HashMap<String, String> cache = new HashMap<>();
    //    前面是图片ID后面是图片下载任务
    public static HashMap<String, AsyncTask> cacheTasks = new HashMap<>();

    public static String get(String url) {
        if (!cache.containsKey(url)) {
            return null;
        }
        return cache.get(url);
    }

    public static void put(String id, String value) {
        cache.put(id, value);
    }

    public static AsyncTask getTask(String url) {
        if (!cacheTasks.containsKey(url)) {
            return null;
        }
        return cacheTasks.get(url);
    }

    /**
     * 获取任务集合
     */
    public static HashMap<String, AsyncTask> getCacheTasks() {
        return cacheTasks;
    }

    /**
     * 存放任务
     */
    public static void putTask(String fileID, AsyncTask task) {
        cacheTasks.put(fileID,task);
    }

    public static void clear() {
        cache.clear();
    }
    public static void clearTask() {
        if (cacheTasks != null) {
            cacheTasks.clear();
        }
    }
}
