/*
 * Links the fragment's four view fields to views found by id in the given root, and clears them
 * again on unbind.
 */
package cn.valleria.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valleria.kkcore.view.KKListViewCell;
import cn.valleria.random.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BloodTypeFragment_ViewBinding implements Unbinder {
  private BloodTypeFragment target;

  @UiThread
  public BloodTypeFragment_ViewBinding(BloodTypeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.fatherSegmented = Utils.findRequiredViewAsType(source, R.id.blood_father_segmented, "field 'fatherSegmented'", SegmentedGroup.class);
    target.motherSegmented = Utils.findRequiredViewAsType(source, R.id.blood_mother_segmented, "field 'motherSegmented'", SegmentedGroup.class);
    target.possibleCell = Utils.findRequiredViewAsType(source, R.id.blood_cell_possible, "field 'possibleCell'", KKListViewCell.class);
    target.impossibleCell = Utils.findRequiredViewAsType(source, R.id.blood_cell_impossible, "field 'impossibleCell'", KKListViewCell.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodTypeFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.fatherSegmented = null;
    target.motherSegmented = null;
    target.possibleCell = null;
    target.impossibleCell = null;
  }
}
