// Stands in for the app's server: the Service/* actions of the backend replacement (service types, published
// services, service orders between a buyer A and a provider B, their reviews, coupons).
package backend;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Req.BAD;
import static backend.Req.CONFLICT;
import static backend.Req.fail;

final class ServiceActions {
    private static final String[] STATUS = {"待支付", "待接单", "进行中", "已拒绝", "待确认", "已完成", "退款中"};

    private ServiceActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("Service/Get_GetServiceType", r -> r.s.data.get("ServiceTypes"));
        m.put("Service/Post_AddService", r -> {
            Store.User u = r.user("UserInfoId");
            JsonObject parent = r.s.serviceType(r.need("ParentServiceTypeId", "请选择服务分类"));
            if (parent == null || !parent.has("Child")) {
                throw fail(BAD, "请选择服务分类");
            }
            Store.Service sv = new Store.Service();
            for (String id : r.list("ServiceTypeIds", "Id")) {
                JsonObject child = r.s.serviceType(id);
                if (child == null || !parent.get("Id").equals(child.get("ParentId"))) {
                    throw fail(BAD, "服务子类不存在");
                }
                sv.ServiceTypeIds.add(id);
                sv.ServiceTypeNames.add(child.get("TypeName").getAsString());
            }
            if (sv.ServiceTypeIds.isEmpty()) {
                throw fail(BAD, "请选择服务子类");
            }
            sv.ServiceTitle = r.need("ServiceTitle", "请输入服务标题");
            sv.Price = r.dbl("Price", 0);
            if (sv.Price <= 0) {
                throw fail(BAD, "请输入服务价格");
            }
            sv.ServiceContent = r.need("ServiceContent", "请输入服务内容");
            sv.Unit = r.has("Unit") ? r.str("Unit") : parent.getAsJsonArray("Units").get(0).getAsString();
            sv.UnitDes = r.has("UnitDes") ? r.str("UnitDes") : parent.has("UnitDes") ? parent.get("UnitDes").getAsString() : "";
            sv.Images = r.list("Images", "FileUrl");
            sv.ImagesTitle = r.str("ImagesTitle");
            sv.VideoUrl = r.str("VideoUrl");
            sv.VideoCover = r.str("VideoCover");
            sv.Id = r.s.id("s");
            sv.UserInfoId = u.Id;
            sv.ParentServiceTypeId = parent.get("Id").getAsString();
            sv.ParentServiceTypeName = parent.get("TypeName").getAsString();
            Store.Locate l = r.s.locates.get(u.Id);
            sv.City = l == null ? "" : l.City;
            sv.PublishFee = r.s.fee("ServicePublishFee");
            sv.CreateDateTime = r.s.now();
            r.s.services.put(sv.Id, sv);
            return json(r.s, sv);
        });
        m.put("Service/Get_GetMyService", r -> services(r, r.user("userInfoId").Id, false, ""));
        m.put("Service/Get_GetUserService", r -> services(r, r.user("userInfoId").Id, true, r.str("parentServiceTypeId")));
        m.put("Service/Get_GetServiceByType", r -> {
            String type = r.str("serviceTypeId");
            return r.page(Store.newestFirst(r.s.services.values(), sv -> sv.PublishStatus == 1
                    && (type.isEmpty() || type.equals(sv.ParentServiceTypeId) || sv.ServiceTypeIds.contains(type))
                    && (sv.ServiceTitle + sv.ServiceContent).contains(r.str("keyword"))), sv -> json(r.s, sv));
        });
        m.put("Service/Get_GetMyServiceParentTypes", r -> {
            String user = r.user("userInfoId").Id;
            Map<String, JsonObject> types = new LinkedHashMap<>();
            for (Store.Service sv : r.s.services.values()) {
                if (sv.UserInfoId.equals(user) && sv.PublishStatus == 1) {
                    types.put(sv.ParentServiceTypeId, Req.obj(null, "Id", sv.ParentServiceTypeId,
                            "TypeName", sv.ParentServiceTypeName));
                }
            }
            return new ArrayList<>(types.values());
        });
        m.put("Service/Get_GetServiceByServiceId", r -> json(r.s, service(r, "serviceId")));
        m.put("Service/Post_DeleteService", r -> {
            Store.User u = r.user("UserInfoId");
            Store.Service sv = service(r, "Id");
            Req.denyUnless(u, "无权操作此服务", sv.UserInfoId);
            for (Store.ServiceOrder o : r.s.serviceOrders.values()) {
                if (o.ServiceId.equals(sv.Id) && o.OrderStatus != 0 && o.OrderStatus != 3 && o.OrderStatus != 5) {
                    throw fail(CONFLICT, "该服务有未完成的订单，不能删除");
                }
            }
            r.s.services.remove(sv.Id);
            return true;
        });
        m.put("Service/Get_GetCouponList", r -> {
            String user = r.user("userInfoId").Id;
            return Store.newestFirst(r.s.coupons.values(), c -> c.UserInfoId.equals(user));
        });
        m.put("Service/Get_GetMyOrders", r -> orders(r, true));
        m.put("Service/Get_GetMyCustomers", r -> orders(r, false));
        m.put("Service/Get_GetMyCustomerDetail", r -> {
            Store.User u = r.user("userInfoId");
            Store.ServiceOrder o = order(r, "orderId");
            Req.denyUnless(u, "无权查看此订单", o.Party_A_UserInfoId, o.Party_B_UserInfoId);
            return orderJson(r.s, o);
        });
        m.put("Service/Post_UpdateOrderAgreeOrRefuse", r -> {
            Store.ServiceOrder o = partyOrder(r, false, 1);
            boolean agree = r.zeroOrOne("IsAgree") == 1;
            o.OrderStatus = agree ? 2 : 3;
            o.RefundReason = agree ? "" : r.str("Reason");
            r.s.message(o.Party_A_UserInfoId, "服务订单", agree ? "对方已接单：" + o.ServiceTitle
                    : "对方已拒绝订单：" + o.ServiceTitle + "，款项将原路退回");
            return true;
        });
        m.put("Service/Post_StartOrderWork", r -> {
            Store.ServiceOrder o = partyOrder(r, false, 2);
            if (!o.StartWorkTime.isEmpty()) {
                throw fail(CONFLICT, "已开始工作");
            }
            o.StartWorkTime = r.s.now();
            return true;
        });
        m.put("Service/Post_EndOrderWorkTime", r -> {
            Store.ServiceOrder o = partyOrder(r, false, 2);
            if (o.StartWorkTime.isEmpty() || !o.EndWorkTime.isEmpty()) {
                throw fail(CONFLICT, o.StartWorkTime.isEmpty() ? "尚未开始工作" : "已结束工作");
            }
            o.EndWorkTime = r.s.now();
            long minutes = Duration.between(LocalDateTime.parse(o.StartWorkTime), LocalDateTime.parse(o.EndWorkTime))
                    .toMinutes();
            o.WorkHours = Math.round(minutes / 6.0) / 10.0;
            return true;
        });
        m.put("Service/Post_UpdateOrderCompleteB", r -> {
            Store.ServiceOrder o = partyOrder(r, false, 2);
            o.OrderStatus = 4;
            r.s.message(o.Party_A_UserInfoId, "服务订单", "对方已完成服务，请确认：" + o.ServiceTitle);
            return true;
        });
        m.put("Service/Post_UpdateOrderConfirmOrRefundA", r -> {
            Store.ServiceOrder o = partyOrder(r, true, 4);
            if (r.zeroOrOne("IsConfirm") == 0) {
                o.OrderStatus = 6;
                o.RefundReason = r.need("Reason", "请输入退款原因");
                return true;
            }
            if (r.has("Score")) {
                evaluate(r, o);
            }
            o.OrderStatus = 5;
            r.s.record(o.Party_B_UserInfoId, o.OrderAmount, 1, "服务收入（" + o.ServiceTitle + "）");
            return true;
        });
        m.put("Service/Post_PostRefund", r -> {
            Store.ServiceOrder o = partyOrder(r, true, -1);
            if (o.OrderStatus != 1 && o.OrderStatus != 2) {
                throw fail(CONFLICT, "当前订单状态不能退款");
            }
            o.OrderStatus = 6;
            o.RefundReason = r.need("Reason", "请输入退款原因");
            r.s.message(o.Party_B_UserInfoId, "服务订单", "对方申请退款：" + o.ServiceTitle);
            return true;
        });
        m.put("Service/Post_DeleteOrder", r -> {
            Store.ServiceOrder o = partyOrder(r, true, -1);
            if (o.OrderStatus != 0 && o.OrderStatus != 3 && o.OrderStatus != 5) {
                throw fail(CONFLICT, "未结束的订单不能删除");
            }
            r.s.serviceOrders.remove(o.Id);
            r.s.payments.remove(o.Id);
            return true;
        });
        m.put("Service/Get_GetUserEvaluateData", r -> {
            String user = r.user("userInfoId").Id;
            List<Store.Evaluation> list = Store.newestFirst(r.s.evaluations, e -> e.Party_B_UserInfoId.equals(user));
            JsonObject page = r.page(list, e -> evaluationJson(r.s, e));
            page.addProperty("CompositeScore", Store.meanScore(list, e -> e.Score));
            page.addProperty("CommentCount", list.size());
            return page;
        });
        m.put("Service/Get_GetEvaluateByOrderId", r -> {
            Store.ServiceOrder o = order(r, "orderId");
            for (Store.Evaluation e : r.s.evaluations) {
                if (e.OrderId.equals(o.Id)) {
                    return evaluationJson(r.s, e);
                }
            }
            return null;
        });
    }

    /** A service with its provider and the mean of its reviews. */
    static JsonObject json(Store s, Store.Service sv) {
        Store.User u = s.users.get(sv.UserInfoId);
        List<Store.Evaluation> reviews = Store.newestFirst(s.evaluations, e -> e.ServiceId.equals(sv.Id));
        return Req.obj(sv, "NickName", u.NickName, "ProfilePicture", u.ProfilePicture,
                "CompositeScore", Store.meanScore(reviews, e -> e.Score), "CommentCount", reviews.size());
    }

    /** A service order; its Party_* and service fields are also what SingInfoBean reads. */
    static JsonObject orderJson(Store s, Store.ServiceOrder o) {
        return Req.obj(o, "OrderStatusText", STATUS[o.OrderStatus],
                "Party_A_ProfilePicture", s.users.get(o.Party_A_UserInfoId).ProfilePicture,
                "Party_B_ProfilePicture", s.users.get(o.Party_B_UserInfoId).ProfilePicture);
    }

    private static JsonObject evaluationJson(Store s, Store.Evaluation e) {
        Store.User u = s.users.get(e.UserInfoId);
        return Req.obj(e, "NickName", u.NickName, "ProfilePicture", u.ProfilePicture);
    }

    private static void evaluate(Req r, Store.ServiceOrder o) {
        int score = r.score();
        Store.Evaluation e = new Store.Evaluation();
        e.Id = r.s.id("v");
        e.OrderId = o.Id;
        e.ServiceId = o.ServiceId;
        e.UserInfoId = o.Party_A_UserInfoId;
        e.Party_B_UserInfoId = o.Party_B_UserInfoId;
        e.Score = score;
        e.CommentContent = r.str("CommentContent");
        e.CreateDateTime = r.s.now();
        e.CreateDateTime_Text = r.s.today();
        r.s.evaluations.add(e);
        o.IsComment = 1;
    }

    private static JsonObject services(Req r, String user, boolean publishedOnly, String parentType) {
        return r.page(Store.newestFirst(r.s.services.values(), sv -> sv.UserInfoId.equals(user)
                && (!publishedOnly || sv.PublishStatus == 1)
                && (parentType.isEmpty() || parentType.equals(sv.ParentServiceTypeId))), sv -> json(r.s, sv));
    }

    private static JsonObject orders(Req r, boolean asBuyer) {
        String user = r.user("userInfoId").Id;
        return r.page(Store.newestFirst(r.s.serviceOrders.values(), o -> user.equals(asBuyer ? o.Party_A_UserInfoId
                : o.Party_B_UserInfoId) && (asBuyer || o.OrderStatus > 0)
                && (!r.has("orderStatus") || r.str("orderStatus").equals(String.valueOf(o.OrderStatus)))),
                o -> orderJson(r.s, o));
    }

    static Store.Service service(Req r, String key) {
        return r.find(r.s.services, key, "缺少服务", "服务不存在或已删除");
    }

    private static Store.ServiceOrder order(Req r, String key) {
        return r.find(r.s.serviceOrders, key, "缺少订单", "订单不存在");
    }

    /** The order of the request's OrderId, for its buyer (A) or provider (B), in the given state (-1: any). */
    private static Store.ServiceOrder partyOrder(Req r, boolean buyer, int status) {
        Store.User u = r.user("UserInfoId");
        Store.ServiceOrder o = order(r, "OrderId");
        Req.denyUnless(u, "无权操作此订单", buyer ? o.Party_A_UserInfoId : o.Party_B_UserInfoId);
        if (status >= 0 && o.OrderStatus != status) {
            throw fail(CONFLICT, "订单当前状态为" + STATUS[o.OrderStatus] + "，不能进行此操作");
        }
        return o;
    }
}
