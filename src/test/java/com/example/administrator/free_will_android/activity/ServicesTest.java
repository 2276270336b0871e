/*
 * Runs the two-step service publishing flow against the backend store. ReleaseActivity picks a
 * type and subtype; PublicServiceActivity then takes a title, price, description, optional video
 * and images, and saves the service unpublished until its fee is paid. step2 drives the first step
 * to a fixed pick and returns the opened second step. myService finds the logged-in user's service
 * in the store, and body sends a LoanService request with a callback, waits for the reply and
 * returns its BodyContent. The contract test orders the service as another user and checks how
 * SingUserInfpActivity labels the two parties.
 */
package com.example.administrator.free_will_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.serviceui.WebViewActivity;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import backend.Store;
import okhttp3.Call;

/** Publishing a service (two steps and its fee), and the service contract. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppTest {
    /**
     * Set and logged in by setUp before every test; the services under test belong to this user.
     */
    private Store.User me;

    @Before
    public void setUp() {
        me = newUser("服务乙");
        login(me);
    }

    /** The tv_type of a row of a type list. */
    private static View cell(Activity a, int list, int position) {
        // Type and subtype rows take their clicks on the tv_type view rather than on the row
        // itself.
        return row(a, list, position).findViewById(R.id.tv_type);
    }

    /** A request through LoanService, the BodyContent of its reply. */
    private static JsonObject body(Consumer<StringCallback> request) {
        // A one-slot array lets the anonymous callback hand the reply back; the calling thread
        // polls it with waitFor.
        String[] reply = new String[1];
        request.accept(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // "error" ends the wait but is not a JSON object, so getAsJsonObject throws and a
                // failed request fails the caller.
                reply[0] = "error";
            }

            @Override
            public void onResponse(String response, int id) {
                reply[0] = response;
            }
        });
        waitFor(() -> reply[0] != null);
        return new JsonParser().parse(reply[0]).getAsJsonObject().getAsJsonObject("BodyContent");
    }

    private PublicServiceActivity step2(ReleaseActivity release) {
        // 设计服务 picked first, then 文案服务: only the second type's subtype goes on
        click(cell(release, R.id.subtypes_recy, 0));
        click(cell(release, R.id.type_recy, 1));
        click(cell(release, R.id.subtypes_recy, 0));
        click(cell(release, R.id.subtypes_recy, 1));
        click(cell(release, R.id.subtypes_recy, 1));
        click(release.findViewById(R.id.rl_skip));
        Intent next = nextStarted(PublicServiceActivity.class);
        // The second type arrives as typeId "t2", and the second step shows its name and the unit
        // "元/篇".
        assertEquals("t2", next.getStringExtra("typeId"));
        PublicServiceActivity a = open(PublicServiceActivity.class, next);
        assertEquals("文案服务", text(a, R.id.tv_parmtype));
        assertEquals("元/篇", text(a, R.id.tv_unit));
        assertEquals(1, a.typesRecy.getAdapter().getItemCount());
        return a;
    }

    private Store.Service myService() {
        // Returns the first service in the store owned by this user, or null. The tests expect at
        // most one such service.
        for (Store.Service sv : server.store.services.values()) {
            if (sv.UserInfoId.equals(me.Id)) {
                return sv;
            }
        }
        return null;
    }

    @Test
    public void publishBothStepsPayAndFindItInMyServices() throws Exception {
        ReleaseActivity release = open(ReleaseActivity.class, new Intent());
        PublicServiceActivity a = step2(release);

        // one image through the picker and the OSS upload
        imageToPick("svc");
        // The grid's first cell opens the picker. After the upload the grid adapter counts 2,
        // while the saved service holds 1 image.
        a.ivGrid.performItemClick(null, 0, 0);
        returnResult(a, ImageGridActivity.class);
        waitFor(() -> a.ivGrid.getAdapter().getCount() == 2);

        a.tvTitle.setText("产品详情页文案");
        a.etMoney.setText("200");
        a.etInfo.setText("三天内交付");
        a.etVideo.setText("http://127.0.0.1/v.mp4");
        // ivFm shows the video row; it needs the video address typed above.
        click(a.ivFm);
        assertEquals(View.VISIBLE, a.rlVideo.getVisibility());
        // select toggles the agreement tick, which preview requires.
        click(a.select);
        click(a.btnPreview);
        // WeChat is missing here: the service waits for its fee
        waitFor(() -> "请先安装好微信".equals(toast()));
        Store.Service sv = myService();
        assertEquals(Collections.singletonList("t201"), sv.ServiceTypeIds);
        assertEquals("元/篇", sv.Unit);
        assertEquals(200.0, sv.Price, 0);
        assertEquals("http://127.0.0.1/v.mp4", sv.VideoUrl);
        assertEquals(1, sv.Images.size());
        // PublishStatus stays 0 while the fee is unpaid, and the page stays open.
        assertEquals(0, sv.PublishStatus);
        assertFalse(a.isFinishing());

        // a second tap pays again for the same service, it adds none
        click(a.btnPreview);
        // A second preview reuses the saved service, so this user still owns exactly one.
        assertEquals(1, server.store.services.values().stream().filter(s -> s.UserInfoId.equals(me.Id)).count());

        // Reporting the fee as paid for this service id shows "发布成功" and finishes both steps.
        deliverPaid(sv.Id);
        assertEquals("发布成功", toast());
        assertTrue(a.isFinishing());
        assertTrue(release.isFinishing());

        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", me.Id);
        // After payment, getMyService lists the service with PublishStatus 1.
        JsonObject found = body(cb -> LoanService.getMyService(map, cb)).getAsJsonArray("List").get(0)
                .getAsJsonObject();
        assertEquals(sv.Id, found.get("Id").getAsString());
        assertEquals("产品详情页文案", found.get("ServiceTitle").getAsString());
        assertEquals(1, found.get("PublishStatus").getAsInt());
    }

    @Test
    public void emptyOrWrongFieldsAreRefused() {
        ReleaseActivity release = open(ReleaseActivity.class, new Intent());
        // Skipping with no type picked is refused, and no activity is started.
        click(release.findViewById(R.id.rl_skip));
        assertEquals("请选择分类", toast());
        assertNull(nextStarted());

        PublicServiceActivity a = step2(release);
        a.etMoney.setText("200");
        a.etInfo.setText("三天内交付");
        click(a.select);
        click(a.btnPreview);
        assertEquals("请输入服务标题", toast());
        a.tvTitle.setText("产品详情页文案");
        // select toggles: the first click ticked the agreement, this one unticks it, so the
        // agreement toast shows now; the click at the next price check ticks it again.
        click(a.select);
        click(a.btnPreview);
        assertEquals("请阅读并同意《服务发布协议》", toast());
        // the server refuses a price of 0
        a.etMoney.setText("0");
        click(a.select);
        click(a.btnPreview);
        assertEquals("请输入服务价格", toast());
        assertNull(myService());
        // a video needs its address
        click(a.ivFm);
        assertEquals("请输入视频地址", toast());

        // tvInfo opens the publishing agreement in WebViewActivity.
        click(a.tvInfo);
        nextStarted(WebViewActivity.class);
    }

    @Test
    public void contractShowsBothPartiesAsTheCodeReadsThem() {
        Store.User buyer = newUser("买家甲");
        ReleaseActivity release = open(ReleaseActivity.class, new Intent());
        PublicServiceActivity a = step2(release);
        a.tvTitle.setText("产品详情页文案");
        a.etMoney.setText("200");
        a.etInfo.setText("三天内交付");
        click(a.select);
        click(a.btnPreview);
        Store.Service sv = myService();
        // Marks the service's fee as paid in the store, so the buyer can order it without the
        // WeChat payment step.
        markPaid(sv.Id);

        // the buyer (A) orders it; the provider (B) reads the order
        Map<String, Object> buy = new HashMap<>();
        buy.put("UserInfoId", buyer.Id);
        buy.put("ServiceId", sv.Id);
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", me.Id);
        // Orders the service as the buyer, then passes the returned OrderId and the provider's id
        // to getCustomerDetail.
        map.put("orderId", body(cb -> LoanService.getPayForServiceBuy_Client(buy, cb)).get("OrderId").getAsString());
        JsonObject order = body(cb -> LoanService.getCustomerDetail(map, cb));

        // The order detail's BodyContent goes to the contract page as JSON text in the dataBeans
        // extra.
        Intent intent = new Intent().putExtra("dataBeans", order.toString());
        SingUserInfpActivity c = open(SingUserInfpActivity.class, intent);
        // 甲方 shows Party_B (the provider), 乙方 Party_A (the buyer)
        assertEquals("甲方： 服务乙", text(c, R.id.tv_name));
        assertEquals("乙方： 买家甲", text(c, R.id.tv_partyname));
        assertEquals("产品详情页文案", text(c, R.id.tv_sertitle));
        // A price of 200 with unit "元/篇" shows as "200.0元/篇", the double printed as is.
        assertEquals("200.0元/篇", text(c, R.id.tv_money));
        assertTrue(text(c, R.id.tv_title).endsWith("文案服务服务合同"));

        // The unit description stays hidden until lyMoneyinfo is tapped.
        assertEquals(View.GONE, c.tvUnitDes.getVisibility());
        click(c.lyMoneyinfo);
        assertEquals(View.VISIBLE, c.tvUnitDes.getVisibility());
        assertTrue(text(c, R.id.tv_unitDes).startsWith("按篇计价"));
        click(c.tvXy);
        // tvXy opens the base service contract in WebViewActivity through its url extra.
        assertEquals("https://files.example/docs/service-base-contract.html",
                nextStarted(WebViewActivity.class).getStringExtra("url"));
    }
}
