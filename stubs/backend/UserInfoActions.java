// Stands in for the app's server: the UserInfo/* actions of the backend replacement (codes and login, profile,
// real-name verification, works and video, place, follows, wallet, credits, test scores).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.Req.BAD;
import static backend.Req.CONFLICT;
import static backend.Req.MISSING;
import static backend.Req.fail;

final class UserInfoActions {
    /** A code may be used within this many minutes of being sent. */
    private static final int CODE_MINUTES = 10;

    private UserInfoActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("UserInfo/Post_SendRegisterSMS", r -> sendCode(r, "login"));
        m.put("UserInfo/Post_SendRegisterSMSForOO", r -> sendCode(r, "bind"));
        m.put("UserInfo/Post_Login", r -> {
            String phone = phone(r);
            String code = r.need("Code", "请输入验证码");
            checkCode(r, "login", phone, code);
            Store.User u = r.s.userByPhone(phone);
            if (u == null) {
                u = r.s.createUser(phone);
            }
            u.Token = Store.token();
            return u;
        });
        m.put("UserInfo/Post_ThirdPartyLogin", r -> {
            String openId = r.need("OpenId", "微信授权失败");
            for (Store.User u : r.s.users.values()) {
                if (openId.equals(u.OpenId)) {
                    u.Token = Store.token();
                    return u;
                }
            }
            Store.User u = r.s.createUser("");
            u.OpenId = openId;
            u.NickName = r.str("NickName");
            u.ProfilePicture = r.str("ProfilePicture");
            return u;
        });
        m.put("UserInfo/Post_SaveThirdPartyLoginInfo", r -> {
            Store.User u = r.user("UserInfoId");
            String openId = r.need("OpenId", "微信授权失败");
            for (Store.User other : r.s.users.values()) {
                if (other != u && openId.equals(other.OpenId)) {
                    throw fail(CONFLICT, "该微信已绑定其他账号");
                }
            }
            if (r.has("MobileNumber")) {
                String phone = phone(r);
                checkCode(r, "bind", phone, r.need("Code", "请输入验证码"));
                Store.User other = r.s.userByPhone(phone);
                if (other != null && other != u) {
                    throw fail(CONFLICT, "该手机号已绑定其他账号");
                }
                u.MobileNumber = phone;
            }
            u.OpenId = openId;
            r.copy(u, "NickName", "ProfilePicture");
            return u;
        });
        m.put("UserInfo/Post_UpdateUserInfo", r -> {
            Store.User u = r.user("Id");
            String name = r.need("NickName", "请输入昵称");
            int gender = r.num("Gender", 0);
            if (gender < 0 || gender > 2) {
                throw fail(BAD, "参数格式错误：Gender");
            }
            u.NickName = name;
            u.Gender = String.valueOf(gender);
            u.ProfilePicture = r.str("ProfilePicture");
            u.Sign = r.str("Sign");
            return u;
        });
        m.put("UserInfo/Post_AddUserInfoVerified", r -> verify(r, false));
        m.put("UserInfo/Post_UpdateUserInfoVerified", r -> verify(r, true));
        m.put("UserInfo/Get_GetUserInfoVerified", r -> r.s.verified.get(r.user("userId").Id));
        m.put("UserInfo/Post_SaveUserInfoIntroduction", r -> {
            Store.User u = r.user("UserInfoId");
            String intro = r.need("Introduction", "请输入服务介绍");
            u.Laber = r.need("Laber", "请输入服务标签");
            u.Introduction = intro;
            u.CoverPhoto = r.str("CoverPhoto");
            return true;
        });
        m.put("UserInfo/Get_GetUserInfoIntroduction", r -> {
            Store.User u = r.user("userInfoId");
            return Req.obj(null, "UserInfoId", u.Id, "Introduction", u.Introduction, "CoverPhoto", u.CoverPhoto,
                    "Laber", u.Laber);
        });
        m.put("UserInfo/Post_AddUserInfoWorks", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Work w = new Store.Work();
            w.Id = r.s.id("w");
            w.UserInfoId = u.Id;
            w.FileUrl = r.need("FileUrl", "请上传作品");
            w.FileType = r.has("FileType") ? r.str("FileType") : "0";
            w.Title = r.str("Title");
            w.CoverUrl = r.str("CoverUrl");
            w.CreateDateTime = r.s.now();
            w.IsCover = works(r.s, u.Id, w.FileType).isEmpty() ? 1 : 0;
            r.s.works.put(w.Id, w);
            return true;
        });
        m.put("UserInfo/Get_GetMyWorks", r -> {
            List<Store.Work> list = works(r.s, r.user("currentUserInfoId").Id, r.has("fileType") ? r.str("fileType") : "0");
            list.sort((a, b) -> b.IsCover - a.IsCover);
            return r.page(list);
        });
        m.put("UserInfo/Post_SetWorksCover", r -> {
            Store.Work w = ownWork(r);
            for (Store.Work other : works(r.s, w.UserInfoId, w.FileType)) {
                other.IsCover = other == w ? 1 : 0;
            }
            return true;
        });
        m.put("UserInfo/Post_DeleteUserInfoWorks", r -> {
            Store.Work w = ownWork(r);
            r.s.works.remove(w.Id);
            List<Store.Work> rest = works(r.s, w.UserInfoId, w.FileType);
            if (w.IsCover == 1 && !rest.isEmpty()) {
                rest.get(0).IsCover = 1;
            }
            return true;
        });
        m.put("UserInfo/Post_SaveUserInfoLive", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Work old = live(r.s, u.Id);
            Store.Work w = new Store.Work();
            w.Id = r.s.id("w");
            w.UserInfoId = u.Id;
            w.FileType = "1";
            w.FileUrl = r.need("FileUrl", "请上传视频");
            w.CoverUrl = r.str("CoverUrl");
            w.Title = r.str("Title");
            w.IsCover = 1;
            w.CreateDateTime = r.s.now();
            if (old != null) {
                r.s.works.remove(old.Id);
            }
            r.s.works.put(w.Id, w);
            return true;
        });
        m.put("UserInfo/Post_DeleteUserInfoLive", r -> {
            Store.Work old = live(r.s, r.user("UserInfoId").Id);
            if (old == null) {
                throw fail(MISSING, "暂无视频");
            }
            r.s.works.remove(old.Id);
            return true;
        });
        m.put("UserInfo/Post_SaveUserInfoLocate", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Locate l = new Store.Locate();
            l.UserInfoId = u.Id;
            l.City = r.need("City", "请选择城市");
            l.Province = r.str("Province");
            l.District = r.str("District");
            l.Longitude = r.dbl("Longitude", 0);
            l.Latitude = r.dbl("Latitude", 0);
            l.CreateDateTime = r.has("CreateDateTime") ? r.str("CreateDateTime") : r.s.now();
            r.s.locates.put(u.Id, l);
            return true;
        });
        m.put("UserInfo/Get_GetUserInfoLocate", r -> {
            Store.User u = r.user("userInfoId");
            Store.Locate l = r.s.locates.get(u.Id);
            if (l == null) {
                l = new Store.Locate();
                l.UserInfoId = u.Id;
            }
            return l;
        });
        m.put("UserInfo/Get_GetAllInfo", r -> {
            Store.User u = r.user("userInfoId");
            Store.Resume res = r.s.resumeOf(u.Id);
            Store.Enterprise e = r.s.enterpriseOf(u.Id);
            Store.Verified v = r.s.verified.get(u.Id);
            Store.Work live = live(r.s, u.Id);
            int fans = 0, following = 0;
            for (Store.Follow f : r.s.follows) {
                fans += f.FollowUserInfoId.equals(u.Id) ? 1 : 0;
                following += f.UserInfoId.equals(u.Id) ? 1 : 0;
            }
            JsonObject info = Req.obj(u);
            info.remove("Token");
            return Req.obj(null, "UserInfo", info, "Introduction", u.Introduction, "UserStatus", u.UserStatus,
                    "ResumeInfoId", res == null ? "" : res.Id,
                    "EnterpriseInfoId", e == null ? "" : e.Id,
                    "EnterpriseVerifyStatus", e == null ? 0 : e.VerifyStatus,
                    "VIPStatus", e == null ? 0 : e.VIPStatus,
                    "VerifyStatus", v == null ? 0 : v.VerifyStatus,
                    "CreditCount", u.CreditCount, "Balance", round(u.Balance),
                    "FollowCount", following, "FansCount", fans,
                    "WorksCount", works(r.s, u.Id, "0").size(),
                    "LiveUrl", live == null ? "" : live.FileUrl,
                    "Locate", r.s.locates.get(u.Id));
        });
        m.put("UserInfo/Get_GetUserInfoAccount", r -> {
            Store.User u = r.user("userInfoId");
            List<Store.Record> list = Store.newestFirst(r.s.records, rec -> rec.UserInfoId.equals(u.Id));
            double income = 0, cash = 0;
            for (Store.Record rec : list) {
                income += rec.RecordType == 1 ? rec.Amount : 0;
                cash += rec.RecordType == 2 ? rec.Amount : 0;
            }
            return Req.obj(null, "UserInfoId", u.Id, "Balance", round(u.Balance), "TotalIncome", round(income),
                    "TotalCash", round(cash), "List", list);
        });
        m.put("UserInfo/Post_SaveUserInfoCash", r -> {
            Store.User u = r.user("UserInfoId");
            double amount = r.dbl("Amount", 0);
            if (amount <= 0) {
                throw fail(BAD, "请输入提现金额");
            }
            if (amount > round(u.Balance)) {
                throw fail(CONFLICT, "余额不足");
            }
            r.s.record(u.Id, amount, 2, "提现" + (r.has("Account") ? "至" + r.str("Account") : ""));
            return true;
        });
        m.put("UserInfo/Get_CheckUserLabelIsExists", r -> {
            boolean exists = !r.user("userId").Laber.isEmpty();
            r.message = exists ? "成功" : "请先完善服务介绍和标签";
            return exists;
        });
        m.put("UserInfo/Post_SaveUserInfoFollow", r -> {
            Store.User u = r.user("UserInfoId");
            Store.User other = r.user("FollowUserInfoId");
            if (u == other) {
                throw fail(BAD, "不能关注自己");
            }
            if (follows(r.s, u.Id, other.Id)) {
                throw fail(CONFLICT, "已关注");
            }
            Store.Follow f = new Store.Follow();
            f.Id = r.s.id("l");
            f.UserInfoId = u.Id;
            f.FollowUserInfoId = other.Id;
            f.CreateDateTime = r.s.now();
            r.s.follows.add(f);
            return true;
        });
        m.put("UserInfo/Post_DeleteUserInfoFollow", r -> {
            String me = r.user("UserInfoId").Id, other = r.need("FollowUserInfoId", "缺少关注对象");
            if (!r.s.follows.removeIf(f -> f.UserInfoId.equals(me) && f.FollowUserInfoId.equals(other))) {
                throw fail(MISSING, "尚未关注");
            }
            return true;
        });
        m.put("UserInfo/Get_GetUserInfoFollowList", r -> {
            Store.User u = r.user("userInfoId");
            return r.page(Store.newestFirst(r.s.follows, f -> f.UserInfoId.equals(u.Id)), f -> {
                Store.User other = r.s.users.get(f.FollowUserInfoId);
                Store.Resume res = r.s.resumeOf(other.Id);
                return Req.obj(f, "NickName", other.NickName, "ProfilePicture", other.ProfilePicture,
                        "ResumeInfoId", res == null ? "" : res.Id,
                        "JobPositionText", res == null ? "" : res.JobPositionText);
            });
        });
        m.put("UserInfo/Get_GetUserInfoTestScore", r -> {
            Store.User u = r.user("userInfoId");
            String type = r.has("testType") ? r.str("testType") : "1";
            Integer score = u.TestScores.get(type);
            if (score == null) {
                throw fail(MISSING, "暂无评估成绩");
            }
            return Req.obj(null, "UserInfoId", u.Id, "TestType", type, "Score", score);
        });
        m.put("UserInfo/Post_SaveUserInfoStatus", r -> {
            Store.User u = r.user("UserInfoId");
            u.UserStatus = r.zeroOrOne("UserStatus");
            return true;
        });
        m.put("UserInfo/Post_SaveUserInfoCreditDetail", r -> {
            Store.User u = r.user("UserInfoId");
            int creditType = r.num("CreditType", -1);
            JsonObject rule = null;
            for (JsonElement e : r.s.data.getAsJsonArray("Credits")) {
                rule = e.getAsJsonObject().get("CreditType").getAsInt() == creditType ? e.getAsJsonObject() : rule;
            }
            if (rule == null) {
                throw fail(BAD, "参数格式错误：CreditType");
            }
            if (r.num("DetailType", -1) != 1) {
                throw fail(CONFLICT, "没有可领取的粮草");
            }
            boolean daily = rule.get("Daily").getAsBoolean();
            for (Store.Credit c : r.s.credits) {
                if (c.UserInfoId.equals(u.Id) && c.CreditType == creditType
                        && (!daily || c.CreateDateTime.startsWith(r.s.today()))) {
                    throw fail(CONFLICT, daily ? "今日已领取" : "已领取过该奖励");
                }
            }
            Store.Credit c = new Store.Credit();
            c.UserInfoId = u.Id;
            c.DetailType = 1;
            c.CreditType = creditType;
            c.Count = rule.get("Count").getAsInt();
            c.DetailText = rule.get("DetailText").getAsString();
            c.CreateDateTime = r.s.now();
            r.s.credits.add(c);
            u.CreditCount += c.Count;
            u.CreditUpdateTime = c.CreateDateTime;
            return c;
        });
        m.put("UserInfo/Get_GetUserInfoCreditByUserInfoId", r -> {
            Store.User u = r.user("UserInfoId");
            return Req.obj(null, "UserInfoId", u.Id, "CreditCount", u.CreditCount, "UpdateTime", u.CreditUpdateTime,
                    "List", Store.newestFirst(r.s.credits, c -> c.UserInfoId.equals(u.Id)));
        });
    }

    private static String phone(Req r) {
        String phone = r.need("MobileNumber", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw fail(BAD, "请输入正确的手机号");
        }
        return phone;
    }

    /** A new 6-digit code for the phone; no SMS can go out, so it is printed to the server log. */
    private static Object sendCode(Req r, String purpose) {
        String phone = phone(r);
        Store.Code c = new Store.Code();
        c.code = Store.sixDigits();
        c.time = r.s.clock.millis();
        r.s.codes.put(purpose + ":" + phone, c);
        System.out.println("backend: SMS code for " + phone + " (" + purpose + "): " + c.code);
        return true;
    }

    private static void checkCode(Req r, String purpose, String phone, String code) {
        Store.Code c = r.s.codes.get(purpose + ":" + phone);
        if (c == null || !c.code.equals(code)) {
            throw fail(40100, "验证码错误");
        }
        if (r.s.clock.millis() - c.time > CODE_MINUTES * 60_000L) {
            throw fail(40100, "验证码已过期，请重新获取");
        }
        r.s.codes.remove(purpose + ":" + phone);
    }

    private static Store.Verified verify(Req r, boolean update) {
        Store.User u = r.user("UserInfoId");
        Store.Verified v = r.s.verified.get(u.Id);
        if (update && v == null) {
            throw fail(MISSING, "尚未提交实名认证");
        }
        if (v != null && (v.VerifyStatus == 1 || v.VerifyStatus == 2)) {
            throw fail(CONFLICT, v.VerifyStatus == 1 ? "实名认证审核中" : "已通过实名认证");
        }
        String name = r.need("RealName", "请输入真实姓名");
        String number = r.need("IdCardNumber", "请输入身份证号");
        if (!number.matches("\\d{17}[\\dXx]")) {
            throw fail(BAD, "身份证号格式不正确");
        }
        v = new Store.Verified();
        v.UserInfoId = u.Id;
        v.RealName = name;
        v.IdCardNumber = number.toUpperCase();
        v.IdCardFrontUrl = r.str("IdCardFrontUrl");
        v.IdCardBackUrl = r.str("IdCardBackUrl");
        v.VerifyStatus = 1;
        v.CreateDateTime = r.s.now();
        r.s.verified.put(u.Id, v);
        return v;
    }

    /** The user's works of one file type, newest first. */
    static List<Store.Work> works(Store s, String userInfoId, String fileType) {
        return Store.newestFirst(s.works.values(), w -> w.UserInfoId.equals(userInfoId) && w.FileType.equals(fileType));
    }

    private static Store.Work ownWork(Req r) {
        Store.User u = r.user("UserInfoId");
        Store.Work w = r.find(r.s.works, "Id", "缺少作品", "作品不存在");
        Req.denyUnless(u, "无权操作此作品", w.UserInfoId);
        return w;
    }

    /** The user's video (saved by Post_SaveUserInfoLive), or null. */
    static Store.Work live(Store s, String userInfoId) {
        List<Store.Work> list = works(s, userInfoId, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    static boolean follows(Store s, String userInfoId, String other) {
        for (Store.Follow f : s.follows) {
            if (f.UserInfoId.equals(userInfoId) && f.FollowUserInfoId.equals(other)) {
                return true;
            }
        }
        return false;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
