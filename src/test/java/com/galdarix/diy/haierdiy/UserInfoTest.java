/*
 * Drives the profile screen as a user would, always reaching it through launcher.openFromMineTab
 * as ann and the settings card, with launcher.follow() giving each screen a tap leads to. Every
 * check on screen polls with waitFor, because the saves and reloads finish later, and every check
 * on the server reads ann's live row in TestServer's data. The users table is put back to the seed
 * before each test, so each test starts from the seed's nickname, sex and unset birthday. The
 * photo change plays the gallery and crop apps itself through Robolectric's record of started
 * activities.
 */
package com.galdarix.diy.haierdiy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.DatePicker;
import android.widget.EditText;

import com.galdarix.diy.haierdiy.ui.user.ChangeUserInfoActivity;
import com.galdarix.diy.haierdiy.ui.user.UserInfoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static com.galdarix.diy.haierdiy.AppLauncher.visibleTexts;
import static com.galdarix.diy.haierdiy.AppLauncher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's profile, from the settings card: each change is saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @BeforeClass
    public static void startServer() {
        TestServer.get();
    }

    /** The seed's users: another test may have renamed the demo user. */
    @Before
    public void seedUsers() {
        TestServer.restore("users");
    }

    /**
     * JUnit builds a new instance for each test method, so each test gets its own launcher and
     * follow() sees only that test's screens.
     */
    private final AppLauncher launcher = new AppLauncher();

    private Activity openUserInfo() throws Exception {
        launcher.openFromMineTab("ann", R.id.ibtn_left).findViewById(R.id.view_card).performClick();
        Activity userInfo = launcher.follow();
        // This fails fast if the card's tap leads somewhere else, before any step below looks up
        // views that would be missing.
        assertEquals(UserInfoActivity.class, userInfo.getClass());
        return userInfo;
    }

    private static boolean shows(Activity activity, String text) {
        // waitFor's answer is passed through, so this is false when the text never appears in time
        // rather than throwing, and callers wrap it in assertTrue.
        return waitFor(() -> visibleTexts(activity.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void profileChangesAreSavedAndShownAgain() throws Exception {
        Activity userInfo = openUserInfo();
        assertTrue(shows(userInfo, "ann"));

        userInfo.findViewById(R.id.ll_nick_name).performClick();
        Activity change = launcher.follow();
        ((EditText) change.findViewById(R.id.et_nick_name)).setText("Anna2024");
        change.findViewById(R.id.btn_right).performClick();
        assertTrue(shows(launcher.follow(), "Anna2024"));

        userInfo.findViewById(R.id.ll_sex).performClick();
        launcher.follow().findViewById(R.id.ll_sex_female).performClick();
        assertTrue(shows(launcher.follow(), "Female"));

        AppLauncher.tap(userInfo.findViewById(R.id.ll_birthday));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(1991, 11, 24);
        AppLauncher.tap(picker.findViewById(R.id.picker_confirm));

        assertTrue(shows(userInfo, "1991年12月24日"));

        AppLauncher.tap(userInfo.findViewById(R.id.ll_photo));
        AppLauncher.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_upload));
        pickAndCropPicture(userInfo);
        // The picture must first reach the server as an upload, and the head image must then name
        // the latest one: after the first upload the count is 1 and the path must end with
        // /images/upload-1.png.
        assertTrue(waitFor(() -> TestServer.get().uploads.size() > 0
                && user().get("headImg").getAsString().endsWith("/images/upload-" + TestServer.get().uploads.size() + ".png")));

        JsonObject saved = user();
        assertEquals("Anna2024", saved.get("nickname").getAsString());
        // Choosing Female is expected to be stored as the string "2".
        assertEquals("2", saved.get("sex").getAsString());
        userInfo.onBackPressed();
        // After going back, the card is tapped again so the profile screen is built anew and must
        // show what it loads, not what it still held.
        launcher.follow().findViewById(R.id.view_card).performClick();
        Activity again = launcher.follow();
        assertTrue(shows(again, "Anna2024"));
        assertTrue(shows(again, "1991年12月24日"));
    }

    /** A new nickname saved while no birthday is set leaves the birthday unset on the server. */
    @Test
    public void nicknameChangeLeavesUnsetBirthdayUnset() throws Exception {
        Activity userInfo = openUserInfo();
        assertTrue(shows(userInfo, userInfo.getString(R.string.please_enter_birthday)));

        userInfo.findViewById(R.id.ll_nick_name).performClick();
        Activity change = launcher.follow();
        ((EditText) change.findViewById(R.id.et_nick_name)).setText("Anna2024");
        change.findViewById(R.id.btn_right).performClick();
        assertTrue(shows(launcher.follow(), "Anna2024"));
        // The save is asynchronous, so this waits for the nickname on the server before checking
        // that the birthday was left as the empty string.
        assertTrue(waitFor(() -> "Anna2024".equals(user().get("nickname").getAsString())));
        assertEquals("", user().get("birthday").getAsString());
    }

    /** An empty nickname is refused with the code's message, and the screen stays. */
    @Test
    public void emptyNicknameIsRefused() throws Exception {
        openUserInfo().findViewById(R.id.ll_nick_name).performClick();
        Activity change = launcher.follow();
        ((EditText) change.findViewById(R.id.et_nick_name)).setText("");
        change.findViewById(R.id.btn_right).performClick();
        // This reads the toast at once, with no waitFor, so the refusal is expected to be shown
        // during the click itself.
        assertEquals(change.getString(R.string.empty_nick_name), ShadowToast.getTextOfLatestToast());
        assertEquals(ChangeUserInfoActivity.class, launcher.follow().getClass());
    }

    /** The test's own user on the server, so that the other tests' user stays as seeded. */
    private static JsonObject user() {
        // The row is matched by username, and the live object is returned, so polling it sees
        // later saves.
        for (JsonElement row : TestServer.get().data.getAsJsonArray("users")) {
            if (row.getAsJsonObject().get("username").getAsString().equals("ann")) return row.getAsJsonObject();
        }
        throw new IllegalStateException("no user ann");
    }

    /** The system's part: the gallery answers with a picture, the crop writes it where asked. */
    static void pickAndCropPicture(Activity activity) throws Exception {
        // Running the main looper first lets the tap's pending start of the gallery be recorded
        // before it is read.
        AppLauncher.idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        // The same start is also queued among the plain started activities, so it is taken from
        // there as well, leaving the crop as the next entry in both queues.
        shadow.getNextStartedActivity();
        File picture = new File(activity.getCacheDir(), "picked.png");
        copy(UserInfoTest.class.getResourceAsStream("/standin/images/designer-2.png"), picture);
        shadow.callOnActivityResult(gallery.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppLauncher.idle();
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        // The crop's request names where the picture must be written, and the file is put there
        // before the result is delivered.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        copy(UserInfoTest.class.getResourceAsStream("/standin/images/designer-2.png"), new File(output.getPath()));
        shadow.callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
    }

    private static void copy(InputStream in, File to) throws Exception {
        // The cache folder's subfolders may not exist yet, so they are created before the file is
        // opened.
        to.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
