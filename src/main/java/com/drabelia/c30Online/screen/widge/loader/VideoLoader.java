/*
 * Cursor loader over the external video table that returns only MPEG and MP4 videos, newest first
 * by date added. Its columns include each video's bucket id and bucket display name.
 */
package com.drabelia.c30Online.screen.widge.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * 视频文件加载器
 */
public class VideoLoader extends CursorLoader {

	
	/**
	 * Unlike the audio and file loaders, this projection has the two bucket columns, which moves
	 * DATE_ADDED and DURATION to the last two positions.
	 */
	private final static String[] VIDEO_PROJECTION = new String[] {
		MediaStore.Video.Media._ID,
		MediaStore.Images.Media.TITLE,
		MediaStore.Video.Media.DATA,
		MediaStore.Video.Media.SIZE,
		MediaStore.Video.Media.BUCKET_ID,
		MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
		MediaStore.Video.Media.DATE_ADDED,
		MediaStore.Video.Media.DURATION
	};
	
	private VideoLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	public VideoLoader(Context context) {
		super(context);
		setProjection(VIDEO_PROJECTION);
		setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		setSortOrder(MediaStore.Video.Media. DATE_ADDED + " DESC");
		// Two OR-ed placeholders compared exactly with the two MIME strings below, so other video
		// types such as video/3gpp are left out.
		setSelection(MediaStore.Video.Media.MIME_TYPE + "=? or " + MediaStore.Video.Media.MIME_TYPE + "=?");
		setSelectionArgs(new String[]{ "video/mpeg", "video/mp4"});
	}	
	
}
