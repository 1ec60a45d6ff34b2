/*
 * The two lifecycle calls, start and stop, that every presenter must implement.
 */
package com.galdarix.diy.base;

public interface BaseMVPPresenter {

    void start();

    void stop();
}
