// Stands in for the app's server: the state the backend replacement keeps in memory (users, résumés,
// enterprises, jobs, services, orders, ...), the reference data read from data.json, and the hooks tests use.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class Store {
    /** System property naming a data file to use instead of the data.json on the class path. */
    public static final String DATA_PROPERTY = "freewill.backend.data";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    // ---- entities: public fields named as the app's beans read them; transient ones stay server-side ----
    public static class User {
        public String Id = "", MobileNumber = "", NickName = "", Gender = "0", ProfilePicture = "", Sign = "",
                Token = "", CreateDateTime = "";
        public transient String OpenId = "", Introduction = "", CoverPhoto = "", Laber = "", CreditUpdateTime = "";
        public transient int UserStatus, CreditCount;
        public transient double Balance;
        public transient Map<String, Integer> TestScores = new HashMap<>();
    }

    public static class Skill {
        public String JobInfoId = "", SkillName = "";
        public int SortNo;
    }

    /** A work or education entry of a résumé. */
    public static class Entry {
        public String Id = "", ResumeInfoId = "";
    }

    public static class WorkExp extends Entry {
        public String CompanyName = "", JobName = "", StartDate = "", EndDate = "", JobContent = "";
    }

    public static class Edu extends Entry {
        public String SchoolName = "", MajorName = "", Education = "", EducationText = "", StartDate = "", EndDate = "";
    }

    public static class Resume {
        public String Id = "", UserInfoId = "", Name = "", Gender = "", Profile = "", Birthday = "", Education = "",
                EducationText = "", JobPosition = "", JobPositionText = "", JobMode = "", JobModeText = "",
                WorkingHours = "", WorkingHoursText = "", FileUrl = "", FileName = "", ResumeInfoAttachmentId = "",
                SelfIntroduction = "", CreateDateTime = "", UpdateDateTime = "";
        public int WorkingYears, HourlySalary, MonthlySalary, SalaryMin, SalaryMax, WorkTime, IsOpen, IsShare;
        public List<Skill> Skills = new ArrayList<>();
        public List<WorkExp> WorkExperiences = new ArrayList<>();
        public List<Edu> EducationalExperiences = new ArrayList<>();
    }

    public static class Enterprise {
        public String Id = "", UserInfoId = "", EnterpriseName = "", Logo = "", LicenseNumber = "", LicenseUrl = "",
                Industry = "", IndustryText = "", Scale = "", ScaleText = "", ContactName = "", ContactNumber = "",
                Province = "", City = "", District = "", Address = "", Introduction = "", Reason = "",
                CreateDateTime = "";
        public double Longitude, Latitude;
        /** 0 none, 1 in review, 2 verified, 3 refused. */
        public int VerifyStatus, VIPStatus;
    }

    public static class Media {
        public String Id = "", EnterpriseInfoId = "", FileUrl = "", FileType = "0", CreateDateTime = "";
        public int IsCover;
    }

    public static class Job {
        public String Id = "", UserInfoId = "", EnterpriseInfoId = "", JobName = "", JobPosition = "", JobPositionText = "",
                JobMode = "", JobModeText = "", WorkingHours = "", WorkingHoursText = "", WorkExperience = "",
                WorkExperienceText = "", Education = "", EducationText = "", Requirements = "", JobDescribe = "",
                Province = "", City = "", District = "", Address = "", CreateDateTime = "", UpdateDateTime = "";
        /** SalaryMin/Max in 元/小时; StartStatus 1 = 闪电开工 (starts at once); Status 1 online, 0 closed. */
        public int SalaryMin, SalaryMax, RecruitCount = 1, StartStatus, Status = 1;
        public List<Skill> Skills = new ArrayList<>();
    }

    public static class Service {
        public String Id = "", UserInfoId = "", ParentServiceTypeId = "", ParentServiceTypeName = "", ServiceTitle = "",
                ServiceContent = "", Unit = "", UnitDes = "", ImagesTitle = "", VideoUrl = "", VideoCover = "", City = "",
                CreateDateTime = "";
        public double Price, PublishFee;
        /** 0 waiting for the publishing fee, 1 published. */
        public int PublishStatus, SalesCount;
        public List<String> ServiceTypeIds = new ArrayList<>(), ServiceTypeNames = new ArrayList<>(),
                Images = new ArrayList<>();
    }

    public static class ServiceOrder {
        public String Id = "", ServiceId = "", Party_A_UserInfoId = "", Party_B_UserInfoId = "", Party_A_NickName = "",
                Party_B_NickName = "", ServiceTitle = "", ServiceContent = "", Unit = "", UnitDes = "",
                ParentServiceTypeName = "", ContactNumber = "", Remark = "", RefundReason = "", CouponId = "",
                StartWorkTime = "", EndWorkTime = "", PayDateTime = "", CreateDateTime = "";
        public double Price, OrderAmount, CouponAmount, TotalFee, WorkHours;
        /** 0 unpaid, 1 paid (waiting for B), 2 agreed (working), 3 refused by B, 4 done by B, 5 confirmed by A, 6 refund asked. */
        public int Count = 1, OrderStatus, IsComment;
    }

    public static class ResumeOrder {
        public String Id = "", ResumeInfoId = "", EnterpriseInfoId = "", Employer_UserInfoId = "", Employee_UserInfoId = "",
                ContactNumber = "", Time = "", TimeRange = "", PayDateTime = "", CreateDateTime = "", EndDateTime = "";
        /** OrderType 1 by the hour (monthly hours), 2 per task; OrderStatus 0 unpaid, 1 running, 2 done, 3 dismissed. */
        public int OrderType, OrderStatus, IsComment, WorkTime, SelectVIP;
        public double OrderAmount, ManageFee, VipFee, TotalFee;
    }

    /** An employer's review of an employee, left on a résumé order. UserInfoId is the reviewer. */
    public static class Comment {
        public String Id = "", UserInfoId = "", ResumeOrderId = "", ResumeInfoId = "", CommentContent = "", CreateDateTime = "",
                CreateDateTime_Text = "";
        public int Score;
        public transient String EmployeeUserInfoId = "";
    }

    /** A buyer's review of a service order. UserInfoId is the buyer. */
    public static class Evaluation {
        public String Id = "", OrderId = "", ServiceId = "", UserInfoId = "", Party_B_UserInfoId = "", CommentContent = "",
                CreateDateTime = "", CreateDateTime_Text = "";
        public int Score;
    }

    /** A work (FileType "0") or the user's video (FileType "1", saved through Post_SaveUserInfoLive). */
    public static class Work {
        public String Id = "", UserInfoId = "", FileUrl = "", FileType = "0", Title = "", CoverUrl = "", CreateDateTime = "";
        public int IsCover;
    }

    public static class Follow {
        public String Id = "", UserInfoId = "", FollowUserInfoId = "", CreateDateTime = "";
    }

    public static class Credit {
        public String UserInfoId = "", DetailText = "", CreateDateTime = "";
        public int DetailType, CreditType, Count;
    }

    /** A wallet record: RecordType 1 income, 2 cash withdrawal, 3 recharge. */
    public static class Record {
        public String Id = "", UserInfoId = "", RecordText = "", CreateDateTime = "";
        public double Amount;
        public int RecordType;
    }

    public static class Verified {
        public String UserInfoId = "", RealName = "", IdCardNumber = "", IdCardFrontUrl = "", IdCardBackUrl = "",
                Reason = "", CreateDateTime = "";
        /** 0 none, 1 in review, 2 passed, 3 refused. */
        public int VerifyStatus;
    }

    public static class Locate {
        public String UserInfoId = "", Province = "", City = "", District = "", CreateDateTime = "";
        public double Longitude, Latitude;
    }

    public static class Message {
        public String Id = "", UserInfoId = "", Title = "", Content = "", CreateDateTime = "";
        public int IsRead;
    }

    /** A web login shown as the QR text "job_" + Id; Status 0 waiting, 1 confirmed by the app. */
    public static class QrCode {
        public String Id = "", UserInfoId = "", ExtField = "", CreateDateTime = "";
        public int Status;
    }

    public static class Coupon {
        public String Id = "", UserInfoId = "", Title = "", ExpireDateTime = "";
        public double Amount, MinAmount;
        public int IsUsed;
    }

    /** What a WeChat prepay was made for: Kind is ResumeBuy, ServicePublish, ServiceBuy or Recharge. */
    public static class Payment {
        public String OrderId = "", Kind = "", UserInfoId = "", PrepayId = "", CouponId = "";
        public double TotalFee;
        public boolean Paid;
    }

    public static class Share {
        public String Id = "", UserInfoId = "", ShareType = "", ShareId = "", SharePlatform = "", CreateDateTime = "";
    }

    static class Code {
        String code;
        long time;
    }

    static class Obj {
        final byte[] data;
        final String type;

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type == null ? "application/octet-stream" : type;
        }
    }

    // ---- state ----
    public final JsonObject data;
    /** "http://127.0.0.1:PORT/": uploaded objects and data images are served under it. */
    public String baseUrl = "";
    /** The server's clock: a test may fix it to move "today" (daily credits, dates). */
    public Clock clock = Clock.systemDefaultZone();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Resume> resumes = new LinkedHashMap<>();
    public final Map<String, Enterprise> enterprises = new LinkedHashMap<>();
    public final Map<String, Media> media = new LinkedHashMap<>();
    public final Map<String, Job> jobs = new LinkedHashMap<>();
    public final Map<String, Service> services = new LinkedHashMap<>();
    public final Map<String, ServiceOrder> serviceOrders = new LinkedHashMap<>();
    public final Map<String, ResumeOrder> resumeOrders = new LinkedHashMap<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Evaluation> evaluations = new ArrayList<>();
    public final Map<String, Work> works = new LinkedHashMap<>();
    public final List<Follow> follows = new ArrayList<>();
    public final List<Credit> credits = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final Map<String, Verified> verified = new LinkedHashMap<>();
    public final Map<String, Locate> locates = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final Map<String, QrCode> qrCodes = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final List<Share> shares = new ArrayList<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Obj> objects = new HashMap<>();
    private int seq = 1000;

    public Store(JsonObject data) {
        this.data = data;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("Objects").entrySet()) {
            putObject(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()), "image/png");
        }
    }

    /** data.json from the class path, or the file named by the system property freewill.backend.data. */
    public static JsonObject loadData() throws IOException {
        String file = System.getProperty(DATA_PROPERTY);
        try (InputStream in = file != null && !file.isEmpty() ? Files.newInputStream(Paths.get(file))
                : Store.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("backend: data.json is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    // ---- test hooks ----

    /** The last login code sent to the phone by Post_SendRegisterSMS (also printed to the log), or null. */
    public synchronized String smsCode(String phone) {
        Code c = codes.get("login:" + phone);
        return c == null ? null : c.code;
    }

    /** Ends the review of the user's enterprise: verified (2) or refused (3) with the reason. */
    public synchronized void reviewEnterprise(String userInfoId, boolean pass, String reason) {
        Enterprise e = enterpriseOf(userInfoId);
        e.VerifyStatus = pass ? 2 : 3;
        e.Reason = pass ? "" : reason;
        message(userInfoId, "企业认证", pass ? "企业认证已通过" : "企业认证未通过：" + reason);
    }

    /** Ends the review of the user's real-name verification: passed (2) or refused (3) with the reason. */
    public synchronized void reviewRealName(String userInfoId, boolean pass, String reason) {
        Verified v = verified.get(userInfoId);
        v.VerifyStatus = pass ? 2 : 3;
        v.Reason = pass ? "" : reason;
    }

    /** The score of the web evaluation (testType "1" = remote work), which can't be taken here. */
    public synchronized void setTestScore(String userInfoId, String testType, int score) {
        users.get(userInfoId).TestScores.put(testType, score);
    }

    /** A waiting web login; its QR text is "job_" + the returned id. */
    public synchronized String newQrCode() {
        QrCode q = new QrCode();
        q.Id = id("q");
        q.CreateDateTime = now();
        qrCodes.put(q.Id, q);
        return q.Id;
    }

    // ---- shared helpers ----

    String id(String prefix) {
        return prefix + (++seq);
    }

    public String now() {
        return LocalDateTime.now(clock).format(TIME);
    }

    String today() {
        return now().substring(0, 10);
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** The records that pass, newest (last added) first. */
    static <T> List<T> newestFirst(Collection<T> records, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : records) {
            if (keep.test(t)) {
                out.add(0, t);
            }
        }
        return out;
    }

    /** The rounded mean of the records' scores, 0 when there are none. */
    static <T> int meanScore(List<T> records, ToIntFunction<T> score) {
        int sum = 0;
        for (T t : records) {
            sum += score.applyAsInt(t);
        }
        return records.isEmpty() ? 0 : Math.round((float) sum / records.size());
    }

    static String sixDigits() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    void putObject(String key, byte[] bytes, String type) {
        objects.put(key, new Obj(bytes, type));
    }

    /** A data-file image path made absolute on this server; absolute URLs stay as they are. */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl + path;
    }

    public synchronized User createUser(String phone) {
        User u = new User();
        u.Id = id("u");
        u.MobileNumber = phone;
        u.Token = token();
        u.CreateDateTime = now();
        users.put(u.Id, u);
        for (JsonElement e : data.getAsJsonArray("NewUserCoupons")) {
            JsonObject c = e.getAsJsonObject();
            Coupon coupon = new Coupon();
            coupon.Id = id("c");
            coupon.UserInfoId = u.Id;
            coupon.Title = c.get("Title").getAsString();
            coupon.Amount = c.get("Amount").getAsDouble();
            coupon.MinAmount = c.get("MinAmount").getAsDouble();
            coupon.ExpireDateTime = LocalDateTime.now(clock).plusDays(c.get("Days").getAsInt()).format(TIME);
            coupons.put(coupon.Id, coupon);
        }
        return u;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.MobileNumber)) {
                return u;
            }
        }
        return null;
    }

    Resume resumeOf(String userInfoId) {
        for (Resume r : resumes.values()) {
            if (r.UserInfoId.equals(userInfoId)) {
                return r;
            }
        }
        return null;
    }

    public Enterprise enterpriseOf(String userInfoId) {
        for (Enterprise e : enterprises.values()) {
            if (e.UserInfoId.equals(userInfoId)) {
                return e;
            }
        }
        return null;
    }

    public void message(String userInfoId, String title, String content) {
        Message m = new Message();
        m.Id = id("m");
        m.UserInfoId = userInfoId;
        m.Title = title;
        m.Content = content;
        m.CreateDateTime = now();
        messages.add(m);
    }

    public void record(String userInfoId, double amount, int type, String text) {
        Record r = new Record();
        r.Id = id("a");
        r.UserInfoId = userInfoId;
        r.Amount = amount;
        r.RecordType = type;
        r.RecordText = text;
        r.CreateDateTime = now();
        records.add(r);
        users.get(userInfoId).Balance += type == 2 ? -amount : amount;
    }

    /** The name of an id in a reference list of data.json ("ParamName" or "Text"), "" when unknown. */
    String name(String group, String list, String id) {
        for (JsonElement e : data.getAsJsonObject(group).getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("Id") && o.get("Id").getAsString().equals(id) && !id.isEmpty()) {
                return (o.has("ParamName") ? o.get("ParamName") : o.get("Text")).getAsString();
            }
        }
        return "";
    }

    /** The name of a position of the tree, "" when unknown. */
    String positionName(String id) {
        return findPosition(data.getAsJsonArray("Positions"), id);
    }

    private static String findPosition(JsonArray level, String id) {
        for (JsonElement e : level) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("Id").getAsString().equals(id)) {
                return o.get("PositionName").getAsString();
            }
            if (o.has("SubLevelList")) {
                String found = findPosition(o.getAsJsonArray("SubLevelList"), id);
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return "";
    }

    /** A service type (a parent or a child) of data.json, or null. */
    JsonObject serviceType(String id) {
        for (JsonElement e : data.getAsJsonArray("ServiceTypes")) {
            JsonObject parent = e.getAsJsonObject();
            if (parent.get("Id").getAsString().equals(id)) {
                return parent;
            }
            for (JsonElement c : parent.getAsJsonArray("Child")) {
                if (c.getAsJsonObject().get("Id").getAsString().equals(id)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    double fee(String key) {
        return data.getAsJsonObject("Fees").get(key).getAsDouble();
    }

    /** The sample records of data.json: users with their résumé, enterprise and job posts. */
    void loadSamples() {
        for (JsonElement e : data.getAsJsonArray("Samples")) {
            JsonObject sample = e.getAsJsonObject();
            User u = createUser(sample.get("MobileNumber").getAsString());
            u.NickName = sample.get("NickName").getAsString();
            u.Gender = sample.get("Gender").getAsString();
            u.UserStatus = sample.has("UserStatus") ? sample.get("UserStatus").getAsInt() : 0;
            if (sample.has("Locate")) {
                Locate l = BackendServer.GSON.fromJson(sample.get("Locate"), Locate.class);
                l.UserInfoId = u.Id;
                l.CreateDateTime = now();
                locates.put(u.Id, l);
            }
            if (sample.has("Resume")) {
                Resume r = BackendServer.GSON.fromJson(sample.get("Resume"), Resume.class);
                r.Id = id("r");
                r.UserInfoId = u.Id;
                r.Gender = u.Gender;
                r.CreateDateTime = now();
                for (WorkExp w : r.WorkExperiences) {
                    w.Id = id("x");
                    w.ResumeInfoId = r.Id;
                }
                for (Edu d : r.EducationalExperiences) {
                    d.Id = id("d");
                    d.ResumeInfoId = r.Id;
                }
                ResumeActions.fillTexts(this, r);
                resumes.put(r.Id, r);
            }
            if (sample.has("Enterprise")) {
                Enterprise ent = BackendServer.GSON.fromJson(sample.get("Enterprise"), Enterprise.class);
                ent.Id = id("e");
                ent.UserInfoId = u.Id;
                ent.CreateDateTime = now();
                EnterpriseActions.fillTexts(this, ent);
                enterprises.put(ent.Id, ent);
                for (JsonElement j : sample.getAsJsonArray("Jobs")) {
                    Job job = BackendServer.GSON.fromJson(j, Job.class);
                    job.Id = id("j");
                    job.UserInfoId = u.Id;
                    job.EnterpriseInfoId = ent.Id;
                    job.CreateDateTime = now();
                    EnterpriseActions.fillTexts(this, job);
                    jobs.put(job.Id, job);
                }
            }
        }
    }
}
