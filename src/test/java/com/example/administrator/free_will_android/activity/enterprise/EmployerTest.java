package com.example.administrator.free_will_android.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.MainActivity;
import com.example.administrator.free_will_android.MyevaluationActivity;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.fragment.MineFragment;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.example.administrator.free_will_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;

import backend.Store;

/** The employer side: enterprise verification, job posts, my employees and their orders, reviews. */
@RunWith(RobolectricTestRunner.class)
public class EmployerTest extends AppTest {
    private static long phone = 13700001000L;
    private Store.User boss, seeker;
    private Store.Resume resume;

    @Before
    public void setUp() {
        Store s = server.store;
        synchronized (s) {
            boss = s.createUser(String.valueOf(++phone));
            seeker = s.createUser(String.valueOf(++phone));
            resume = new Store.Resume();
            resume.Id = "re" + phone;
            resume.UserInfoId = seeker.Id;
            resume.Name = "小员";
            resume.Gender = "1";
            resume.JobPositionText = "海报设计";
            s.resumes.put(resume.Id, resume);
        }
        login(boss);
        NIMClient.getService(AuthService.class).login(new LoginInfo(boss.Id, boss.Token));
    }

    private static void login(Store.User u) {
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(u) + "}");
    }

    private Store.Enterprise enterprise() {
        for (Store.Enterprise e : server.store.enterprises.values()) {
            if (e.UserInfoId.equals(boss.Id)) {
                return e;
            }
        }
        return null;
    }

    private Store.Enterprise verified() {
        Store.Enterprise e = new Store.Enterprise();
        e.Id = "ee" + phone;
        e.UserInfoId = boss.Id;
        e.EnterpriseName = "星火科技";
        e.VerifyStatus = 2;
        server.store.enterprises.put(e.Id, e);
        return e;
    }

    private Store.ResumeOrder order(int status) {
        Store.ResumeOrder o = new Store.ResumeOrder();
        o.Id = "oe" + (++phone);
        o.ResumeInfoId = resume.Id;
        o.Employer_UserInfoId = boss.Id;
        o.Employee_UserInfoId = seeker.Id;
        o.OrderType = 1;
        o.OrderStatus = status;
        o.WorkTime = 10;
        o.OrderAmount = 500;
        o.TotalFee = 550;
        o.CreateDateTime = LocalDateTime.now().withNano(0).toString();
        Store.Payment pay = new Store.Payment();
        pay.OrderId = o.Id;
        pay.Kind = "ResumeBuy";
        pay.UserInfoId = boss.Id;
        synchronized (server.store) {
            server.store.resumeOrders.put(o.Id, o);
            server.store.payments.put(o.Id, pay);
        }
        return o;
    }

    /** A click, then the main looper runs (the bindings' debounce clears there). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The bottom wheel (utils.Util): turn to the index, then confirm. */
    private static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wheel)).setValue(index);
        click(d.findViewById(R.id.tv_confirm));
    }

    /** The text input of a job form row: type, then confirm. */
    private static void type(String text) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
        settle();
        return a;
    }

    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.public_recyleview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void clickMine(MineFragment mine, int id) {
        click(mine.getView().findViewById(id));
        settle();
    }

    /** The Me tab of the tab host (once the first tab's replies are in). */
    private static MineFragment mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.tv_mine);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        settle();
        while (nextStarted() != null) {
            // drop what the tabs opened on their own
        }
        return mine;
    }

    @Test
    public void verificationIsSubmittedAndEachStateRoutes() {
        MineFragment mine = mine();
        clickMine(mine, R.id.rl_guide);
        assertEquals(EnterpriseActivity.class.getName(), nextStarted().getComponent().getClassName());

        EnterpriseActivity form = open(EnterpriseActivity.class, new Intent());
        assertEquals(boss.MobileNumber, form.etPhone.getText().toString());
        form.etName.setText("星火科技有限公司");
        click(form, R.id.rl_industry);
        pick(1);
        click(form, R.id.rl_scale);
        pick(0);
        form.etLicense.setText("91330100MA2H000001");
        form.etContact.setText("张经理");
        form.etAddress.setText("文一西路1号");
        click(form, R.id.btn_commit);
        settle();
        assertTrue(form.isFinishing());
        Store.Enterprise e = enterprise();
        assertEquals(1, e.VerifyStatus);
        assertEquals("电子商务", e.IndustryText);
        assertEquals("1-20人", e.ScaleText);

        clickMine(mine, R.id.rl_guide);
        assertEquals("正在审核中...", toast());
        assertNull(nextStarted());

        server.store.reviewEnterprise(boss.Id, false, "执照照片不清晰");
        clickMine(mine, R.id.rl_guide);
        Intent refused = nextStarted();
        assertEquals(AuditfailureActivity.class.getName(), refused.getComponent().getClassName());
        AuditfailureActivity failure = open(AuditfailureActivity.class, refused);
        assertTrue(text(failure, R.id.tv_reason).contains("执照照片不清晰"));
        click(failure, R.id.btn_commit);
        assertEquals(EnterpriseActivity.class.getName(), nextStarted().getComponent().getClassName());

        server.store.reviewEnterprise(boss.Id, true, "");
        clickMine(mine, R.id.rl_guide);
        assertEquals("您已关联企业，请勿重复操作", toast());
        clickMine(mine, R.id.rl_mfb);
        Intent publish = nextStarted();
        assertEquals(PublicpositionActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getStringExtra("BodyContent").contains(e.Id));
        clickMine(mine(), R.id.rl_fb);
        assertEquals(e.Id, nextStarted().getStringExtra("enterpriseId"));
    }

    @Test
    public void emptyFieldsAndServerRefusalsAreShown() {
        EnterpriseActivity form = open(EnterpriseActivity.class, new Intent());
        click(form, R.id.btn_commit);
        assertEquals("请输入企业名称", toast());
        form.etName.setText("星火科技有限公司");
        click(form, R.id.rl_industry);
        pick(0);
        click(form, R.id.btn_commit);
        assertEquals("请选择企业规模", toast());
        click(form, R.id.rl_scale);
        pick(0);
        form.etLicense.setText("91330100MA2H000001");
        form.etContact.setText("张经理");
        form.etAddress.setText("文一西路1号");
        form.etPhone.setText("12");
        click(form, R.id.btn_commit);
        settle();
        assertEquals("请输入正确的联系电话", toast());
        assertFalse(form.isFinishing());
        assertNull(enterprise());

        Store.Enterprise e = verified();
        PublicpositionActivity post = open(PublicpositionActivity.class, new Intent()
                .putExtra("BodyContent", "{\"CodeStatus\":20000,\"BodyContent\":{\"Id\":\"" + e.Id + "\",\"VerifyStatus\":2}}"));
        click(post, R.id.btn_public);
        assertEquals("请输入职位名称", toast());
        click(post, R.id.rl_jn);
        assertEquals("请先选择职位类别", toast());
        assertTrue(server.store.jobs.values().stream().noneMatch(j -> j.UserInfoId.equals(boss.Id)));
    }

    @Test
    public void publishedJobIsListedEditedAndDeleted() {
        Store.Enterprise e = verified();
        PublicpositionActivity post = open(PublicpositionActivity.class, new Intent()
                .putExtra("BodyContent", "{\"CodeStatus\":20000,\"BodyContent\":{\"Id\":\"" + e.Id + "\",\"VerifyStatus\":2}}"));
        click(post, R.id.rl_name);
        type("电商海报设计师");
        click(post, R.id.rl_position);
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), 303,
                new Intent().putExtra("PositionName", "海报设计").putExtra("PositionId", "f001001001"));
        click(post, R.id.rl_jn);
        Intent skills = shadowOf(post).getNextStartedActivity();
        assertEquals("f001001001", skills.getStringExtra("PositionId"));
        shadowOf(post).receiveResult(skills, 304, new Intent().putExtra("number", "1个标签")
                .putExtra("SkillLabel", "[{\"JobInfoId\":\"\",\"SkillName\":\"Photoshop\",\"SortNo\":0}]"));
        click(post, R.id.rl_type);
        pick(0);
        click(post, R.id.rl_work);
        pick(1);
        click(post, R.id.rl_worktime);
        pick(3);
        click(post, R.id.rl_range);
        pick(2);
        click(post, R.id.rl_requirements);
        type("会PS");
        click(post, R.id.rl_school);
        pick(3);
        click(post, R.id.rl_describe);
        type("每周10张海报");
        click(post, R.id.btn_public);
        assertEquals("请阅读并同意平台使用规则", toast());
        click(post, R.id.ly_cirfim);
        click(post, R.id.btn_public);
        settle();
        assertEquals("发布成功", toast());
        assertTrue(post.isFinishing());
        Store.Job job = server.store.jobs.values().stream().filter(j -> j.UserInfoId.equals(boss.Id)).findFirst().get();
        assertEquals(e.Id, job.EnterpriseInfoId);
        assertEquals("海报设计", job.JobPositionText);
        assertEquals("远程兼职", job.JobModeText);
        assertEquals("1-3年", job.WorkExperienceText);
        assertEquals("时间灵活", job.WorkingHoursText);
        assertEquals("本科", job.EducationText);
        assertEquals(50, job.SalaryMin);
        assertEquals(80, job.SalaryMax);
        assertEquals("Photoshop", job.Skills.get(0).SkillName);

        PositionListActivity list = open(PositionListActivity.class, new Intent().putExtra("enterpriseId", e.Id));
        View first = row(list, 0);
        assertEquals("电商海报设计师", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50-80元/小时", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());

        click(first);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        PublicpositionActivity change = open(PublicpositionActivity.class, edit);
        assertEquals("电商海报设计师", text(change, R.id.tv_name));
        assertEquals("1个标签", text(change, R.id.tv_jn));
        click(change, R.id.rl_name);
        type("海报设计师（急招）");
        click(change, R.id.ly_cirfim);
        click(change, R.id.btn_public);
        settle();
        assertEquals("海报设计师（急招）", job.JobName);
        assertEquals(80, job.SalaryMax);
        shadowOf(list).receiveResult(edit, Activity.RESULT_OK, null);
        settle();
        assertEquals("海报设计师（急招）", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        click(row(list, 0));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertFalse(server.store.jobs.containsKey(job.Id));
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void orderGoesThroughItsStates() {
        verified();
        Store.ResumeOrder unpaid = order(0);
        Store.ResumeOrder hired = order(0);
        MyemployeesActivity list = open(MyemployeesActivity.class, new Intent());
        // newest first
        assertEquals("去支付", text(list, R.id.tv_pay));
        TextView delete = (TextView) row(list, 1).findViewById(R.id.tv_delect);
        assertEquals("删除订单", delete.getText().toString());
        click(delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        settle();
        assertFalse(server.store.resumeOrders.containsKey(unpaid.Id));

        // WeChat pays: the test delivers the paid result the app can't get here
        assertTrue(server.store.markPaid(hired.Id));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        settle();
        assertEquals("完成", text(list, R.id.tv_pay));
        assertEquals("解雇", text(list, R.id.tv_delect));

        click(row(list, 0));
        MyemployeesinfoActivity detail = open(MyemployeesinfoActivity.class, nextStarted());
        assertEquals(hired.Id, text(detail, R.id.tv_ordernumber));
        assertEquals("小员·男·海报设计", text(detail, R.id.tv_name));
        click(detail, R.id.ly);
        settle();
        assertEquals(resume.Id, nextStarted().getStringExtra("ResumeId"));

        click(list, R.id.tv_pay);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        settle();
        assertEquals(2, hired.OrderStatus);
        assertEquals("去评价", text(list, R.id.tv_pay));
        click(list, R.id.tv_pay);
        Intent review = nextStarted();
        assertEquals(EvaluationActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getStringExtra("bodyContent").contains(hired.Id));
        assertTrue(list.isFinishing());

        MyemployeesActivity filtered = open(MyemployeesActivity.class, new Intent());
        click(filtered, R.id.tv_type);
        pick(2);
        settle();
        assertEquals("按次", text(filtered, R.id.tv_type));
        assertEquals(View.VISIBLE, filtered.findViewById(R.id.iv_show).getVisibility());
    }

    @Test
    public void reviewIsSavedAndShownInTheCandidatesReviews() {
        verified();
        Store.ResumeOrder done = order(2);
        EvaluationActivity review = open(EvaluationActivity.class, new Intent().putExtra("bodyContent", new Gson().toJson(done)));
        review.etContent.setText("按时交稿，质量很好");
        click(review, R.id.btn_commit);
        assertEquals("请给雇员打分", toast());
        review.ratingBar.setRating(4);
        assertEquals("综合评价:  超过期望，愿意推荐他人雇佣", text(review, R.id.tv_info));
        click(review, R.id.btn_commit);
        settle();
        assertEquals("评价成功", toast());
        assertEquals(MyemployeesActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, done.IsComment);
        Store.Comment saved = server.store.comments.get(server.store.comments.size() - 1);
        assertEquals(4, saved.Score);
        assertEquals("按时交稿，质量很好", saved.CommentContent);

        ResumedetailsActivity candidate = open(ResumedetailsActivity.class,
                new Intent().putExtra("ResumeId", resume.Id).putExtra("UserInfoId", seeker.Id));
        assertEquals("评价（1)", text(candidate, R.id.tv_pj));
        login(seeker);
        MyevaluationActivity mine = open(MyevaluationActivity.class, new Intent());
        assertEquals("按时交稿，质量很好", ((TextView) row(mine, 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
