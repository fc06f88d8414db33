/*
 * Cursor loader over the external Files table that returns only rows whose media type is audio,
 * newest first by date added. The public constructor fixes the URI, columns, filter and sort
 * order.
 */
package com.drabelia.c30Online.screen.widge.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 媒体文件加载器
 */
public class AudioLoader extends CursorLoader {

	
	/**
	 * The cursor's column order follows this array, so code that reads columns by index depends on
	 * it. The Images TITLE constant names the same title column that other media tables use.
	 */
	private final static String[] AUDIO_PROJECTION = new String[] {
		MediaStore.Files.FileColumns._ID,
		MediaStore.Images.Media.TITLE,
		MediaStore.Files.FileColumns.DATA,
		MediaStore.Files.FileColumns.SIZE,
		MediaStore.Files.FileColumns.DATE_ADDED,
		MediaStore.Audio.AudioColumns.DURATION
	};
	
	private AudioLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	public AudioLoader(Context context) {
		super(context);
		setProjection(AUDIO_PROJECTION);
		setUri(MediaStore.Files.getContentUri("external"));
		setSortOrder(MediaStore.Files.FileColumns. DATE_ADDED + " DESC");
		// The selection is a literal comparison with no "?" placeholders, so the selection args
		// are null; "==" is SQLite equality.
		setSelection(MediaStore.Files.FileColumns.MEDIA_TYPE + "==" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
		setSelectionArgs(null);
	}	

}
