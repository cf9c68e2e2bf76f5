// Stands in for the app's own backend server (the paths of com.galrovex.hwkj.net.ApiService under
// "video/..."), which can't be had. It runs on 127.0.0.1 with an ephemeral port, keeps its state in
// memory, is seeded from stubs/server/data.json, and computes each answer from that state and the
// request. AI text, voice, mixing and de-duplication are not done: those tasks only move along, as
// their time passes ("taskSeconds") and on each progress poll.
// Answers are the envelope {status, code, message, data}; lists are {rows, total, pageNo, pageSize,
// pages}. The login token is read from the "token" header (or "Authorization", "Bearer " optional).
// Also serves files: GET /files/<name> (stored upload, else a generated PNG or a few bytes), and
// PUT /<any path> stores the body (OSS uploads), served again by GET of the same path. Only code among the tests calls the helpers
// (smsCode, markPaid, loginToken, nextDay, ...).
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.random.Random

class BackendStub private constructor(dataFile: File) {

    class Fail(val code: Int, message: String) : Exception(message)

    class User(val id: String, var mobile: String, val code: String, val createTime: Long) {
        var nickname = "用户" + mobile.takeLast(4)
        var avatar = ""
        var memberType = 1
        var vipLv = 0
        var vipEnd = 0L // seconds; -1 is for life
        var pid = "0"
        var bindPidTime = 0L
        val openIds = mutableMapOf<String, String>() // login type ("3" WeChat, "6" Douyin) -> openid
        val auths = mutableMapOf<String, Long>() // platform ("6" Douyin, "7" Kuaishou) -> expiry, ms
        val banks = linkedMapOf<String, MutableMap<String, Any>>() // memberbankType -> AuthEntity
        var videoCut = JsonObject()
        val vip get() = vipLv > 0 && (vipEnd == -1L || vipEnd > nowSec())
    }

    // Fields as in VipBuyLogEntity; memberId and mealId are kept for the partner lists.
    class Order(val id: String, val memberId: String, val mealId: String, val itemName: String, val orderAmount: String) {
        val orderId = "O$id"
        val paySn = "PS" + System.currentTimeMillis() + id
        val createTime = nowSec()
        var orderStatus = 0
        var payTime = 0L
        var endTime = 0L
        var paymentName = ""
        var vipStatus = 0
    }

    // Fields as in CreateVideoRecordEntity.
    class Task(val id: String, @Transient val memberId: String, @Transient val bgmId: String) {
        val createTime = nowSec()
        var progress = 0
        var status = 0
        var name = ""
        var title = ""
        var titleText = ""
        var mainImg = ""
        var productId = ""
        var storeUri = ""
        var vid = ""
        var duration = ""
        var detailUrl = ""
        var endTime = ""
    }

    // Fields as in VideoFlowEntity.
    class Flow(val id: Int, @Transient val memberId: String, val videoUrl: String, val coverUrl: String) {
        val createTime = System.currentTimeMillis()
        val productName = "去重任务$id"
        var status = 0
        var processStatus = 0
        var processProgress = "0"
        var videoUrlNew = ""
        var duration = "0"
    }

    // Fields as in WalletProfitEntity.
    class Income(val memberId: String, val orderMemberId: String, val orderId: String, val orderAmount: String,
                 val incomeType: Int, val incomeMoney: String) {
        val title = if (incomeType == 1) "2" else "3"
        val createTime = nowSec()
        val settlementDesc = if (incomeType == 1) "邀请好友VIP奖励" else "下级佣金"
        val orderStatus = 1
        val settlementStatus = 1
        val settlementTime = createTime
    }

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"
    private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    val data: JsonObject = JsonParser.parseString(dataFile.readText().replace("{base}", url)).asJsonObject
    private val products get() = data["products"].asJsonArray.map { it.asJsonObject } // read each time: tests may add products
    private val extras = data["extras"].asJsonArray.map { it.asJsonObject }

    val users = mutableListOf<User>()
    val orders = mutableListOf<Order>()
    val tasks = mutableListOf<Task>()
    val flows = mutableListOf<Flow>()
    val incomes = mutableListOf<Income>()
    val withdrawals = mutableListOf<MutableMap<String, Any>>()
    val feedbacks = mutableListOf<JsonObject>()
    val cooperations = mutableListOf<JsonObject>()
    val operateLogs = mutableListOf<JsonObject>()
    val calls = mutableListOf<String>()
    private val tokens = mutableMapOf<String, String>() // token -> user id
    private val codes = mutableMapOf<String, String>() // phone -> last SMS code
    private val pendingOpenIds = mutableSetOf<String>() // Douyin openids from an accepted auth code
    private val used = mutableMapOf<String, Int>() // "userId|type|day" -> uses
    private val files = mutableMapOf<String, ByteArray>()
    private var dayOffset = 0L
    private var seq = 100

    init {
        data["help"].asJsonArray.forEach { h ->
            h.asJsonObject["param1"]?.takeIf { it.isJsonArray }?.let { h.asJsonObject.addProperty("param1", it.toString()) }
        }
        data["users"].asJsonArray.forEach { u ->
            val o = u.asJsonObject
            addUser(o.s("mobile"), o.s("code")).apply { nickname = o.s("nickname"); memberType = o["memberType"].asInt }
        }
        server.createContext("/") { ex -> synchronized(this) { serve(ex) } }
    }

    companion object {
        fun start(dataFile: File = File(System.getProperty("backend.data", "stubs/server/data.json"))) =
            BackendStub(dataFile).apply { server.start() }
        fun nowSec() = System.currentTimeMillis() / 1000
    }

    fun stop() = server.stop(0)

    // ---- helpers for tests ----
    @Synchronized fun smsCode(phone: String): String? = codes[phone]
    @Synchronized fun user(phone: String): User? = users.find { it.mobile == phone }
    @Synchronized fun loginToken(phone: String): String = issueToken(user(phone) ?: addUser(phone))
    @Synchronized fun setConfig(code: String, value: String) =
        data["configs"].asJsonObject.add(code, JsonObject().apply { addProperty("value", value) })
    @Synchronized fun nextDay() { dayOffset++ }
    @Synchronized fun usesLeft(phone: String, type: String): Int = left(user(phone)!!, type)

    /** Marks an order paid and grants its VIP, as the payment platform's notice would. */
    @Synchronized fun markPaid(paySn: String): Boolean {
        val o = orders.find { it.paySn == paySn && it.orderStatus == 0 } ?: return false
        val u = users.find { it.id == o.memberId } ?: return false
        val meal = data["meals"].asJsonArray.map { it.asJsonObject }.first { it.s("id") == o.mealId }
        val days = meal["days"].asLong
        u.vipLv = maxOf(u.vipLv, meal["vipLv"].asInt)
        u.vipEnd = if (days == 0L || u.vipEnd == -1L) -1L else maxOf(u.vipEnd, nowSec()) + days * 86400
        o.orderStatus = 1
        o.payTime = nowSec()
        o.endTime = u.vipEnd
        if (o.paymentName.isEmpty()) o.paymentName = data["payments"].asJsonArray[0].asJsonObject.s("paymentName")
        var up = users.find { it.id == u.pid }
        for (level in 1..2) {
            val p = up ?: break
            val rate = data["commission"].asJsonObject[level.toString()].asDouble
            incomes.add(Income(p.id, u.id, o.orderId, o.orderAmount, level, money(o.orderAmount.toDouble() * rate)))
            up = users.find { it.id == p.pid }
        }
        return true
    }

    // ---- request handling ----
    private inner class Req(ex: HttpExchange) {
        val path: String = ex.requestURI.path.trimStart('/')
        private val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        val body: JsonObject = ex.requestBody.readBytes().toString(Charsets.UTF_8).let { text ->
            runCatching { JsonParser.parseString(text).asJsonObject }.getOrElse { JsonObject() }
        }
        private val token = ex.requestHeaders.getFirst("token")
            ?: ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

        fun p(vararg names: String): String = names.firstNotNullOfOrNull { n ->
            query[n] ?: body[n]?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        }?.takeIf { it != "null" } ?: ""

        fun user(): User = tokens[token]?.let { id -> users.find { it.id == id } } ?: throw Fail(401, "请先登录")
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun serve(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trimStart('/')
            calls.add(path)
            when {
                ex.requestMethod == "PUT" -> {
                    files[path.substringAfterLast('/')] = ex.requestBody.readBytes()
                    // The ETag here is the lower-case MD5 of the upload's path. Aliyun OSS gives a
                    // simple PUT upload an ETag that is the upper-case MD5 of the uploaded
                    // content, so the two never match for the same bytes.
                    ex.responseHeaders.add("ETag", "\"" + md5(path) + "\"")
                    send(ex, 200, "", "text/plain")
                }
                path.startsWith("files/") -> serveFile(ex, path.removePrefix("files/"))
                path.substringAfterLast('/') in files -> serveFile(ex, path.substringAfterLast('/')) // an OSS upload's URL
                path.startsWith("video/") -> {
                    val r = Req(ex)
                    val handler = routes[path.removePrefix("video/")]
                    val answer = try {
                        if (handler == null) envelope(false, 404, "接口不存在", null)
                        else envelope(true, 200, "操作成功", handler(r))
                    } catch (e: Exception) {
                        envelope(false, (e as? Fail)?.code ?: 500, e.message ?: "", null)
                    }
                    // No login answers HTTP 401 too: the app's ResponseInterceptor logs out on it.
                    send(ex, if (answer["code"] == 401) 401 else 200, gson.toJson(answer), "application/json;charset=utf-8")
                }
                else -> send(ex, 200, "<html><body>$path</body></html>", "text/html;charset=utf-8")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            runCatching { send(ex, 500, "", "text/plain") }
        }
    }

    private fun envelope(status: Boolean, code: Int, message: String, data: Any?) =
        mapOf("status" to status, "code" to code, "message" to message, "data" to data)

    private fun send(ex: HttpExchange, status: Int, text: String, type: String) = send(ex, status, text.toByteArray(), type)

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun serveFile(ex: HttpExchange, name: String) {
        files[name]?.let { return send(ex, 200, it, "application/octet-stream") }
        if (name.endsWith(".png")) {
            val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
            img.createGraphics().apply { color = Color(name.hashCode() or 0x404040); fillRect(0, 0, 16, 16); dispose() }
            val out = ByteArrayOutputStream()
            ImageIO.write(img, "png", out)
            return send(ex, 200, out.toByteArray(), "image/png")
        }
        // An ISO media "ftyp" box: enough for a file that is only stored and handed on.
        val bytes = byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isommp41".toByteArray()
        send(ex, 200, bytes, if (name.endsWith(".mp3")) "audio/mpeg" else "video/mp4")
    }

    // ---- state rules ----
    private fun addUser(mobile: String, code: String = "U" + (++seq)): User =
        User((++seq).toString(), mobile, code, nowSec()).also {
            it.videoCut = data["videoCut"].deepCopy().asJsonObject
            users.add(it)
        }

    private fun issueToken(u: User) = UUID.randomUUID().toString().also { tokens[it] = u.id }

    private fun loginEntity(u: User?, isNewUser: Int = 0, openId: String = "", nickname: String = "", avatar: String = "") = mapOf(
        "token" to (u?.let { issueToken(it) } ?: ""), "isNewUser" to isNewUser, "openId" to openId,
        "nickname" to (u?.nickname ?: nickname), "avatar" to (u?.avatar ?: avatar))

    private fun checkCode(phone: String, code: String, consume: Boolean = true) {
        if (phone.isEmpty() || code.isEmpty() || codes[phone] != code) throw Fail(500, "验证码错误")
        if (consume) codes.remove(phone)
    }

    private fun checkAuthCode(code: String) {
        if (!code.startsWith("auth-code-")) throw Fail(500, "授权失败")
    }

    private fun day(): LocalDate = LocalDate.now().plusDays(dayOffset)
    private fun dayOf(sec: Long): LocalDate = Instant.ofEpochSecond(sec).atZone(ZoneId.systemDefault()).toLocalDate()
    private fun dateArg(s: String): LocalDate? = runCatching { LocalDate.parse(s.take(10)) }.getOrNull()
    private fun inRange(sec: Long, start: String, end: String) =
        dateArg(start)?.let { !dayOf(sec).isBefore(it) } != false && dateArg(end)?.let { !dayOf(sec).isAfter(it) } != false

    private fun limit(u: User, type: String) =
        data["quotas"].asJsonObject[if (u.vip) "vip" else "free"].asJsonObject[type]?.asInt ?: 0

    private fun left(u: User, type: String) = limit(u, type) - (used["${u.id}|$type|${day()}"] ?: 0)

    /** Uses left today; a non-VIP with none left is sent to buy VIP (code 7). */
    private fun gate(u: User, type: String): Int {
        val n = left(u, type)
        if (!u.vip && n <= 0) throw Fail(7, "开通会员即可使用该功能")
        return n
    }

    private fun consume(u: User, type: String) {
        if (gate(u, type) <= 0) throw Fail(500, "今日次数已达上限")
        used.merge("${u.id}|$type|${day()}", 1, Int::plus)
    }

    /** How far a task has come by its time alone: data's "taskSeconds" from its start to the end, polled or not. */
    private fun byTime(started: Long) =
        ((System.currentTimeMillis() - started) * 100 / maxOf(1L, data["taskSeconds"].asLong * 1000)).coerceAtMost(100).toInt()

    /** Moves a making task on by [step] (a progress poll) or as its time passes; at 100 its video is there. */
    private fun advance(t: Task, step: Int): Task {
        if (t.status != 0) return t
        t.progress = minOf(100, maxOf(t.progress + step, byTime(t.createTime * 1000)))
        if (t.progress == 100) {
            t.status = 1; t.vid = "vid-${t.id}"; t.storeUri = "${url}files/${t.id}.mp4"; t.endTime = nowSec().toString()
        }
        return t
    }

    private fun page(r: Req, all: List<Any>): Map<String, Any> {
        val no = r.p("pageNo").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = r.p("pageSize").toIntOrNull()?.coerceAtLeast(1) ?: 10
        return mapOf("rows" to all.drop((no - 1) * size).take(size), "total" to all.size, "pageNo" to no,
            "pageSize" to size, "pages" to (all.size + size - 1) / size)
    }

    private fun product(id: String) = products.find { it.s("id") == id } ?: throw Fail(500, "商品不存在")

    private fun productJson(p: JsonObject, detail: Boolean): JsonObject = p.deepCopy().apply {
        val id = p.s("id")
        addProperty("cover", "${url}files/product-$id.png")
        addProperty("mainImg", "${url}files/product-$id.png")
        addProperty("shopIcon", "${url}files/shop-${p.s("shopName").hashCode()}.png")
        addProperty("productUrl", "${url}product/$id")
        addProperty("detailUrl", "${url}product/$id")
        addProperty("gain", money(p.s("price").toDouble() * p.s("activityCosRatio").toDouble() / 100))
        addProperty("usedNum", tasks.count { it.productId == id }.toString())
        if (detail) {
            add("imageList", gson.toJsonTree((1..3).map { "${url}files/product-$id-$it.png" }))
            add("detailImageList", gson.toJsonTree((1..2).map { "${url}files/product-$id-detail-$it.png" }))
            add("extraList", JsonArray().apply { extras.forEach { add(it) } })
        }
    }

    private fun lensItem(l: JsonObject): Map<String, Any> = mapOf("id" to l.s("id"), "productLensTypeId" to l.s("typeId"),
        "mediaType" to "video", "mediaUrl" to "${url}files/lens-${l.s("id")}.mp4", "vid" to "v${l.s("id")}",
        "storeUri" to "${url}files/lens-${l.s("id")}.mp4", "posterUri" to "${url}files/lens-${l.s("id")}.png",
        "lensDuration" to l.s("duration"), "usedNum" to 0)

    private fun lenses(productId: String) = data["lenses"].asJsonArray.map { it.asJsonObject }.filter { it.s("productId") == productId }

    private fun userJson(u: User): Map<String, Any> {
        val parent = users.find { it.id == u.pid }
        return mapOf("id" to u.id, "mobile" to u.mobile, "nickname" to u.nickname, "username" to u.mobile, "avatar" to u.avatar,
            "memberType" to u.memberType, "vipLv" to (if (u.vip) u.vipLv else 0), "createTime" to u.createTime,
            "vipEndTimeStr" to when { !u.vip -> ""; u.vipEnd == -1L -> "终身"; else -> dayOf(u.vipEnd).toString() },
            "invitationUrl" to "${url}invite?code=${u.code}", "code" to u.code, "pid" to u.pid, "bindPidTime" to u.bindPidTime,
            "parentAvatar" to (parent?.avatar ?: ""), "parentCode" to (parent?.code ?: ""),
            "parentMobile" to (parent?.mobile ?: ""), "parentNickname" to (parent?.nickname ?: ""),
            "partnerId" to (partner(u)?.id ?: ""), "partnerName" to (partner(u)?.nickname ?: ""))
    }

    /** The nearest superior who is a partner (member type 2). */
    private fun partner(u: User): User? = generateSequence(users.find { it.id == u.pid }) { p -> users.find { it.id == p.pid } }
        .take(users.size).find { it.memberType == 2 }

    private fun needRole(u: User, vararg types: Int) {
        if (u.memberType !in types) throw Fail(500, "无权限")
    }

    private fun downline(u: User): List<User> =
        users.filter { it.pid == u.id }.let { d -> d + d.flatMap { c -> users.filter { it.pid == c.id } } }

    private fun paid(u: User) = orders.any { it.memberId == u.id && it.orderStatus == 1 }

    private fun fans(r: Req, u: User): List<User> {
        val pid = r.p("pid").ifEmpty { u.id }
        val days = r.p("days").toLongOrNull() ?: 0
        return users.filter { it.pid == pid && inRange(it.createTime, r.p("startTime"), r.p("endTime")) }
            .filter { days <= 0 || !dayOf(it.createTime).isBefore(day().minusDays(days - 1)) }
            .filter { r.p("isBuy") != "1" || paid(it) }
    }

    private fun orderJson(o: Order): Map<String, Any> {
        val buyer = users.find { it.id == o.memberId }
        val parent = users.find { it.id == buyer?.pid }
        return mapOf("orderId" to o.orderId, "paySn" to o.paySn, "vipMealId" to o.mealId, "itemName" to o.itemName,
            "orderAmount" to o.orderAmount, "orderStatus" to o.orderStatus, "createTime" to o.createTime, "payTime" to o.payTime,
            "mobile" to (buyer?.mobile ?: ""), "nickname" to (buyer?.nickname ?: ""), "parentMobile" to (parent?.mobile ?: ""))
    }

    private fun partnerOrders(r: Req): List<Order> {
        val u = r.user()
        needRole(u, 2, 4)
        val ids = downline(u).map { it.id }.toSet()
        return orders.filter { it.memberId in ids && inRange(it.createTime, r.p("startTime"), r.p("endTime")) }.filter { o ->
            val j = orderJson(o)
            listOf("mobile", "parentMobile", "orderStatus", "vipMealId").all { k -> r.p(k).isEmpty() || j[k].toString() == r.p(k) }
        }
    }

    private fun balance(u: User) = incomes.filter { it.memberId == u.id }.sumOf { it.incomeMoney.toDouble() } -
        withdrawals.filter { it["memberId"] == u.id }.sumOf { (it["amount"] as String).toDouble() }

    private fun authState(u: User, platform: String) = mapOf(
        "authStatus" to when { u.auths[platform] == null -> 0; u.auths[platform]!! > System.currentTimeMillis() -> 1; else -> 2 },
        "avatar" to u.avatar, "nickname" to u.nickname, "expiresin" to (u.auths[platform] ?: 0L))

    // ---- the ApiService paths, less the leading "video/" ----
    private val routes: Map<String, (Req) -> Any?> = mapOf(
        "index/getSysConfig" to { r ->
            val code = r.p("code")
            (data["configs"].asJsonObject[code]?.deepCopy()?.asJsonObject ?: JsonObject().apply { addProperty("value", "") })
                .apply { addProperty("code", code) }
        },
        "index/getAdActive" to { _ -> emptyMap<String, Any>() },
        "index/getNoviceHelpList" to { r -> data["help"].asJsonArray.filter { it.asJsonObject.s("group") == r.p("code") } },
        "index/getNoviceHelp" to { r ->
            data["help"].asJsonArray.find { it.asJsonObject.s("code") == r.p("code") } ?: throw Fail(500, "内容不存在")
        },
        "version/getVersionList" to { r ->
            val v = data["version"].deepCopy().asJsonObject
            v.apply { addProperty("isUpdate", if (v["versionCode"].asInt > (r.p("versionCode").toIntOrNull() ?: 0)) 1 else 0) }
        },

        // ---- login and account ----
        "sms/getMobileCode" to { r ->
            val phone = r.p("phone", "mobile")
            if (!Regex("1\\d{10}").matches(phone)) throw Fail(500, "请输入正确的手机号")
            codes[phone] = Random.nextInt(100000, 1000000).toString()
            null
        },
        "sms/checkPhoneCode" to { r -> checkCode(r.p("phone"), r.p("code"), consume = false); null },
        "index/login" to { r ->
            val phone = r.p("phone", "mobile")
            checkCode(phone, r.p("code", "mobileCode"))
            loginEntity(user(phone) ?: addUser(phone))
        },
        "index/getThirdPartyLogin" to { r ->
            val type = r.p("type").ifEmpty { "3" }
            val openId = r.p("openid", "openId")
            if (type == "6") { if (openId !in pendingOpenIds && users.none { it.openIds["6"] == openId }) throw Fail(500, "授权失败") }
            else checkAuthCode(r.p("accessToken", "accesstoken"))
            if (openId.isEmpty()) throw Fail(500, "授权失败")
            val phone = r.p("phone", "mobile")
            val linked = users.find { it.openIds[type] == openId }
            when {
                linked != null -> loginEntity(linked)
                phone.isEmpty() -> loginEntity(null, 1, openId, r.p("name", "nickname"), r.p("avatar", "iconurl"))
                else -> {
                    checkCode(phone, r.p("code", "mobileCode"))
                    val u = user(phone) ?: addUser(phone).apply {
                        nickname = r.p("name", "nickname").ifEmpty { nickname }
                        avatar = r.p("avatar", "iconurl")
                    }
                    u.openIds[type] = openId
                    pendingOpenIds.remove(openId)
                    loginEntity(u)
                }
            }
        },
        "index/saveDouyinLogin" to { r ->
            val code = r.p("code", "authCode")
            checkAuthCode(code)
            val openId = "dy-" + code.removePrefix("auth-code-")
            users.find { it.openIds["6"] == openId }?.let { loginEntity(it) }
                ?: loginEntity(null, 1, openId.also { pendingOpenIds.add(it) }, "抖音用户", "${url}files/douyin-avatar.png")
        },
        "member/getDetail" to { r -> userJson(r.user()) },
        "member/checkVip" to { r -> r.user().vip },
        "member/updateMember" to { r ->
            val u = r.user()
            when (r.p("field")) {
                "nickname" -> u.nickname = r.p("value").ifBlank { throw Fail(500, "昵称不能为空") }
                "avatar" -> u.avatar = r.p("value")
                else -> throw Fail(500, "不支持的字段")
            }
            null
        },
        "member/updateMobile" to { r ->
            val u = r.user()
            val phone = r.p("phone", "mobile")
            if (users.any { it.mobile == phone && it !== u }) throw Fail(500, "该手机号已被绑定")
            checkCode(phone, r.p("code"))
            if (u.mobile.isNotEmpty()) checkCode(u.mobile, r.p("oldCode"))
            u.mobile = phone
            null
        },
        "member/unsubscribe" to { r ->
            val u = r.user()
            checkCode(u.mobile, r.p("mobileCode", "code"))
            users.remove(u)
            tokens.values.removeAll { it == u.id }
            null
        },
        "member/addParentCode" to { r ->
            val u = r.user()
            if (u.pid != "0") throw Fail(500, "已绑定上级")
            val p = users.find { it.code.equals(r.p("code", "parentCode", "pcode", "invitationCode"), true) && it !== u }
                ?: throw Fail(500, "邀请码不存在")
            u.pid = p.id
            u.bindPidTime = nowSec()
            null
        },
        "member/getDetailByMobile" to { r ->
            needRole(r.user(), 3)
            userJson(user(r.p("mobile")) ?: throw Fail(500, "用户不存在"))
        },
        "member/upddatePid" to { r ->
            needRole(r.user(), 3)
            val target = user(r.p("mobile")) ?: throw Fail(500, "用户不存在")
            val p = users.find { it.code.equals(r.p("pcode"), true) && it !== target } ?: throw Fail(500, "邀请码不存在")
            target.pid = p.id
            target.bindPidTime = nowSec()
            null
        },
        "member/getListByRegisterDate" to { r ->
            val u = r.user()
            needRole(u, 2)
            downline(u).filter { inRange(it.createTime, r.p("startTime"), r.p("endTime")) }.map { userJson(it) }
        },
        "member/getFansList" to { r -> page(r, fans(r, r.user()).map { userJson(it) }) },
        "member/getFansCount" to { r ->
            val all = fans(r, r.user())
            mapOf("total" to all.size, "today" to all.count { dayOf(it.createTime) == day() }, "buyTotal" to all.count { paid(it) })
        },

        // ---- third-party accounts ----
        "member/getTiktokCheckUserAuth" to { r -> authState(r.user(), "6") },
        "member/getKusishouCheckUserAuth" to { r -> authState(r.user(), "7") },
        "member/tiktokAuthCodeConversion" to { r ->
            checkAuthCode(r.p("code")); r.user().auths["6"] = System.currentTimeMillis() + 30 * 86400_000L; null
        },
        "member/kuaishouAuthCodeConversion" to { r ->
            checkAuthCode(r.p("code")); r.user().auths["7"] = System.currentTimeMillis() + 30 * 86400_000L; null
        },
        "member/unbindAuth" to { r -> r.user().auths.remove(r.p("platform")) ?: throw Fail(500, "未授权"); null },
        "wallet/getMemberbankList" to { r -> r.user().banks.values.toList() },
        "wallet/saveMemberbank" to { r ->
            val u = r.user()
            val type = r.p("memberbankType")
            if (type.isEmpty() || r.p("memberbankNo").isEmpty()) throw Fail(500, "账户信息不完整")
            u.banks[type] = mutableMapOf("memberbankType" to type.toInt(), "memberbankId" to ++seq,
                "memberbankNo" to r.p("memberbankNo"), "memberbankName" to r.p("memberbankName"),
                "memberbankTruename" to r.p("memberbankTruename"), "memberNickname" to r.p("memberNickname"),
                "memberAvatar" to r.p("memberAvatar"), "createtime" to nowSec())
            null
        },
        "wallet/relieveMemberbank" to { r -> r.user().banks.remove(r.p("memberbankType")) ?: throw Fail(500, "未绑定"); null },

        // ---- products and materials ----
        "productType/getPageList" to { _ -> data["productTypes"] },
        "productInfo/getPageList" to { r ->
            val name = r.p("name")
            val type = r.p("productTypeId")
            var list = products.filter { name.isEmpty() || it.s("name").contains(name) || it.s("title").contains(name) }
                .filter { type.isEmpty() || type == "0" || it.s("productTypeId") == type }
            list = when (r.p("queryType")) {
                "4" -> list.filter { it["isUpToDate"].asInt == 1 }.sortedByDescending { it.s("publishTime") }
                "5" -> list.sortedByDescending { it["sales"].asInt }
                else -> list
            }
            // a sort button's column (1 sales, 2 commission, 3 publish time) and order (1 ascending, 2 descending)
            val by = when (r.p("orderBy")) {
                "1" -> compareBy<JsonObject> { it["sales"].asInt }
                "2" -> compareBy { it.s("activityCosRatio").toDoubleOrNull() ?: 0.0 }
                "3" -> compareBy { it.s("publishTime") }
                else -> null
            }
            if (by != null) list = list.sortedWith(if (r.p("orderByType") == "2") by.reversed() else by)
            page(r, list.map { productJson(it, false) })
        },
        "productInfo/getDetail" to { r -> productJson(product(r.p("id")), true) },
        "productLensType/getPageList" to { r ->
            val ls = lenses(product(r.p("productId")).s("id"))
            page(r, data["lensTypes"].asJsonArray.map { it.asJsonObject }.mapNotNull { t ->
                val items = ls.filter { it.s("typeId") == t.s("id") }.map { lensItem(it) }
                if (items.isEmpty()) null
                else mapOf("id" to t.s("id"), "productId" to r.p("productId"), "title" to t.s("title"), "linsList" to items)
            })
        },
        "productLens/vod/getVideo" to { r ->
            lenses(product(r.p("productId")).s("id")).shuffled().take(data["changeVideoCount"].asInt).map { lensItem(it) }
        },
        "productLens/vod/getExtra" to { r ->
            // Titles (type 4) and scripts (type 5) are put together from the product's own fields.
            val p = product(r.p("productId"))
            val texts = if (r.p("type") == "4")
                listOf("${p.s("name")}｜${p.s("sellPoint")}", p.s("title"), "${p.s("name")}到手只要${p.s("price")}元")
            else listOf("${p.s("title")}，${p.s("sellPoint")}，原价${p.s("originPrice")}元，现在只要${p.s("price")}元。",
                "${p.s("shopName")}的${p.s("name")}，${p.s("sellPoint")}，已售${p.s("sales")}件。")
            texts.mapIndexed { i, t -> mapOf("id" to "t${r.p("type")}-${p.s("id")}-$i", "name" to t, "type" to r.p("type").toIntOrNull()) }
        },
        "productLens/getVideoAndAudio" to { r ->
            gate(r.user(), "oneClickSlicing")
            val p = product(r.p("productId"))
            var t = 0f
            mapOf("title" to p.s("title"),
                "audio" to mapOf("mp3Type" to 1, "mediaUrl" to extras.first { it["type"].asInt == 3 }.s("mp3Url"), "lensDuration" to 15),
                "videoList" to lenses(p.s("id")).map { l ->
                    val d = l.s("duration").toFloat()
                    mapOf("id" to l.s("id").toInt(), "mediaUrl" to "${url}files/lens-${l.s("id")}.mp4", "startTime" to t,
                        "endTime" to (t + d).also { t = it }, "lensDuration" to d, "posterUri" to "${url}files/lens-${l.s("id")}.png",
                        "storeUri" to "${url}files/lens-${l.s("id")}.mp4", "vid" to "v${l.s("id")}")
                })
        },
        "member/checkPermission" to { r ->
            val u = r.user()
            mapOf("isVip" to if (u.vip) 1 else 0, "num" to gate(u, r.p("type")))
        },
        "member/saveMemberOperateLog" to { r ->
            consume(r.user(), r.p("type"))
            operateLogs.add(r.body)
            null
        },
        "member/saveMemberCooperate" to { r ->
            val u = r.user()
            if (r.p("productUrl").isBlank()) throw Fail(500, "请填写商品链接")
            cooperations.add(r.body.apply { addProperty("memberId", u.id) })
            null
        },
        "feedback/save" to { r ->
            feedbacks.add(r.body.apply { addProperty("memberId", r.user().id) })
            null
        },
        "feedback/getContactDetail" to { _ -> data["contact"] },
        "feedback/getContactUrl" to { _ -> data["contactUrl"] },
        "oss/file/getStsToken" to { r ->
            val u = r.user()
            mapOf("Expiration" to Instant.now().plusSeconds(3600).toString(), "accessKeyId" to "STS.${u.id}",
                "accessKeySecret" to md5(u.id + r.p("path")), "securityToken" to UUID.randomUUID().toString(),
                "path" to "${r.p("path")}/${u.id}/")
        },

        // ---- making videos ----
        "vod/startMake" to { r ->
            val u = r.user()
            val p = product(r.p("productId"))
            if ((r.body["vidList"]?.takeIf { it.isJsonArray }?.asJsonArray?.size() ?: 0) == 0) throw Fail(500, "请选择视频素材")
            if (r.p("playText").isBlank()) throw Fail(500, "请输入口播文案")
            consume(u, "start_make")
            val task = Task("R" + (++seq), u.id, r.p("bgmId")).apply {
                name = p.s("name"); title = p.s("title"); titleText = r.p("titleText"); mainImg = "${url}files/product-${p.s("id")}.png"
                productId = p.s("id"); detailUrl = "${url}product/${p.s("id")}"
                duration = maxOf(1, r.p("playText").length / 5).toString()
            }
            tasks.add(task)
            task.id
        },
        "vod/getVodEditProgress" to { r ->
            val t = tasks.find { it.id == r.p("reqId") } ?: throw Fail(500, "任务不存在")
            advance(t, data["progressStep"].asInt)
        },
        "vod/getVipUsedLog" to { r -> val u = r.user(); page(r, tasks.filter { it.memberId == u.id }.onEach { advance(it, 0) }.reversed()) },
        "vod/getVodPlayInfo" to { r ->
            val vid = r.p("vid")
            tasks.find { it.vid == vid && vid.isNotEmpty() }?.storeUri
                ?: data["lenses"].asJsonArray.find { "v" + it.asJsonObject.s("id") == vid }?.let { "${url}files/lens-${vid.drop(1)}.mp4" }
                ?: throw Fail(500, "视频不存在")
        },
        "vod/getUsedLogByType" to { r ->
            val u = r.user()
            tasks.filter { it.memberId == u.id }.reversed().map { it.bgmId }.distinct()
                .mapNotNull { id -> extras.find { it.s("id") == id && it["type"].asInt == r.p("type").ifEmpty { "3" }.toInt() } }
        },
        "watermark/getVideoUrl" to { r ->
            val u = r.user()
            val link = Regex("https?://\\S+").find(r.p("url"))?.value ?: throw Fail(500, "请输入正确的视频链接")
            // Only share links of the platforms it knows (Douyin, Kuaishou) resolve.
            val host = runCatching { java.net.URI(link).host }.getOrNull().orEmpty()
            if (listOf("douyin.com", "kuaishou.com").none { host == it || host.endsWith(".$it") }) throw Fail(500, "暂不支持该链接")
            consume(u, "watermark_video_url")
            val key = md5(link).take(8)
            mapOf("url" to "${url}files/parsed-$key.mp4", "cover" to "${url}files/parsed-$key.png", "title" to "视频$key",
                "analysisPlatform" to if ("kuaishou" in host) "kuaishou" else "douyin", "code" to key)
        },
        "videoCut/getVideoCutByMemberId" to { r -> r.user().videoCut },
        "videoCut/updateByMemberId" to { r ->
            val u = r.user()
            if (r.p("isDefault") == "1") u.videoCut = data["videoCut"].deepCopy().asJsonObject
            else u.videoCut.keySet().toList().forEach { k ->
                val v = r.p(k)
                if (v.isEmpty()) return@forEach
                u.videoCut.add(k, gson.toJsonTree(if (k == "cutCode") v else v.toIntOrNull() ?: throw Fail(500, "参数错误")))
            }
            null
        },
        "videoCut/deDuplication" to { r ->
            val u = r.user()
            if (r.p("url").isBlank()) throw Fail(500, "请先导入视频")
            consume(u, "distinct_video")
            flows.add(Flow(++seq, u.id, r.p("url"), r.p("coverUrl")))
            null
        },
        "videoCut/getVideoFlowList" to { r ->
            val u = r.user()
            val mine = flows.filter { it.memberId == u.id }
            // Status as DuplicateRecordAdapter reads it (0 in progress, 1 done): half way on the first poll, done on the
            // next, or as its time passes.
            mine.filter { it.status == 0 }.forEach { f ->
                val progress = maxOf(if (f.processStatus == 2) 100 else 50, byTime(f.createTime))
                if (progress == 100) {
                    f.status = 1; f.processStatus = 3; f.processProgress = "100"
                    f.videoUrlNew = "${url}files/dedup-${f.id}.mp4"; f.duration = "15"
                } else { f.processStatus = 2; f.processProgress = progress.toString() }
            }
            page(r, mine.reversed())
        },

        // ---- VIP and payment ----
        "vipMeal/getList" to { _ -> data["meals"] },
        "payment/getList" to { _ -> data["payments"] },
        "order/getVipMemberList" to { _ ->
            orders.filter { it.orderStatus == 1 }.reversed().mapNotNull { o ->
                users.find { it.id == o.memberId }
                    ?.let { mapOf("text" to "${it.mobile.take(3)}****${it.mobile.takeLast(4)} 开通了${o.itemName}") }
            }
        },
        "order/createOrder" to { r ->
            val u = r.user()
            val meal = data["meals"].asJsonArray.map { it.asJsonObject }.find { it.s("id") == r.p("mealId", "vipMealId", "id") }
                ?: throw Fail(500, "套餐不存在")
            if (u.pid == "0") throw Fail(8, "您未绑定上级邀请码")
            val o = Order((++seq).toString(), u.id, meal.s("id"), meal.s("name"), money(meal["price"].asDouble))
            orders.add(o)
            mapOf("paySn" to o.paySn, "orderAmount" to o.orderAmount, "lastPayTime" to o.createTime + 900)
        },
        "payment/alipay/toPay" to { r ->
            val o = payable(r, "支付宝")
            "app_id=stub&method=alipay.trade.app.pay&out_trade_no=${o.paySn}&total_amount=${o.orderAmount}&sign=${md5(o.paySn)}"
        },
        "payment/wechat/toPay" to { r ->
            val o = payable(r, "微信支付")
            val m = linkedMapOf("appid" to data["wechatAppId"].asString, "mch_id" to "1000000000", "prepay_id" to "wx${o.paySn}",
                "nonce_str" to md5(o.paySn).take(16), "time_stamp" to nowSec().toString(), "package" to "Sign=WXPay")
            // The sign is the upper-case MD5 of the entries as key=value, joined with & in
            // insertion order, with no merchant key. WeChat Pay's v2 sign instead sorts the keys
            // in ASCII order and appends the merchant key before hashing.
            m + ("sign" to md5(m.entries.joinToString("&")).uppercase())
        },
        "order/getVipBuyLog" to { r ->
            val u = r.user()
            orders.filter { it.memberId == u.id && it.orderStatus == 1 }.reversed()
                .onEach { it.vipStatus = if (u.vip && (u.vipEnd == -1L || it.endTime == -1L || it.endTime > nowSec())) 1 else 0 }
        },

        // ---- wallet and partners ----
        "wallet/getWallet" to { r ->
            val u = r.user()
            val mine = incomes.filter { it.memberId == u.id }
            fun sum(f: (Income) -> Boolean) = money(mine.filter(f).sumOf { it.incomeMoney.toDouble() })
            val invitees = users.filter { it.pid == u.id }
            mapOf("id" to u.id, "balance" to money(balance(u)), "frozenBalance" to sum { it.settlementStatus == 0 },
                "totalMoney" to sum { true }, "todayMoney" to sum { dayOf(it.createTime) == day() },
                "yesterdayMoney" to sum { dayOf(it.createTime) == day().minusDays(1) },
                "currMonthMoney" to sum { dayOf(it.createTime).withDayOfMonth(1) == day().withDayOfMonth(1) },
                "waitMoney" to sum { it.settlementStatus == 0 && dayOf(it.createTime) == day() },
                "settledMoney" to sum { it.settlementStatus == 1 && dayOf(it.settlementTime) == day() },
                "referralsToday" to invitees.count { dayOf(it.createTime) == day() }.toString(),
                "referralsTotal" to invitees.size.toString(),
                "todayValidTotal" to invitees.count { paid(it) && dayOf(it.createTime) == day() }.toString(),
                "validTotal" to invitees.count { paid(it) }.toString())
        },
        "orderIncome/getIncomeDetail" to { r ->
            val u = r.user()
            page(r, incomes.filter { it.memberId == u.id && inRange(it.createTime, r.p("startTime"), r.p("endTime")) }.reversed())
        },
        "wallet/getWithdrawLog" to { r -> val u = r.user(); page(r, withdrawals.filter { it["memberId"] == u.id }.reversed()) },
        "wallet/addWithdrawLog" to { r ->
            val u = r.user()
            val amount = r.p("amount", "money").toDoubleOrNull() ?: throw Fail(500, "请输入提现金额")
            if (amount <= 0 || amount > balance(u) + 1e-9) throw Fail(500, "可提现余额不足")
            val bank = u.banks[r.p("memberbankType", "bankType")] ?: u.banks.values.firstOrNull()
                ?: throw Fail(500, "请先绑定提现账户")
            val type = bank["memberbankType"] as Int
            withdrawals.add(mutableMapOf("memberId" to u.id, "id" to ++seq, "withdrawSn" to "W$seq", "amount" to money(amount),
                "paymentType" to type, "paymentCode" to if (type == 1) "alipay" else "wechat", "paymentState" to 0,
                "bankUser" to (bank["memberbankTruename"] as String).ifEmpty { bank["memberNickname"] as String },
                "bankNo" to bank["memberbankNo"] as String, "bankType" to type, "createTime" to nowSec()))
            null
        },
        "partners/getPresenterOrderInfoPageList" to { r -> page(r, partnerOrders(r).reversed().map { orderJson(it) }) },
        "partners/getPresenterOrderInfoPageCount" to { r ->
            val list = partnerOrders(r)
            mapOf("dealOrderNum" to list.size, "dealMemberNum" to list.map { it.memberId }.distinct().size,
                "dealAmount" to money(list.filter { it.orderStatus == 1 }.sumOf { it.orderAmount.toDouble() }))
        },
        "partners/getPresenterOrderSettlement" to { r ->
            val u = r.user()
            needRole(u, 2)
            incomes.filter { it.memberId == u.id && inRange(it.createTime, r.p("startTime"), r.p("endTime")) }.reversed()
        },
    )

    private fun payable(r: Req, paymentName: String): Order {
        val u = r.user()
        val o = orders.find { it.paySn == r.p("paySn") && it.memberId == u.id } ?: throw Fail(500, "订单不存在")
        if (o.orderStatus != 0) throw Fail(500, "订单已支付")
        o.paymentName = paymentName
        return o
    }

    private fun money(v: Double) = String.format(java.util.Locale.ROOT, "%.2f", v)

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun JsonObject.s(k: String): String = get(k)?.takeIf { !it.isJsonNull }?.asString ?: ""
}
