/*
 * Serves the job board's HTTP routes from in-memory tables of JSON rows: register binds each
 * method and path on the Backend to a handler that reads the request, checks ownership and then
 * adds, merges into or removes rows before returning an ok, fail, data or paged result. A job may
 * be edited or closed only from the caller's own company, and résumé expectations, work, education
 * and file rows only by the user who owns them. Work and education records can only be saved once
 * the caller has a résumé. Job and résumé views are deep copies with display names filled in from
 * codes. Seeker and employer actions are kept as one row per target, seeker and type, and counting
 * those rows gives the view, chat, delivery and favourite numbers.
 */
package com.telvador.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static com.telvador.backend.Backend.*;

/** Backend part: jobs, what seekers and employers do with them, résumés and their parts, talent search. */
final class Jobs {
    private Jobs() {}

    private static final int[][] SALARY_RANGES = {{0, 0}, {0, 3000}, {3000, 5000}, {3000, 10000}, {10000, 20000}, {20000, 50000}, {50000, Integer.MAX_VALUE}};

    static void register(Backend b) {
        b.on("POST", "/position", true, r -> publish(b, r));
        b.on("PUT", "/position", true, r -> edit(b, r));
        b.on("DELETE", "/position/{id}", true, r -> ownJob(b, r, r.pi(0)) == null ? fail(500, "职位不存在") : deleted(b.t("job"), r.pi(0)));
        b.on("POST", "/position/close", true, r -> close(b, r));
        b.on("GET", "/position/appDetail/{id}", true, r -> detail(b, r));
        b.on("GET", "/position/appMyPostList", true, r -> jobs(b, r, j -> num(j, "creatorId") == r.qi("creatorId", 0)
                && (r.q("status").isEmpty() || str(j, "status").equals(r.q("status")))));
        b.on("GET", "/position/appCompanyPostList", true, r -> jobs(b, r, j -> num(j, "companyId") == r.qi("companyId", 0) && open(j)));
        b.on("GET", "/position/getPostByUserId", true, r -> jobs(b, r, j -> num(j, "creatorId") == r.qi("userId", 0) && open(j)));
        b.on("GET", "/position/appHomeList", true, r -> jobs(b, r, j -> open(j) && matches(b, j, r.q("postName"))));
        b.on("POST", "/position/jobberQuery", true, r -> jobs(b, r, j -> open(j) && filter(b, j, r.body())));
        b.on("GET", "/position/interactivePositionQuery", true, r -> jobs(b, r, j -> act(b, "postAction", j, r.uid(), r.q("type"))));
        b.on("POST", "/postAction", true, r -> postAction(b, r));
        b.on("POST", "/postAction/cancel", true, r -> cancelPostAction(b, r));
        b.on("GET", "/postAction/postActionCount", true, r -> b.data(counts(b, r.user, r.q("userType"))));
        b.on("POST", "/resumeAction", true, r -> resumeAction(b, r));
        b.on("GET", "/resumeAction/lookMeCompanyUser", true, r -> page(lookedAtMe(b, r.user), r));
        b.on("GET", "/resume/onLineResume", true, r -> b.data(resumeView(b, resume(b, r.uid()))));
        b.on("GET", "/resume/pcResumeDetail/{userId}", true, r -> b.data(resumeView(b, resume(b, r.pi(0)))));
        b.on("POST", "/resume", true, r -> addResume(b, r));
        b.on("PUT", "/resume/editPersonalInfo", true, r -> editResume(b, r, "name", "sex", "birthDate", "headImg", "address", "provinceCode",
                "cityCode", "areaCode", "highEducation", "jobDate", "jobSeekStatus", "experienceRequire"));
        b.on("PUT", "/resume/editAdvantage", true, r -> editResume(b, r, "advantage"));
        b.on("PUT", "/resume/editSeekJobStatus", true, r -> editResume(b, r, "jobSeekStatus"));
        b.on("PUT", "/resume/editCertificate", true, r -> editResume(b, r, "certificate"));
        b.on("PUT", "/resume/editLink", true, r -> editResume(b, r, "email", "phone", "wx"));
        b.on("POST", "/resume/companyQuery", true, r -> talents(b, r));
        b.on("GET", "/resumeExpect", true, r -> b.data(b.t("expect").where(e -> num(e, "userId") == r.uid())));
        b.on("POST", "/resumeExpect", true, r -> saveExpect(b, r, new JsonObject()));
        b.on("PUT", "/resumeExpect", true, r -> edit(b, r, "expect", "求职期望不存在"));
        b.on("POST", "/resumeExpect/bind", true, r -> bindExpect(b, r, r.i("resumeId")));
        b.on("POST", "/resumeExpect/unBind", true, r -> bindExpect(b, r, 0));
        b.on("DELETE", "/resumeExpect/{id}", true, r -> deleteMine(b, "expect", r));
        for (String part : new String[]{"work", "edu"}) {
            String path = part.equals("work") ? "/resumeWork" : "/resumeEducation";
            b.on("POST", path, true, r -> savePart(b, r, part, new JsonObject()));
            b.on("PUT", path, true, r -> edit(b, r, part, "记录不存在"));
            b.on("DELETE", path + "/{id}", true, r -> deleteMine(b, part, r));
        }
        b.on("GET", "/resumeElectronic", true, r -> page(b.t("briefFile").where(f -> num(f, "userId") == r.uid()), r));
        b.on("POST", "/resumeElectronic", true, r -> addFile(b, r));
        b.on("DELETE", "/resumeElectronic/{id}", true, r -> deleteMine(b, "briefFile", r));
    }

    // ---------------------------------------------------------------- jobs

    static boolean open(JsonObject job) { return str(job, "status").equals("1"); }

    private static Object publish(Backend b, Req r) {
        if (!str(r.user, "userType").equals("03")) return fail(500, "请先完成企业认证");
        if (r.i("professionId") == 0 || r.s("postType").isEmpty()) return fail(500, "请完善职位信息");
        JsonObject job = merge(new JsonObject(), r.body(), "id");
        merge(job, obj("status", "1", "companyId", num(r.user, "companyId"), "creatorId", r.uid(), "createTime", now(), "updateTime", now()));
        b.t("job").add(job);
        return ok("发布成功");
    }

    /** The job with this id when it belongs to the caller's company, else null. */
    private static JsonObject ownJob(Backend b, Req r, int id) {
        JsonObject job = b.t("job").get(id);
        return job != null && num(r.user, "companyId") != 0 && num(job, "companyId") == num(r.user, "companyId") ? job : null;
    }

    private static Object edit(Backend b, Req r) {
        JsonObject job = ownJob(b, r, r.i("id"));
        if (job == null) return fail(500, "职位不存在");
        merge(job, r.body(), "id", "companyId", "creatorId", "status");
        merge(job, obj("status", "1", "updateTime", now()));
        return ok("修改成功");
    }

    private static Object detail(Backend b, Req r) {
        JsonObject job = b.t("job").get(r.pi(0));
        return job == null ? fail(500, "职位不存在") : b.data(view(b, job, r.user));
    }

    private static Object close(Backend b, Req r) {
        JsonObject job = ownJob(b, r, r.i("id"));
        if (job == null) return fail(500, "职位不存在");
        job.addProperty("status", r.s("status").isEmpty() ? "3" : r.s("status"));
        return ok("操作成功");
    }

    static Object deleted(Table t, int id) {
        t.rows.remove(id);
        return ok("删除成功");
    }

    private static Object jobs(Backend b, Req r, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : b.t("job").where(p)) out.add(view(b, j, r.user));
        out.sort(Comparator.comparing((JsonObject j) -> str(j, "updateTime")).reversed());
        return page(out, r);
    }

    private static boolean matches(Backend b, JsonObject job, String word) {
        JsonObject c = b.t("company").get(num(job, "companyId"));
        return (b.name("profession", num(job, "professionId")) + str(c, "companyName") + str(job, "postKey") + str(job, "postDescribe")).contains(word);
    }

    private static boolean in(JsonObject filter, String key, String value) {
        List<String> values = new ArrayList<>();
        if (filter.has(key) && filter.get(key).isJsonArray()) filter.getAsJsonArray(key).forEach(e -> values.add(e.getAsString()));
        return values.isEmpty() || values.contains(value);
    }

    static boolean salaryIn(String key, int min, int max) {
        int k = toInt(key);
        return k <= 0 || k >= SALARY_RANGES.length || (min <= SALARY_RANGES[k][1] && max >= SALARY_RANGES[k][0]);
    }

    private static boolean filter(Backend b, JsonObject job, JsonObject f) {
        JsonObject c = b.t("company").get(num(job, "companyId"));
        return (str(f, "cityCode").isEmpty() || str(f, "cityCode").equals(str(job, "cityCode")))
                && in(f, "educationList", str(job, "minEducation")) && in(f, "experienceRequires", str(job, "experienceRequire"))
                && in(f, "companySizeList", str(c, "companySize")) && in(f, "industryTypeIds", str(job, "industryTypeId"))
                && in(f, "professionIdList", str(job, "professionId"))
                && (num(f, "industryId") == 0 || num(f, "industryId") == num(job, "industryId"))
                && salaryIn(str(f, "salary"), num(job, "minSalary"), num(job, "maxSalary"));
    }

    static String salary(Backend b, JsonObject o) {
        if (num(o, "maxSalary") == 0 && num(o, "minSalary") == 0) return "面议";
        return num(o, "minSalary") + "-" + num(o, "maxSalary") + b.label("salaryUnit", str(o, "salaryUnit"));
    }

    static String displayName(JsonObject u) {
        return str(u, "nickName").isEmpty() ? str(u, "realName") : str(u, "nickName");
    }

    /** A job in the shape of PublishedJobResponse, HomeWorkItem and InteractiveJobResponse together. */
    static JsonObject view(Backend b, JsonObject job, JsonObject viewer) {
        JsonObject v = job.deepCopy();
        JsonObject c = b.t("company").get(num(job, "companyId"));
        JsonObject creator = b.t("user").get(num(job, "creatorId"));
        int id = num(job, "id");
        Predicate<JsonObject> onJob = a -> num(a, "postId") == id;
        return merge(v, obj("positionId", id, "companyName", str(c, "companyName"), "companySizeName", b.label("companySize", str(c, "companySize")),
                "introduction", str(c, "introduction"), "postTypeName", b.label("jobType", str(job, "postType")),
                "professionName", b.name("profession", num(job, "professionId")), "professionTypeName", b.name("professionType", num(job, "professionTypeId")),
                "industryName", b.name("industry", num(job, "industryId")), "experienceRequireName", b.label("experience", str(job, "experienceRequire")),
                "minEducationName", b.label("education", str(job, "minEducation")), "salaryUnitName", b.label("salaryUnit", str(job, "salaryUnit")),
                "payMethodName", b.label("payMethod", str(job, "payMethod")), "salary", salary(b, job),
                "provinceName", b.name("region", str(job, "provinceCode")), "cityName", b.name("region", str(job, "cityCode")),
                "areaName", b.name("region", str(job, "areaCode")), "creator", displayName(creator), "nickName", str(creator, "nickName"),
                "creatorPostName", str(creator, "postName"), "headImg", str(creator, "avatar"),
                "viewCnt", b.t("postAction").where(onJob.and(a -> str(a, "type").equals("2"))).size(),
                "resumeCnt", b.t("postAction").where(onJob.and(a -> str(a, "type").equals("3"))).size(),
                "chatCnt", b.t("postAction").where(onJob.and(a -> str(a, "type").equals("1"))).size(),
                "isStoreUp", act(b, "postAction", job, num(viewer, "userId"), "4")));
    }

    // ---------------------------------------------------------------- actions

    /** True when the seeker has an action of this type on the job (postAction) or résumé (resumeAction). */
    static boolean act(Backend b, String table, JsonObject on, int userId, String type) {
        String key = table.equals("postAction") ? "postId" : "resumeId";
        return b.t(table).first(a -> num(a, key) == num(on, "id") && num(a, "seekerId") == userId && str(a, "type").equals(type)) != null;
    }

    /** The job seeker an action on a job is about: the résumé's owner when the job's own company acts, else the actor. */
    private static int seeker(Backend b, Req r, JsonObject job) {
        JsonObject resume = b.t("resume").get(r.i("resumeId"));
        boolean employer = job != null && num(job, "companyId") != 0 && num(job, "companyId") == num(r.user, "companyId");
        return employer && resume != null ? num(resume, "userId") : r.uid();
    }

    private static Object postAction(Backend b, Req r) {
        JsonObject job = b.t("job").get(r.i("postId"));
        if (job == null) return fail(500, "职位不存在");
        int seeker = seeker(b, r, job);
        JsonObject a = b.t("postAction").first(x -> num(x, "postId") == num(job, "id") && num(x, "seekerId") == seeker && str(x, "type").equals(r.s("type")));
        if (a == null) a = b.t("postAction").add(obj("postId", num(job, "id"), "seekerId", seeker, "type", r.s("type")));
        merge(a, obj("actorId", r.uid(), "resumeId", r.i("resumeId"), "createTime", now()));
        if (r.s("type").equals("3")) Services.message(b, b.t("user").get(num(job, "creatorId")), "03", "3", "收到新简历",
                displayName(r.user) + "投递了" + b.name("profession", num(job, "professionId")), "5", null);
        return ok("操作成功");
    }

    private static Object cancelPostAction(Backend b, Req r) {
        JsonObject job = b.t("job").get(r.i("postId"));
        int seeker = seeker(b, r, job);
        b.t("postAction").rows.values().removeIf(x -> num(x, "postId") == r.i("postId") && num(x, "seekerId") == seeker && str(x, "type").equals(r.s("type")));
        return ok("操作成功");
    }

    private static Object resumeAction(Backend b, Req r) {
        JsonObject resume = b.t("resume").get(r.i("resumeId"));
        if (resume == null) return fail(500, "简历不存在");
        JsonObject a = b.t("resumeAction").first(x -> num(x, "resumeId") == r.i("resumeId") && num(x, "actorId") == r.uid() && str(x, "type").equals(r.s("type")));
        if (a == null) a = b.t("resumeAction").add(obj("resumeId", r.i("resumeId"), "seekerId", num(resume, "userId"), "actorId", r.uid(), "type", r.s("type")));
        a.addProperty("createTime", now());
        return ok("操作成功");
    }

    private static List<JsonObject> lookedAtMe(Backend b, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : b.t("resumeAction").where(x -> num(x, "seekerId") == num(me, "userId") && str(x, "type").equals("2"))) {
            JsonObject u = b.t("user").get(num(a, "actorId"));
            JsonObject c = b.t("company").get(num(u, "companyId"));
            out.add(obj("userId", num(a, "actorId"), "companyName", str(c, "companyName"), "companySizeName", b.label("companySize", str(c, "companySize")),
                    "jobName", displayName(u) + (str(u, "postName").isEmpty() ? "" : "·" + str(u, "postName")), "createTime", str(a, "createTime")));
        }
        return out;
    }

    private static JsonObject counts(Backend b, JsonObject u, String userType) {
        int id = num(u, "userId");
        Predicate<JsonObject> seeker = a -> num(a, "seekerId") == id, actor = a -> num(a, "actorId") == id;
        Predicate<JsonObject> mine = userType.equals("03") ? actor : seeker;
        return obj("chatCnt", b.t("postAction").where(mine.and(a -> str(a, "type").equals("1"))).size(),
                "lookMeCnt", b.t("resumeAction").where(seeker.and(a -> str(a, "type").equals("2"))).size(),
                "sendResumeCnt", b.t("postAction").where(mine.and(a -> str(a, "type").equals("3"))).size(),
                "storeUpPostCnt", b.t("postAction").where(mine.and(a -> str(a, "type").equals("4"))).size(),
                "storeUpServeCnt", b.t("serveAction").where(a -> num(a, "userId") == id && str(a, "type").equals("4") && str(a, "userType").equals(userType)).size(),
                "totalIntegral", Services.points(b, u),
                "myPostCnt", b.t("job").where(j -> num(j, "creatorId") == id).size());
    }

    // ---------------------------------------------------------------- résumés

    static JsonObject resume(Backend b, int userId) { return b.t("resume").first(x -> num(x, "userId") == userId); }

    /** A résumé in the shape of BriefOnlineResponse, or null. */
    private static JsonObject resumeView(Backend b, JsonObject resume) {
        if (resume == null) return null;
        int id = num(resume, "id");
        return merge(resume.deepCopy(), obj("provinceName", b.name("region", str(resume, "provinceCode")),
                "cityName", b.name("region", str(resume, "cityCode")), "areaName", b.name("region", str(resume, "areaCode")),
                "highEducationName", b.label("education", str(resume, "highEducation")),
                "resumeExpectList", array(b.t("expect").where(e -> num(e, "resumeId") == id)),
                "resumeWorkList", array(b.t("work").where(e -> num(e, "resumeId") == id)),
                "resumeEducationList", array(b.t("edu").where(e -> num(e, "resumeId") == id))));
    }

    private static Object addResume(Backend b, Req r) {
        JsonObject resume = resume(b, r.uid());
        if (resume == null) {
            resume = b.t("resume").add(obj("userId", r.uid(), "createTime", now()));
            Services.point(b, r.user, "完善在线简历", "resume");
        }
        merge(resume, r.body(), "id", "userId", "expectId", "resumeEducationReqDto", "resumeWorkReqDto");
        int id = num(resume, "id");
        JsonObject expect = b.t("expect").get(r.i("expectId"));
        if (expect != null && num(expect, "userId") == r.uid()) expect.addProperty("resumeId", id);
        JsonObject edu = r.body().getAsJsonObject("resumeEducationReqDto"), work = r.body().getAsJsonObject("resumeWorkReqDto");
        if (edu != null && !str(edu, "schoolName").isEmpty())
            b.t("edu").add(part(b, merge(obj("resumeId", id, "userId", r.uid()), edu, "id", "resumeId", "userId"), "edu"));
        if (work != null && !str(work, "companyName").isEmpty())
            b.t("work").add(part(b, merge(obj("resumeId", id, "userId", r.uid()), work, "id", "resumeId", "userId"), "work"));
        return ok("简历创建成功");
    }

    private static Object editResume(Backend b, Req r, String... keys) {
        JsonObject resume = resume(b, r.uid());
        if (resume == null) return fail(500, "请先创建在线简历");
        for (String k : keys) if (r.body().has(k)) resume.add(k, r.body().get(k));
        return ok("保存成功");
    }

    /** The row of this table with this id when it is the caller's, else null. */
    private static JsonObject mine(Backend b, String table, Req r, int id) {
        JsonObject x = b.t(table).get(id);
        return x != null && num(x, "userId") == r.uid() ? x : null;
    }

    /** PUT of an expectation, work or education record of the caller's, by the id in the body. */
    private static Object edit(Backend b, Req r, String table, String missing) {
        JsonObject x = mine(b, table, r, r.i("id"));
        if (x == null) return fail(500, missing);
        return table.equals("expect") ? saveExpect(b, r, x) : savePart(b, r, table, x);
    }

    private static Object deleteMine(Backend b, String table, Req r) {
        return mine(b, table, r, r.pi(0)) == null ? fail(500, "记录不存在") : deleted(b.t(table), r.pi(0));
    }

    private static Object saveExpect(Backend b, Req r, JsonObject e) {
        merge(e, r.body(), "id", "userId");
        String[] industries = str(e, "industryIds").isEmpty() ? new String[0] : str(e, "industryIds").split(",");
        List<String> names = new ArrayList<>();
        for (String i : industries) names.add(b.name("industry", i.trim()));
        merge(e, obj("userId", r.uid(), "cityName", b.name("region", str(e, "cityCode")), "provinceName", b.name("region", str(e, "provinceCode")),
                "professionName", b.name("profession", num(e, "professionId")), "industryNames", String.join(",", names),
                "salaryUnitName", b.label("salaryUnit", str(e, "salaryUnit")), "salary", salary(b, e),
                "expectTypeName", b.label("jobType", str(e, "expectType"))));
        if (!e.has("id")) b.t("expect").add(e);
        return ok("保存成功");
    }

    private static Object bindExpect(Backend b, Req r, int resumeId) {
        JsonObject e = mine(b, "expect", r, r.i("expectId"));
        if (e == null) return fail(500, "求职期望不存在");
        e.addProperty("resumeId", resumeId);
        return ok("操作成功");
    }

    /** Fills the names of a work or education record from its codes. */
    private static JsonObject part(Backend b, JsonObject p, String kind) {
        if (kind.equals("edu")) return merge(p, obj("educationName", b.label("education", str(p, "education")),
                "majorName", str(p, "majorName").isEmpty() ? b.name("major", num(p, "majorId")) : str(p, "majorName"), "status", "1"));
        return merge(p, obj("professionName", b.name("profession", num(p, "professionId")),
                "professionTypeName", b.name("professionType", num(p, "professionTypeId")),
                "industryName", b.name("industry", num(p, "industryId")), "industryTypeName", b.name("industryType", num(p, "industryTypeId")), "status", "1"));
    }

    private static Object savePart(Backend b, Req r, String kind, JsonObject p) {
        JsonObject resume = resume(b, r.uid());
        if (resume == null) return fail(500, "请先创建在线简历");
        merge(p, r.body(), "id", "userId", "resumeId");
        part(b, merge(p, obj("userId", r.uid(), "resumeId", num(resume, "id"))), kind);
        if (!p.has("id")) b.t(kind).add(p);
        return ok("保存成功");
    }

    private static Object addFile(Backend b, Req r) {
        if (r.s("fileUrl").isEmpty()) return fail(500, "请先上传简历文件");
        b.t("briefFile").add(merge(merge(new JsonObject(), r.body(), "id"), obj("userId", r.uid(), "updateTime", now())));
        return ok("上传成功");
    }

    // ---------------------------------------------------------------- talents

    private static int age(String birthDate) {
        return birthDate.length() < 4 ? 0 : java.time.Year.now().getValue() - toInt(birthDate.substring(0, 4));
    }

    /** A résumé as a talent card (HomePersonItem), or null when it does not pass the filter. */
    private static JsonObject talent(Backend b, JsonObject resume, JsonObject f) {
        int id = num(resume, "id");
        List<JsonObject> expects = b.t("expect").where(e -> num(e, "resumeId") == id);
        List<JsonObject> works = b.t("work").where(e -> num(e, "resumeId") == id);
        List<JsonObject> edus = b.t("edu").where(e -> num(e, "resumeId") == id);
        JsonObject expect = expects.isEmpty() ? new JsonObject() : expects.get(0), work = works.isEmpty() ? new JsonObject() : works.get(works.size() - 1);
        boolean pass = (str(f, "cityCode").isEmpty() || expects.stream().anyMatch(e -> str(e, "cityCode").equals(str(f, "cityCode"))))
                && (num(f, "professionId") == 0 || expects.stream().anyMatch(e -> num(e, "professionId") == num(f, "professionId")))
                && (str(f, "sex").isEmpty() || str(f, "sex").equals(str(resume, "sex")))
                && (str(f, "age").isEmpty() || (age(str(resume, "birthDate")) < 35) == (num(f, "age") == 0))
                && in(f, "experienceRequireList", str(resume, "experienceRequire")) && in(f, "educationList", str(resume, "highEducation"))
                && in(f, "jobSeekStatusList", str(resume, "jobSeekStatus"))
                && (!f.has("majorIds") || f.get("majorIds").isJsonNull() || edus.stream().anyMatch(e -> in(f, "majorIds", str(e, "majorId"))))
                && salaryIn(str(f, "salary"), num(expect, "minSalary"), num(expect, "maxSalary"))
                && (str(f, "searchKey").isEmpty() || (str(resume, "name") + str(expect, "professionName") + str(resume, "advantage")).contains(str(f, "searchKey")));
        if (!pass) return null;
        int year = toInt(str(resume, "jobDate").length() < 4 ? "" : str(resume, "jobDate").substring(0, 4));
        return obj("id", id, "userId", num(resume, "userId"), "name", str(resume, "name"), "headImg", str(resume, "headImg"),
                "workYear", year == 0 ? 0 : java.time.Year.now().getValue() - year, "exceptSalary", str(expect, "salary"),
                "highEducationName", b.label("education", str(resume, "highEducation")), "companyName", str(work, "companyName"),
                "professionName", str(expect, "professionName").isEmpty() ? str(work, "professionName") : str(expect, "professionName"),
                "advantage", str(resume, "advantage"), "label", str(work, "careerAdvantages"));
    }

    private static Object talents(Backend b, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject resume : b.t("resume").rows.values()) {
            JsonObject t = num(resume, "userId") == r.uid() ? null : talent(b, resume, r.body());
            if (t != null) out.add(t);
        }
        return page(out, r);
    }
}
