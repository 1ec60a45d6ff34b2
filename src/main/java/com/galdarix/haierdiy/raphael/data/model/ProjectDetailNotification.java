package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * The notice row of a project detail; the type tells which notice the holder shows.
 */
public class ProjectDetailNotification implements NotProguard {

    private final int notificationType;

    public ProjectDetailNotification(int notificationType) {
        this.notificationType = notificationType;
    }

    public int getNotificationType() {
        return notificationType;
    }
}
