/*
 * Builds the library's alert dialogs and toasts through static calls. Each alert dialog is a new
 * CustomAlertDialog, and the overloads pass null for any listener or label they don't take. Toasts
 * instead share one cached CustomToast. Each getCustomToast overload leads into one of the two
 * full variants, which rebuild the toast only when the requested layout or centering no longer
 * matches, then overwrite its text and duration. Because the same object is handed back, a toast
 * returned earlier shows whatever text the latest call set. The toast builders that change the
 * cache are synchronized on the class, which guards both static fields.
 */
package com.sybelio.library.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelio.library.R;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.DialogPriority;

public final class DialogFactory {

	/**
	 * A value of 0 means a layout, view or image id was not given. A layout id of PARAM_NULL
	 * selects the built-in toast layout.
	 */
	public static final int PARAM_NULL = 0;

	/**
	 * Layout id the cached toast was built from, compared on each call to decide whether it can be
	 * reused.
	 */
	static private int sCustomToastLayout = 0;
	static private Toast sCustomToast = null;

	static public CustomAlertDialog getAlertDialog(Context context, String title, String msg,boolean cancelable) {
		return new CustomAlertDialog(context, title, msg, cancelable);
	}

	static public CustomAlertDialog getAlertDialog(Context context, String title, String msg,
			DialogOnClickListener iDialogOnClickListener, DialogOnClickListener iDialogNegativeOnClickListener, boolean cancelable) {
		return new CustomAlertDialog(context, title, msg, iDialogOnClickListener,
				iDialogNegativeOnClickListener, cancelable);
	}
	
	static public CustomAlertDialog getAlertDialog(Context context, String msg) {
		// Passes a null title and makes the dialog cancelable.
		return new CustomAlertDialog(context, null, msg, true);
	}
	
	static public CustomAlertDialog getAlertDialog(Context context, String title, String msg,
			DialogOnClickListener iDialogOnClickListener, boolean cancelable) {
		return new CustomAlertDialog(context, title, msg, iDialogOnClickListener,
				cancelable);
	}
	
	static public CustomAlertDialog getAlertDialog(Context context, String title, String msg,
			DialogOnClickListener iDialogOnClickListener,boolean cancelable, String delText,String cancelText) {
		return new CustomAlertDialog(context, title, msg, iDialogOnClickListener,null, cancelable, delText, cancelText);
	}
	
	static public CustomAlertDialog getAlertDialog(Context context, String title, String msg,
			DialogOnClickListener iDialogOnClickListener,
			DialogOnClickListener iDialogOnCancelClickListener,boolean cancelable, String delText,String cancelText) {
		return new CustomAlertDialog(context, title, msg, iDialogOnClickListener,
				iDialogOnCancelClickListener, cancelable, delText, cancelText);
	}
	
	static public CustomAlertDialog getAlertDialog(Context context, String title, String msg,boolean cancelable, String delText,String cancelText,DialogPriority priority) {
		return new CustomAlertDialog(context, title, msg,null, null, cancelable, delText, cancelText,priority);
	}

	/**
	 * 本方法用于获取只有文字显示内容的Toast
	 */
	synchronized static public Toast getCustomToast(Context context, String msg, int duration) {
		return getCustomToast(context, PARAM_NULL, PARAM_NULL, msg, duration, true);
	}

	synchronized static public Toast getCustomToast(Context context, String msg, int duration, boolean dialogCenter) {
		return getCustomToast(context, PARAM_NULL, PARAM_NULL, msg, duration, dialogCenter);
	}

	synchronized static public Toast getCustomToast(Context context, int msgId, int duration) {
		return getCustomToast(context, PARAM_NULL, PARAM_NULL, msgId, duration, true);
	}

	synchronized static public Toast getCustomToast(Context context, int msgId, int duration, boolean dialogCenter) {
		return getCustomToast(context, PARAM_NULL, PARAM_NULL, msgId, duration, dialogCenter);
	}

	synchronized static public Toast getCustomToast(Context context, int layoutId, int msgId, String msg, int duration) {
		return getCustomToast(context, layoutId, msgId, msg, duration, true);
	}

	synchronized static public Toast getCustomToast(Context context, int layoutId, int msgId, int strId, int duration) {
		return getCustomToast(context, layoutId, msgId, strId, duration, true);
	}

	synchronized static public Toast getCustomToast(Context context, int layoutId, int msgId, int strId, int duration,
			boolean dialogCenter) {
		// Stays empty when the context is null or the string id cannot be resolved, so
		// CustomToast.show() later skips the toast instead of the call throwing here.
		String msg = "";
		try {
			if (context != null) {
				msg = context.getString(strId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getCustomToast(context, layoutId, msgId, msg, duration, dialogCenter);
	}

	synchronized static public Toast getCustomToast(Context context, int layoutId, int msgId, String msg, int duration,
			boolean dialogCenter) {
		boolean needNewToast = false;
		if (sCustomToast == null) {
			needNewToast = true;
		} else {
			// Rebuilds if the layout differs or the gravity no longer matches the request. For
			// example, if the cached toast was centered and this call passes dialogCenter false,
			// getGravity() is CENTER. The right side is then false, which equals dialogCenter, so
			// a new toast with default gravity is made.
			if ((sCustomToastLayout != layoutId) || (dialogCenter == (sCustomToast.getGravity() != Gravity.CENTER))) {
				needNewToast = true;
			} else {
				needNewToast = false;
			}
		}

		if (needNewToast) {
			if (layoutId != PARAM_NULL) {
				// The cached static toast holds the application context, not the caller's context.
				sCustomToast = new CustomToast(context.getApplicationContext(), layoutId, msgId);
			} else {
				sCustomToast = new CustomToast(context.getApplicationContext());
			}
			sCustomToastLayout = layoutId;
			// Only centering is applied. A non-centered toast keeps Toast's default gravity, which
			// the check above reads as "not centered".
			if (dialogCenter) {
				sCustomToast.setGravity(Gravity.CENTER, 0, 0);
			}
		}

		// Runs on reused and new toasts alike, so text and duration always come from this call.
		sCustomToast.setText(msg);
		sCustomToast.setDuration(duration);

		return sCustomToast;
	}
	
	/**
	 * 
	* @Title: getCustomToast 
	* @Description:
	* 含有icon图片的toast
	* @param layoutId	自定义布局的id
	* @param imgId	icon图片在布局文件中的id
	* @param imageResId icon图片的资源
	* @param msgId	msg文本在布局文件中的id
	* @param msg	显示的提示文本
	 */
	synchronized static public Toast getCustomToast(Context context, int layoutId, int imgId, int imageResId, int msgId, String msg, int duration,
			boolean dialogCenter) {
		boolean needNewToast = false;
		if (sCustomToast == null) {
			needNewToast = true;
		} else {
			// A custom layout is always rebuilt so that imgId and imageResId take effect. Otherwise
			// layout and gravity decide reuse.
			if ((sCustomToastLayout != layoutId) || (layoutId != PARAM_NULL) || (dialogCenter == (sCustomToast.getGravity() != Gravity.CENTER))) {
				needNewToast = true;
			} else {
				needNewToast = false;
			}
		}

		if (needNewToast) {
			if (layoutId != PARAM_NULL) {
				sCustomToast = new CustomToast(context.getApplicationContext(), layoutId, imgId, imageResId,msgId);
			} else {
				sCustomToast = new CustomToast(context.getApplicationContext());
			}
			sCustomToastLayout = layoutId;
			if (dialogCenter) {
				sCustomToast.setGravity(Gravity.CENTER, 0, 0);
			}
		}

		sCustomToast.setText(msg);
		sCustomToast.setDuration(duration);

		return sCustomToast;
	}

	/**
	 * Returns the last toast the methods above built, or null before the first one.
	 */
	static public Toast getCustomToast() {
		return sCustomToast;
	}

	private DialogFactory() {
	}

	public interface DialogOnClickListener {
		void onClick();
	}

	static public class CustomToast extends Toast {

		LayoutInflater inflater;
		View toastLayout;
		TextView message;
		ImageView image;

		public CustomToast(Context context) {
			// Uses the library's own toast layout and its message view.
			this(context, R.layout.base_custom_toast, R.id.base_custom_toast_message_text);
		}

		public CustomToast(Context context, int layoutId, int msgId) {
			super(context);

			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			toastLayout = inflater.inflate(layoutId, null);
			// If msgId is not in the layout, message stays null. setText then does nothing, and
			// show() treats the text as empty.
			message = (TextView) toastLayout.findViewById(msgId);

			// Replaces the standard Toast view, which is why setText below writes into the
			// inflated message view.
			this.setView(toastLayout);
		}

		public CustomToast(Context context, int layoutId, int imgId,int imageResId, int msgId) {
			super(context);

			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			toastLayout = inflater.inflate(layoutId, null);
			message = (TextView) toastLayout.findViewById(msgId);
			image=(ImageView)toastLayout.findViewById(imgId);
			// A missing image view or a zero resource leaves the layout's own image unchanged.
			if(image != null && imageResId!=PARAM_NULL){
				image.setImageResource(imageResId);
			}
			this.setView(toastLayout);
		}

		/**
		 * Update the text in a Toast after it has been created.
		 * 
		 * @param s
		 *            The new text for the Toast.
		 */
		@Override
		public void setText(CharSequence s) {
			if (message != null) {
				message.setText(s);
			}
		}

		/**
		 * Make this Toast visible if its text is not empty.
		 * 
		 */
		@Override
		public void show() {
			// Reads the text back from the view, so a toast whose message view was never found
			// counts as empty.
			String msg = message == null ? "" : message.getText().toString();
			if (!Utils.isStringEmpty(msg)) {
				super.show();
			}
		}

	}

}
