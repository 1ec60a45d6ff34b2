package com.galdarix.diy.share;

import com.umeng.socialize.ShareAction;

/**
 * Fills in what is shared (link, title, description, thumbnail) once the user has picked a
 * platform in the {@link ShareDialog}.
 */
public interface ShareActionDelegate {

    void generateShareAction(ShareAction action);
}
