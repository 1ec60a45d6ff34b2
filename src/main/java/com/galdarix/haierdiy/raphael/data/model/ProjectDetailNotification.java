package com.galdarix.haierdiy.raphael.data.model;

/**
 * The notice row of a project detail; the type tells which notice the holder shows.
 */
public class ProjectDetailNotification {

    private final int notificationType;

    public ProjectDetailNotification(int notificationType) {
        this.notificationType = notificationType;
    }

    public int getNotificationType() {
        return notificationType;
    }
}
