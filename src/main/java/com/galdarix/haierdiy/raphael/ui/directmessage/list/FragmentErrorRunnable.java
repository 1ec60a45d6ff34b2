package com.galdarix.haierdiy.raphael.ui.directmessage.list;

final class FragmentErrorRunnable implements Runnable{
    private final MineDirectMessageFragment fragment;
    private final Throwable error;
    private FragmentErrorRunnable(MineDirectMessageFragment fragment, Throwable error) {
        this.fragment = fragment;
        this.error = error;
    }

    public static Runnable create(MineDirectMessageFragment fragment, Throwable error){
        return new FragmentErrorRunnable(fragment,error);
    }
    @Override
    public void run() {
        MineDirectMessageFragment.onLoadError(fragment, error);

    }
}
