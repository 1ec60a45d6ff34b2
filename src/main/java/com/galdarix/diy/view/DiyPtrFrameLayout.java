/*
 * Pull-to-refresh container built on the library's PtrFrameLayout. It installs its own header,
 * which holds a sun image, and registers itself as the UI handler. That way the sun's frame
 * animation starts when a refresh begins and stops when the refresh completes or resets. All three
 * constructors share one setup that fixes close durations, resistance and trigger ratio. Callers
 * attach either a RecyclerView or a ScrollView together with a RefreshDelegate. The resulting
 * PtrHandler decides from the scroll position whether a pull may start, and hands the refresh to
 * the delegate, which does the actual loading.
 */
package com.galdarix.diy.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.galdarix.diy.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;

public class DiyPtrFrameLayout extends PtrFrameLayout implements PtrUIHandler {

    /**
     * Milliseconds used both for the normal header close after a refresh and for the forced close.
     */
    private static final int CLOSE_DURATION = 1000;

    /**
     * Null when the header image's drawable is not an AnimationDrawable; every UI callback checks
     * for that before touching it.
     */
    private AnimationDrawable sunAnimation;

    public DiyPtrFrameLayout(Context context) {
        super(context);
        initViews(context);
    }

    public DiyPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DiyPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated against this parent so it gets suitable layout params, but not attached,
        // because setHeaderView adds it.
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_ptr_header_view, this, false);
        ImageView sunImage = (ImageView) headerView.findViewById(R.id.iv_sun);
        Drawable sunDrawable = sunImage.getDrawable();
        if (sunDrawable instanceof AnimationDrawable) {
            sunAnimation = (AnimationDrawable) sunDrawable;
            // Stopped at once so the sun stays still until onUIRefreshBegin starts it.
            sunAnimation.stop();
        }
        setHeaderView(headerView);
        addPtrUIHandler(this);

        setDurationToClose(CLOSE_DURATION);//强制关闭使用 setDurationToClose
        setDurationToCloseHeader(CLOSE_DURATION);//正常关闭使用 setDurationToCloseHeader
        // With pull-to-refresh off, the refresh fires when the finger is released past the
        // threshold, not while it is still pulling.
        setPullToRefresh(false);
        // Finger movement is divided by this factor, so a 170-pixel drag moves the header about
        // 100 pixels.
        setResistance(1.7f);
        setKeepHeaderWhenRefresh(true);
        // The header must be pulled to 1.2 times its own height before a release starts a refresh.
        setRatioOfHeaderHeightToRefresh(1.2f);
    }

    // 延后到下一次消息循环再执行父类的实现
    @Override
    public void autoRefresh() {
        // post() queues the call on the view's message queue; if the view is not yet attached, the
        // runnable is kept and runs once it is.
        post(new Runnable() {
            @Override
            public void run() {
                DiyPtrFrameLayout.super.autoRefresh();
            }
        });
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // Called when the header is back at its start position; the animation is stopped only if
        // it is still running.
        if (sunAnimation != null && sunAnimation.isRunning()) {
            sunAnimation.stop();
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (sunAnimation != null) {
            sunAnimation.start();
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (sunAnimation != null) {
            sunAnimation.stop();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator indicator) {

    }

    public void setRecyclerViewAndRefreshDelegate(@NonNull final RecyclerView recyclerView,
                                                  @NonNull final RefreshDelegate refreshDelegate) {
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // An empty list counts as being at the top, so a pull is allowed.
                if (recyclerView.getChildCount() == 0) {
                    return true;
                }

                // getChildAt(0) is the first laid-out child, not necessarily adapter position 0.
                // If its top edge is not flush with the list top, the pull is refused before the
                // layout manager is consulted.
                if (recyclerView.getChildAt(0).getTop() != 0) {
                    return false;
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // NO_POSITION means no item is fully visible, as with a first item taller than
                    // the list. The check then falls back to whether the partly visible first item
                    // is position 0.
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (firstVisibleItemPosition == 0) {
                        return true;
                    } else if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                        return linearLayoutManager.findFirstVisibleItemPosition() == 0;
                    } else {
                        return false;
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Returns one first-visible position per span, and a pull is allowed as soon
                    // as any span starts at adapter position 0. Layout managers other than these
                    // two never allow a pull.
                    int lastPositions[] = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                    boolean isInvalid = true;
                    for (int last : lastPositions) {
                        if (last == 0) {
                            return true;
                        }
                        if (last != RecyclerView.NO_POSITION) {
                            isInvalid = false;
                        }
                    }
                    if (isInvalid) {
                        lastPositions = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                        for (int last : lastPositions) {
                            if (last == 0) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The delegate receives the frame so it can end the refresh on it when loading
                // finishes; until then the header stays open because keepHeaderWhenRefresh is on.
                refreshDelegate.doRefresh(frame);
            }
        });
    }

    public void setScrollViewAndRefreshDelegate(@NonNull final ScrollView scrollView, @NonNull final RefreshDelegate refreshDelegate) {
        setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the ScrollView is scrolled to its very top.
                return scrollView.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshDelegate.doRefresh(frame);
            }
        });
    }

    /**
     * Supplied by the caller to run the actual loading each time a refresh starts.
     */
    public interface RefreshDelegate {
        void doRefresh(PtrFrameLayout frame);
    }

}
