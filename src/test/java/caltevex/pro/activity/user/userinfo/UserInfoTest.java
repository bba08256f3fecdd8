package caltevex.pro.activity.user.userinfo;

import static caltevex.pro.activity.main.MainScreens.app;
import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.clickRow;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.started;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import com.google.gson.JsonArray;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.user.MeScreens;
import caltevex.pro.dao.UserData;
import standin.Backend;

/** J10: the doctor edits his information, picks pictures and saves it through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Backend path of the request that saves the doctor's information.
     */
    private static final String SAVE = "/api/doctor/verifyDoctorInformation";
    /**
     * Backend path of picture uploads; its request count marks when a new upload has gone out.
     */
    private static final String UPLOAD = "/qn_upload";

    /** The screen the info screen started for a result, opened; its result goes back on finish. */
    private static <T extends Activity> T edit(UserInfo info, View button, Class<T> screen) {
        // The button must start the editor for a result; started then finds that intent on the
        // info screen.
        click(button);
        // Building the editor from the very intent the info screen started keeps its extras, and
        // lets receiveResult in done match the result to its request code.
        return open(screen, started(info, screen));
    }

    private static void done(UserInfo info, Activity editor) {
        // tv_function is the editor's title-bar confirm button; it sets the result and finishes.
        click(editor.findViewById(R.id.tv_function));
        // Checked first so the result code and intent read on the next line are the ones the
        // editor finished with.
        assertTrue(editor.isFinishing());
        // receiveResult looks up the request code of the editor's intent among those the info
        // screen started for a result, then calls its onActivityResult with the editor's code and
        // data.
        shadowOf(info).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** The picture app's answer: a small picture written where it was asked to. */
    private static void picture(File file) throws IOException {
        // Overwrites the file if it exists, so the same path can be answered again.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 40 JPEG at quality 90: any decodable picture will do, its content is
            // never checked.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The picture number the stand-in gave the last uploaded file. */
    private static String lastUpload() {
        JsonArray pictures = Backend.data().getAsJsonArray("pictures");
        // Reads the last entry; with no upload yet the array is empty and get(-1) throws, so call
        // it only after an upload.
        return pictures.get(pictures.size() - 1).getAsJsonObject().get("picNo").getAsString();
    }

    @Test
    public void editsEachFieldTakesAHeadPhotoAndSaves() throws Exception {
        MeScreens.login("1002");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> main = MeScreens.mainOnMeTab();
        View me = MeScreens.meTab(main.get());
        click(me.findViewById(R.id.rl_my_family));
        // The info screen is opened from the intent the me tab's row started, as a user would
        // reach it.
        UserInfo info = open(UserInfo.class, started(main.get(), UserInfo.class));
        assertEquals("李华", info.userinfoName.getText().toString());
        assertEquals("医院医生", info.userinfoType.getText().toString());
        assertEquals("科室", info.userinfoTextKszs.getText().toString());
        assertEquals("口腔科", info.userinfoKszs.getText().toString());

        UserInfoIntroduce comment = edit(info, info.userinfoBtWordcomments, UserInfoIntroduce.class);
        assertEquals("一句话评价", comment.tvTitle.getText().toString());
        comment.userinfoEditor.setText("耐心解答每个问题");
        done(info, comment);
        UserInfoEditor intro = edit(info, info.userinfoBtClinicintro, UserInfoEditor.class);
        assertEquals("科室介绍", intro.tvTitle.getText().toString());
        intro.userinfoEditor.setText("口腔科门诊，周末开诊。");
        done(info, intro);
        UserInfoGoodAt goodAt = edit(info, info.userinfoBtGoodat, UserInfoGoodAt.class);
        GridView grid = goodAt.userGoodatGridview;
        // A GridView creates its child views only when laid out, so it is measured and laid out to
        // 480 by 800 before getChildAt can return the tag buttons.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // Tags are tapped by their position in the grid.
        click(grid.getChildAt(2).findViewById(R.id.item_bt_good_at));
        click(grid.getChildAt(0).findViewById(R.id.item_bt_good_at));
        done(info, goodAt);
        // done has already fed the result back, so the info screen's own list is checked, not the
        // editor's.
        assertEquals(Arrays.asList("种植牙", "正畸"), info.goodatList);

        // head picture: the popup's camera, then the crop, then the upload
        click(info.userinfoBtHead);
        // The head button shows the photo popup, whose camera entry starts the camera for a
        // result.
        click(info.pwdPhoto.getContentView().findViewById(R.id.popup_photo_camera));
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(100, camera.requestCode);
        // The picture is written to the camera path before the result, because the screen reads
        // that file to start the crop.
        picture(new File(info.mPicUtils.getCameraPath()));
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // A camera result of RESULT_OK leads straight to the crop request, code 300.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(300, crop.requestCode);
        // The crop's output file must hold a picture before its result arrives, as that file is
        // what gets uploaded.
        picture(info.mPicUtils.getZoomFile());
        // Uploads counted before the crop result, so the wait below can tell the new upload from
        // older ones.
        int uploads = requests(UPLOAD).size();
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Waits for both a new upload and the screen taking its picture number; the count alone
        // could pass before the screen stores the answer.
        waitFor(() -> requests(UPLOAD).size() > uploads && lastUpload().equals(info.getHead()));
        String head = info.getHead();
        assertEquals(lastUpload(), head);

        // The save request sent by this click is the one at index saves.
        int saves = requests(SAVE).size();
        click(info.tvFunction);
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        String sent = requests(SAVE).get(saves);
        // The request body is the failure message; the chosen tags go out comma-joined in list
        // order.
        assertTrue(sent, sent.contains("wordComments=耐心解答每个问题") && sent.contains("goodat=种植牙,正畸"));
        assertEquals("口腔科门诊，周末开诊。", MeScreens.doctor("1002").get("clinicIntro").getAsString());

        // back on the me tab, and on the screen again: the saved values
        MeScreens.backTo(main);
        assertEquals("耐心解答每个问题", ((TextView) me.findViewById(R.id.me_id)).getText().toString());
        click(me.findViewById(R.id.rl_my_family));
        // A fresh info screen shows the saved values, so they were stored and not only kept in the
        // first screen.
        UserInfo again = open(UserInfo.class, started(main.get(), UserInfo.class));
        assertEquals("耐心解答每个问题", again.userinfoBtWordcomments.getText().toString());
        assertEquals("口腔科门诊，周末开诊。", again.userinfoBtClinicintro.getText().toString());
        assertEquals(Arrays.asList("种植牙", "正畸"), again.goodatList);
        assertEquals(head, again.getHead());
        // The locally stored doctor carries the new head picture number and word comments too.
        UserData stored = MeScreens.stored();
        assertEquals(head, stored.getHeadpic());
        assertEquals("耐心解答每个问题", stored.getWordComments());
    }

    /** Three good-at tags at most: with three chosen a fourth is not taken, and a tap lets one go. */
    @Test
    public void goodAtTakesAtMostThree() {
        MeScreens.login("1001");
        // Built on its own; the good-at result still reaches it through done and receiveResult.
        UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
        assertEquals(Arrays.asList("种植牙", "牙周治疗"), info.goodatList);
        UserInfoGoodAt goodAt = edit(info, info.userinfoBtGoodat, UserInfoGoodAt.class);
        GridView grid = goodAt.userGoodatGridview;
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        // From the two stored tags: tag 2 makes three, tag 3 is refused as a fourth, and tag 0
        // lets 种植牙 go, leaving 牙周治疗 and 正畸.
        for (int tag : new int[]{2, 3, 0}) {
            click(grid.getChildAt(tag).findViewById(R.id.item_bt_good_at));
        }
        done(info, goodAt);
        assertEquals(Arrays.asList("牙周治疗", "正畸"), info.goodatList);
    }

    /** A certificate picture from the album is uploaded, added to the list and saved with the rest. */
    @Test
    public void certificateFromTheAlbumIsAddedAndSaved() throws Exception {
        MeScreens.login("1002");
        UserInfo info = Robolectric.buildActivity(UserInfo.class).setup().get();
        // With n certificate pictures, the row at position n is the one after the last picture,
        // the one that opens the photo popup.
        int pictures = info.mUserInfoAdapter.certPic.size();
        clickRow(info.userinfoPiclist, pictures);
        click(info.pwdPhoto.getContentView().findViewById(R.id.popup_photo_album));
        // The album entry starts an ACTION_PICK intent for a result.
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File chosen = new File(app().getCacheDir(), "album.jpg");
        picture(chosen);
        // The album's answer carries the chosen file as a file Uri in the intent data.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // The upload runs off the main thread; the adapter list grows once its answer is handled.
        waitFor(() -> info.mUserInfoAdapter.certPic.size() > pictures);
        assertEquals(pictures + 1, info.mUserInfoAdapter.certPic.size());
        String added = lastUpload();
        // The new picture number ends the certificate string the screen will send.
        assertTrue(info.getCertPic().endsWith(added));

        click(info.tvFunction);
        waitFor(info::isFinishing);
        assertTrue(MeScreens.doctor("1002").get("certPic").getAsString().endsWith(added));
        UserInfo again = Robolectric.buildActivity(UserInfo.class).setup().get();
        // A new screen loads the list from the saved data, so it holds one more picture than at
        // the start.
        assertEquals(pictures + 1, again.mUserInfoAdapter.certPic.size());
    }
}
