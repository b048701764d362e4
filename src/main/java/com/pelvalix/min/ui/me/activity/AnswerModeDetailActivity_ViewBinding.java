/*
 * Looks up the top bar and answer-mode text view by id and stores them in the activity's fields.
 * The lookup starts from the activity's decor view unless a root view is given. Unbind nulls both
 * fields and throws if it is called twice.
 */
package com.pelvalix.min.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvalix.min.R;

public class AnswerModeDetailActivity_ViewBinding implements Unbinder {
  private AnswerModeDetailActivity target;

  public AnswerModeDetailActivity_ViewBinding(AnswerModeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerModeDetailActivity_ViewBinding(AnswerModeDetailActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the expected type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.tvAnswerMode = Utils.findRequiredViewAsType(source, R.id.tvAnswerMode, "field 'tvAnswerMode'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerModeDetailActivity target = this.target;
    // Copying and then nulling target turns any repeat call into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvAnswerMode = null;
  }
}
