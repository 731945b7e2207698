/*
 * Covers the account screens of a signed-up user: nickname change, password change, masked number
 * display, logout, and an avatar picked from gallery or camera, then cropped and uploaded. Changes
 * are checked by logging out and back in, so they must reach the stored account and not only the
 * screen. The account screen rereads the user on resume. Avatar steps pass through activity
 * results that the tests deliver by hand, including after the screen is recreated.
 */
package com.selritra.android.cpa.ui.User.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.entity.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountJobsTest extends AppTestCase {

    @Test
    public void changesNicknameShownOnAccountScreen() {
        signUp("13012345678", "secret1", "Ann");
        ActivityController<AccountManagerActivity> account = Robolectric.buildActivity(AccountManagerActivity.class).setup();
        assertEquals("Ann", account.get().tvNickname.getText().toString());
        // The nickname screen is started from the account screen's row, and saving through the
        // toolbar's right text finishes it. Pausing and resuming the account screen shows the new
        // name.
        account.get().rlNikename.performClick();
        ChangeNikeNameActivity change = Robolectric.buildActivity(ChangeNikeNameActivity.class,
                shadowOf(account.get()).getNextStartedActivity()).setup().get();
        change.cetNikename.setText("Bob");
        change.tb.get_tv_right_text().performClick();
        idle();
        assertTrue(change.isFinishing());
        account.pause().resume();
        assertEquals("Bob", account.get().tvNickname.getText().toString());
        User.logOut();
        assertEquals("Bob", logIn("13012345678", "secret1").getNickname());
    }

    @Test
    public void emptyOrSameNicknameIsRefused() {
        signUp("13012345678", "secret1", "Ann");
        ChangeNikeNameActivity change = Robolectric.buildActivity(ChangeNikeNameActivity.class).setup().get();
        // Blank input is refused as empty, and a name equal to the current one after trimming is
        // refused as unchanged; neither finishes the screen.
        change.cetNikename.setText("  ");
        change.tb.get_tv_right_text().performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        change.cetNikename.setText(" Ann ");
        change.tb.get_tv_right_text().performClick();
        assertEquals("与原昵称一致", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(change.isFinishing());
    }

    /**
     * Uses one fresh screen per attempt; idle lets the cloud reply arrive before isFinishing is
     * read.
     */
    private static ChangePasswordActivity changePassword(String old, String now) {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.currentPassword.setText(old);
        change.newPassword.setText(now);
        change.savechange.performClick();
        idle();
        return change;
    }

    @Test
    public void changesPassword() {
        signUp("13012345678", "secret1", "Ann");
        assertTrue(changePassword("secret1", "secret2").isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        User.logOut();
        assertNotNull(logIn("13012345678", "secret2"));
    }

    @Test
    public void passwordChangeChecksInOrderThenAsksTheCloud() {
        signUp("13012345678", "secret1", "Ann");
        // Each row is old password, new password and expected toast. The checks run in this order:
        // blank current, blank new, new under six characters, new equal to current after trimming,
        // and only then a wrong current password from the cloud. None finishes the screen, and the
        // old password still works.
        String[][] cases = {
                {" ", "12345", "请输入当前密码"},
                {"secret1", " ", "请输入新密码"},
                {"secret1", "12345", "请输入6-12位密码"},
                {"secret1", "secret1 ", "新密码不能与当前密码相同"},
                {"wrong12", "secret2", "当前密码错误"}};
        for (String[] c : cases) {
            assertFalse(changePassword(c[0], c[1]).isFinishing());
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        User.logOut();
        assertNotNull(logIn("13012345678", "secret1"));
    }

    @Test
    public void showsMaskedNumberAndLogsOut() {
        // When the nickname equals the phone number, the screen masks its middle four digits, so
        // 13012345678 becomes 130****5678.
        signUp("13012345678", "secret1", "13012345678");
        AccountManagerActivity account = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        assertEquals("130****5678", account.tvNickname.getText().toString());
        account.tvLogout.performClick();
        assertTrue(account.isFinishing());
        assertNull(User.getCurrentUser());
    }

    /**
     * Opens the account screen, taps the avatar row and clicks the view with id choice in the
     * latest dialog.
     */
    private static AccountManagerActivity chooseAvatar(int choice) {
        return chooseAvatar(Robolectric.buildActivity(AccountManagerActivity.class), choice).get();
    }

    private static ActivityController<AccountManagerActivity> chooseAvatar(ActivityController<AccountManagerActivity> account, int choice) {
        account.setup().get().rlAvator.performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return account;
    }

    /** Plays the crop app: writes the cropped image where asked, returns OK; checks the upload. */
    private static void cropAndUpload(AccountManagerActivity account) throws Exception {
        // The crop request's EXTRA_OUTPUT file is written with an 8 by 8 JPEG and RESULT_OK is
        // delivered. After logging in again, the avatar must be a file URL ending in
        // head_image_name.jpg.
        Intent crop = shadowOf(account).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, new Intent());
        idle();
        User.logOut();
        String url = logIn("13012345678", "secret1").getAvatar();
        assertTrue(url, url.startsWith("file:") && url.endsWith("head_image_name.jpg"));
    }

    @Test
    public void avatarFromGalleryIsCroppedAndUploaded() throws Exception {
        signUp("13012345678", "secret1", "Ann");
        // Storage is marked mounted because picking checks it. The picked content URI is returned
        // and must become the data of the crop intent, which is only peeked so cropAndUpload can
        // still take it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AccountManagerActivity account = chooseAvatar(R.id.choice_from_phone);
        Intent pick = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(account).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(account).peekNextStartedActivity().getData());
        cropAndUpload(account);
    }

    @Test
    public void avatarFromCameraIsCroppedAndUploadedEvenWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        signUp("13012345678", "secret1", "Ann");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<AccountManagerActivity> controller = chooseAvatar(Robolectric.buildActivity(AccountManagerActivity.class), R.id.tv_take_picture);
        Intent take = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
        // The camera is asked to write to this EXTRA_OUTPUT path, and the file is created there as
        // the camera would.
        Uri photo = take.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(new java.io.File(photo.getPath()).createNewFile());
        // The screen is recreated before the result arrives, so the photo location must survive
        // recreation. Request code 5 comes back with no data intent, and the crop must still use
        // the photo URI.
        AccountManagerActivity account = controller.recreate().get();
        shadowOf(account).callOnActivityResult(5, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(account).peekNextStartedActivity().getData());
        cropAndUpload(account);
    }

    @Test
    public void avatarNeedsStorageAndStopsWhenCancelled() {
        signUp("13012345678", "secret1", "Ann");
        // With storage removed, picking only toasts and starts nothing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AccountManagerActivity account = chooseAvatar(R.id.choice_from_phone);
        assertEquals("未检测到存储卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(account).getNextStartedActivity());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        account = chooseAvatar(R.id.tv_take_picture);
        Intent take = shadowOf(account).getNextStartedActivity();
        // A cancelled camera result starts no crop, and after logging in again the avatar is still
        // unset.
        shadowOf(account).receiveResult(take, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(account).getNextStartedActivity());
        idle();
        assertNull(logIn("13012345678", "secret1").getAvatar());
    }
}
