package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.diy.util.AppInitializer;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the host's part of a start, as Android would: Robolectric has created the manifest's
 * Application; this starts the launcher activity of the manifest's MAIN/LAUNCHER filter, answers
 * the permission requests as a user who grants them, and starts each activity that the app starts
 * itself, until the app stays on one screen.
 */
public class AppLauncher {

    private final Application app = RuntimeEnvironment.getApplication();

    private Activity current;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        ResolveInfo launcher = launchers.get(0);
        main.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(main);
        return follow();
    }

    /** Opens an intent as the system would (a link the user follows), then goes on as in follow(). */
    public Activity open(Intent intent) {
        start(intent);
        return follow();
    }

    /**
     * Goes on to the activities that the app starts, waiting up to three seconds of quiet for each.
     */
    public Activity follow() {
        for (int step = 0; step < 20; step++) {
            Intent next = waitForStartedActivity(3000);
            if (next == null) break;
            start(next);
        }
        closeFinished();
        return current;
    }

    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(resolve(intent)).asSubclass(Activity.class);
            int requestCode = -1;
            if (!stack.isEmpty()) {
                Activity caller = stack.get(stack.size() - 1).get();
                for (ShadowActivity.IntentForResult started; (started = shadowOf(caller).getNextStartedActivityForResult()) != null; ) {
                    if (started.intent.filterEquals(intent)) requestCode = started.requestCode;
                }
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            requestCodes.put(controller.get(), requestCode);
            current = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    /**
     * Closes the activities that finished; the one left on top comes back to the front, with the
     * result of the one it started for a result.
     */
    private void closeFinished() {
        boolean closed = false;
        Activity result = null;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.remove(i);
                if (i == stack.size()) {   // the one on top was in front
                    finished.pause().stop();
                    if (requestCodes.get(finished.get()) >= 0) result = finished.get();
                }
                finished.destroy();
                closed = true;
            }
        }
        if (closed && !stack.isEmpty() && stack.get(stack.size() - 1).get() != current) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1).restart();
            if (result != null) {
                shadowOf(top.get()).callOnActivityResult(requestCodes.get(result),
                        shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
            }
            current = top.resume().get();
        }
        idle();
    }

    private String resolve(Intent intent) {
        if (intent.getComponent() != null) {
            try {   // as on Android, only an activity of the manifest starts
                return app.getPackageManager().getActivityInfo(intent.getComponent(), 0).name;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("Not in the manifest: " + intent.getComponent().getClassName());
            }
        }
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null) throw new IllegalStateException("No activity handles " + intent);
        return info.activityInfo.name;
    }

    private ShadowActivity.PermissionsRequest answered;

    private void grantRequestedPermissions() {
        if (current == null) return;
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
    }

    private Intent waitForStartedActivity(long quietMillis) {
        long end = System.currentTimeMillis() + quietMillis;
        while (System.currentTimeMillis() < end) {
            idle();
            grantRequestedPermissions();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                continue;   // the system's permission dialog: answered by grantRequestedPermissions
            }
            if (next != null) return next;
            pass(50);
        }
        return null;
    }

    /**
     * Lets the given time pass, on the main looper's clock as on the background threads' (network,
     * image loading). An interrupt that the app's code left on the main thread does not stop it.
     */
    public static void pass(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        for (long left; (left = end - System.nanoTime()) > 0; ) {
            try {
                Thread.sleep(left / 1_000_000L, (int) (left % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.interrupted();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits, letting time pass, up to twenty seconds for the condition. */
    public static boolean waitFor(BooleanSupplier condition) {
        boolean met;
        for (int i = 0; !(met = condition.getAsBoolean()) && i < 200; i++) {
            pass(100);
        }
        return met;
    }

    /** A user's tap on a view; the taps that follow come later, as a user's do. */
    public static void tap(View view) {
        if (view.onCheckIsTextEditor() && view.isFocusable()) keyboard(view);
        view.performClick();
        idle();
    }

    /**
     * A user's finger on the view: down and up at its centre, as its window gets them, so that a
     * list's row takes the tap as a list does (a row holding a view that takes focus gets none).
     */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        pass(50);
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        pass(300);
    }

    /**
     * A finger drawn leftwards across the view from near its right edge, as the user does to
     * reveal a row's delete button or to pull a sideways list on.
     */
    public static void swipeLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() - 20;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x - 250, y, 0));
        pass(500);
    }

    /**
     * The device's keyboard, which Robolectric has none of: a text field tapped takes the focus,
     * and the keyboard takes the screen's lower 260dp, as Android resizes the window for it.
     */
    private static void keyboard(View field) {
        field.requestFocus();
        View content = field.getRootView().findViewById(android.R.id.content);
        content.setPadding(0, 0, 0, (int) (260 * field.getResources().getDisplayMetrics().density));
    }

    /** A user's tap on a tab of the bottom navigation. */
    public static void tapTab(BottomNavigation navigation, int index) {
        for (int i = 0; i < navigation.getChildCount(); i++) {
            if (navigation.getChildAt(i) instanceof ViewGroup && ((ViewGroup) navigation.getChildAt(i)).getChildCount() == navigation.getMenuItemCount()) {
                ((ViewGroup) navigation.getChildAt(i)).getChildAt(index).performClick();
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closes the activities still open, the top one first, as when the app's task goes: what they
     * subscribed to (the static event bus) no longer reaches them in a later test of this process.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.remove(i);
            if (controller.get() == current) controller.pause().stop();
            controller.destroy();
        }
        idle();
    }

    public Activity current() {
        return current;
    }

    /**
     * From the app's start past the welcome pages, logged in as the user through the sign-in page:
     * the main screen on the mine tab (tab 3).
     */
    public Activity mineTab(String user) throws Exception {
        AppInitializer.putInt("LAST_VER", 1);
        launch();
        Activity main = TestServer.logIn(this, user);
        tapTab(main.findViewById(R.id.bottom_navigation), 3);
        return main;
    }

    /** The screen that the button of the mine tab opens, reached as {@link #mineTab} does. */
    public Activity openFromMineTab(String user, int button) throws Exception {
        tap(mineTab(user).findViewById(button));
        return follow();
    }

    /** The texts of every row of the list, each row scrolled into view in turn. */
    public static List<String> listTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null) texts.addAll(visibleTexts(row));
        }
        return texts;
    }

    /** The row of the list, among those laid out, that shows the text; null when none does. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The shown text view whose text begins with the text, in the view or below it; null when none. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's drag at the end of the list: the list scrolled to its last row, then pulled up and let go. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 100, MotionEvent.ACTION_MOVE, x, y - step * 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 1100, MotionEvent.ACTION_UP, x, y - 100, 0));
        idle();
    }

    /**
     * The texts of the views that are shown.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof BottomNavigation) {   // its items draw their titles themselves
            BottomNavigation navigation = (BottomNavigation) view;
            for (int i = 0; i < navigation.getMenuItemCount(); i++) texts.add(navigation.getMenuItemTitle(i));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A first frame starts the drawables' transitions (image cross-fades); the second shows them done.
        root.draw(new android.graphics.Canvas(bitmap));
        pass(500);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
