// Stands in for the app's server: the IndexUI/* actions of the backend replacement (banners, index config,
// query filters, the job and résumé queries, messages, recommended services, client update).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class IndexActions {
    private IndexActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("IndexUI/Get_GetBanners", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.s.data.getAsJsonArray("Banners")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("ImgUrl", r.s.url(b.get("ImgUrl").getAsString()));
                out.add(b);
            }
            return out;
        });
        m.put("IndexUI/Get_IndexConfig", r -> r.s.data.get("IndexConfig"));
        m.put("IndexUI/Get_GetQueryParams", r -> r.s.data.get("QueryParams"));
        m.put("IndexUI/GetTypes", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.s.data.getAsJsonArray("ServiceTypes")) {
                JsonObject t = e.getAsJsonObject();
                out.add(Req.obj(null, "Id", t.get("Id").getAsString(), "TypeName", t.get("TypeName").getAsString(),
                        "IconUrl", r.s.url(t.get("IconUrl").getAsString())));
            }
            return out;
        });
        m.put("IndexUI/Get_GetMessages", r -> {
            Store.User u = r.user("userInfoId");
            return r.page(Store.newestFirst(r.s.messages, msg -> msg.UserInfoId.equals(u.Id)));
        });
        m.put("IndexUI/Get_GetServiceByRecommend", r -> {
            List<Store.Service> list = Store.newestFirst(r.s.services.values(), sv -> sv.PublishStatus == 1);
            list.sort((a, b) -> b.SalesCount - a.SalesCount);
            return r.page(list, sv -> ServiceActions.json(r.s, sv));
        });
        m.put("IndexUI/Get_CheckClientUpdate", r -> {
            JsonObject v = r.s.data.getAsJsonObject("ClientVersion").deepCopy();
            v.addProperty("NeedUpdate", r.num("versionCode", 0) < v.get("VersionCode").getAsInt());
            return v;
        });
        m.put("IndexUI/Get_QueryJobs", r -> r.page(Store.newestFirst(r.s.jobs.values(), j -> {
            Store.Enterprise e = r.s.enterprises.get(j.EnterpriseInfoId);
            return j.Status == 1 && e.VerifyStatus == 2 && j.JobPosition.startsWith(r.str("positionId"))
                    && (!r.has("educationId") || r.str("educationId").equals(String.valueOf(j.StartStatus)))
                    && (!r.has("experienceId") || r.str("experienceId").equals(j.WorkExperience))
                    && salary(r, j.SalaryMin, j.SalaryMax)
                    && (!r.has("City") || sameCity(r.str("City"), j.City))
                    && contains(r.str("keyword"), j.JobName, j.JobPositionText, j.JobDescribe, e.EnterpriseName);
        }), j -> EnterpriseActions.jobJson(r.s, j, r.str("currentUserInfoId"))));
        m.put("IndexUI/Get_QueryResumes", r -> {
            int expMin = r.num("experienceMin", -1), expMax = r.num("experienceMax", -1);
            return r.page(Store.newestFirst(r.s.resumes.values(), res -> {
                Store.User u = r.s.users.get(res.UserInfoId);
                Store.Locate l = r.s.locates.get(u.Id);
                StringBuilder skills = new StringBuilder();
                res.Skills.forEach(k -> skills.append(k.SkillName).append(' '));
                return res.IsOpen == 1 && res.JobPosition.startsWith(r.str("positionId"))
                        && (!r.has("educationId") || r.str("educationId").equals(res.Education))
                        && (!r.has("Score") || u.TestScores.getOrDefault("1", 0) >= r.num("Score", 0))
                        && (!r.has("UserStatus") || r.str("UserStatus").equals(String.valueOf(u.UserStatus)))
                        && (expMin < 0 || res.WorkingYears >= expMin && (expMax < 0 || res.WorkingYears <= expMax))
                        && salary(r, res.HourlySalary, res.HourlySalary)
                        && (!r.has("City") || l != null && sameCity(r.str("City"), l.City))
                        && contains(r.str("keyword"), res.Name, u.NickName, res.JobPositionText, res.SelfIntroduction,
                        skills.toString());
            }), res -> ResumeActions.json(r.s, res, r.str("currentUserInfoId")));
        });
    }

    /** Whether [min, max] meets the asked salary range; "0"/"0" (or none) asks for any. */
    private static boolean salary(Req r, int min, int max) {
        int askMin = r.num("salaryMin", 0), askMax = r.num("salaryMax", 0);
        return askMin == 0 && askMax == 0 || max >= askMin && (askMax == 0 || min <= askMax);
    }

    private static boolean sameCity(String a, String b) {
        return a.replace("市", "").equals(b.replace("市", ""));
    }

    private static boolean contains(String keyword, String... texts) {
        for (String t : texts) {
            if (t.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
