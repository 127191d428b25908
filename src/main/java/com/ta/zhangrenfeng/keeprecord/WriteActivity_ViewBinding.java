/*
 * Fills WriteActivity's annotated view fields and clears them again. The one-argument constructor
 * passes the activity's decor view as the root to search. The two-argument constructor looks up
 * each field through findRequiredViewAsType by id and type, with the quoted field name used in its
 * error message. unbind sets every one of those fields back to null, and it may be called once per
 * binding.
 */
package com.ta.zhangrenfeng.keeprecord;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WriteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is the marker checked
   * on a second call.
   */
  private WriteActivity target;

  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target) {
    // Uses the whole decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target, View source) {
    this.target = target;

    // Each lookup names the field in quotes so a missing or wrongly typed view can be reported
    // against that field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recylerview_color, "field 'recyclerViewColor'", RecyclerView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvCustomize = Utils.findRequiredViewAsType(source, R.id.tv_customize, "field 'tvCustomize'", RadioButton.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", RadioButton.class);
    target.tvNian = Utils.findRequiredViewAsType(source, R.id.tv_nian, "field 'tvNian'", RadioButton.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", RadioButton.class);
    target.tvFei = Utils.findRequiredViewAsType(source, R.id.tv_feijinian, "field 'tvFei'", RadioButton.class);
    target.raDefault = Utils.findRequiredViewAsType(source, R.id.ra_default, "field 'raDefault'", RadioGroup.class);
    target.radioJinian = Utils.findRequiredViewAsType(source, R.id.radio_jinian, "field 'radioJinian'", RadioGroup.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.cardHead = Utils.findRequiredViewAsType(source, R.id.card_head, "field 'cardHead'", CardView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edContext = Utils.findRequiredViewAsType(source, R.id.ed_context, "field 'edContext'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linerlayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its activity reference even though the
    // locals below still use it.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.recyclerViewColor = null;
    target.tvSure = null;
    target.tvCancle = null;
    target.tvCustomize = null;
    target.tvDefault = null;
    target.tvNian = null;
    target.tvYue = null;
    target.tvFei = null;
    target.raDefault = null;
    target.radioJinian = null;
    target.ivHead = null;
    target.cardHead = null;
    target.tvTime = null;
    target.edContext = null;
    target.linearLayout = null;
  }
}
