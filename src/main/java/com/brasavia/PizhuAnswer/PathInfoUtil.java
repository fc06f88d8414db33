/*
 * Stores one PathInfo per id as a Java-serialized file in the homework file directory and reads it
 * back. get reads synchronously and falls back to an empty PathInfo. save writes on a pool thread
 * and returns at once, so a get issued right after a save may still see the earlier file.
 */
package com.brasavia.PizhuAnswer;

import com.brasavia.homework.common.config.HomeWorkFilePath;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PathInfoUtil {
    /**
     * Each id is used directly as a file name under this directory.
     */
    private static String mSavePath = HomeWorkFilePath.getHomeWorkFileDir() + "/";
    private static ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * A missing file, an unreadable stream or a class mismatch is printed and swallowed. The
     * result is never null: it is an empty PathInfo when nothing could be read.
     */
    public static PathInfo get(String id) {
        PathInfo mPathInfo = null;
        ObjectInputStream mInputStream = null;
        FileInputStream mFileStream = null;
        try {
            File mFile = new File(mSavePath + id);
            if (mFile.exists()) {
                mFileStream = new FileInputStream(mSavePath + id);
                mInputStream = new ObjectInputStream(new BufferedInputStream(mFileStream));
                mPathInfo = (PathInfo)mInputStream.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }  catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream also closes the file stream it wraps. The file stream is
            // closed on its own only when the object stream was never built.
            if (null != mInputStream) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (null != mFileStream) {
                try {
                    mFileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (null == mPathInfo) {
            mPathInfo = new PathInfo();
        }

        return mPathInfo;
    }

    public static void save(final String id, final PathInfo pathInfo) {
        // The object is serialized when the pool thread runs, so changes made to pathInfo after
        // this call may or may not reach the file. Each save overwrites the previous file for that
        // id.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                ObjectOutputStream mOutputStream = null;
                try {
                    mOutputStream = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(mSavePath + id)));
                    mOutputStream.writeObject(pathInfo);
                    mOutputStream.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (null != mOutputStream) {
                        try {
                            mOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

}
