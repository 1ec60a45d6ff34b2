/*
 * Holds a work item holder and the designer works it was created with, and on each click passes
 * both, plus the clicked view, to the holder class's static openWorkDetail. The private
 * constructor leaves create as the only way to build one.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.view.View;

import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;

final class DesignerWorkClickListener implements View.OnClickListener {
    private final AllWorksOfDesignerHolder.WorkItemHolder listener;
    private final WorkDetailActivity.DesignerWorks works;

    private DesignerWorkClickListener(AllWorksOfDesignerHolder.WorkItemHolder listener,
                                     WorkDetailActivity.DesignerWorks works) {
        this.listener = listener;
        this.works = works;
    }

    public static View.OnClickListener create(AllWorksOfDesignerHolder.WorkItemHolder listener,
                                              WorkDetailActivity.DesignerWorks works) {
        return new DesignerWorkClickListener(listener, works);
    }

    @Override
    public void onClick(View v) {
        AllWorksOfDesignerHolder.WorkItemHolder.openWorkDetail(listener, works, v);
    }
}
