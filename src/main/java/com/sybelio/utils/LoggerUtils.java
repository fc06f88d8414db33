/*
 * Deletes log files from a directory on a background thread, either those modified before a cutoff
 * time or all but the newest N. Each call starts a new ClearLogThread subclass, and subdirectories
 * are never deleted.
 */
package com.sybelio.utils;

import java.io.File;
import java.io.IOException;
import java.util.TreeMap;

public class LoggerUtils {

    // 按日期清理Log文件,filedate为删除日期之前的日志
    public synchronized static void clearLoggerByTime(long filedate, String diskPath) {
        // synchronized covers only starting the thread, so deletions from overlapping calls can
        // run concurrently.
        new ClearLogThread(filedate, diskPath) {
            public void run() {
                File dir = new File(mDirectory);
                if (!dir.exists()) {
                    return;
                }
                try {
                    for (File f : dir.listFiles()) {
                        if (!f.isDirectory()) {
                            // filedate is compared to lastModified in milliseconds since the
                            // epoch; a file exactly at the cutoff is kept.
                            if (mTimeOrNum > f.lastModified())
                                try {
                                    FileUtils.forceDelete(f);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    
    // 按个数清理Log文件,只保留最新的limitLogCount个日志文件,更早的会被删除
    public synchronized static void clearLoggerByNum(long limitLogCount ,String diskPath) {
        new ClearLogThread(limitLogCount, diskPath) {
            
            @Override
            public void run() {
                File dir = new File(mDirectory);
                if (!dir.exists()) {
                    return;
                }
                // The count here includes subdirectories, while the map below holds only files.
                // E.g. limit 3 with 5 files removes the 2 oldest.
                if (dir.listFiles()!=null && dir.listFiles().length > mTimeOrNum) {
                    TreeMap<Long, File> tm = new TreeMap<Long, File> ();
                    
                    try {
                        for (File f : dir.listFiles()) {
                            if (!f.isDirectory()) {
                                // Files sharing a modification time map to one key, with the
                                // later-listed file replacing the earlier one.
                                tm.put(f.lastModified(), f);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    
                    // firstKey is the oldest time; the entry is removed even when deletion fails,
                    // so the loop always ends.
                    while (tm.size() > mTimeOrNum) {
                        try {
                            FileUtils.forceDelete(tm.get(tm.firstKey()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        tm.remove(tm.firstKey());
                    }
                }
            }
        }.start();
    }

    private static class ClearLogThread extends Thread {
        /**
         * Holds the cutoff time or the file limit, depending on which method created the thread.
         */
        public final long mTimeOrNum;
        public final String mDirectory;

        public ClearLogThread(long timeornum, String directory) {
            mTimeOrNum = timeornum;
            mDirectory = directory;
        }
    };
}
