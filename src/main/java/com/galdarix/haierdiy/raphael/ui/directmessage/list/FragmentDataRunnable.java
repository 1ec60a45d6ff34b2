package com.galdarix.haierdiy.raphael.ui.directmessage.list;

final class FragmentDataRunnable implements Runnable {
    private final MineDirectMessageFragment fragment;
    private final boolean refresh;
    private final String message;

    private FragmentDataRunnable(MineDirectMessageFragment fragment, String message, boolean refresh) {
        this.fragment = fragment;
        this.message = message;
        this.refresh = refresh;
    }

    public static Runnable create(MineDirectMessageFragment fragment, String message, boolean refresh){
        return new FragmentDataRunnable(fragment,message,refresh);
    }

    @Override
    public void run() {
        MineDirectMessageFragment.showResultMessage(fragment, message, refresh);
    }
}
