/*
 * Cursor loader over the external Files table that returns office documents and PDFs, newest first
 * by date added. A row matches if its MIME type equals one of seven values looked up in
 * Const.mimeTypeMap. It also matches if its path contains ".ppt", ".xls", ".doc" or ".pdf", so
 * rows whose MIME type is none of the seven can still be included.
 */
package com.drabelia.c30Online.screen.widge.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.drabelia.c30Online.screen.widge.entity.Const;

/**
 * 媒体文件加载器   pdf doc ppt xls
 */
public class FileLoader extends CursorLoader {

	
	/**
	 * The last column is MIME_TYPE rather than a duration, so callers can tell document kinds
	 * apart from the cursor.
	 */
	private final static String[] FILE_PROJECTION = new String[] {
		MediaStore.Files.FileColumns._ID,
		MediaStore.Images.Media.TITLE,
		MediaStore.Files.FileColumns.DATA,
		MediaStore.Files.FileColumns.SIZE,
		MediaStore.Files.FileColumns.DATE_ADDED,
		MediaStore.Files.FileColumns.MIME_TYPE
	};
	
	private FileLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                       String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	public FileLoader(Context context) {
		super(context);
		setProjection(FILE_PROJECTION);
		setUri(MediaStore.Files.getContentUri("external"));
		setSortOrder(MediaStore.Files.FileColumns. DATE_ADDED + " DESC");
		// The seven "=?" placeholders bind in order to the seven selection args below, so adding a
		// type needs both a placeholder and an arg. The LIKE patterns match anywhere in the path.
		// For example, "report.docx" matches '%.doc%', and "/x/notes.pdf.bak" matches '%.pdf%'.
		setSelection(MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
				     MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
				     MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.MIME_TYPE + "=? or " +
				     MediaStore.Files.FileColumns.MIME_TYPE + "=? or " + MediaStore.Files.FileColumns.DATA+ " LIKE '%.ppt%' or " +
				     MediaStore.Files.FileColumns.DATA+ " LIKE '%.xls%' or " +
				     MediaStore.Files.FileColumns.DATA+ " LIKE '%.doc%' or " +
				     MediaStore.Files.FileColumns.DATA+ " LIKE '%.pdf%' ");

		
		// The conditions are all OR-ed, so the order of these args does not change the result.
		// Only their count must stay equal to the number of placeholders.
		setSelectionArgs(new String[]{
				Const.mimeTypeMap.get("xls"),
				Const.mimeTypeMap.get("xlsx"),
				Const.mimeTypeMap.get("doc"),
				Const.mimeTypeMap.get("docx"),
				Const.mimeTypeMap.get("ppt"),
				Const.mimeTypeMap.get("pptx"),
				Const.mimeTypeMap.get("pdf")});
	}	

}
