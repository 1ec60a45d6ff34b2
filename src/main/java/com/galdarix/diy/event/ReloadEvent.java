package com.galdarix.diy.event;

/**
 * Tells the screens that observe it to load their data again (for example after the user logged
 * in).
 */
public class ReloadEvent {
}
