// Stands in for the app's server: the Enterprise/* actions of the backend replacement (enterprise verification,
// media, job posts, the position tree, skills and other reference lists from data.json, chat tips).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Req.BAD;
import static backend.Req.CONFLICT;
import static backend.Req.DENIED;
import static backend.Req.MISSING;
import static backend.Req.fail;

/**
 * Maps each Enterprise action name to a handler that reads its parameters through Req, checks
 * them, changes the shared Store maps and returns a JSON object, list or boolean; bad input throws
 * fail with a code and a Chinese message. The own, ownJob and ownMedia helpers find the caller's
 * enterprise, job post or media, and throw when it is missing or belongs to someone else. The edit
 * and jobFields helpers check and copy request fields, then fillTexts looks up display names in
 * the reference data. A submitted enterprise gets VerifyStatus 1, and posting a job needs status
 * 2. The first media added becomes the cover, and deleting the cover passes it to the newest
 * remaining media.
 */
final class EnterpriseActions {
    private EnterpriseActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("Enterprise/Get_GetEnterpriseParams", r -> r.s.data.get("EnterpriseParams"));
        m.put("Enterprise/Post_AddEnterpriseInfo", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Enterprise e = r.s.enterpriseOf(u.Id);
            if (e != null && e.VerifyStatus == 1) {
                throw fail(CONFLICT, "企业认证审核中");
            }
            if (e != null && e.VerifyStatus == 2) {
                throw fail(CONFLICT, "您已关联企业");
            }
            r.need("EnterpriseName", "请输入企业名称");
            r.need("ContactName", "请输入联系人");
            if (!r.need("ContactNumber", "请输入联系电话").matches("[\\d-]{7,13}")) {
                throw fail(BAD, "请输入正确的联系电话");
            }
            if (e == null) {
                e = new Store.Enterprise();
                edit(r, e);
                e.Id = r.s.id("e");
                e.UserInfoId = u.Id;
                e.CreateDateTime = r.s.now();
                r.s.enterprises.put(e.Id, e);
            } else {
                edit(r, e);
            }
            e.VerifyStatus = 1;
            e.Reason = "";
            return json(r.s, e);
        });
        m.put("Enterprise/Get_GetEnterpriseInfoByUserInfoId", r -> {
            Store.User u = r.user("userInfoId");
            Store.Enterprise e = r.s.enterpriseOf(u.Id);
            return e != null ? json(r.s, e) : Req.obj(null, "Id", "", "UserInfoId", u.Id, "VerifyStatus", 0, "VIPStatus", 0);
        });
        m.put("Enterprise/Post_EditEnterpriseInfo", r -> {
            Store.Enterprise e = own(r);
            if (r.p.containsKey("EnterpriseName")) {
                r.need("EnterpriseName", "请输入企业名称");
            }
            edit(r, e);
            return json(r.s, e);
        });
        m.put("Enterprise/Post_EditEnterpriseInfoAddress", r -> {
            Store.Enterprise e = own(r);
            e.Address = r.need("Address", "请输入详细地址");
            edit(r, e);
            e.Longitude = r.dbl("Longitude", e.Longitude);
            e.Latitude = r.dbl("Latitude", e.Latitude);
            return true;
        });
        m.put("Enterprise/Post_UnbindEnterpriseInfo", r -> {
            Store.Enterprise e = own(r);
            r.s.enterprises.remove(e.Id);
            r.s.media.values().removeIf(x -> x.EnterpriseInfoId.equals(e.Id));
            r.s.jobs.values().removeIf(j -> j.EnterpriseInfoId.equals(e.Id));
            return true;
        });
        m.put("Enterprise/Post_AddEnterpriseInfoMedia", r -> {
            Store.Enterprise e = own(r);
            Store.Media x = new Store.Media();
            x.Id = r.s.id("p");
            x.EnterpriseInfoId = e.Id;
            x.FileUrl = r.need("FileUrl", "请上传图片或视频");
            x.FileType = r.has("FileType") ? r.str("FileType") : "0";
            x.IsCover = media(r.s, e.Id).isEmpty() ? 1 : 0;
            x.CreateDateTime = r.s.now();
            r.s.media.put(x.Id, x);
            return x;
        });
        m.put("Enterprise/Get_GetEnterpriseInfoMediaList", r -> {
            Store.Enterprise e = r.find(r.s.enterprises, "enterpriseInfoId", "缺少企业", "企业不存在");
            List<Store.Media> list = media(r.s, e.Id);
            list.sort((a, b) -> b.IsCover - a.IsCover);
            return list;
        });
        m.put("Enterprise/Post_SetCoverEnterpriseInfoMedia", r -> {
            Store.Media x = ownMedia(r);
            for (Store.Media other : media(r.s, x.EnterpriseInfoId)) {
                other.IsCover = other == x ? 1 : 0;
            }
            return true;
        });
        m.put("Enterprise/Post_DeleteEnterpriseInfoMedia", r -> {
            Store.Media x = ownMedia(r);
            r.s.media.remove(x.Id);
            List<Store.Media> rest = media(r.s, x.EnterpriseInfoId);
            if (x.IsCover == 1 && !rest.isEmpty()) {
                rest.get(0).IsCover = 1;
            }
            return true;
        });
        m.put("Enterprise/Get_GetPositionData", r -> r.s.data.get("Positions"));
        m.put("Enterprise/Get_GetPositionData_", r -> withAll(r.s.data.getAsJsonArray("Positions"), "", 1));
        m.put("Enterprise/Get_GetPositionSkillData", r -> {
            String position = r.need("positionId", "请先选择期望职位");
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : r.s.data.getAsJsonObject("PositionSkills").entrySet()) {
                if (e.getKey().startsWith(position) || position.startsWith(e.getKey())) {
                    for (JsonElement name : e.getValue().getAsJsonArray()) {
                        out.add(Req.obj(null, "Id", e.getKey() + "-" + out.size(), "PositionId", e.getKey(),
                                "SkillName", name.getAsString(), "SortNo", out.size() + 1));
                    }
                }
            }
            return out;
        });
        m.put("Enterprise/Get_GetPositionOtherParams", r -> {
            JsonObject o = r.s.data.getAsJsonObject("PositionOtherParams").deepCopy();
            JsonArray exp = new JsonArray();
            for (JsonElement e : r.s.data.getAsJsonObject("QueryParams").getAsJsonArray("WorkExpData")) {
                String id = e.getAsJsonObject().get("Id").getAsString();
                if (!id.isEmpty()) {
                    exp.add(Req.obj(null, "Id", id, "ParamName", e.getAsJsonObject().get("Text").getAsString()));
                }
            }
            o.add("WorkExpData", exp);
            return o;
        });
        m.put("Enterprise/Post_AddEnterpriseJobInfo", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Enterprise e = r.s.enterpriseOf(u.Id);
            if (e == null || e.VerifyStatus != 2) {
                throw fail(DENIED, "请先进行企业认证");
            }
            Store.Job j = new Store.Job();
            j.Id = r.s.id("j");
            j.UserInfoId = u.Id;
            j.EnterpriseInfoId = e.Id;
            j.CreateDateTime = r.s.now();
            j.Province = e.Province;
            j.City = e.City;
            j.District = e.District;
            j.Address = e.Address;
            jobFields(r, j);
            r.s.jobs.put(j.Id, j);
            return jobJson(r.s, j, u.Id);
        });
        m.put("Enterprise/Post_EditEnterpriseJobInfo", r -> {
            Store.Job j = ownJob(r);
            jobFields(r, j);
            j.Status = r.num("Status", j.Status) == 0 ? 0 : 1;
            return jobJson(r.s, j, j.UserInfoId);
        });
        m.put("Enterprise/Post_DeleteEnterpriseJobInfo", r -> {
            r.s.jobs.remove(ownJob(r).Id);
            return true;
        });
        m.put("Enterprise/Get_GetJobDetail", r -> jobJson(r.s,
                r.find(r.s.jobs, "jobInfoId", "缺少职位", "职位不存在或已下线"), r.str("currentUserInfoId")));
        m.put("Enterprise/Get_GetEnterpriseJobInfos", r -> {
            String id = r.need("enterpriseInfoId", "请先进行企业认证");
            if (!r.s.enterprises.containsKey(id)) {
                throw fail(MISSING, "企业不存在");
            }
            return r.page(Store.newestFirst(r.s.jobs.values(), j -> j.EnterpriseInfoId.equals(id)),
                    j -> jobJson(r.s, j, r.str("currentUserInfoId")));
        });
        m.put("Enterprise/Get_GetEnterprissePositionTaskTipsByUserInfoId", r -> {
            Store.User u = r.user("userInfoId");
            List<String> positions = new ArrayList<>();
            Store.Resume res = r.s.resumeOf(u.Id);
            if (res != null) {
                positions.add(res.JobPosition);
            }
            for (Store.Job j : r.s.jobs.values()) {
                if (j.UserInfoId.equals(u.Id)) {
                    positions.add(j.JobPosition);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : r.s.data.getAsJsonArray("TaskTips")) {
                String pid = e.getAsJsonObject().get("PositionId").getAsString();
                boolean fits = pid.isEmpty();
                for (String p : positions) {
                    fits |= !p.isEmpty() && p.startsWith(pid);
                }
                if (fits) {
                    out.add(Req.obj(null, "Id", "tip" + (out.size() + 1), "PositionId", pid,
                            "TipsText", e.getAsJsonObject().get("TipsText").getAsString(),
                            "CreateDateTime", u.CreateDateTime, "CreateDateTimeText", u.CreateDateTime.substring(0, 10)));
                }
            }
            return out;
        });
    }

    /** The enterprise as EnterAuthenBean reads it, with its count of job posts. */
    static JsonObject json(Store s, Store.Enterprise e) {
        int count = 0;
        for (Store.Job j : s.jobs.values()) {
            count += j.EnterpriseInfoId.equals(e.Id) ? 1 : 0;
        }
        return Req.obj(e, "JobCount", count);
    }

    /** A job post with its enterprise and poster, as the job list and detail show it. */
    static JsonObject jobJson(Store s, Store.Job j, String viewerId) {
        Store.Enterprise e = s.enterprises.get(j.EnterpriseInfoId);
        Store.User poster = s.users.get(j.UserInfoId);
        return Req.obj(j, "EnterpriseName", e.EnterpriseName, "Logo", e.Logo, "IndustryText", e.IndustryText,
                "ScaleText", e.ScaleText, "EnterpriseIntroduction", e.Introduction, "VIPStatus", e.VIPStatus,
                "NickName", poster.NickName, "ProfilePicture", poster.ProfilePicture,
                "IsFollow", UserInfoActions.follows(s, viewerId, poster.Id) ? 1 : 0);
    }

    static void fillTexts(Store s, Store.Enterprise e) {
        e.IndustryText = s.name("EnterpriseParams", "IndustryData", e.Industry);
        e.ScaleText = s.name("EnterpriseParams", "ScaleData", e.Scale);
    }

    static void fillTexts(Store s, Store.Job j) {
        j.JobPositionText = s.positionName(j.JobPosition);
        j.JobModeText = s.name("PositionOtherParams", "ModeData", j.JobMode);
        j.WorkingHoursText = s.name("PositionOtherParams", "WorkingHoursData", j.WorkingHours);
        j.EducationText = s.name("PositionOtherParams", "EducationData", j.Education);
        j.WorkExperienceText = s.name("QueryParams", "WorkExpData", j.WorkExperience);
        j.UpdateDateTime = s.now();
    }

    /** The position tree with a "全部" entry first at every level: its Id is the parent's ("" at the top). */
    private static JsonArray withAll(JsonArray level, String parentId, int depth) {
        JsonArray out = new JsonArray();
        JsonObject all = Req.obj(null, "Id", parentId, "PositionName", "全部");
        if (depth < 3) {
            all.add("SubLevelList", new JsonArray());
        }
        out.add(all);
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("SubLevelList")) {
                o.add("SubLevelList", withAll(o.getAsJsonArray("SubLevelList"), o.get("Id").getAsString(), depth + 1));
            }
            out.add(o);
        }
        return out;
    }

    /** Copies the enterprise fields the request carries; Industry and Scale must be known ids. */
    private static void edit(Req r, Store.Enterprise e) {
        if (r.has("Industry") && r.s.name("EnterpriseParams", "IndustryData", r.str("Industry")).isEmpty()
                || r.has("Scale") && r.s.name("EnterpriseParams", "ScaleData", r.str("Scale")).isEmpty()) {
            throw fail(BAD, "请选择所属行业和企业规模");
        }
        r.copy(e, "EnterpriseName", "LicenseNumber", "LicenseUrl", "Logo", "ContactName", "ContactNumber", "Province",
                "City", "District", "Address", "Introduction", "Industry", "Scale");
        fillTexts(r.s, e);
    }

    private static void jobFields(Req r, Store.Job j) {
        String name = r.need("JobName", "请输入职位名称");
        String position = r.need("JobPosition", "请选择职位类别");
        if (r.s.positionName(position).isEmpty()) {
            throw fail(BAD, "职位类别不存在");
        }
        int min = r.num("SalaryMin", 0), max = r.num("SalaryMax", 0);
        if (min <= 0 || max < min) {
            throw fail(BAD, "请输入正确的薪资范围");
        }
        String describe = r.need("JobDescribe", "请输入职位描述");
        j.JobName = name;
        j.JobPosition = position;
        j.SalaryMin = min;
        j.SalaryMax = max;
        j.JobDescribe = describe;
        j.JobMode = r.str("JobMode");
        j.WorkingHours = r.str("WorkingHours");
        j.WorkExperience = r.str("WorkExperience");
        j.Education = r.str("Education");
        j.Requirements = r.str("Requirements");
        j.RecruitCount = Math.max(1, r.num("RecruitCount", j.RecruitCount));
        j.StartStatus = r.num("StartStatus", 0) == 1 ? 1 : 0;
        j.Skills = ResumeActions.skills(r);
        r.copy(j, "Province", "City", "District", "Address");
        fillTexts(r.s, j);
    }

    private static Store.Enterprise own(Req r) {
        Store.Enterprise e = r.s.enterpriseOf(r.user("UserInfoId").Id);
        if (e == null) {
            throw fail(MISSING, "请先进行企业认证");
        }
        return e;
    }

    private static Store.Job ownJob(Req r) {
        Store.User u = r.user("UserInfoId");
        Store.Job j = r.find(r.s.jobs, "Id", "缺少职位", "职位不存在");
        Req.denyUnless(u, "无权操作此职位", j.UserInfoId);
        return j;
    }

    private static List<Store.Media> media(Store s, String enterpriseId) {
        return Store.newestFirst(s.media.values(), x -> x.EnterpriseInfoId.equals(enterpriseId));
    }

    private static Store.Media ownMedia(Req r) {
        Store.Enterprise e = own(r);
        Store.Media x = r.s.media.get(r.need("Id", "缺少图片"));
        if (x == null || !x.EnterpriseInfoId.equals(e.Id)) {
            throw fail(MISSING, "图片不存在");
        }
        return x;
    }
}
