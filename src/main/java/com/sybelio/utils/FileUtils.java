/*
 * Helpers on java.io.File for the app's cache folders, recursive delete and size, copying, reading
 * text, listing files and checking a GIF header. Each cache getter creates its folder when it is
 * absent. The external getter throws SdCardNotFoundException when storage is not mounted or the
 * folder is unavailable, and callers catch it to fall back to the internal cache. forceDelete and
 * deleteDirectory call each other to remove a tree depth first.
 */
package com.sybelio.utils;

import android.content.Context;
import android.os.Environment;

import com.sybelio.download.SdCardNotFoundException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File helpers: cache directories, deleting, copying, reading and sizes.
 */
public class FileUtils {

	/** The app's cache folder on external storage; throws when no external storage is mounted. */
	public static File getExternalCacheDir(Context context) throws SdCardNotFoundException {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			throw new SdCardNotFoundException("external storage not mounted");
		}
		// The external cache folder can be null even when storage reports mounted, hence this
		// second check.
		File dir = context.getExternalCacheDir();
		if (dir == null) {
			throw new SdCardNotFoundException("external cache dir not available");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getInternalCacheDir(Context context) {
		File dir = context.getCacheDir();
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getExternalCacheFile(Context context, String fileName) throws SdCardNotFoundException {
		return new File(getExternalCacheDir(context), fileName);
	}

	public static File getInternalCacheFile(Context context, String fileName) {
		return new File(getInternalCacheDir(context), fileName);
	}

	/** Deletes a file or a directory with its content; throws when something stays. */
	public static void forceDelete(File file) throws IOException {
		// A null or missing file is treated as already deleted.
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			deleteDirectory(file);
		} else if (!file.delete()) {
			throw new IOException("Unable to delete file: " + file);
		}
	}

	public static void deleteDirectory(File directory) throws IOException {
		if (directory == null || !directory.exists()) {
			return;
		}
		// Children are removed first because a directory can be deleted only when it is empty; the
		// first failure throws and leaves the remaining entries in place.
		File[] files = directory.listFiles();
		if (files != null) {
			for (File f : files) {
				forceDelete(f);
			}
		}
		if (!directory.delete()) {
			throw new IOException("Unable to delete directory " + directory);
		}
	}

	/** Deletes the file at path; false when it could not be deleted. */
	public static boolean delFile(String path) {
		// A null or empty path and a missing file return false, the same result as a failed
		// delete.
		if (path == null || path.length() == 0) {
			return false;
		}
		File file = new File(path);
		if (!file.exists()) {
			return false;
		}
		try {
			forceDelete(file);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}



	/**
	 * Returns the total size in bytes: a file counts its length, a directory counts the sum of its
	 * contents, and a null or missing path counts 0.
	 */
	public static long sizeOf(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (!file.isDirectory()) {
			return file.length();
		}
		long size = 0;
		// listFiles returns null when the folder cannot be listed, and such a folder adds nothing
		// to the total.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += sizeOf(f);
			}
		}
		return size;
	}

	public static void copyFile(File src, File dest) throws IOException {
		if (src == null || !src.exists()) {
			throw new FileNotFoundException("source missing: " + src);
		}
		// Creates any missing parent folders of the destination; an existing destination file is
		// overwritten.
		File parent = dest.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dest);
			IOUtils.copy(in, out);
		} finally {
			IOUtils.closeStream(in);
			IOUtils.closeStream(out);
		}
	}

	/** Reads the whole file as UTF-8 text, or null when it cannot be read. */
	public static String read(String path) {
		// A missing file gives null, while an empty file gives an empty string.
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			IOUtils.copy(in, out);
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			IOUtils.closeStream(in);
		}
	}

	/** Paths of the files in dir whose names end with suffix, oldest name first. */
	public static List<String> getFileList(String dir, String suffix) {
		List<String> list = new ArrayList<String>();
		File directory = new File(dir);
		File[] files = directory.listFiles();
		if (files == null) {
			return list;
		}
		// Files are sorted by path in lexicographic order, so names that begin with a sortable
		// timestamp come out oldest first.
		Arrays.sort(files);
		for (File f : files) {
			// A null suffix keeps every plain file, and subfolders are always skipped.
			if (f.isFile() && (suffix == null || f.getName().endsWith(suffix))) {
				list.add(f.getAbsolutePath());
			}
		}
		return list;
	}


	public static String stripFileExtension(String path) {
		if (path == null) {
			return null;
		}
		int dot = path.lastIndexOf('.');
		int slash = path.lastIndexOf('/');
		// Only a dot after the last slash counts: "a/b.c/d" is returned unchanged, while "a/b.txt"
		// gives "a/b".
		return dot > slash ? path.substring(0, dot) : path;
	}

	/** True when the file starts with the GIF signature. */
	public static boolean isGif(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			byte[] head = new byte[3];
			// Returns true only when a single read returns 3 bytes and they are 'G', 'I' and 'F';
			// a shorter file gives false.
			return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
		} catch (IOException e) {
			return false;
		} finally {
			IOUtils.closeStream(in);
		}
	}

}
