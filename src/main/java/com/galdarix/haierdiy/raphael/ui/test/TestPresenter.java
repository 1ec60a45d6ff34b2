/*
 * Presenter for the test screen. It is built with a data manager and a view, and it registers
 * itself with the view through an injectable method.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import com.galdarix.haierdiy.raphael.data.DataManager;

import javax.inject.Inject;

public class TestPresenter implements TestConstract.Presenter {
    private static final String TAG = TestPresenter.class.getSimpleName();

    private DataManager dataManager;
    private TestConstract.View  view;

    @Inject
    public TestPresenter(DataManager dataManager, TestConstract.View view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    /**
     * Dagger calls this after the constructor, through PresenterMembersInjector, so the view and
     * this presenter point to each other before the presenter is returned.
     */
    @Inject
    void attachView() {
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void getTestData() {

    }
}
