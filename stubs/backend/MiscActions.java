// Stands in for the app's server: the small IM/*, QRCode/* and Share/* actions of the backend replacement.
package backend;

import java.util.Map;

import static backend.Req.CONFLICT;
import static backend.Req.MISSING;
import static backend.Req.fail;

final class MiscActions {
    /** A web login QR code is good for this many minutes. */
    private static final int QR_MINUTES = 5;

    private MiscActions() {
    }

    static void register(Map<String, BackendServer.Action> m) {
        m.put("IM/Get_GetUserIdJumpInfo", r -> {
            Store.User u = r.user("userInfoId");
            Store.Resume res = r.s.resumeOf(u.Id);
            if (res == null) {
                throw fail(MISSING, "该用户暂无简历");
            }
            return Req.obj(null, "Id", res.Id, "UserInfoId", u.Id, "NickName", u.NickName,
                    "ProfilePicture", u.ProfilePicture);
        });
        m.put("QRCode/Post_UpdateQRCode", r -> {
            Store.User u = r.user("UserInfoId");
            Store.QrCode q = r.s.qrCodes.get(r.need("id", "二维码识别错误"));
            if (q == null || java.time.LocalDateTime.parse(q.CreateDateTime).plusMinutes(QR_MINUTES)
                    .isBefore(java.time.LocalDateTime.now(r.s.clock))) {
                throw fail(MISSING, "二维码已失效，请刷新后重试");
            }
            if (q.Status == 1) {
                throw fail(CONFLICT, "二维码已使用");
            }
            q.Status = 1;
            q.UserInfoId = u.Id;
            q.ExtField = r.str("ExtField");
            return true;
        });
        m.put("Share/Post_AddShareRecord", r -> {
            Store.Share sh = new Store.Share();
            sh.Id = r.s.id("h");
            sh.UserInfoId = r.user("UserInfoId").Id;
            sh.ShareType = r.need("ShareType", "缺少分享类型");
            sh.ShareId = r.str("ShareId");
            sh.SharePlatform = r.str("SharePlatform");
            sh.CreateDateTime = r.s.now();
            r.s.shares.add(sh);
            return true;
        });
    }
}
