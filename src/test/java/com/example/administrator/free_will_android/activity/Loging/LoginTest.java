/*
 * Drives the login screen against the in-memory backend and checks the client state each login
 * path leaves behind. loginByCode types a phone, taps for a code, waits for the countdown on the
 * code button, enters the code the backend store recorded for that phone, and waits for the screen
 * to finish. The tests read the saved login back through stored() and compare it with the server's
 * Store.User and the NIM client status. The WeChat tests pass a profile through the
 * umeng.wechat.profile system property; its second and third comma-separated parts come back as
 * the stored nickname and picture.
 */
package com.example.administrator.free_will_android.activity.Loging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.FreewillApplication;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.bean.LogingBean;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Store;

/** Log in by SMS code or WeChat, edit the profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {
    @Before
    public void reset() {
        // isAuth is a static flag, so without this one test's WeChat authorisation would carry
        // into the next, and the logout test's wait for false would prove nothing.
        FreewillApplication.isAuth = false;
    }

    private static LogingBean stored() {
        // Gson returns null for a null string, so this gives null when no login has been saved
        // yet.
        return new Gson().fromJson(Preferences.getLogiongBean(), LogingBean.class);
    }

    /** Asks for a code for the phone on the login screen and enters the one the server sent. */
    private static LogingActivity loginByCode(String phone) {
        LogingActivity act = Robolectric.buildActivity(LogingActivity.class).setup().get();
        act.phoneNumber.setText(phone);
        click(act.gainYanzm);
        // The code button disabling is the sign that the request went out; once disabled its text
        // ends with the countdown suffix.
        waitFor(() -> !act.gainYanzm.isEnabled());
        assertTrue(act.gainYanzm.getText().toString().endsWith("s后重新获取"));
        // The code is read from the backend store, so it is always the one the server generated
        // for this phone.
        act.yanzmNumber.setText(server.store.smsCode(phone));
        click(act.enterCommit);
        // The login screen finishing marks a completed login; tests read Preferences only after
        // this.
        waitFor(act::isFinishing);
        return act;
    }

    @Test
    public void loginByCodeStoresTheLoginAndAsksANewUserForAProfile() {
        String phone = newPhone();
        LogingActivity act = loginByCode(phone);

        LogingBean bean = stored();
        // The saved bean's id is the key into the server's users map, linking the client's saved
        // login to the server record.
        Store.User user = server.store.users.get(bean.getBodyContent().getId());
        assertEquals(phone, user.MobileNumber);
        assertEquals(user.Token, Preferences.getUserToken());
        assertEquals(user.Id, Preferences.getUserAccount());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // A user with no nickname is sent to UserDataActivity with isFirstLogin set to "1".
        assertEquals("1", nextStarted(UserDataActivity.class).getStringExtra("isFirstLogin"));
        assertTrue(act.isFinishing());

        // 已有昵称的老用户直接回到主页
        user.NickName = "老用户";
        // Setting NickName on the store object changes what the next login returns, so the same
        // phone now lands on MainActivity instead.
        loginByCode(phone);
        nextStarted(MainActivity.class);
    }

    @Test
    public void emptyOrWrongInputIsRefused() {
        LogingActivity act = Robolectric.buildActivity(LogingActivity.class).setup().get();
        // Seven digits is not a valid phone. The toast is read right after the click, without
        // waitFor, so the refusal happens in the click handler itself.
        act.phoneNumber.setText("1390000");
        click(act.gainYanzm);
        assertEquals("请输入正确的手机号", toast());

        String phone = newPhone();
        act.phoneNumber.setText(phone);
        // A valid phone with the code field still empty is refused by the commit button.
        click(act.enterCommit);
        assertEquals("请输入正确的验证码", toast());

        // 服务器发的验证码之外的数字不能登录
        click(act.gainYanzm);
        waitFor(() -> !act.gainYanzm.isEnabled());
        String code = server.store.smsCode(phone);
        // Picks a six-digit code sure to differ from the real one: "111111" if the server happened
        // to send "000000", otherwise "000000".
        act.yanzmNumber.setText(code.equals("000000") ? "111111" : "000000");
        click(act.enterCommit);
        waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // A wrong code leaves no saved login, NIM logged out, and the login screen still open.
        assertNull(Preferences.getLogiongBean());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        assertFalse(act.isFinishing());
    }

    @Test
    public void weChatLoginTakesTheWeChatProfile() {
        System.setProperty("umeng.wechat.profile", "wx-login-test,微信昵称,http://img.example/wx.png");
        LogingActivity act = Robolectric.buildActivity(LogingActivity.class).setup().get();
        click(act.ivWx);
        waitFor(() -> Preferences.getLogiongBean() != null);

        // WeChat login also sets the static isAuth flag, which plain code login does not need.
        assertTrue(FreewillApplication.isAuth);
        LogingBean bean = stored();
        assertEquals("微信昵称", bean.getBodyContent().getNickName());
        assertEquals("http://img.example/wx.png", bean.getBodyContent().getProfilePicture());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        nextStarted(MainActivity.class);

        // 同一个微信再次登录是同一个账号,改过的昵称不被微信昵称覆盖
        server.store.users.get(bean.getBodyContent().getId()).NickName = "改过的昵称";
        // Clearing the saved login lets the wait below tell when the second WeChat login has
        // completed.
        Preferences.saveLogiongBean(null);
        click(Robolectric.buildActivity(LogingActivity.class).setup().get().ivWx);
        waitFor(() -> Preferences.getLogiongBean() != null);
        // The second WeChat login with the same property value gets the same user id, and the
        // nickname edited on the server survives the WeChat nickname.
        assertEquals(bean.getBodyContent().getId(), stored().getBodyContent().getId());
        assertEquals("改过的昵称", stored().getBodyContent().getNickName());
    }

    @Test
    public void agreementOpensInAWebPage() {
        LogingActivity act = Robolectric.buildActivity(LogingActivity.class).setup().get();
        click(act.lyXy);
        Intent next = nextStarted(WebViewActivity.class);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("用户协议", text(web, R.id.tv_title));
        // The web view loads exactly the url extra that the login screen put on the intent.
        assertEquals(next.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void profileSaveUploadsTheAvatarAndRefusesABadNickname() throws Exception {
        // Logs in first so there is a saved login and token for the profile save to update.
        loginByCode(newPhone());
        File image = imageToPick("head");
        UserDataActivity act = open(UserDataActivity.class, new Intent().putExtra("isFirstLogin", "1"));

        // 头像:选图 -> 压缩 -> 上传 OSS
        click(act.ivHead);
        // Answers the image picker that the avatar tap started. The compression and upload run in
        // the background, and their completion shows only as a UserDataActivity log message
        // starting with "onSuccess: ".
        returnResult(act, ImageGridActivity.class);
        waitFor(() -> ShadowLog.getLogsForTag("UserDataActivity").stream()
                .anyMatch(l -> l.msg.startsWith("onSuccess: ")));

        // 性别:滚轮选"女"
        click(act.rlAge);
        // Wheel position 2 is 女, which the save below stores as gender "2".
        pick(2);
        assertEquals("女", act.tvAge.getText().toString());

        // 不合规的昵称不提交
        act.tvName.setText("含 空格!");
        // A nickname with a space and punctuation is refused locally, and the page stays open.
        click(act.enterCommit);
        assertEquals("昵称不合法", toast());
        assertFalse(act.isFinishing());

        act.tvName.setText("新昵称");
        click(act.enterCommit);
        waitFor(() -> "新昵称".equals(stored().getBodyContent().getNickName()));
        LogingBean bean = stored();
        assertEquals("2", bean.getBodyContent().getGender());
        assertEquals(bean.getBodyContent().getToken(), Preferences.getUserToken());
        assertTrue(act.isFinishing());
        // 从保存的头像地址取回上传的图片
        HttpURLConnection conn = (HttpURLConnection) new URL(bean.getBodyContent().getProfilePicture()).openConnection();
        try (InputStream in = conn.getInputStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(image.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void logoutFromTheMineTabEndsTheLoginAndTheWeChatAuthorisation() {
        System.setProperty("umeng.wechat.profile", "wx-logout-test,退出测试,");
        click(Robolectric.buildActivity(LogingActivity.class).setup().get().ivWx);
        waitFor(() -> Preferences.getLogiongBean() != null);
        assertTrue(FreewillApplication.isAuth);

        // Built after the WeChat login, so the Mine tab shows the logged-in state with a logout
        // entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_mine));
        click(main.findViewById(R.id.tv_logout));
        waitFor(() -> !FreewillApplication.isAuth);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        // Logout leaves the token as an empty string rather than null.
        assertEquals("", Preferences.getUserToken());
        assertTrue(main.isFinishing());
        // Logout also finishes the main screen and starts the login screen again.
        nextStarted(LogingActivity.class);
    }
}
