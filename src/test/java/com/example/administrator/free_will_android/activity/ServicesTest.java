package com.example.administrator.free_will_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.utils.LoanService;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Store;
import okhttp3.Call;

/** Publishing a service (two steps and its fee), and the service contract. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTest {
    private static long phone = 13600002000L;
    private Store.User me;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        me = server.store.createUser(String.valueOf(++phone));
        me.NickName = "服务乙";
        login(me);
    }

    /** Screens left open would still hear the pay results other tests deliver. */
    @After
    public void closeScreens() {
        System.clearProperty("imagepicker.result");
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void login(Store.User u) {
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(u) + "}");
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The tv_type of a row of a RecyclerView. */
    private static View cell(Activity a, int list, int position) {
        RecyclerView r = a.findViewById(list);
        r.measure(0, 0);
        r.layout(0, 0, 1080, 3000);
        return r.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_type);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A GET through LoanService, its reply body. */
    private static JsonObject get(String action, Map<String, String> map) {
        String[] reply = new String[1];
        StringCallback cb = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                reply[0] = "error";
            }

            @Override
            public void onResponse(String response, int id) {
                reply[0] = response;
            }
        };
        if (action.equals("my")) {
            LoanService.getMyService(map, cb);
        } else {
            LoanService.getCustomerDetail(map, cb);
        }
        waitFor(() -> reply[0] != null);
        return new JsonParser().parse(reply[0]).getAsJsonObject().getAsJsonObject("BodyContent");
    }

    private ReleaseActivity release() {
        ReleaseActivity a = open(ReleaseActivity.class, null);
        settle();
        return a;
    }

    private PublicServiceActivity step2(ReleaseActivity release) {
        // 设计服务 picked first, then 文案服务: only the second type's subtype goes on
        click(cell(release, R.id.subtypes_recy, 0));
        click(cell(release, R.id.type_recy, 1));
        click(cell(release, R.id.subtypes_recy, 0));
        click(cell(release, R.id.subtypes_recy, 1));
        click(cell(release, R.id.subtypes_recy, 1));
        click(release.findViewById(R.id.rl_skip));
        Intent next = nextStarted();
        assertEquals(PublicServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("t2", next.getStringExtra("typeId"));
        PublicServiceActivity a = open(PublicServiceActivity.class, next);
        assertEquals("文案服务", text(a, R.id.tv_parmtype));
        assertEquals("元/篇", text(a, R.id.tv_unit));
        assertEquals(1, a.typesRecy.getAdapter().getItemCount());
        return a;
    }

    private Store.Service myService() {
        for (Store.Service sv : server.store.services.values()) {
            if (sv.UserInfoId.equals(me.Id)) {
                return sv;
            }
        }
        return null;
    }

    @Test
    public void publishBothStepsPayAndFindItInMyServices() throws Exception {
        ReleaseActivity release = release();
        PublicServiceActivity a = step2(release);

        // one image through the picker and the OSS upload
        File img = File.createTempFile("svc", ".png");
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        System.setProperty("imagepicker.result", img.getPath());
        a.ivGrid.performItemClick(null, 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).create().get();
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> a.ivGrid.getAdapter().getCount() == 2);

        a.tvTitle.setText("产品详情页文案");
        a.etMoney.setText("200");
        a.etInfo.setText("三天内交付");
        a.etVideo.setText("http://127.0.0.1/v.mp4");
        click(a.ivFm);
        assertEquals(View.VISIBLE, a.rlVideo.getVisibility());
        click(a.select);
        click(a.btnPreview);
        settle();
        // WeChat is missing here: the service waits for its fee
        waitFor(() -> "请先安装好微信".equals(ShadowToast.getTextOfLatestToast()));
        Store.Service sv = myService();
        assertEquals(Collections.singletonList("t201"), sv.ServiceTypeIds);
        assertEquals("元/篇", sv.Unit);
        assertEquals(200.0, sv.Price, 0);
        assertEquals("http://127.0.0.1/v.mp4", sv.VideoUrl);
        assertEquals(1, sv.Images.size());
        assertEquals(0, sv.PublishStatus);
        assertFalse(a.isFinishing());

        // a second tap pays again for the same service, it adds none
        click(a.btnPreview);
        settle();
        assertEquals(1, server.store.services.values().stream().filter(s -> s.UserInfoId.equals(me.Id)).count());

        assertTrue(server.store.markPaid(sv.Id));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertTrue(release.isFinishing());

        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", me.Id);
        JsonObject found = get("my", map).getAsJsonArray("List").get(0).getAsJsonObject();
        assertEquals(sv.Id, found.get("Id").getAsString());
        assertEquals("产品详情页文案", found.get("ServiceTitle").getAsString());
        assertEquals(1, found.get("PublishStatus").getAsInt());
    }

    @Test
    public void emptyOrWrongFieldsAreRefused() {
        ReleaseActivity release = release();
        click(release.findViewById(R.id.rl_skip));
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        PublicServiceActivity a = step2(release);
        a.etMoney.setText("200");
        a.etInfo.setText("三天内交付");
        click(a.select);
        click(a.btnPreview);
        assertEquals("请输入服务标题", ShadowToast.getTextOfLatestToast());
        a.tvTitle.setText("产品详情页文案");
        click(a.select);
        click(a.btnPreview);
        assertEquals("请阅读并同意《闲将服务发布协议》", ShadowToast.getTextOfLatestToast());
        // the server refuses a price of 0
        a.etMoney.setText("0");
        click(a.select);
        click(a.btnPreview);
        settle();
        assertEquals("请输入服务价格", ShadowToast.getTextOfLatestToast());
        assertNull(myService());
        // a video needs its address
        click(a.ivFm);
        assertEquals("请输入视频地址", ShadowToast.getTextOfLatestToast());

        click(a.tvInfo);
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void contractShowsBothPartiesAsTheCodeReadsThem() {
        Store.User buyer = server.store.createUser(String.valueOf(++phone));
        buyer.NickName = "买家甲";
        ReleaseActivity release = release();
        PublicServiceActivity a = step2(release);
        a.tvTitle.setText("产品详情页文案");
        a.etMoney.setText("200");
        a.etInfo.setText("三天内交付");
        click(a.select);
        click(a.btnPreview);
        settle();
        Store.Service sv = myService();
        server.store.markPaid(sv.Id);

        // the buyer (A) orders it; the provider (B) reads the order
        String[] reply = new String[1];
        Map<String, Object> buy = new HashMap<>();
        buy.put("UserInfoId", buyer.Id);
        buy.put("ServiceId", sv.Id);
        LoanService.getPayForServiceBuy_Client(buy, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                reply[0] = response;
            }
        });
        waitFor(() -> reply[0] != null);
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", me.Id);
        map.put("orderId", new JsonParser().parse(reply[0]).getAsJsonObject()
                .getAsJsonObject("BodyContent").get("OrderId").getAsString());
        JsonObject order = get("detail", map);

        Intent intent = new Intent().putExtra("dataBeans", order.toString());
        SingUserInfpActivity c = open(SingUserInfpActivity.class, intent);
        // 甲方 shows Party_B (the provider), 乙方 Party_A (the buyer)
        assertEquals("甲方： 服务乙", text(c, R.id.tv_name));
        assertEquals("乙方： 买家甲", text(c, R.id.tv_partyname));
        assertEquals("产品详情页文案", text(c, R.id.tv_sertitle));
        assertEquals("200.0元/篇", text(c, R.id.tv_money));
        assertEquals("闲将文案服务服务合同", text(c, R.id.tv_title));

        assertEquals(View.GONE, c.tvUnitDes.getVisibility());
        click(c.lyMoneyinfo);
        assertEquals(View.VISIBLE, c.tvUnitDes.getVisibility());
        assertTrue(text(c, R.id.tv_unitDes).startsWith("按篇计价"));
        click(c.tvXy);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://files.example/docs/service-base-contract.html", web.getStringExtra("url"));
    }
}
