/*
 * Binds the fragment_evaluation_dialog layout, whose root is a CardView, to eleven typed final
 * fields. Callers create it through inflate, which always finishes in bind, or they call bind on a
 * root they inflated themselves. bind resolves the children one id at a time, in declaration
 * order, and constructs the object only after every lookup has produced a view. Otherwise it
 * throws a NullPointerException carrying the resource name of the first id that had no matching
 * child.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CustomRadioGroup;
import com.brasavia.pptAssistant.R;

public final class FragmentEvaluationDialogBinding implements ViewBinding {
    /**
     * getRoot returns this view. It is the argument given to bind, cast to CardView, so the
     * binding's root type must match the layout's outermost element.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CustomRadioGroup crgSwitch;

    @NonNull
    public final ImageView ivClose1;

    @NonNull
    public final ImageView ivClose2;

    @NonNull
    public final ImageView ivSelectType;

    @NonNull
    public final LinearLayout llSelectType;

    @NonNull
    public final RecyclerView rlEvaluationList;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvSelectType;

    @NonNull
    public final TextView tvStudentReport;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDriver;

    /**
     * The constructor is private and reached only from bind, after all eleven children have been
     * checked for null, so every public field here is non-null.
     */
    private FragmentEvaluationDialogBinding(@NonNull CardView rootView,
            @NonNull CustomRadioGroup crgSwitch, @NonNull ImageView ivClose1,
            @NonNull ImageView ivClose2, @NonNull ImageView ivSelectType,
            @NonNull LinearLayout llSelectType, @NonNull RecyclerView rlEvaluationList,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvSelectType,
            @NonNull TextView tvStudentReport, @NonNull TextView tvTitle,
            @NonNull View viewDriver) {
        this.rootView = rootView;
        this.crgSwitch = crgSwitch;
        this.ivClose1 = ivClose1;
        this.ivClose2 = ivClose2;
        this.ivSelectType = ivSelectType;
        this.llSelectType = llSelectType;
        this.rlEvaluationList = rlEvaluationList;
        this.rlTitle = rlTitle;
        this.tvSelectType = tvSelectType;
        this.tvStudentReport = tvStudentReport;
        this.tvTitle = tvTitle;
        this.viewDriver = viewDriver;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload is the no-container case. It forwards a null parent with attachToParent
        // false, because there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that the returned View is the dialog's
        // CardView itself, not the parent. When attachToParent is true, the root is then added to
        // the parent explicitly, and a null parent is not allowed in that case.
        View root = inflater.inflate(R.layout.fragment_evaluation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluationDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup skip straight to the error path. Because id is
        // assigned before each search, it always holds the id that failed. For example, if
        // crg_switch is found but iv_close_1 is absent, the message names iv_close_1 and no later
        // ids are searched.
        missingId: {
            id = R.id.crg_switch;
            // findChildViewById is generic and casts to the declared variable type. A child that
            // carries the right id but is a different view class therefore fails here with a
            // ClassCastException, not with the missing-view exception.
            CustomRadioGroup crgSwitch = ViewBindings.findChildViewById(rootView, id);
            if (crgSwitch == null) {
                break missingId;
            }

            id = R.id.iv_close_1;
            ImageView ivClose1 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose1 == null) {
                break missingId;
            }

            id = R.id.iv_close_2;
            ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
            if (ivClose2 == null) {
                break missingId;
            }

            id = R.id.iv_select_type;
            ImageView ivSelectType = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectType == null) {
                break missingId;
            }

            id = R.id.ll_select_type;
            LinearLayout llSelectType = ViewBindings.findChildViewById(rootView, id);
            if (llSelectType == null) {
                break missingId;
            }

            id = R.id.rl_evaluation_list;
            RecyclerView rlEvaluationList = ViewBindings.findChildViewById(rootView, id);
            if (rlEvaluationList == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_type;
            TextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectType == null) {
                break missingId;
            }

            id = R.id.tv_student_report;
            TextView tvStudentReport = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentReport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_driver;
            // viewDriver is declared as plain View, so any view class carrying this id satisfies
            // the lookup; only its absence can fail.
            View viewDriver = ViewBindings.findChildViewById(rootView, id);
            if (viewDriver == null) {
                break missingId;
            }

            // This is reached only when all eleven children exist. Argument order must match the
            // constructor's parameter list, since several of them share a type, such as ivClose1
            // and ivClose2.
            return new FragmentEvaluationDialogBinding((CardView) rootView, crgSwitch, ivClose1,
                    ivClose2, ivSelectType, llSelectType, rlEvaluationList, rlTitle, tvSelectType,
                    tvStudentReport, tvTitle, viewDriver);
        }
        // getResourceName converts the failing numeric id into a readable name, so the message
        // identifies which required view the inflated tree did not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
