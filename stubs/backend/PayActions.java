// Stands in for the app's server: the Pay/* actions of the backend replacement. Each creates (or reuses) the
// unpaid order and answers the WeChat prepay data the app hands to the WeChat SDK. WeChat can't pay here:
// nothing in the server marks an order paid; only test code does (AppTest.markPaid).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static backend.Req.BAD;
import static backend.Req.CONFLICT;
import static backend.Req.DENIED;
import static backend.Req.MISSING;
import static backend.Req.fail;

final class PayActions {
    private PayActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("Pay/Post_PostWXPayForResumeBuy_Client", r -> {
            Store.User employer = r.user("UserInfoId");
            Store.Resume res = ResumeActions.resume(r, "ResumeInfoId");
            if (res.UserInfoId.equals(employer.Id)) {
                throw fail(BAD, "不能雇佣自己");
            }
            Store.Enterprise e = r.s.enterpriseOf(employer.Id);
            if (e == null || e.VerifyStatus != 2) {
                throw fail(DENIED, "请先进行企业认证");
            }
            int type = r.num("OrderType", 0), workTime = r.num("WorkTime", 0), vip = r.num("SelectVIP", 0);
            double amount = r.dbl("OrderAmount", 0);
            if (type != 1 && type != 2) {
                throw fail(BAD, "请选择雇佣方式");
            }
            if (type == 1 && (workTime <= 0 || amount != (double) workTime * res.HourlySalary)) {
                throw fail(BAD, "工作时长或订单金额不正确");
            }
            if (amount <= 0) {
                throw fail(BAD, "请输入订单金额");
            }
            if (vip < 0 || vip > 2 || vip == 2 && e.VIPStatus != 1) {
                throw fail(BAD, "您还不是会员");
            }
            String time = r.has("Time") ? r.str("Time") : r.s.today();
            Store.ResumeOrder o = null;
            for (Store.ResumeOrder old : r.s.resumeOrders.values()) {
                if (old.OrderStatus == 0 && old.Employer_UserInfoId.equals(employer.Id)
                        && old.ResumeInfoId.equals(res.Id) && old.OrderType == type && old.WorkTime == workTime
                        && old.OrderAmount == amount && old.SelectVIP == vip && old.Time.equals(time)) {
                    o = old;
                }
            }
            if (o == null) {
                o = new Store.ResumeOrder();
                o.Id = r.s.id("o");
                o.ResumeInfoId = res.Id;
                o.EnterpriseInfoId = e.Id;
                o.Employer_UserInfoId = employer.Id;
                o.Employee_UserInfoId = res.UserInfoId;
                o.ContactNumber = r.has("ContactNumber") ? r.str("ContactNumber") : employer.MobileNumber;
                o.OrderType = type;
                o.WorkTime = workTime;
                o.OrderAmount = amount;
                o.SelectVIP = vip;
                o.ManageFee = vip == 0 ? UserInfoActions.round(amount * r.s.fee("ManageFeeRate")) : 0;
                o.VipFee = vip == 1 ? r.s.fee("VipFee") : 0;
                o.TotalFee = UserInfoActions.round(amount + o.ManageFee + o.VipFee);
                o.Time = time;
                o.TimeRange = range(type, time);
                o.CreateDateTime = r.s.now();
                r.s.resumeOrders.put(o.Id, o);
            }
            return prepay(r, "ResumeBuy", o.Id, employer.Id, o.TotalFee, "");
        });
        m.put("Pay/Post_PostWXPayForServicePublish_Client", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Service sv = ServiceActions.service(r, "ServiceId");
            Req.denyUnless(u, "无权操作此服务", sv.UserInfoId);
            if (sv.PublishStatus == 1) {
                throw fail(CONFLICT, "服务已发布");
            }
            Store.Coupon c = coupon(r, u, sv.PublishFee);
            return prepay(r, "ServicePublish", sv.Id, u.Id, sv.PublishFee - (c == null ? 0 : c.Amount),
                    c == null ? "" : c.Id);
        });
        m.put("Pay/Post_PostWXPayForServiceBuy_Client", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Service sv = ServiceActions.service(r, "ServiceId");
            if (sv.PublishStatus != 1) {
                throw fail(MISSING, "服务未发布");
            }
            if (sv.UserInfoId.equals(u.Id)) {
                throw fail(BAD, "不能购买自己的服务");
            }
            int count = r.num("Count", 1);
            if (count < 1) {
                throw fail(BAD, "请输入购买数量");
            }
            Store.User b = r.s.users.get(sv.UserInfoId);
            Store.ServiceOrder o = new Store.ServiceOrder();
            o.Id = r.s.id("o");
            o.ServiceId = sv.Id;
            o.Party_A_UserInfoId = u.Id;
            o.Party_B_UserInfoId = b.Id;
            o.Party_A_NickName = u.NickName;
            o.Party_B_NickName = b.NickName;
            o.ServiceTitle = sv.ServiceTitle;
            o.ServiceContent = sv.ServiceContent;
            o.Price = sv.Price;
            o.Unit = sv.Unit;
            o.UnitDes = sv.UnitDes;
            o.ParentServiceTypeName = sv.ParentServiceTypeName;
            o.Count = count;
            o.OrderAmount = UserInfoActions.round(sv.Price * count);
            Store.Coupon c = coupon(r, u, o.OrderAmount);
            o.CouponId = c == null ? "" : c.Id;
            o.CouponAmount = c == null ? 0 : c.Amount;
            o.TotalFee = UserInfoActions.round(o.OrderAmount - o.CouponAmount);
            o.ContactNumber = r.has("ContactNumber") ? r.str("ContactNumber") : u.MobileNumber;
            o.Remark = r.str("Remark");
            o.CreateDateTime = r.s.now();
            r.s.serviceOrders.put(o.Id, o);
            return prepay(r, "ServiceBuy", o.Id, u.Id, o.TotalFee, o.CouponId);
        });
        m.put("Pay/Post_PostTenPay", r -> {
            Store.User u = r.user("UserInfoId");
            double amount = r.dbl("Amount", 0);
            if (amount <= 0) {
                throw fail(BAD, "请输入充值金额");
            }
            return prepay(r, "Recharge", r.s.id("t"), u.Id, UserInfoActions.round(amount), "");
        });
    }

    /** "start 至 start+30 days" for work by the hour, "截止 date" for a task. */
    private static String range(int type, String time) {
        try {
            LocalDate start = LocalDate.parse(time.substring(0, Math.min(10, time.length())));
            return type == 1 ? start + " 至 " + start.plusDays(30) : "截止 " + start;
        } catch (DateTimeParseException e) {
            throw fail(BAD, "参数格式错误：Time");
        }
    }

    /** The request's coupon (CouponId), checked against its owner and the amount; null when none is sent. */
    private static Store.Coupon coupon(Req r, Store.User u, double amount) {
        if (!r.has("CouponId")) {
            return null;
        }
        Store.Coupon c = r.s.coupons.get(r.str("CouponId"));
        if (c == null || !c.UserInfoId.equals(u.Id) || c.IsUsed == 1 || c.ExpireDateTime.compareTo(r.s.now()) < 0) {
            throw fail(BAD, "优惠券不可用");
        }
        if (amount < c.MinAmount || amount <= c.Amount) {
            throw fail(BAD, "未达到优惠券使用条件");
        }
        return c;
    }

    /** Records what the prepay is for and answers the signed parameters of a WeChat app payment. */
    private static JsonObject prepay(Req r, String kind, String orderId, String userId, double total, String coupon) {
        Store.Payment p = new Store.Payment();
        p.OrderId = orderId;
        p.Kind = kind;
        p.UserInfoId = userId;
        p.TotalFee = UserInfoActions.round(total);
        p.CouponId = coupon;
        // The prepay id is built here from the clock and Store.token(), whereas in WeChat Pay a
        // prepay id is issued by WeChat's unified order API, so WeChat holds no order under this
        // id.
        p.PrepayId = "wx" + LocalDateTime.now(r.s.clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + Store.token().substring(0, 18);
        r.s.payments.put(orderId, p);
        JsonObject wx = r.s.data.getAsJsonObject("WeChatPay");
        String appId = wx.get("AppId").getAsString(), partnerId = wx.get("PartnerId").getAsString();
        String nonce = Store.token(), timestamp = String.valueOf(r.s.clock.millis() / 1000);
        String sign = BackendServer.md5(("appid=" + appId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + partnerId + "&prepayid=" + p.PrepayId + "&timestamp=" + timestamp + "&key="
                + wx.get("ApiKey").getAsString()).getBytes(StandardCharsets.UTF_8));
        return Req.obj(null, "Appid", appId, "PartnerId", partnerId, "PrepayId", p.PrepayId, "Package", "Sign=WXPay",
                "NonceStr", nonce, "TimeStamp", timestamp, "Sign", sign, "OrderId", orderId, "TotalFee", p.TotalFee);
    }
}
