/*
 * Each test seeds the in-memory backend store for a newly created, logged-in user and opens one
 * page reached from the Me tab. It checks what the page renders, performs the page's action, then
 * checks both the store and the screen. Direct writes to the store's collections are made while
 * holding the store's monitor, so they cannot interleave with other code that locks the same
 * object. count reads a page's recy_view item count, and menu taps a works row and picks an entry
 * from the dialog that opens.
 */
package com.example.administrator.free_will_android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.MyevaluationActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.enterprise.MyemployerActivity;
import com.example.administrator.free_will_android.activity.enterprise.WorksActivity;
import com.example.administrator.free_will_android.activity.serviceui.AuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.EditorActivity;
import com.example.administrator.free_will_android.activity.serviceui.GetAuthenActivity;
import com.example.administrator.free_will_android.activity.serviceui.ShareWebActivity;
import com.example.administrator.free_will_android.utils.LoanService;
import com.google.gson.Gson;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.Store;

/** The pages the Me tab opens: each shows what the backend holds and its action changes it. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest extends AppTest {
    /**
     * Set in setUp before every test. All seeded records point at this user's Id.
     */
    private Store.User me;

    @Before
    public void setUp() {
        me = newUser("小明");
        login(me);
    }

    private static int count(Activity a) {
        // Only for pages with a recy_view whose adapter is already set; otherwise the cast or the
        // getAdapter call throws.
        return ((RecyclerView) a.findViewById(R.id.recy_view)).getAdapter().getItemCount();
    }

    @Test
    public void walletShowsBalanceAndRecordsAndCashesOut() {
        Store.Record income = new Store.Record();
        income.Id = newId("a");
        income.UserInfoId = me.Id;
        income.Amount = 100;
        // With RecordType 1 the row shows the amount with a plus sign and two decimals: 100
        // becomes "+100.00".
        income.RecordType = 1;
        income.RecordText = "订单收入";
        income.CreateDateTime = "2024-05-01T10:00:00";
        synchronized (server.store) {
            server.store.records.add(income);
            // The balance is seeded separately from the record. Both must be set for the page to
            // show "100.00" and "+100.00".
            me.Balance = 100;
        }
        WalletActivity wallet = open(WalletActivity.class, new Intent());
        assertEquals("100.00", text(wallet, R.id.tv_balance));
        assertEquals("+100.00", text(row(wallet, R.id.recy_view, 0), R.id.tv_amount));

        // Cashing out 30 of 100 leaves 70 in the store and on screen, and puts a "-30.00" record
        // in row 0, ahead of the earlier income.
        wallet.etAmount.setText("30");
        click(wallet.btnCash);
        assertEquals(70, me.Balance, 0.001);
        assertEquals("70.00", text(wallet, R.id.tv_balance));
        assertEquals("-30.00", text(row(wallet, R.id.recy_view, 0), R.id.tv_amount));

        // 1000 is more than the 70 left, so it is refused with a toast and the balance stays at
        // 70.
        wallet.etAmount.setText("1000");
        click(wallet.btnCash);
        assertEquals("余额不足", toast());
        assertEquals(70, me.Balance, 0.001);
    }

    @Test
    public void creditsShowTotalAndRecords() {
        Store.Credit c = new Store.Credit();
        c.UserInfoId = me.Id;
        c.DetailType = 1;
        c.CreditType = 1;
        c.Count = 50;
        c.DetailText = "开放简历奖励";
        c.CreateDateTime = "2024-05-01T10:00:00";
        synchronized (server.store) {
            server.store.credits.add(c);
            me.CreditCount = 50;
        }
        // The count extra is 0, yet the page shows "50包", so the total shown comes from the
        // backend user and not from the extra.
        IntegralActivity page = open(IntegralActivity.class, new Intent().putExtra("count", 0));
        assertEquals("50包", text(page, R.id.tv_count));
        View credit = row(page, R.id.recy_view, 0);
        assertEquals("开放简历奖励", text(credit, R.id.tv_text));
        // A credit with Count 50 shows as "+50包" next to its DetailText.
        assertEquals("+50包", text(credit, R.id.tv_amount));
    }

    @Test
    public void followsListAndUnfollow() {
        Store.User other = newUser("小红");
        Store.Follow f = new Store.Follow();
        f.Id = newId("l");
        f.UserInfoId = me.Id;
        // The row shows the followed user's nickname, looked up from FollowUserInfoId.
        f.FollowUserInfoId = other.Id;
        synchronized (server.store) {
            server.store.follows.add(f);
        }
        FollowActivity page = open(FollowActivity.class, new Intent());
        View follow = row(page, R.id.recy_view, 0);
        assertEquals("小红", text(follow, R.id.tv_name));

        // Cancelling removes the user's follow record from the store and leaves the list empty.
        click(follow.findViewById(R.id.tv_cancel));
        assertTrue(server.store.follows.stream().noneMatch(x -> x.UserInfoId.equals(me.Id)));
        assertEquals(0, count(page));
    }

    private static void menu(WorksActivity page, int position, int item) {
        // Taps the row at position to open its AlertDialog menu, clicks entry item, then settles
        // before the caller checks the store.
        click(row(page, R.id.recy_view, position));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, item);
        settle();
    }

    @Test
    public void worksAddUploadsThenCoverMovesAndDeleteRemoves() throws Exception {
        Store.Work first = new Store.Work();
        first.Id = newId("w");
        first.UserInfoId = me.Id;
        first.FileUrl = "http://127.0.0.1/first.png";
        // The seeded work starts as the cover; the checks below follow how the flag moves.
        first.IsCover = 1;
        synchronized (server.store) {
            server.store.works.put(first.Id, first);
        }
        WorksActivity page = open(WorksActivity.class, new Intent());
        assertEquals(1, count(page));

        File image = imageToPick("work");
        click(page, R.id.tv_add);
        returnResult(page, ImageGridActivity.class);
        // Waits for both the upload to reach the store and the list to grow to 2 rows, since
        // either can finish first.
        waitFor(() -> server.store.works.size() > 0 && count(page) == 2);
        // The added work is the user's only work other than the seeded one, and its FileUrl
        // carries the picked file's name.
        Store.Work added = server.store.works.values().stream()
                .filter(w -> w.UserInfoId.equals(me.Id) && w != first).findFirst().get();
        assertTrue(added.FileUrl.contains(image.getName()));

        // Entry 0 on row 1 makes the new work the cover. The flag moves off the first work, and
        // the cover marker now shows on row 0, so the cover is listed first.
        menu(page, 1, 0);
        assertEquals(1, added.IsCover);
        assertEquals(0, first.IsCover);
        assertEquals(View.VISIBLE, row(page, R.id.recy_view, 0).findViewById(R.id.tv_cover).getVisibility());

        // Entry 1 on row 0, now the new cover, deletes it. The cover flag falls back to the
        // remaining work, and the list drops to 1 row.
        menu(page, 0, 1);
        assertNull(server.store.works.get(added.Id));
        assertEquals(1, first.IsCover);
        assertEquals(1, count(page));
    }

    @Test
    public void videoIsSavedPlayedAndDeleted() {
        StartVideoActivity page = open(StartVideoActivity.class, new Intent());
        // With no video stored, the player stays hidden.
        assertEquals(View.GONE, page.video.getVisibility());

        page.etVideo.setText("http://127.0.0.1/me.mp4");
        click(page.btnSave);
        Store.Work live = server.store.works.values().stream()
                .filter(w -> w.UserInfoId.equals(me.Id) && "1".equals(w.FileType)).findFirst().get();
        assertEquals("http://127.0.0.1/me.mp4", live.FileUrl);
        assertEquals(View.VISIBLE, page.video.getVisibility());
        assertEquals(live.FileUrl, page.video.jzDataSource.getCurrentUrl());

        // Deleting removes that work from the store and hides the player again.
        click(page.tvDelete);
        assertNull(server.store.works.get(live.Id));
        assertEquals(View.GONE, page.video.getVisibility());
    }

    @Test
    public void employerOrdersListAndDetail() {
        Store.User boss = newUser("老板");
        verifiedEnterprise(boss);
        // Order status 1 shows as "执行中", and the row shows the boss's verified enterprise name.
        Store.ResumeOrder o = newOrder(newResume(me, "小明"), boss, 1);
        MyemployerActivity page = open(MyemployerActivity.class, new Intent());
        View order = row(page, R.id.recy_view, 0);
        assertEquals("星火科技", text(order, R.id.tv_name));
        assertEquals("执行中", text(order, R.id.tv_status));

        click(order);
        // Tapping the order opens a dialog whose message contains the order's Id.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) detail.findViewById(android.R.id.message)).getText().toString()
                .contains("订单编号：" + o.Id));
    }

    @Test
    public void realNameSubmitThenRefusedOneIsResubmitted() {
        AuthenActivity add = open(AuthenActivity.class, new Intent().putExtra("type", "add"));
        type(add, R.id.et_name, "张三");
        // A five-digit id number is refused locally; the 18-character one below is accepted, and
        // the store records VerifyStatus 1.
        type(add, R.id.et_idcard, "12345");
        click(add, R.id.btn_commit);
        assertEquals("身份证号格式不正确", toast());
        type(add, R.id.et_idcard, "110101199001011234");
        click(add, R.id.btn_commit);
        assertEquals(1, server.store.verified.get(me.Id).VerifyStatus);
        assertTrue(add.isFinishing());

        // Marks the submission refused with a reason. The reply is built by wrapping the store
        // record in the CodeStatus/BodyContent envelope that GetAuthenActivity reads from its
        // response extra.
        server.store.reviewRealName(me.Id, false, "照片不清晰");
        String response = "{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(server.store.verified.get(me.Id)) + "}";
        GetAuthenActivity state = open(GetAuthenActivity.class, new Intent().putExtra("response", response));
        assertEquals("未通过", text(state, R.id.tv_status));
        assertEquals("原因：照片不清晰", text(state, R.id.tv_reason));
        // Resubmitting opens AuthenActivity with type "update".
        click(state, R.id.btn_again);
        Intent again = nextStarted(AuthenActivity.class);
        assertEquals("update", again.getStringExtra("type"));

        AuthenActivity update = open(AuthenActivity.class, again);
        type(update, R.id.et_name, "张三");
        type(update, R.id.et_idcard, "110101199001011234");
        click(update, R.id.btn_commit);
        // The update puts VerifyStatus back to 1 and clears Reason to an empty string, not null.
        assertEquals(1, server.store.verified.get(me.Id).VerifyStatus);
        assertEquals("", server.store.verified.get(me.Id).Reason);
    }

    @Test
    public void editorSavesTheIntroduction() {
        EditorActivity page = open(EditorActivity.class, new Intent()
                .putExtra("Introduction", "旧介绍").putExtra("Laber", "设计"));
        assertEquals("旧介绍", text(page, R.id.et_introduction));
        // An empty introduction is refused with a toast and nothing is saved.
        type(page, R.id.et_introduction, "");
        click(page, R.id.btn_save);
        assertEquals("请填写服务介绍", toast());

        type(page, R.id.et_introduction, "海报与插画设计");
        click(page, R.id.btn_save);
        // The saved introduction lands on the user record, and the page finishes.
        assertEquals("海报与插画设计", me.Introduction);
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharePageOpensMyShareLink() {
        ShareWebActivity page = open(ShareWebActivity.class, new Intent());
        assertEquals("分享领红包", text(page, R.id.tv_title));
        // The share page loads LoanService.RedUrl with the user's Id appended.
        assertEquals(LoanService.RedUrl + me.Id, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void myEvaluationsShowScoreAndComments() {
        Store.User boss = newUser("老板");
        Store.Comment c = new Store.Comment();
        c.Id = newId("k");
        c.UserInfoId = boss.Id;
        c.EmployeeUserInfoId = me.Id;
        // Score 4 gives the summary line checked below, and the comment row shows the commenter's
        // nickname looked up from UserInfoId.
        c.Score = 4;
        c.CommentContent = "交付准时";
        c.CreateDateTime_Text = "2024-05-01";
        synchronized (server.store) {
            server.store.comments.add(c);
        }
        MyevaluationActivity page = open(MyevaluationActivity.class, new Intent());
        assertEquals("综合评价:  超过期望，愿意推荐他人雇佣", text(page, R.id.tv_info));
        View comment = row(page, R.id.public_recyleview, 0);
        assertEquals("交付准时", text(comment, R.id.tv_content));
        assertEquals("老板", text(comment, R.id.tv_nick));
    }
}
