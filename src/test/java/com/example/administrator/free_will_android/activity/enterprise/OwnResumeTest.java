package com.example.administrator.free_will_android.activity.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.free_will_android.AppTest;
import com.example.administrator.free_will_android.R;
import com.example.administrator.free_will_android.activity.ScaninfoActivity;
import com.example.administrator.free_will_android.activity.tbs.TBSFileViewActivity;
import com.example.administrator.free_will_android.bean.ResumeInfoBean;
import com.example.administrator.free_will_android.fragment.enterprise.UserinfoFragment;
import com.example.administrator.free_will_android.utils.preference.Preferences;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** My own résumé page (EnterHomeActivity + UserinfoFragment) and its editors, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OwnResumeTest extends AppTest {
    private static long phone = 13900009000L;
    private Store.User me;
    private Store.Resume resume;

    @Before
    public void setUp() {
        synchronized (server.store) {
            me = server.store.createUser(String.valueOf(++phone));
            me.NickName = "小满";
        }
        Preferences.saveLogiongBean("{\"CodeStatus\":20000,\"BodyContent\":" + new Gson().toJson(me) + "}");
        Preferences.saveShowType("SHOW");
    }

    /** ButterKnife lets clicks through again only once the main looper has run: leave no click pending. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A résumé with everything but the expected position's id chosen on screen. */
    private void seedResume() {
        synchronized (server.store) {
            resume = new Store.Resume();
            resume.Id = "ro" + phone;
            resume.UserInfoId = me.Id;
            resume.Name = "林小满";
            resume.WorkingYears = 2;
            resume.HourlySalary = 50;
            resume.WorkTime = 80;
            resume.WorkingHours = "h1";
            resume.JobMode = "m1";
            Store.Skill skill = new Store.Skill();
            skill.SkillName = "Photoshop";
            resume.Skills.add(skill);
            server.store.resumes.put(resume.Id, resume);
        }
    }

    /** My page with the résumé loaded (the load fills tv_experience). */
    private ActivityController<EnterHomeActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterHomeActivity.class).putExtra("isshow", "false");
        ActivityController<EnterHomeActivity> c = Robolectric.buildActivity(EnterHomeActivity.class, intent).setup();
        waitFor(() -> c.get().findViewById(R.id.tv_experience) != null && text(c.get(), R.id.tv_experience).length() > 0);
        return c;
    }

    private static <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets ButterKnife's debouncing take the next click, then clicks. */
    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static void clickItem(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Confirms the latest bottom wheel (utils.Util) on the given row. */
    private static void pick(int row) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.wheel)).setValue(row);
        d.findViewById(R.id.tv_confirm).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void basicInfoSavedWhileThePageIsCoveredShowsOnReturn() {
        ActivityController<EnterHomeActivity> home = open();
        assertEquals("小满", text(home.get(), R.id.tv_name));
        click(home.get().findViewById(R.id.rl_edit));
        EditUserHomeActivity edit = start(EditUserHomeActivity.class);
        home.pause().stop();
        type(edit, R.id.et_name, "林小满");
        type(edit, R.id.et_info, "五年平面设计");
        click(edit.findViewById(R.id.rl_gender));
        pick(1);
        click(edit.findViewById(R.id.rl_years));
        pick(3);
        click(edit.findViewById(R.id.enter_commit));
        waitFor(edit::isFinishing);
        home.restart().resume();
        waitFor(() -> text(home.get(), R.id.tv_name).equals("林小满"));
        assertEquals("五年平面设计", text(home.get(), R.id.tv_info));
        assertEquals("3年经验", text(home.get(), R.id.tv_experience));
        assertEquals("2", server.store.resumes.values().stream()
                .filter(r -> r.UserInfoId.equals(me.Id)).findFirst().get().Gender);
    }

    @Test
    public void openingMyResumeGivesFiftyCreditsOnlyOnce() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        ImageView open = home.get().findViewById(R.id.iv_open);
        assertEquals(R.mipmap.iv_down, shadowOf(open.getDrawable()).getCreatedFromResId());
        click(open);
        waitFor(() -> resume.IsOpen == 1 && latestPopup() != null);
        PopupWindow popup = latestPopup();
        assertEquals("+50", ((TextView) popup.getContentView().findViewById(R.id.tv_lc)).getText().toString());
        assertEquals(R.mipmap.iv_open, shadowOf(open.getDrawable()).getCreatedFromResId());
        click(open);
        waitFor(() -> resume.IsOpen == 0);
        click(open);
        waitFor(() -> resume.IsOpen == 1);
        open();
        settle();
        assertSame(popup, latestPopup());
        assertEquals(50, me.CreditCount);
    }

    @Test
    public void cityPickedFromTheListIsSaved() {
        ActivityController<EnterHomeActivity> home = open();
        UserinfoFragment page = (UserinfoFragment) home.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> {
            try {
                java.lang.reflect.Field loaded = UserinfoFragment.class.getDeclaredField("isLoaded");
                loaded.setAccessible(true);
                return loaded.getBoolean(page);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        click(home.get().findViewById(R.id.rl_city));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市市辖区东城区", text(home.get(), R.id.tv_city));
        waitFor(() -> server.store.locates.containsKey(me.Id));
        Store.Locate l = server.store.locates.get(me.Id);
        assertEquals("北京市/北京市/东城区", l.Province + "/" + l.City + "/" + l.District);
    }

    @Test
    public void workExperienceIsAddedEditedAndDeleted() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        ListView list = home.get().findViewById(R.id.recy_job);
        click(home.get().findViewById(R.id.add_job));
        AddJobActivity add = start(AddJobActivity.class);
        type(add, R.id.et_company, "某设计公司");
        type(add, R.id.et_position, "平面设计师");
        click(add.findViewById(R.id.rl_start));
        pick(24);
        click(add.findViewById(R.id.rl_end));
        pick(0);
        click(add.findViewById(R.id.enter_commit));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("至今", resume.WorkExperiences.get(0).EndDate);

        clickItem(list, 0);
        AddJobActivity edit = start(AddJobActivity.class);
        assertEquals("平面设计师", text(edit, R.id.et_position));
        type(edit, R.id.et_company, "某广告公司");
        click(edit.findViewById(R.id.enter_commit));
        waitFor(() -> "某广告公司".equals(((ResumeInfoBean.BodyContentBean.WorkExperiencesBean)
                list.getAdapter().getItem(0)).getCompanyName()));

        clickItem(list, 0);
        click(start(AddJobActivity.class).findViewById(R.id.btn_delete));
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(resume.WorkExperiences.isEmpty());
    }

    @Test
    public void educationIsAddedWithALevelFromTheServer() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get().findViewById(R.id.add_education));
        AddEducationActivity add = start(AddEducationActivity.class);
        type(add, R.id.et_school, "某某大学");
        type(add, R.id.et_major, "视觉传达");
        waitFor(() -> {
            click(add.findViewById(R.id.rl_education));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        pick(3);
        click(add.findViewById(R.id.rl_start));
        pick(48);
        click(add.findViewById(R.id.rl_end));
        pick(0);
        click(add.findViewById(R.id.enter_commit));
        ListView list = home.get().findViewById(R.id.recy_education);
        waitFor(() -> list.getAdapter().getCount() == 1);
        Store.Edu e = resume.EducationalExperiences.get(0);
        assertEquals("某某大学/e3/本科", e.SchoolName + "/" + e.Education + "/" + e.EducationText);
    }

    @Test
    public void expectedPositionPickedFromTheTreeIsSavedAndShown() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get().findViewById(R.id.ly_work));
        ExpectedpositionActivity expected = start(ExpectedpositionActivity.class);
        waitFor(() -> {
            click(expected.findViewById(R.id.rl_job));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent toSelect = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SelectPositionActivity select = start(SelectPositionActivity.class);
        clickItem(select.findViewById(R.id.lv_one), 1);
        clickItem(select.findViewById(R.id.lv_two), 0);
        clickItem(select.findViewById(R.id.lv_three), 0);
        assertTrue(select.isFinishing());
        shadowOf(expected).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("广告文案", text(expected, R.id.tv_job));
        click(expected.findViewById(R.id.enter_commit));
        waitFor(expected::isFinishing);
        waitFor(() -> text(home.get(), R.id.tv_address).startsWith("广告文案"));
        assertEquals("f002001001", resume.JobPosition);
        assertEquals("Photoshop", resume.Skills.get(0).SkillName);
    }

    @Test
    public void skillLabelsKeepTheSavedOnesAndStopAtThree() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillsLabelActivity.class)
                .putExtra("PositionId", "f001001")
                .putExtra("isSelect", "[{\"JobInfoId\":\"\",\"SkillName\":\"Photoshop\",\"SortNo\":0}]");
        SkillsLabelActivity a = Robolectric.buildActivity(SkillsLabelActivity.class, intent).setup().get();
        RecyclerView grid = a.findViewById(R.id.recy_skills);
        waitFor(() -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() == 4);
        assertEquals("1", text(a, R.id.tv_label));
        for (int i = 1; i < 4; i++) {
            grid.getChildAt(i).performClick();
        }
        assertEquals("3", text(a, R.id.tv_label));
        RecyclerView labels = a.findViewById(R.id.recy_label);
        waitFor(() -> labels.getChildCount() == 3);
        labels.getChildAt(0).performClick();
        assertEquals("2", text(a, R.id.tv_label));
        click(a.findViewById(R.id.rl_save));
        assertEquals("2个标签", shadowOf(a).getResultIntent().getStringExtra("number"));
        String json = shadowOf(a).getResultIntent().getStringExtra("SkillLabel");
        assertTrue(json, json.contains("Illustrator") && json.contains("CorelDRAW") && !json.contains("Photoshop"));
    }

    @Test
    public void scannedWebLoginIsConfirmedOnTheBackend() {
        seedResume();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Preferences.saveScan("");
        String qr = server.store.newQrCode();
        System.setProperty("zxing.scan.result", "job_" + qr);
        ActivityController<EnterHomeActivity> home = open();
        click(home.get().findViewById(R.id.tv_ss));
        ScaninfoActivity info = start(ScaninfoActivity.class);
        click(info.findViewById(R.id.btn_commit));
        assertEquals("scan", Preferences.getScan());
        deliverScan(info);
        waitFor(() -> server.store.qrCodes.get(qr).Status == 1);
        assertEquals(me.Id + "/" + resume.Id, server.store.qrCodes.get(qr).UserInfoId + "/" + server.store.qrCodes.get(qr).ExtField);
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        // the tick is remembered: next time the scanner opens straight from my page; a used code is refused
        click(home.get().findViewById(R.id.tv_ss));
        deliverScan(home.get());
        waitFor(() -> "二维码已使用".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("zxing.scan.result", "http://example/other");
        click(home.get().findViewById(R.id.tv_ss));
        deliverScan(home.get());
        assertEquals("二维码识别错误", ShadowToast.getTextOfLatestToast());
        System.clearProperty("zxing.scan.result");
    }

    /** Runs the scanner stand-in that the activity started and hands its result back. */
    private static void deliverScan(Activity from) {
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).create().get();
        shadowOf(from).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void myAttachmentIsDownloadedAndOpened() throws Exception {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get().findViewById(R.id.tv_ck));
        assertEquals("Ta没有上传简历附件哟~", ShadowToast.getTextOfLatestToast());
        new OkHttpClient().newCall(new Request.Builder().url(server.store.baseUrl + "cv/" + resume.Id + ".pdf")
                .put(RequestBody.create(MediaType.parse("application/pdf"), new byte[100])).build()).execute().close();
        resume.FileUrl = server.store.baseUrl + "cv/" + resume.Id + ".pdf";
        resume.FileName = "我的简历.pdf";
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = open();
        click(home.get().findViewById(R.id.tv_ck));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(TBSFileViewActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void editorsRefuseAnEmptyRequiredField() {
        seedResume();
        ActivityController<EnterHomeActivity> home = open();
        click(home.get().findViewById(R.id.rl_edit));
        EditUserHomeActivity basic = start(EditUserHomeActivity.class);
        type(basic, R.id.et_name, " ");
        click(basic.findViewById(R.id.enter_commit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        click(home.get().findViewById(R.id.add_job));
        AddJobActivity job = start(AddJobActivity.class);
        type(job, R.id.et_position, "平面设计师");
        click(job.findViewById(R.id.enter_commit));
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(basic.isFinishing() || job.isFinishing());
        assertEquals("林小满", resume.Name);
        assertTrue(resume.WorkExperiences.isEmpty());
    }
}
