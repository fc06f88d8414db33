/*
 * Looks up the five views the fragment needs in the inflated layout and assigns them to its
 * fields, failing if any is missing or has the wrong type; unbind clears them again.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class QuestionnaireFragment_ViewBinding implements Unbinder {
  private QuestionnaireFragment target;

  public QuestionnaireFragment_ViewBinding(QuestionnaireFragment target, View source) {
    this.target = target;

    target.last_question = Utils.findRequiredViewAsType(source, R.id.last_question, "field 'last_question'", TextView.class);
    target.next_question = Utils.findRequiredViewAsType(source, R.id.next_question, "field 'next_question'", TextView.class);
    // The view with id begin is bound to the next_step field.
    target.next_step = Utils.findRequiredViewAsType(source, R.id.begin, "field 'next_step'", TextView.class);
    target.question_container = Utils.findRequiredViewAsType(source, R.id.question_container, "field 'question_container'", FrameLayout.class);
    target.linear_next = Utils.findRequiredViewAsType(source, R.id.linear_next, "field 'linear_next'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.last_question = null;
    target.next_question = null;
    target.next_step = null;
    target.question_container = null;
    target.linear_next = null;
  }
}
