/*
 * Forwards RadioGroup checked-change events, with the group and the newly checked id, to
 * MineOriginalityFragment.onRadioCheckChange. All the selection logic stays in the fragment.
 */
package com.galdarix.haierdiy.raphael.ui.personal;

import android.widget.RadioGroup;

final class OriginalityRadioListener
    implements android.widget.RadioGroup.OnCheckedChangeListener {
  private final MineOriginalityFragment fragment;

  private OriginalityRadioListener(MineOriginalityFragment fragment) {
    this.fragment = fragment;
  }

  public static android.widget.RadioGroup.OnCheckedChangeListener create(MineOriginalityFragment fragment) {
    return new OriginalityRadioListener(fragment);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    fragment.onRadioCheckChange(group, checkedId);
  }
}
