/*
 * Gives typed access to the privacy dialog layout, a LinearLayout root with one nested
 * LinearLayout and six TextViews. Either inflate overload builds the hierarchy and passes it to
 * bind, which finds each child once, in a fixed order, and throws if any is absent. After that the
 * fields can be read directly without further lookups.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PrivacyDialogLayoutBinding implements ViewBinding {
    /**
     * The layout id is button, yet the view is a LinearLayout, and bind casts it as such.
     */
    public final LinearLayout button;
    private final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvMessage;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTitle;
    public final TextView tvUserAgreement;

    private PrivacyDialogLayoutBinding(LinearLayout rootView, LinearLayout button, TextView tvCancel, TextView tvConfirm, TextView tvMessage, TextView tvPrivacyPolicy, TextView tvTitle, TextView tvUserAgreement) {
        this.rootView = rootView;
        this.button = button;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTitle = tvTitle;
        this.tvUserAgreement = tvUserAgreement;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the returned root carries no container layout params until the caller
     * attaches it.
     */
    public static PrivacyDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with parent but attachToRoot false lets parent supply layout params while the
     * attach decision stays here; a null parent with attachToParent true throws from addView.
     */
    public static PrivacyDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privacy_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyDialogLayoutBinding bind(View rootView) {
        // Order is button, cancel, confirm, message, privacy policy, title, user agreement; id is
        // reassigned before each lookup, so a failure reports exactly the first view not found.
        // The title id is tv_Title with a capital T, which must match the layout.
        int id = R.id.button;
        LinearLayout button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_confirm;
                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvConfirm != null) {
                    id = R.id.tv_message;
                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvMessage != null) {
                        id = R.id.tv_privacy_policy;
                        TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvPrivacyPolicy != null) {
                            id = R.id.tv_Title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.tv_user_agreement;
                                TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvUserAgreement != null) {
                                    return new PrivacyDialogLayoutBinding((LinearLayout) rootView, button, tvCancel, tvConfirm, tvMessage, tvPrivacyPolicy, tvTitle, tvUserAgreement);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the failing id; for example a missing
        // tv_message gives a message ending in the full resource name of tv_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
