package com.telvador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.telvador.backend.Backend.*;

/** Backend part: SMS codes, login, registration, the user, WeChat, companies, upload and the dictionaries. */
final class Accounts {
    private Accounts() {}

    static void register(Backend b) {
        b.on("GET", "/sms/send/{type}/{phone}", false, r -> sendSms(b, r));
        b.on("POST", "/login", false, r -> login(b, r));
        b.on("POST", "/smsLogin", false, r -> smsLogin(b, r));
        b.on("POST", "/wechat/login", false, r -> wechatLogin(b, r));
        b.on("POST", "/apply", false, r -> r.body().has("userType") ? registerCompany(b, r) : registerPerson(b, r));
        b.on("POST", "/companyAccountRetrieval", false, r -> findBack(b, r));
        b.on("GET", "/getInfo", true, r -> merge(ok("操作成功"), obj("user", view(b, r.user), "roles", roles(r.user))));
        b.on("PUT", "/system/user/appResetPwd", true, r -> resetPassword(r));
        b.on("POST", "/userInfoChange", true, r -> changeInfo(b, r));
        b.on("PUT", "/system/user/updateWxAccount", true, r -> { r.user.addProperty("wx", r.s("wx")); return ok("修改成功"); });
        b.on("PUT", "/system/user/bindWx", true, r -> bindWechat(b, r));
        b.on("POST", "/system/user/phoneCodeCheck", true, r -> phoneCheck(b, r));
        b.on("PUT", "/system/user/updatePhone", true, r -> updatePhone(b, r));
        b.on("DELETE", "/system/user/userLogout", true, r -> unregister(b, r));
        b.on("POST", "/apply/companyApply", true, r -> companyApply(b, r));
        b.on("POST", "/system/user/quitCompany", true, r -> quitCompany(b, r));
        b.on("GET", "/system/user/getCompanySubAccount", true, r -> subAccounts(b, r));
        b.on("POST", "/system/user/moveUser", true, r -> removeMember(b, r));
        b.on("POST", "/system/user/setMasterUser", true, r -> changeMaster(b, r));
        b.on("POST", "/common/upload", false, r -> upload(b, r));
        b.on("GET", "/region/list", false, r -> b.data(b.seed.get("regions")));
        b.on("GET", "/serve/findIndustryTree", false, r -> b.data(industryTree(b)));
        b.on("GET", "/serve/findAllProfessionType", false, r -> b.data(professionTypes(b)));
        b.on("GET", "/serve/findProfessionsByTypeId/{typeId}", false, r -> b.data(professions(b, r.pi(0))));
        b.on("GET", "/positionKey", false, r -> b.data(keywords(b, r.qi("professionId", 0))));
        b.on("GET", "/major/treeList", false, r -> b.data(b.seed.get("majors")));
        b.on("GET", "/major/majorList", false, r -> b.data(majorLeaves(b.seed.get("majors"), new ArrayList<>())));
        b.on("GET", "/version/lastData", false, r -> b.data(b.seed.getAsJsonObject("versions").get(r.q("type"))));
        b.on("GET", "/platInfo/app", false, r -> b.data(b.seed.get("platform")));
        b.on("GET", "/apply/empowerUrl", false, r -> b.data(obj("url", str(b.seed, "empowerTemplate"))));
        b.on("GET", "/system/user/getCustomerService", true, r -> b.data(servant(b, r.q("serveId"))));
    }

    // ---------------------------------------------------------------- SMS and login

    private static Object sendSms(Backend b, Req r) {
        if (!r.p(1).matches("1[3-9]\\d{9}")) return fail(500, "手机号格式不正确");
        String code = String.format("%06d", b.random.nextInt(1_000_000));
        b.smsCodes.put(r.p(1), code);
        b.sentCodes.put(r.p(1), code);
        b.log("sms type " + r.p(0) + " to " + r.p(1) + ": code " + code);
        return ok("验证码已发送");
    }

    /** True when the code is the last one sent to the phone; a matched code is used up. */
    static boolean useCode(Backend b, String phone, String code) {
        if (code.isEmpty() || !code.equals(b.smsCodes.get(phone))) return false;
        b.smsCodes.remove(phone);
        return true;
    }

    private static Object login(Backend b, Req r) {
        JsonObject u = b.userByPhone(r.s("username"));
        if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password")))
            return fail(500, "用户不存在/密码错误");
        return obj("code", 200, "msg", "登录成功", "token", b.token(u));
    }

    private static Object smsLogin(Backend b, Req r) {
        String phone = r.s("username");
        if (!r.s("code").equals(b.smsCodes.get(phone))) return fail(500, "验证码错误或已失效");
        JsonObject u = b.userByPhone(phone);
        if (u == null) return fail(500, "用户不存在");
        useCode(b, phone, r.s("code"));
        return obj("code", 200, "msg", "登录成功", "token", b.token(u));
    }

    private static Object wechatLogin(Backend b, Req r) {
        JsonObject wx = b.wechatCodes.remove(r.s("code"));
        if (wx == null) return fail(500, "微信授权失败");
        JsonObject u = b.t("user").first(x -> str(x, "openId").equals(str(wx, "openId")));
        if (u == null) return obj("code", 10001, "msg", "微信未绑定账号", "data", wx);
        return obj("code", 200, "msg", "登录成功", "token", b.token(u), "data", wx);
    }

    private static Object bindWechat(Backend b, Req r) {
        if (r.s("openId").isEmpty()) return fail(500, "微信信息缺失");
        JsonObject other = b.t("user").first(x -> str(x, "openId").equals(r.s("openId")));
        if (other != null && other != r.user) return fail(500, "该微信已绑定其他账号");
        merge(r.user, obj("openId", r.s("openId"), "unionId", r.s("unionId"), "wxNickName", r.s("nickName"), "wxHeadImg", r.s("headImg")));
        if (str(r.user, "avatar").isEmpty()) r.user.addProperty("avatar", r.s("headImg"));
        return ok("绑定成功");
    }

    // ---------------------------------------------------------------- registration

    private static JsonObject newUser(Backend b, String phone, JsonObject from) {
        JsonObject u = obj("userName", phone, "phonenumber", phone, "password", str(from, "password"),
                "nickName", str(from, "nickName"), "realName", str(from, "realName"), "cardNo", str(from, "cardNo"),
                "sex", "", "avatar", str(from, "headImg"), "wx", "", "userType", "02", "companyId", 0, "isMaster", "0",
                "companyStatus", "", "postName", "", "openId", str(from, "openId"), "unionId", str(from, "unionId"),
                "invitationCode", Long.toString(100000 + b.random.nextInt(900000), 36).toUpperCase(), "createTime", now());
        String card = str(from, "cardNo");
        if (card.length() == 18) u.addProperty("sex", (card.charAt(16) - '0') % 2 == 1 ? "0" : "1");
        b.t("user").add(u);
        b.imProfile(u);
        Services.point(b, u, "新用户注册", "register");
        JsonObject inviter = b.t("user").first(x -> x != u && str(x, "invitationCode").equalsIgnoreCase(str(from, "invitationCode")));
        if (inviter != null) {
            u.addProperty("inviterId", num(inviter, "userId"));
            Services.point(b, inviter, "邀请新用户", "invite");
        }
        Services.message(b, u, "02", "1", "欢迎注册", "欢迎使用" + str(b.seed.getAsJsonObject("platform"), "name") + "。", "", null);
        return u;
    }

    /** The ID number check of the national standard: 17 digits, a birth date and the check character. */
    static boolean validIdNo(String id) {
        if (!id.matches("[1-9]\\d{5}(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static Object registerPerson(Backend b, Req r) {
        String phone = r.s("username");
        if (!phone.matches("1[3-9]\\d{9}")) return fail(500, "手机号格式不正确");
        if (b.userByPhone(phone) != null) return fail(500, "该手机号已注册");
        if (!validIdNo(r.s("cardNo"))) return ok("身份证号码参数非法");
        if (r.s("password").isEmpty()) return fail(500, "请设置密码");
        newUser(b, phone, r.body());
        return ok("注册成功");
    }

    private static Object registerCompany(Backend b, Req r) {
        String phone = r.s("username");
        if (!phone.matches("1[3-9]\\d{9}")) return fail(500, "手机号格式不正确");
        if (b.userByPhone(phone) != null) return fail(500, "该手机号已注册");
        if (!validIdNo(r.s("cardNo"))) return ok("身份证号码参数非法");
        JsonObject u = newUser(b, phone, r.body());
        JsonObject c = merge(new JsonObject(), r.body(), "username", "cardNo", "realName", "invitationCode", "channel", "userType");
        c.addProperty("industryTypeId", r.i("professionTypeId"));
        c.addProperty("industryId", r.i("professionId"));
        newCompany(b, u, c);
        return ok("注册成功");
    }

    // ---------------------------------------------------------------- the user

    static JsonArray roles(JsonObject u) {
        JsonArray a = new JsonArray();
        a.add("02");
        if (str(u, "userType").equals("03")) a.add("03");
        return a;
    }

    /** The user as /getInfo gives it (UserResponse.UserData): no password, company fields filled in. */
    static JsonObject view(Backend b, JsonObject u) {
        JsonObject v = merge(new JsonObject(), u, "password");
        merge(v, obj("headImg", str(u, "avatar"), "phone", str(u, "userName"), "isMaster", str(u, "isMaster").equals("1"),
                "companyId", num(u, "companyId") == 0 ? -1 : num(u, "companyId")));
        JsonObject c = b.t("company").get(num(u, "companyId"));
        if (c != null) merge(v, obj("companyName", str(c, "companyName"), "linker", str(c, "linker"),
                "linkPhone", str(c, "linkPhone"), "companyAddress", address(b, c)));
        return v;
    }

    static String address(Backend b, JsonObject o) {
        return b.name("region", str(o, "provinceCode")) + b.name("region", str(o, "cityCode")) + b.name("region", str(o, "areaCode")) + str(o, "address");
    }

    private static Object resetPassword(Req r) {
        if (r.s("password").length() < 6) return fail(500, "密码长度不能少于6位");
        r.user.addProperty("password", r.s("password"));
        return ok("修改成功");
    }

    private static Object changeInfo(Backend b, Req r) {
        if (r.body().has("nickname")) r.user.addProperty("nickName", r.s("nickname"));
        if (r.body().has("headImg")) r.user.addProperty("avatar", r.s("headImg"));
        b.imProfile(r.user);
        return ok("修改成功");
    }

    private static Object phoneCheck(Backend b, Req r) {
        if (!r.s("phone").equals(str(r.user, "userName"))) return fail(500, "手机号与当前账号不符");
        return useCode(b, r.s("phone"), r.s("code")) ? ok("验证成功") : fail(500, "验证码错误或已失效");
    }

    private static Object updatePhone(Backend b, Req r) {
        if (b.userByPhone(r.s("phone")) != null) return fail(500, "该手机号已注册");
        if (!useCode(b, r.s("phone"), r.s("code"))) return fail(500, "验证码错误或已失效");
        merge(r.user, obj("userName", r.s("phone"), "phonenumber", r.s("phone")));
        return ok("修改成功");
    }

    private static Object unregister(Backend b, Req r) {
        if (str(r.user, "isMaster").equals("1") && members(b, r.user).size() > 1) return fail(500, "请先转让企业主账号");
        leaveCompany(b, r.user);
        b.t("user").rows.remove(r.uid());
        b.tokens.values().removeIf(id -> id == r.uid());
        return ok("注销成功");
    }

    private static Object findBack(Backend b, Req r) {
        JsonObject old = b.userByPhone(r.s("oldPhone"));
        if (old == null || !str(old, "isMaster").equals("1")) return fail(500, "原账号不存在或不是企业主账号");
        if (b.userByPhone(r.s("newPhone")) != null) return fail(500, "新手机号已注册");
        if (!useCode(b, r.s("newPhone"), r.s("code"))) return fail(500, "验证码错误或已失效");
        merge(old, obj("userName", r.s("newPhone"), "phonenumber", r.s("newPhone")));
        merge(b.t("company").get(num(old, "companyId")), obj("businessLicenseUrl", r.s("businessLicenseUrl"), "empowerUrl", r.s("newEmpowerUrl")));
        b.tokens.values().removeIf(id -> id == num(old, "userId"));
        return ok("找回成功，请使用新手机号登录");
    }

    // ---------------------------------------------------------------- companies

    private static void newCompany(Backend b, JsonObject u, JsonObject c) {
        c.addProperty("status", "0");
        c.addProperty("masterId", num(u, "userId"));
        c.addProperty("createTime", now());
        b.t("company").add(c);
        merge(u, obj("companyId", num(c, "companyId"), "isMaster", "1", "companyStatus", "0", "postName", str(c, "jobName")));
        b.imProfile(u);
    }

    private static Object companyApply(Backend b, Req r) {
        JsonObject u = r.user;
        if (str(u, "userType").equals("03")) return fail(500, "您已完成企业认证");
        if (r.s("companyName").isEmpty()) return fail(500, "请填写企业名称");
        JsonObject mine = b.t("company").get(num(u, "companyId"));
        JsonObject named = b.t("company").first(c -> str(c, "companyName").equals(r.s("companyName")));
        if (mine != null && str(u, "isMaster").equals("1") && (named == null || named == mine)) {
            merge(mine, r.body()).addProperty("status", "0");
            merge(u, obj("companyStatus", "0", "postName", r.s("jobName")));
        } else if (named != null) {
            merge(u, obj("companyId", num(named, "companyId"), "isMaster", "0", "companyStatus", "0", "postName", r.s("jobName")));
        } else {
            newCompany(b, u, merge(new JsonObject(), r.body()));
        }
        return ok("提交成功，请等待审核");
    }

    static void approve(Backend b, String phone, boolean yes) {
        JsonObject u = b.userByPhone(phone);
        JsonObject c = u == null ? null : b.t("company").get(num(u, "companyId"));
        if (c == null) throw new IllegalArgumentException("no company application for " + phone);
        if (str(u, "isMaster").equals("1")) c.addProperty("status", yes ? "1" : "2");
        else if (yes && !str(c, "status").equals("1")) throw new IllegalStateException("company not approved yet");
        merge(u, obj("companyStatus", yes ? "1" : "2", "userType", yes ? "03" : "02"));
        b.imProfile(u);
        Services.message(b, u, "03", "1", yes ? "企业认证通过" : "企业认证未通过",
                str(c, "companyName") + (yes ? "的认证已通过，现在可以发布职位了。" : "的认证未通过，请修改后重新提交。"), "", null);
    }

    static List<JsonObject> members(Backend b, JsonObject u) {
        int cid = num(u, "companyId");
        return cid == 0 ? new ArrayList<>() : b.t("user").where(x -> num(x, "companyId") == cid);
    }

    static void leaveCompany(Backend b, JsonObject u) {
        if (str(u, "isMaster").equals("1")) b.t("company").rows.remove(num(u, "companyId"));
        merge(u, obj("companyId", 0, "isMaster", "0", "companyStatus", "", "userType", "02", "postName", ""));
    }

    private static Object quitCompany(Backend b, Req r) {
        if (num(r.user, "companyId") == 0) return fail(500, "您未加入企业");
        if (str(r.user, "isMaster").equals("1") && members(b, r.user).size() > 1) return fail(500, "请先转让企业主账号");
        leaveCompany(b, r.user);
        return ok("解绑成功");
    }

    private static Object subAccounts(Backend b, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : members(b, r.user))
            if (x != r.user) rows.add(obj("userId", num(x, "userId"), "userName", str(x, "userName"), "nickName", str(x, "nickName"),
                    "realName", str(x, "realName"), "avatar", str(x, "avatar"), "sex", str(x, "sex"), "createTime", str(x, "createTime")));
        return page(rows, r);
    }

    /** The other member named by userId when the caller is the master of their company, else null. */
    private static JsonObject member(Backend b, Req r) {
        JsonObject x = b.t("user").get(r.i("userId"));
        boolean ok = str(r.user, "isMaster").equals("1") && x != null && x != r.user && num(x, "companyId") == num(r.user, "companyId");
        return ok ? x : null;
    }

    private static Object removeMember(Backend b, Req r) {
        JsonObject x = member(b, r);
        if (x == null) return fail(500, "无权操作该账号");
        leaveCompany(b, x);
        return ok("移除成功");
    }

    private static Object changeMaster(Backend b, Req r) {
        JsonObject x = member(b, r);
        if (x == null || !str(x, "companyStatus").equals("1")) return fail(500, "无权操作该账号");
        r.user.addProperty("isMaster", "0");
        x.addProperty("isMaster", "1");
        b.t("company").get(num(x, "companyId")).addProperty("masterId", num(x, "userId"));
        return ok("转让成功");
    }

    // ---------------------------------------------------------------- upload

    /** multipart/form-data with a part "file" (and optionally "type"); answers UploadResponse. */
    private static Object upload(Backend b, Req r) {
        String boundary = r.contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary.equals(r.contentType)) return fail(500, "请以 multipart/form-data 上传文件");
        String type = r.q("type"), name = null;
        byte[] bytes = null;
        for (String part : new String(r.raw, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (headers.contains("filename=")) {
                name = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (headers.contains("name=\"type\"")) type = content.trim();
        }
        if (bytes == null) return fail(500, "上传文件不能为空");
        String url = b.store(type, name, bytes);
        return obj("code", 200, "msg", "上传成功", "url", url, "fileName", name);
    }

    // ---------------------------------------------------------------- dictionaries

    private static List<JsonObject> industryTree(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(b.seed.get("industries"))) {
            List<JsonObject> leaves = new ArrayList<>();
            for (JsonObject l : list(t.get("children"))) leaves.add(obj("id", num(l, "id"), "text", str(l, "text"), "typeId", num(t, "id")));
            out.add(obj("id", num(t, "id"), "text", str(t, "text"), "industryDtos", array(leaves)));
        }
        return out;
    }

    private static List<JsonObject> professionTypes(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(b.seed.get("professions"))) out.add(obj("id", num(t, "id"), "text", str(t, "text"), "createTime", ""));
        return out;
    }

    private static List<JsonObject> professions(Backend b, int typeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(b.seed.get("professions")))
            if (num(t, "id") == typeId) for (JsonObject p : list(t.get("children")))
                out.add(obj("id", num(p, "id"), "text", str(p, "text"), "typeId", typeId, "createTime", ""));
        return out;
    }

    private static List<JsonObject> keywords(Backend b, int professionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(b.seed.get("professions")))
            for (JsonObject p : list(t.get("children")))
                if (num(p, "id") == professionId) for (JsonElement k : p.getAsJsonArray("keywords"))
                    out.add(obj("id", professionId * 100 + out.size() + 1, "name", k.getAsString()));
        return out;
    }

    private static List<JsonObject> majorLeaves(JsonElement tree, List<JsonObject> out) {
        for (JsonObject m : list(tree)) {
            if (m.has("children")) majorLeaves(m.get("children"), out);
            else out.add(m);
        }
        return out;
    }

    private static JsonElement servant(Backend b, String serveId) {
        JsonObject s = Services.service(b, serveId);
        return b.seed.getAsJsonObject("servants").get(s != null && s.has("servant") ? str(s, "servant") : "common");
    }
}
