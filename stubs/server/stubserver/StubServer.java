// A stand-in for the app's server (REST API, WebSocket, privacy page, downloads), in memory on mockwebserver.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {
    /** The password printed in the terminals' manual; login answers it as pwd. */
    public static final String MANUAL_PASSWORD = "123456";
    private static final int TERMINAL_PORTS = 4;
    private static final String[] UNREAD_TYPES = {"1", "2", "3", "4", "5", "9"};
    private static final Logger QUIET = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer web = new MockWebServer();
    private final Gson gson = new Gson();
    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Map<String, String> areas = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<WebSocket, String> sockets = new HashMap<>();
    private final List<Map<String, String>> uploads = new ArrayList<>();
    private final List<byte[]> uploadFiles = new ArrayList<>();
    private Map<String, Object> version;

    static class User {
        String loginName, token, userSig, type = "0";
        Group group;
        Map<String, String> answerMode = new LinkedHashMap<>();
    }

    static class Group {
        String groupNo, name = "", areaCode;
        int missedCalls;
        List<Member> members = new ArrayList<>();
        List<Lift> lifts = new ArrayList<>();
        List<Lift> qrCodes = new ArrayList<>();
        List<Alarm> alarms = new ArrayList<>();
        List<CallLog> calls = new ArrayList<>();
        List<Rescue> rescues = new ArrayList<>();
    }

    static class Member {
        int id;
        String createTime, identityId, name, groupName, electricType = "0";
        transient String role;
    }

    static class Lift {
        int id;
        String createTime, fhoustId, port, numberNo, liftName, status = "0", fStatus = "0", number, codeName;
        transient List<Map<String, Object>> staff = new ArrayList<>();
    }

    static class Alarm {
        String id, createTime, msgType, msgJson;
        transient String unread;
    }

    static class CallLog {
        String id, liftName, startTime, type, callStatus, fhostId, zhoustId, filePath, callDuration, port,
                rescueStatus = "0", fstatus;
        transient String paramType, callType, month;
    }

    static class Rescue {
        String id, rescueNo, liftName, rescueLv = "一级", handlePerson, manageTime, rescueStatus = "3",
                videoStatus = "0", levelTwoRescueData;
        List<Map<String, Object>> appSysLiftRescueMaintenancePersonResponses = new ArrayList<>();
        List<Map<String, Object>> appSysRescueIssueLogs = new ArrayList<>();
    }

    public static StubServer start() {
        QUIET.setLevel(Level.WARNING);
        StubServer s = new StubServer();
        s.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        try {
            s.web.start(InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return s;
    }

    private StubServer() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("areas.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && line.contains(" ")) {
                    areas.put(line.substring(0, line.indexOf(' ')), line.substring(line.indexOf(' ') + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String host() {
        return "127.0.0.1:" + web.getPort();
    }

    public void shutdown() {
        try {
            web.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- the back office's and the lifts' side, and what a test reads back ----

    public synchronized String groupNo(String loginName) {
        User u = users.get(loginName);
        return u == null ? null : u.group.groupNo;
    }

    /** The user's duty role, "0" or "1" as login answers it in type; null once the account is deleted. */
    public synchronized String role(String loginName) {
        User u = users.get(loginName);
        return u == null ? null : u.type;
    }

    public synchronized Map<String, String> answerMode(String loginName) {
        return new LinkedHashMap<>(users.get(loginName).answerMode);
    }

    /** The text parts of each call/uploadFile in order; "file" holds the file's name. */
    public synchronized List<Map<String, String>> uploads() {
        return new ArrayList<>(uploads);
    }

    public synchronized byte[] uploadedFile(int index) {
        return uploadFiles.get(index);
    }

    /**
     * A lift terminal raises an alarm (msgType as the app lists them); returns its id.
     * The terminal named memberName going offline (2) greys its lifts (status "1"), online (1) restores them.
     */
    public synchronized String raiseAlarm(String groupNo, String msgType, String liftName, String memberName) {
        Group g = groups.get(groupNo);
        for (Member m : g.members) {
            for (Lift l : g.lifts) {
                if ("1".equals(m.role) && memberName.equals(m.name) && l.fhoustId.equals(m.identityId)
                        && ("1".equals(msgType) || "2".equals(msgType))) {
                    l.status = "2".equals(msgType) ? "1" : "0";
                }
            }
        }
        Alarm a = new Alarm();
        a.id = String.valueOf(next("alarm"));
        a.createTime = now();
        a.msgType = msgType;
        a.msgJson = gson.toJson(map("msgTime", a.createTime, "msgCreateTime", a.createTime,
                "target", map("liftName", liftName, "menberName", memberName)));
        a.unread = unreadType(msgType);
        g.alarms.add(a);
        if (a.unread != null) {
            push(g);
        }
        return a.id;
    }

    /** A lift terminal called the group and nobody answered; returns the call log's id. */
    public synchronized String missedCall(String groupNo, String fhoustId, String port) {
        Group g = groups.get(groupNo);
        String role = "1", host = null;
        for (User u : users.values()) {
            if (u.group == g) {
                role = u.type;
                host = u.loginName;
            }
        }
        CallLog c = addCall(g, fhoustId, host, port, "0".equals(role) ? "6" : "5", "0",
                System.currentTimeMillis() / 1000, "0", "0");
        return c.id;
    }

    public synchronized void publishVersion(int versionCode, String title, String content, byte[] apk) {
        String key = "apk/" + versionCode + ".apk";
        files.put(key, apk);
        version = map("versionCode", versionCode, "filePath", "http://" + host() + "/files/" + key,
                "title", title, "content", content);
    }

    public synchronized void assignStaff(String fhoustId, String port, String loginName, String userName, String phone) {
        for (Group g : groups.values()) {
            for (Lift l : g.lifts) {
                if (l.fhoustId.equals(fhoustId) && l.port.equals(port)) {
                    l.staff.add(map("loginName", loginName, "userName", userName, "phone", phone));
                }
            }
        }
    }

    /** A maintenance person reports on a rescue: the first report accepts it, later ones mean it is in hand. */
    public synchronized void rescueProgress(String rescueId, String loginName, String remark) {
        Rescue r = rescue(rescueId, null);
        String name = loginName;
        for (Map<String, Object> p : r.appSysLiftRescueMaintenancePersonResponses) {
            if (loginName.equals(p.get("loginName"))) {
                p.put("msgStatus", "1");
                p.put("rescueStatus", "2");
                name = (String) p.get("name");
            }
        }
        if ("3".equals(r.rescueStatus)) {
            r.rescueStatus = "2";
        } else if ("2".equals(r.rescueStatus)) {
            r.rescueStatus = "1";
        }
        log(r, remark, name);
    }

    // ---- HTTP ----

    private synchronized MockResponse dispatch(RecordedRequest req) {
        try {
            return handle(req);
        } catch (RuntimeException e) {
            return answer(500, e.getMessage(), null);
        }
    }

    private MockResponse handle(RecordedRequest req) {
        HttpUrl url = req.getRequestUrl();
        String path = url.encodedPath();
        if (path.endsWith("/yszc1")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>隐私政策</title></head><body>"
                            + "<h3>隐私政策</h3><p>本应用使用您的手机号登录，保存通话记录、通话录音、报警消息和救援单，"
                            + "仅用于本项目的值班与救援，不向第三方提供。</p></body></html>");
        }
        if (path.contains("/files/")) {
            byte[] f = files.get(path.substring(path.indexOf("/files/") + 7));
            return f == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new Buffer().write(f));
        }
        int i = path.lastIndexOf("/app/");
        String route = i < 0 ? path : path.substring(i + 5);
        if (route.startsWith("userWebsocketServer/")) {
            return new MockResponse().withWebSocketUpgrade(socket(decode(route.substring(20))));
        }

        Map<String, String> p = new HashMap<>();
        for (String n : url.queryParameterNames()) {
            p.put(n, url.queryParameter(n));
        }
        String ct = req.getHeader("Content-Type");
        byte[] body = req.getBody().readByteArray();
        byte[] file = null;
        if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) {
                    p.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
                }
            }
        } else if (ct != null && ct.startsWith("multipart/")) {
            file = multipart(body, ct.substring(ct.indexOf("boundary=") + 9), p);
        }

        switch (route) {
            case "cloud_calling/login":
                return login(p.get("identityId"));
            case "group/districtList":
                String no = p.getOrDefault("groupNo", "");
                List<Object> list = new ArrayList<>();
                for (String c : areas.keySet()) {
                    if (no.isEmpty() ? parent(c) == null : no.equals(parent(c))) {
                        List<Object> districts = new ArrayList<>();
                        for (String d : areas.keySet()) {
                            if (c.equals(parent(d))) {
                                districts.add(area(d, null));
                            }
                        }
                        list.add(area(c, no.isEmpty() ? null : districts));
                    }
                }
                return ok(list);
            case "group/selectParentList":
                Group known = groups.get(p.get("groupNo"));
                List<Object> chain = new ArrayList<>();
                for (String c = known != null ? known.areaCode : p.get("groupNo"); c != null && areas.containsKey(c); c = parent(c)) {
                    chain = Collections.singletonList(area(c, chain.isEmpty() ? null : chain));
                }
                return ok(chain);
            case "issue/rescue/uploadVideoById":
                rescue(p.get("id"), null).videoStatus = "1";
                return ok(null);
            default:
                break;
        }

        User u = null;
        for (User x : users.values()) {
            if (x.token.equals(req.getHeader("token"))) {
                u = x;
            }
        }
        if (u == null) {
            return answer(401, "登录已失效，请重新登录", null);
        }
        Group g = u.group;
        switch (route) {
            case "cloud_calling/delete":
                users.remove(u.loginName);
                return ok(null);
            case "cloud_calling/updateByRole":
                u.type = p.get("role");
                return ok(null);
            case "soft_upgrad/queryByUp":
                return ok(version);
            case "member/updateGroupName":
                g.name = p.get("name");
                g.areaCode = p.get("groupId");
                for (Member m : g.members) {
                    m.groupName = g.name;
                }
                return ok(loginData(u));
            case "unattended_setup/list":
                return g.name.isEmpty() || !hasTerminal(g) ? notReady(g) : ok(u.answerMode);
            case "unattended_setup/add":
            case "unattended_setup/update":
                if (g.name.isEmpty()) {
                    return notReady(g);
                }
                for (String k : u.answerMode.keySet()) {
                    u.answerMode.put(k, p.get(k));
                }
                return ok(null);
            case "member/add":
                Member m = new Member();
                m.id = next("member");
                m.createTime = now();
                m.identityId = p.get("identityId");
                m.name = p.get("name");
                m.role = p.get("role");
                m.groupName = g.name;
                g.members.add(m);
                return ok(null);
            case "member/update":
                for (Member x : g.members) {
                    if (String.valueOf(x.id).equals(p.get("id"))) {
                        x.name = p.get("name");
                    }
                }
                return ok(null);
            case "member/delete":
                g.members.removeIf(x -> String.valueOf(x.id).equals(p.get("id")));
                return ok(null);
            case "member/list":
                List<Member> members = new ArrayList<>();
                String after = header(req, "pageNum");
                for (Member x : g.members) {
                    if (x.role.equals(p.get("role")) && x.createTime.compareTo(after) > 0
                            && members.size() < number(header(req, "pageSize"), 10)) {
                        members.add(x);
                    }
                }
                return ok(members);
            case "lift/availablePortList":
                List<Object> ports = new ArrayList<>();
                for (Member x : g.members) {
                    if ("1".equals(x.role)) {
                        StringBuilder free = new StringBuilder();
                        for (int port = 1; port <= TERMINAL_PORTS; port++) {
                            if (lift(g.lifts, x.identityId, String.valueOf(port)) == null) {
                                free.append(free.length() > 0 ? "," : "").append(port);
                            }
                        }
                        if (free.length() > 0) {
                            ports.add(map("type", "0", "identityId", x.identityId, "port", free.toString()));
                        }
                    } else if ("2".equals(x.role) && g.qrCodes.stream().noneMatch(q -> x.identityId.equals(q.number))) {
                        ports.add(map("type", "1", "identityId", x.identityId, "port", ""));
                    }
                }
                return ok(ports);
            case "lift/add":
            case "qr_code/add":
                Lift l = gson.fromJson(new String(body, StandardCharsets.UTF_8), Lift.class);
                l.id = next("lift");
                l.createTime = now();
                l.status = "0";
                l.fStatus = "0";
                (route.startsWith("lift") ? g.lifts : g.qrCodes).add(l);
                return ok(null);
            case "lift/update":
                Lift edit = gson.fromJson(new String(body, StandardCharsets.UTF_8), Lift.class);
                for (Lift x : g.lifts) {
                    if (x.id == edit.id) {
                        x.numberNo = edit.numberNo;
                        x.liftName = edit.liftName;
                    }
                }
                return ok(null);
            case "lift/delete":
                g.lifts.removeIf(x -> String.valueOf(x.id).equals(p.get("id")));
                return ok(null);
            case "lift/list":
                if (g.name.isEmpty() || !hasTerminal(g)) {
                    return notReady(g);
                }
                List<Lift> page = new ArrayList<>();
                int lastId = number(p.get("id"), 0);
                for (Lift x : g.lifts) {
                    if (x.id > lastId && page.size() < number(p.get("pageSize"), 28)) {
                        page.add(x);
                    }
                }
                return ok(map("liftList", page, "pageCount", g.lifts.size()));
            case "lift/getLiftName":
                Lift called = lift(g.lifts, p.get("identityId"), p.get("port"));
                return called == null ? answer(500, "电梯不存在", null)
                        : ok(map("liftName", called.liftName, "loginNames", called.staff));
            case "warning/msg/list":
                List<Alarm> alarms = new ArrayList<>();
                int before = number(header(req, "id"), Integer.MAX_VALUE);
                int size = number(header(req, "pageSize"), 5);
                int skip = header(req, "id").isEmpty() ? (number(header(req, "pageNum"), 1) - 1) * size : 0;
                for (int k = g.alarms.size() - 1; k >= 0 && alarms.size() < size; k--) {
                    Alarm a = g.alarms.get(k);
                    if (tab(a.msgType).equals(p.get("type")) && Integer.parseInt(a.id) < before && skip-- <= 0) {
                        alarms.add(a);
                    }
                }
                return ok(alarms);
            case "call/uploadFile":
                Map<String, String> sentParts = new LinkedHashMap<>(p);
                uploads.add(sentParts);
                uploadFiles.add(file);
                boolean dialled = u.loginName.equals(p.get("identityId"));
                CallLog c = addCall(g, dialled ? p.get("bIdentity") : p.get("identityId"), u.loginName, p.get("port"),
                        p.get("type"), p.get("callStatus"), number(p.get("startTime"), 0), p.get("callDuration"),
                        dialled ? "2" : "1".equals(p.get("callStatus")) ? "1" : "0");
                if (file != null) {
                    files.put("call/" + c.id, file);
                    c.filePath = "http://" + host() + "/files/call/" + c.id;
                }
                return ok(null);
            case "call/list":
                Map<String, List<CallLog>> months = new LinkedHashMap<>();
                for (int k = g.calls.size() - 1; k >= 0; k--) {
                    CallLog x = g.calls.get(k);
                    if (x.paramType.equals(p.get("paramType")) && x.callType.equals(p.get("callType"))) {
                        months.computeIfAbsent(x.month, key -> new ArrayList<>()).add(x);
                    }
                }
                List<Object> records = new ArrayList<>();
                for (Map.Entry<String, List<CallLog>> e : months.entrySet()) {
                    records.add(map("month", String.valueOf(Integer.parseInt(e.getKey().substring(5))),
                            "sysCallLogResponses", e.getValue()));
                }
                return ok(records);
            case "call/createRescuByCallId":
                for (CallLog x : g.calls) {
                    if (x.id.equals(p.get("id"))) {
                        g.rescues.add(rescueFor(x, g, u));
                        return ok(null);
                    }
                }
                throw new IllegalArgumentException("通话记录不存在");
            case "issue/rescue/list":
                if (g.name.isEmpty()) {
                    return notReady(g);
                }
                List<Rescue> rescues = new ArrayList<>();
                int count = number(header(req, "pageSize"), 5);
                int from = (number(header(req, "pageNum"), 1) - 1) * count;
                for (int k = g.rescues.size() - 1 - from; k >= 0 && rescues.size() < count; k--) {
                    rescues.add(g.rescues.get(k));
                }
                return ok(rescues);
            case "issue/rescue/detail":
                return ok(rescue(p.get("id"), g));
            case "issue/rescue/dispatchRescueIssue":
                Rescue r = rescue(p.get("id"), g);
                if ("1".equals(p.get("status"))) {
                    r.rescueStatus = "-1";
                    log(r, "物业取消救援", "");
                } else if ("2".equals(p.get("status"))) {
                    r.rescueStatus = "0";
                    log(r, "物业完成救援", "");
                } else if ("3".equals(p.get("status"))) {
                    r.rescueStatus = "-2";
                    r.rescueLv = "二级";
                    r.levelTwoRescueData = "转二级救援：" + now();
                    log(r, "物业转二级救援", "");
                }
                return ok(null);
            default:
                return answer(404, "接口不存在", null);
        }
    }

    private MockResponse login(String identityId) {
        if (identityId == null || identityId.isEmpty()) {
            return answer(500, "请输入手机号", null);
        }
        User u = users.get(identityId);
        if (u == null) {
            u = new User();
            u.loginName = identityId;
            u.token = UUID.randomUUID().toString();
            u.userSig = UUID.randomUUID().toString().replace("-", "");
            for (String k : new String[]{"timeType", "listenType", "morStartTime", "morEndTime",
                    "aftStartTime", "aftEndTime", "nigStartTime", "nigEndTime"}) {
                u.answerMode.put(k, k.endsWith("Type") ? "0" : "");
            }
            u.group = new Group();
            u.group.groupNo = String.format("A6%04d", next("group"));
            groups.put(u.group.groupNo, u.group);
            Member self = new Member();
            self.id = next("member");
            self.createTime = now();
            self.identityId = identityId;
            self.name = identityId;
            self.role = "0";
            u.group.members.add(self);
            users.put(identityId, u);
        }
        return ok(loginData(u));
    }

    /** Until the group has a project the app is in "add project" mode, so the group's number is withheld. */
    private Map<String, Object> loginData(User u) {
        boolean project = !u.group.name.isEmpty();
        return map("token", u.token, "groupNo", project ? u.group.groupNo : "", "groupName", u.group.name,
                "userType", "0", "pwd", MANUAL_PASSWORD, "type", u.type, "userSig", u.userSig);
    }

    private MockResponse notReady(Group g) {
        return g.name.isEmpty() ? answer(701, "请设置项目（小区）", null)
                : answer(702, "运行时异常:初始化终端信息失败", null);
    }

    private boolean hasTerminal(Group g) {
        return g.members.stream().anyMatch(m -> "1".equals(m.role));
    }

    private CallLog addCall(Group g, String peer, String host, String port, String type, String status,
                            long start, String duration, String paramType) {
        CallLog c = new CallLog();
        c.id = String.valueOf(next("call"));
        Lift l = lift(g.lifts, peer, port);
        c.liftName = l != null ? l.liftName : peer;
        c.fstatus = l != null ? l.fStatus : null;
        c.startTime = time.format(new Date(start * 1000));
        c.month = c.startTime.substring(0, 7);
        c.type = type;
        c.callType = "3".equals(type) || "6".equals(type) ? "1" : "0";
        c.callStatus = status;
        c.fhostId = peer;
        c.zhoustId = host;
        c.port = port;
        c.callDuration = duration;
        c.paramType = paramType;
        g.calls.add(c);
        if ("0".equals(paramType)) {
            g.missedCalls++;
            push(g);
        }
        return c;
    }

    private Rescue rescueFor(CallLog c, Group g, User u) {
        Rescue r = new Rescue();
        r.id = String.valueOf(next("rescue"));
        r.rescueNo = "JY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", Integer.parseInt(r.id));
        r.liftName = c.liftName;
        r.handlePerson = u.loginName;
        Lift l = lift(g.lifts, c.fhostId, c.port);
        if (l != null) {
            for (Map<String, Object> s : l.staff) {
                r.appSysLiftRescueMaintenancePersonResponses.add(map("name", s.get("userName"), "phone", s.get("phone"),
                        "msgStatus", "0", "rescueStatus", "1", "loginName", s.get("loginName")));
            }
        }
        c.rescueStatus = "1";
        log(r, "物业生成救援单", "");
        return r;
    }

    private void log(Rescue r, String remark, String personName) {
        r.manageTime = now();
        r.appSysRescueIssueLogs.add(map("createTime", r.manageTime, "remarke", remark, "personName", personName));
    }

    private Rescue rescue(String id, Group only) {
        for (Group g : groups.values()) {
            for (Rescue r : g.rescues) {
                if (r.id.equals(id) && (only == null || only == g)) {
                    return r;
                }
            }
        }
        throw new IllegalArgumentException("救援单不存在");
    }

    private static Lift lift(List<Lift> lifts, String fhoustId, String port) {
        for (Lift l : lifts) {
            if (l.fhoustId.equals(fhoustId) && l.port.equals(port)) {
                return l;
            }
        }
        return null;
    }

    /** The message tab (list type) an alarm is listed under. */
    private static String tab(String msgType) {
        return "2".equals(msgType) ? "1" : "3".equals(msgType) || "4".equals(msgType) ? "10" : msgType;
    }

    /** The unread count an alarm adds to: e-bike (11) counts as 5, power failure (10) as mains (3), speed (7) in none. */
    private static String unreadType(String msgType) {
        switch (msgType) {
            case "11":
                return "5";
            case "10":
                return "3";
            case "1":
            case "2":
            case "3":
            case "4":
            case "9":
                return msgType;
            default:
                return null;
        }
    }

    private static String parent(String code) {
        return code.endsWith("0000") ? null : code.endsWith("00") ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
    }

    private Map<String, Object> area(String code, Object districts) {
        return map("groupId", code, "groupNo", code, "groupName", areas.get(code), "districts", districts);
    }

    // ---- WebSocket ----

    private WebSocketListener socket(String loginName) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (StubServer.this) {
                    sockets.put(ws, loginName);
                    User u = users.get(loginName);
                    if (u != null) {
                        ws.send(state(u.group));
                    }
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                received(ws, text);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                gone(ws);
            }
        };
    }

    private synchronized void gone(WebSocket ws) {
        sockets.remove(ws);
    }

    private synchronized void received(WebSocket ws, String text) {
        User u = users.get(sockets.get(ws));
        if ("appPing".equals(text)) {
            ws.send("nomsg");
            // the whole state after each beat, so counts reach a screen made since the last change
            if (u != null) {
                ws.send(state(u.group));
            }
            return;
        }
        if (u == null) {
            return;
        }
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        if (o.has("missedAlarmMsg") && o.getAsJsonObject("missedAlarmMsg").has("msgs")) {
            for (JsonElement e : o.getAsJsonObject("missedAlarmMsg").getAsJsonArray("msgs")) {
                JsonObject m = e.getAsJsonObject();
                if ("0".equals(string(m, "status"))) {
                    String ids = string(m, "ids");
                    Set<String> seen = ids == null ? null : new HashSet<>(Arrays.asList(ids.split(",")));
                    for (Alarm a : u.group.alarms) {
                        if (string(m, "type") != null && string(m, "type").equals(a.unread) && (seen == null || seen.contains(a.id))) {
                            a.unread = null;
                        }
                    }
                }
            }
        }
        if (o.has("missedCallMsg")) {
            u.group.missedCalls = 0;
        }
        push(u.group);
    }

    private void push(Group g) {
        for (Map.Entry<WebSocket, String> e : sockets.entrySet()) {
            User u = users.get(e.getValue());
            if (u != null && u.group == g) {
                e.getKey().send(state(g));
            }
        }
    }

    /** The unread counts as the app's WebSocketMsg: missedAlarmMsg and missedCallMsg. */
    private String state(Group g) {
        String latest = null;
        int total = 0;
        for (Alarm a : g.alarms) {
            if (a.unread != null) {
                latest = a.unread;
                total++;
            }
        }
        List<Object> msgs = new ArrayList<>();
        for (String t : UNREAD_TYPES) {
            List<String> ids = new ArrayList<>();
            for (Alarm a : g.alarms) {
                if (t.equals(a.unread)) {
                    ids.add(a.id);
                }
            }
            msgs.add(map("type", t, "count", ids.size(), "ids", String.join(",", ids), "flag", t.equals(latest),
                    "status", ids.isEmpty() ? "0" : "1"));
        }
        return gson.toJson(map(
                "missedAlarmMsg", map("groupNo", g.groupNo, "count", total, "type", latest, "msgs", msgs),
                "missedCallMsg", map("status", g.missedCalls > 0 ? "1" : "0", "count", g.missedCalls)));
    }

    // ---- helpers ----

    private MockResponse answer(int code, String msg, Object data) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(map("code", code, "msg", msg, "data", data)));
    }

    private MockResponse ok(Object data) {
        return answer(0, "成功", data);
    }

    private int next(String kind) {
        int id = ids.getOrDefault(kind, 0) + 1;
        ids.put(kind, id);
        return id;
    }

    private String now() {
        return time.format(new Date());
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String header(RecordedRequest req, String name) {
        String v = req.getHeader(name);
        return v == null ? "" : v;
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Puts the text parts into p (and the file's name under its part name); returns the file's bytes. */
    private static byte[] multipart(byte[] body, String boundary, Map<String, String> p) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.UTF_8);
        byte[] file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length < body.length && body[pos + delim.length] != '-') {
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), pos);
            int end = indexOf(body, next, head + 4);
            if (head < 0 || end < 0) {
                break;
            }
            String headers = new String(body, pos, head - pos, StandardCharsets.UTF_8);
            byte[] value = Arrays.copyOfRange(body, head + 4, end);
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                file = value;
                p.put(attribute(headers, "name"), fileName);
            } else {
                p.put(attribute(headers, "name"), new String(value, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
        return file;
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            return null;
        }
        i += key.length() + 3;
        return headers.substring(i, headers.indexOf('"', i));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            int j = 0;
            while (j < b.length && a[i + j] == b[j]) {
                j++;
            }
            if (j == b.length) {
                return i;
            }
        }
        return -1;
    }
}
