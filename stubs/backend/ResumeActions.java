// Stands in for the app's server: the Resume/* actions of the backend replacement (résumés, their work and
// education entries, résumé orders between employers and employees, reviews).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import static backend.Req.BAD;
import static backend.Req.CONFLICT;
import static backend.Req.DENIED;
import static backend.Req.MISSING;
import static backend.Req.fail;

final class ResumeActions {
    private ResumeActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("Resume/Get_GetResumeInfoByUserInfoId", r -> {
            Store.User u = r.user("userInfoId");
            Store.Resume res = r.s.resumeOf(u.Id);
            if (res == null) {
                res = new Store.Resume();
                res.Id = "";
                res.UserInfoId = u.Id;
            }
            return json(r.s, res, u.Id);
        });
        m.put("Resume/Get_GetResumeInfoById", r -> json(r.s, resume(r, "id"), r.str("currentUserInfoId")));
        m.put("Resume/Post_SaveResumeInfoBasic", r -> {
            String name = r.need("Name", "请输入姓名");
            int years = r.num("WorkingYears", 0);
            Store.Resume res = own(r);
            res.Name = name;
            r.copy(res, "Gender", "Profile", "Birthday", "Education");
            res.WorkingYears = r.has("WorkingYears") ? years : res.WorkingYears;
            res.SelfIntroduction = r.p.containsKey("SelfIntroduction") ? r.str("SelfIntroduction") : res.SelfIntroduction;
            if (r.has("FileUrl")) {
                res.FileUrl = r.str("FileUrl");
                res.FileName = r.has("FileName") ? r.str("FileName") : res.FileUrl.substring(res.FileUrl.lastIndexOf('/') + 1);
                res.ResumeInfoAttachmentId = r.s.id("f");
            }
            fillTexts(r.s, res);
            return true;
        });
        m.put("Resume/Post_SaveResumeInfoMain", r -> {
            r.user("UserInfoId");
            String position = r.need("JobPosition", "请选择期望职位");
            if (r.s.positionName(position).isEmpty()) {
                throw fail(BAD, "期望职位不存在");
            }
            int hourly = r.num("HourlySalary", 0);
            if (hourly <= 0) {
                throw fail(BAD, "请输入时薪");
            }
            List<Store.Skill> skills = skills(r);
            if (skills.size() > 3) {
                throw fail(BAD, "最多选择3个技能标签");
            }
            int workTime = r.num("WorkTime", 0), monthly = r.num("MonthlySalary", 0);
            int salaryMin = r.num("SalaryMin", 0), salaryMax = r.num("SalaryMax", 0);
            Store.Resume res = own(r);
            if (hourly != res.HourlySalary && res.HourlySalary > 0 && ongoing(r.s, res.Id) > 0) {
                throw fail(CONFLICT, "有进行中的订单，暂不能修改时薪");
            }
            res.JobPosition = position;
            res.HourlySalary = hourly;
            res.WorkTime = workTime;
            res.MonthlySalary = monthly > 0 ? monthly : hourly * workTime;
            res.SalaryMin = salaryMin;
            res.SalaryMax = salaryMax;
            res.WorkingHours = r.str("WorkingHours");
            res.JobMode = r.str("JobMode");
            res.Skills = skills;
            fillTexts(r.s, res);
            return true;
        });
        entries(m, "WorkExperience", "工作经历", "x", res -> res.WorkExperiences, Store.WorkExp::new,
                ResumeActions::work);
        entries(m, "EducationalExperience", "教育经历", "d", res -> res.EducationalExperiences, Store.Edu::new,
                ResumeActions::education);
        m.put("Resume/Post_SetResumeInfoIsOpen", r -> {
            Store.Resume res = resume(r, "Id");
            res.IsOpen = r.zeroOrOne("IsOpen");
            res.UpdateDateTime = r.s.now();
            return true;
        });
        m.put("Resume/Get_GetResumeInfoAttachment", r -> {
            Store.Resume res = resume(r, "resumeInfoId");
            JsonObject o = new JsonObject();
            o.addProperty("Id", res.ResumeInfoAttachmentId);
            o.addProperty("ResumeInfoId", res.Id);
            o.addProperty("FileUrl", res.FileUrl);
            o.addProperty("FileName", res.FileName);
            return o;
        });
        m.put("Resume/Get_GetOngoingOrderCount", r -> ongoing(r.s, resume(r, "resumeInfoId").Id));
        m.put("Resume/Get_GetMyResumeEmployeeOrders", r -> orders(r, false));
        m.put("Resume/Get_GetMyResumeEmployerOrders", r -> orders(r, true));
        m.put("Resume/Get_GetMyResumeEmployeeOrderDetail", r -> {
            Store.User u = r.user("currentUserInfoId");
            Store.ResumeOrder o = order(r, "orderId");
            Req.denyUnless(u, "无权查看此订单", o.Employer_UserInfoId, o.Employee_UserInfoId);
            return orderJson(r.s, o);
        });
        m.put("Resume/Post_UpdateResumeOrderStatus", r -> {
            Store.ResumeOrder o = employerOrder(r);
            int status = r.num("OrderStatus", -1);
            if (status != 2 && status != 3) {
                throw fail(BAD, "订单状态错误");
            }
            if (o.OrderStatus != 1) {
                throw fail(CONFLICT, "只有进行中的订单可以完成或解雇");
            }
            o.OrderStatus = status;
            o.EndDateTime = r.s.now();
            if (status == 2) {
                r.s.record(o.Employee_UserInfoId, o.OrderAmount, 1, "订单收入（" + o.Id + "）");
            }
            r.s.message(o.Employee_UserInfoId, "订单状态", status == 2 ? "雇主已确认完成订单" + o.Id
                    : "雇主已结束订单" + o.Id);
            return true;
        });
        m.put("Resume/Post_DeleteResumeOrder", r -> {
            Store.ResumeOrder o = employerOrder(r);
            if (o.OrderStatus == 1) {
                throw fail(CONFLICT, "进行中的订单不能删除");
            }
            r.s.resumeOrders.remove(o.Id);
            r.s.payments.remove(o.Id);
            return true;
        });
        m.put("Resume/Post_RemindMsg", r -> {
            Store.User u = r.user("UserInfoId");
            Store.ResumeOrder o = order(r, "OrderId");
            String to = u.Id.equals(o.Employer_UserInfoId) ? o.Employee_UserInfoId
                    : u.Id.equals(o.Employee_UserInfoId) ? o.Employer_UserInfoId : null;
            if (to == null) {
                throw fail(DENIED, "无权操作此订单");
            }
            r.s.message(to, "订单提醒", (u.NickName.isEmpty() ? "对方" : u.NickName) + "提醒您处理订单" + o.Id);
            return true;
        });
        m.put("Resume/Post_AddResumeOrderComment", r -> {
            Store.User u = r.user("UserInfoId");
            Store.ResumeOrder o = order(r, "ResumeOrderId");
            Req.denyUnless(u, "只有雇主可以评价", o.Employer_UserInfoId);
            if (o.OrderStatus != 2 && o.OrderStatus != 3) {
                throw fail(CONFLICT, "订单结束后才能评价");
            }
            if (o.IsComment == 1) {
                throw fail(CONFLICT, "该订单已评价");
            }
            int score = r.score();
            Store.Comment c = new Store.Comment();
            c.Id = r.s.id("k");
            c.UserInfoId = u.Id;
            c.ResumeOrderId = o.Id;
            c.ResumeInfoId = o.ResumeInfoId;
            c.EmployeeUserInfoId = o.Employee_UserInfoId;
            c.Score = score;
            c.CommentContent = r.need("CommentContent", "请输入评价内容");
            c.CreateDateTime = r.s.now();
            c.CreateDateTime_Text = r.s.today();
            r.s.comments.add(c);
            o.IsComment = 1;
            return true;
        });
        m.put("Resume/Get_GetResumeOrderCommentByResumeId",
                r -> comments(r, resume(r, "resumeInfoId").UserInfoId));
        m.put("Resume/Get_GetResumeOrderCommentByUserInfoIdEmployee", r -> comments(r, r.user("UserInfoId").Id));
    }

    // ---- views ----

    /** A résumé as the app's ResumeInfoBean reads it: its own fields plus the values computed from the state. */
    static JsonObject json(Store s, Store.Resume res, String viewerId) {
        Store.User u = s.users.get(res.UserInfoId);
        Store.Locate l = s.locates.get(u.Id);
        Store.Work live = UserInfoActions.live(s, u.Id);
        int employed = 0, hours = 0;
        for (Store.ResumeOrder o : s.resumeOrders.values()) {
            if (o.ResumeInfoId.equals(res.Id) && o.OrderStatus > 0) {
                employed++;
                hours += o.OrderStatus == 2 ? o.WorkTime : 0;
            }
        }
        List<Store.Comment> comments = commentsOn(s, u.Id);
        boolean complete = !res.Id.isEmpty() && !res.JobPosition.isEmpty() && res.HourlySalary > 0
                && (!res.WorkExperiences.isEmpty() || !res.EducationalExperiences.isEmpty());
        return Req.obj(res,
                "Name", res.Name.isEmpty() ? u.NickName : res.Name,
                "Gender", res.Gender.isEmpty() ? u.Gender : res.Gender,
                "Profile", res.Profile.isEmpty() ? u.ProfilePicture : res.Profile,
                "Province", l == null ? "" : l.Province,
                "City", l == null ? "" : l.City,
                "Score", String.valueOf(u.TestScores.getOrDefault("1", 0)),
                "CompositeScore", compositeScore(comments),
                "CommentCount", comments.size(),
                "WorksCount", UserInfoActions.works(s, u.Id, "0").size(),
                "EmployedCount", employed,
                "TotalWorkTime_Text", hours > 0 ? hours + "小时" : "",
                "UserInfoStatus", u.UserStatus,
                "IsComplete", complete ? 1 : 0,
                "LiveUrl", live == null ? "" : live.FileUrl,
                "IsFollow", UserInfoActions.follows(s, viewerId, u.Id) ? 1 : 0);
    }

    /** A résumé order row as ResumeOrderBean / MyemployessOrderBean read it. */
    static JsonObject orderJson(Store s, Store.ResumeOrder o) {
        Store.Resume res = s.resumes.get(o.ResumeInfoId);
        JsonObject r = json(s, res, "");
        Store.User employer = s.users.get(o.Employer_UserInfoId);
        Store.Enterprise e = s.enterpriseOf(employer.Id);
        String[] texts = {"待支付", "进行中", "已完成", o.OrderType == 1 ? "已解雇" : "已失效"};
        return Req.obj(o,
                "Employee_Name", r.get("Name").getAsString(),
                "Employee_Profile", r.get("Profile").getAsString(),
                "Employee_Gender", r.get("Gender").getAsString(),
                "Employee_JobPositionText", res.JobPositionText,
                "Employer_NickName", employer.NickName,
                "Employer_Profile", employer.ProfilePicture,
                "EnterpriseName", e == null ? "" : e.EnterpriseName,
                "OrderStatusText", texts[o.OrderStatus]);
    }

    private static JsonObject orders(Req r, boolean asEmployer) {
        Store.User u = r.user("currentUserInfoId");
        List<Store.ResumeOrder> rows = Store.newestFirst(r.s.resumeOrders.values(), o -> (asEmployer
                ? u.Id.equals(o.Employer_UserInfoId) : u.Id.equals(o.Employee_UserInfoId) && o.OrderStatus > 0)
                && o.CreateDateTime.startsWith(r.str("month"))
                && (!r.has("orderType") || String.valueOf(o.OrderType).equals(r.str("orderType")))
                && (!r.has("orderStatus") || String.valueOf(o.OrderStatus).equals(r.str("orderStatus"))));
        return r.page(rows, o -> orderJson(r.s, o));
    }

    private static JsonObject comments(Req r, String employeeId) {
        List<Store.Comment> list = commentsOn(r.s, employeeId);
        JsonObject page = r.page(list, c -> {
            Store.User by = r.s.users.get(c.UserInfoId);
            return Req.obj(c, "NickName", by.NickName, "ProfilePicture", by.ProfilePicture);
        });
        page.addProperty("CompositeScore", compositeScore(list));
        return page;
    }

    /** The reviews an employee got, newest first. */
    private static List<Store.Comment> commentsOn(Store s, String employeeId) {
        return Store.newestFirst(s.comments, c -> c.EmployeeUserInfoId.equals(employeeId));
    }

    /** The rounded mean of the reviews, 0 to 5 (0 when none). */
    private static int compositeScore(List<Store.Comment> comments) {
        return Store.meanScore(comments, c -> c.Score);
    }

    static int ongoing(Store s, String resumeId) {
        int n = 0;
        for (Store.ResumeOrder o : s.resumeOrders.values()) {
            n += o.ResumeInfoId.equals(resumeId) && o.OrderStatus == 1 ? 1 : 0;
        }
        return n;
    }

    /** The texts that go with the ids (position, mode, hours, education) and the update time. */
    static void fillTexts(Store s, Store.Resume res) {
        res.JobPositionText = s.positionName(res.JobPosition);
        res.JobModeText = s.name("PositionOtherParams", "ModeData", res.JobMode);
        res.WorkingHoursText = s.name("PositionOtherParams", "WorkingHoursData", res.WorkingHours);
        res.EducationText = s.name("PositionOtherParams", "EducationData", res.Education);
        for (Store.Edu e : res.EducationalExperiences) {
            e.EducationText = s.name("PositionOtherParams", "EducationData", e.Education);
        }
        res.UpdateDateTime = s.now();
    }

    // ---- request pieces ----

    static Store.Resume resume(Req r, String key) {
        return r.find(r.s.resumes, key, "缺少简历", "简历不存在");
    }

    /** The user's résumé, made on the first save. */
    private static Store.Resume own(Req r) {
        Store.User u = r.user("UserInfoId");
        Store.Resume res = r.s.resumeOf(u.Id);
        if (res == null) {
            res = new Store.Resume();
            res.Id = r.s.id("r");
            res.UserInfoId = u.Id;
            res.CreateDateTime = r.s.now();
            r.s.resumes.put(res.Id, res);
        }
        return res;
    }

    private static Store.ResumeOrder order(Req r, String key) {
        return r.find(r.s.resumeOrders, key, "缺少订单", "订单不存在");
    }

    private static Store.ResumeOrder employerOrder(Req r) {
        Store.User u = r.user("CurrentUserInfoId");
        Store.ResumeOrder o = order(r, "OrderId");
        Req.denyUnless(u, "无权操作此订单", o.Employer_UserInfoId);
        return o;
    }

    /** Add, edit and delete of one kind of résumé entry: Post_AddResumeInfo + kind, Post_Edit..., Post_Delete.... */
    private static <T extends Store.Entry> void entries(Map<String, BackendServer.Action> m, String kind, String what,
            String idPrefix, Function<Store.Resume, List<T>> list, Supplier<T> create, BiConsumer<Req, T> fill) {
        m.put("Resume/Post_AddResumeInfo" + kind, r -> {
            Store.Resume res = resume(r, "ResumeInfoId");
            T e = create.get();
            e.Id = r.s.id(idPrefix);
            e.ResumeInfoId = res.Id;
            fill.accept(r, e);
            list.apply(res).add(e);
            fillTexts(r.s, res);
            return true;
        });
        m.put("Resume/Post_EditResumeInfo" + kind, r -> {
            String id = r.need("Id", "缺少" + what);
            for (Store.Resume res : r.s.resumes.values()) {
                for (T e : list.apply(res)) {
                    if (e.Id.equals(id)) {
                        fill.accept(r, e);
                        fillTexts(r.s, res);
                        return true;
                    }
                }
            }
            throw fail(MISSING, what + "不存在");
        });
        m.put("Resume/Post_DeleteResumeInfo" + kind, r -> {
            String id = r.need("Id", "缺少" + what);
            for (Store.Resume res : r.s.resumes.values()) {
                if (list.apply(res).removeIf(e -> e.Id.equals(id))) {
                    fillTexts(r.s, res);
                    return true;
                }
            }
            throw fail(MISSING, what + "不存在");
        });
    }

    /** Skills sent as a JSON array of {JobInfoId, SkillName, SortNo}. */
    static List<Store.Skill> skills(Req r) {
        List<Store.Skill> out = new ArrayList<>();
        String text = r.str("Skills");
        if (text.isEmpty()) {
            return out;
        }
        try {
            for (JsonElement e : new JsonParser().parse(text).getAsJsonArray()) {
                Store.Skill k = BackendServer.GSON.fromJson(e.getAsJsonObject(), Store.Skill.class);
                k.SortNo = k.SortNo == 0 ? out.size() + 1 : k.SortNo;
                if (!k.SkillName.isEmpty()) {
                    out.add(k);
                }
            }
        } catch (JsonParseException | IllegalStateException e) {
            throw fail(BAD, "参数格式错误：Skills");
        }
        return out;
    }

    private static void dates(Req r) {
        String start = r.need("StartDate", "请选择开始时间");
        String end = r.str("EndDate");
        if (!end.isEmpty() && !"至今".equals(end) && end.compareTo(start) < 0) {
            throw fail(BAD, "结束时间不能早于开始时间");
        }
    }

    private static void work(Req r, Store.WorkExp w) {
        String company = r.need("CompanyName", "请输入公司名称");
        String job = r.need("JobName", "请输入职位名称");
        dates(r);
        w.CompanyName = company;
        w.JobName = job;
        w.StartDate = r.str("StartDate");
        w.EndDate = r.str("EndDate");
        w.JobContent = r.str("JobContent");
    }

    private static void education(Req r, Store.Edu e) {
        String school = r.need("SchoolName", "请输入学校名称");
        dates(r);
        e.SchoolName = school;
        e.MajorName = r.str("MajorName");
        e.Education = r.str("Education");
        e.StartDate = r.str("StartDate");
        e.EndDate = r.str("EndDate");
    }
}
