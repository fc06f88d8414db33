/*
 * Adds a checkbox under the confirm dialog's message, using a layout that includes one. The label
 * is stored at construction and set in onCreate, and the caller reads the checked state through
 * isChecked once the dialog has been created.
 */
package com.sybelio.library.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import com.sybelio.library.R;
import com.sybelio.library.dialogs.DialogFactory.DialogOnClickListener;

public class CustomConfirmCheckboxDialog extends CustomConfirmDialog {

	private CheckBox mCheckBox;
	private String mCheckBoxText;

	public CustomConfirmCheckboxDialog(
			Context context, String title, String confirmDialogMsg,
			String checkboxLabel, DialogOnClickListener confirmListener) {
		// Goes through the constructor that forces the dialog to be non-cancelable.
		super(context, title, confirmDialogMsg,
				R.layout.base_custom_confirm_checkbox_dialog, confirmListener);
		mCheckBoxText = checkboxLabel;
	}

	/**
	 * Needs onCreate to have run; before that mCheckBox is null.
	 */
	public boolean isChecked(){
	    return mCheckBox.isChecked();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mCheckBox = (CheckBox) findViewById(R.id.base_confirm_checkbox);
		mCheckBox.setText(mCheckBoxText);
	}

}
