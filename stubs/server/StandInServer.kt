// Stand-in for the app's own server (photos, videos, categories, search, accounts, collections,
// pay orders, config files), which cannot be had. It serves every endpoint of the app's Retrofit
// services on a loopback port, computing answers from stubs/server/data.json plus what requests
// create; its image and video URLs point at itself and serve plain placeholder files. It knows the
// user of a request as LoginUtil's interceptor names it: X-Account + X-Password (the MD5 hex), or
// X-Uid + X-Access-Token after a third-party login.
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO
import java.util.Random

typealias Obj = MutableMap<String, Any?>

class StandInServer {
    // Binds to loopback only, on a port the system picks when this object is created, so clients
    // must take baseUrl from this instance; each new server gets its own port.
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl get() = "http://127.0.0.1:${http.address.port}/"

    /** When set, every request is answered with this status (for tests of the error paths). */
    @Volatile var failWith: Int? = null

    /** When set, every request waits until it is counted down (for tests that act while one is under way). */
    @Volatile var hold: CountDownLatch? = null

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    // All state is kept in memory. Requests change these tables but never write data.json back, so
    // every new server starts again from the file.
    @Suppress("UNCHECKED_CAST")
    private val db = norm(json.fromJson(File("stubs/server/data.json").readText())) as Obj
    @Suppress("UNCHECKED_CAST")
    private fun table(name: String) = db.getOrPut(name) { mutableListOf<Obj>() } as MutableList<Obj>
    private val users = table("users")
    private val photos = table("photos")
    private val videos = table("videos")
    private val collections = table("collections")
    private val orders = table("orders")
    private val feedback = table("feedback")
    private val codes = ConcurrentHashMap<String, Int>()
    private var next = 100
    private val files = mutableMapOf<String, ByteArray>()
    private val searches = mutableMapOf<String, ByteArray>()
    private val seed = Random().nextLong()
    private val routes = mutableListOf<Triple<String, List<String>, Req.() -> Any?>>()

    /** The last verification code issued for [account], as printed to the log. */
    fun verificationCode(account: String): Int? = codes[account]

    fun start() = apply {
        http.createContext("/") { ex -> serve(ex) }
        http.start()
        println("[stand-in server] listening on $baseUrl")
    }

    fun stop() = http.stop(0)

    class Fail(val status: Int, override val message: String) : Exception(message)
    class Reply(val status: Int, val body: ByteArray, val type: String)

    inner class Req(val ex: HttpExchange, val path: Map<String, String>) {
        private val body = ex.requestBody.readBytes()
        private val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val query = form(ex.requestURI.rawQuery)
        val parts: Map<String, Pair<String?, ByteArray>> = if (type.startsWith("multipart/")) multipart(body, type) else emptyMap()
        val fields = if (type.startsWith("application/x-www-form-urlencoded")) form(String(body)) else parts.mapValues { String(it.value.second) }
        private fun header(name: String) = ex.requestHeaders.getFirst(name)
        val me: Obj? = users.find { header("X-Account") != null && it["account"] == header("X-Account") && it["password"] == header("X-Password") }
            ?: users.find { header("X-Uid") != null && it["uid"] == header("X-Uid") && it["access_token"] == header("X-Access-Token") }

        operator fun get(name: String) = path[name] ?: query[name] ?: fields[name]
        fun int(name: String) = get(name)?.toIntOrNull()
        fun need(name: String) = get(name) ?: throw Fail(400, "$name is missing")
        fun login() = me ?: throw Fail(401, "need to log in")
        fun <T> page(list: List<T>): List<T> {
            val per = int("per_page") ?: 10
            return list.drop(((int("page") ?: 1) - 1) * per).take(per)
        }
    }

    private fun on(method: String, path: String, handle: Req.() -> Any?) {
        routes += Triple(method, path.trim('/').split('/'), handle)
    }

    private fun serve(ex: HttpExchange) {
        val segments = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        // hold is awaited before failWith is read, so a held request fails only if failWith is
        // still set when the latch opens, with the value it has then.
        hold?.await()
        val reply = try {
            failWith?.let { throw Fail(it, "forced failure") }
            val (_, pattern, handle) = routes.firstOrNull { (m, p) ->
                m == ex.requestMethod && p.size == segments.size && p.indices.all { p[it].startsWith("{") || p[it] == segments[it] }
            } ?: throw Fail(404, "no such endpoint")
            val params = pattern.indices.filter { pattern[it].startsWith("{") }.associate { pattern[it].trim('{', '}') to segments[it] }
            when (val out = Req(ex, params).handle()) {
                is Reply -> out
                null, Unit -> Reply(204, ByteArray(0), "application/json")
                else -> Reply(200, json.toJson(out).replace("{base}", baseUrl).toByteArray(), "application/json; charset=utf-8")
            }
        } catch (e: Fail) {
            Reply(e.status, json.toJson(result(e.message, -1)).toByteArray(), "application/json; charset=utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, json.toJson(result("server error: $e", -1)).toByteArray(), "application/json; charset=utf-8")
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    // ---- rendering: the JSON shapes of the app's models ----

    private fun result(message: String, code: Int, me: Map<String, Any?>? = null) =
        mapOf("status" to if (code == 0) "success" else "failure", "message" to message, "code" to code, "me" to me)

    private fun img(id: Any?, color: Any?) = listOf("raw", "full", "regular", "small", "thumb")
        .associateWith { "${baseUrl}img/${color.toString().trim('#')}/$id-$it.png" }

    private fun likes(id: Any?) = users.count { id in list(it, "liked") }

    private fun photo(p: Obj, me: Obj?, withUser: Boolean = true): Obj = (p - setOf("user", "tag_ids")).toMutableMap().apply {
        val id = p["id"]
        this["type"] = p["type"] ?: "photo"
        this["urls"] = img(id, p["color"])
        this["links"] = mapOf("self" to "${baseUrl}photos/$id", "html" to "${baseUrl}photos/$id",
            "download" to img(id, p["color"])["raw"], "download_location" to "${baseUrl}photos/$id/download")
        this["tags"] = list(p, "tags").map { mapOf("title" to it) }
        this["likes"] = likes(id)
        this["liked_by_user"] = me != null && id in list(me, "liked")
        this["current_user_collections"] = collections.filter { me != null && it["user"] == me["id"] && id in list(it, "photos") + list(it, "videos") }
            .map { collection(it, me, false) }
        if (withUser) this["user"] = user(byId(users, p["user"]), me, false)
    }

    private fun video(v: Obj, me: Obj?): Obj = photo(v, me).apply {
        val id = v["id"]
        this["urls"] = listOf("raw", "full", "regular", "small", "thumb").associateWith { "${baseUrl}media/$id-$it.mp4" }
        this["color_hex"] = v["color"]
        this["artist"] = remove("user")
        this["cover_photo"] = photo(v, me, false)
    }

    private fun user(u: Obj, me: Obj?, withPhotos: Boolean = true): Obj = (u - setOf("account", "password", "liked", "following", "uid", "access_token", "avatar", "color")).toMutableMap().apply {
        val id = u["id"]
        val own = photos.filter { it["user"] == id }
        this["profile_image"] = u["avatar"] ?: img("avatar-$id", u["color"] ?: "9E9E9E")["small"]
        this["total_photos"] = own.size
        this["total_likes"] = list(u, "liked").size
        this["total_collections"] = collections.count { it["user"] == id && it["private"] != true }
        this["followers_count"] = users.count { id in list(it, "following") }
        this["following_count"] = list(u, "following").size
        this["followed_by_user"] = me != null && id in list(me, "following")
        if (withPhotos) this["photos"] = own.take(3).map { photo(it, me, false) }
    }

    private fun collection(c: Obj, me: Obj?, full: Boolean = true): Obj = (c - setOf("user", "photos", "videos", "tag_ids")).toMutableMap().apply {
        val items = list(c, "photos").mapNotNull { id -> photos.find { it["id"] == id } }
        this["total_photos"] = items.size
        this["total_videos"] = list(c, "videos").size
        if (full) {
            this["cover_photo"] = items.firstOrNull()?.let { photo(it, me, false) }
            this["preview_photos"] = items.take(3).map { photo(it, me, false) }
            this["user"] = user(byId(users, c["user"]), me, false)
        }
    }

    // Only the total is real: the history always reports a change of 0 over 30 days.
    private fun stats(total: Any?) = mapOf("total" to total, "historical" to mapOf("change" to 0, "resolution" to "days", "quantity" to 30))

    // ---- state helpers ----

    @Suppress("UNCHECKED_CAST")
    private fun list(o: Obj, key: String) = o.getOrPut(key) { mutableListOf<Any?>() } as MutableList<Any?>

    private fun byId(table: List<Obj>, id: Any?) = table.find { it["id"] == id || it["username"] == id } ?: throw Fail(404, "no such item: $id")

    private fun search(table: List<Obj>, q: String, vararg keys: String) =
        table.filter { o -> keys.any { k -> (o[k] as? List<*> ?: listOf(o[k])).any { it?.toString()?.contains(q, true) == true } } }

    private fun ordered(list: List<Obj>, order: String?) = when (order) {
        "hot", "popular" -> list.sortedByDescending { likes(it["id"]) * 10 + (it["views"] as? Long ?: 0L) }
        "random" -> list.shuffled(Random(seed))
        else -> list.sortedByDescending { it["created_at"].toString() }
    }

    private fun hot(s: Obj, me: Obj?) = mapOf("id" to s["id"], "title" to s["title"], "cover_photo" to cover(s)?.let { photo(it, me) })

    private fun cover(search: Obj) = search(photos, search["title"].toString(), "description", "tags").firstOrNull()

    /** The photos (or videos) that the filters of the discovery calls keep, in the server's random order. */
    private fun filtered(r: Req, table: List<Obj>) = table.filter { p ->
        (r["collections"]?.split(',')?.any { c -> collections.any { it["id"] == c && p["id"] in list(it, "photos") } } ?: true) &&
            (r["username"]?.let { byId(users, it)["id"] == p["user"] } ?: true) &&
            (r["query"]?.let { p in search(table, it, "description", "alt_description", "tags") } ?: true) &&
            when (r["orientation"]) {
                "landscape" -> p["width"] as Long > p["height"] as Long
                "portrait" -> (p["width"] as Long) < p["height"] as Long
                "squarish" -> p["width"] == p["height"]
                else -> true
            }
    }.shuffled(Random(seed))

    // vip is always false here, because no order is ever paid.
    private fun me(u: Obj) = user(u, u, false) + ("vip" to false)

    private fun owned(r: Req, id: String?) = byId(collections, id).also { if (it["user"] != r.login()["id"]) throw Fail(403, "not your collection") }

    private fun collect(r: Req, key: String, table: List<Obj>, add: Boolean): Obj {
        val c = owned(r, r["collection_id"])
        val item = byId(table, r.need(if (table === photos) "photo_id" else "video_id"))["id"]
        list(c, key).apply { remove(item); if (add) add(item) }
        return collection(c, r.me)
    }

    private fun account(r: Req) = users.find { it["account"] == r.need("account") }

    private fun checkCode(r: Req) = codes[r.need("account")] == r.int("verify_code")

    private fun tagged(tag: Any?) = photos.filter { tag in list(it, "tag_ids") }

    private fun issueCode(account: String): Int {
        // The code goes only to this log and the codes map, never to the account's phone or
        // mailbox. It is always six digits, from 100000 to 999999, and a new request replaces the
        // previous code.
        val code = 100000 + Random().nextInt(900000)
        codes[account] = code
        println("[stand-in server] verification code for $account: $code")
        return code
    }

    init {
        // CategoryService: the discover paths, by tag id
        // the "search" row carries the hot searches, the other rows their photos
        on("GET", "/discover/category") {
            page(table("categories").map { c -> c + ("photos" to tagged(c["tag_id"]).take(4).map { photo(it, me) }) +
                ("search" to if (c["slug"] == "search") table("searches").map { hot(it, me) } else null) })
        }
        on("GET", "/discover/search") { page(table("searches").map { hot(it, me) }) }
        on("GET", "/discover/{id}/photos") { page(ordered(tagged(get("id")), get("order")).map { photo(it, me) }) }
        on("GET", "/discover/{id}/artists") {
            val owners = tagged(get("id")).map { it["user"] }.distinct()
            page(owners.map { user(byId(users, it), me) })
        }
        on("GET", "/discover/{id}/collections") {
            val ids = tagged(get("id")).map { it["id"] }
            page(collections.filter { c -> c["private"] != true && (get("id") in list(c, "tag_ids") || list(c, "photos").any { it in ids }) }.map { collection(it, me) })
        }

        // SearchService
        on("GET", "/search/photos") {
            val found = search(photos, need("query"), "description", "alt_description", "tags") +
                photos.filter { p -> search(users, need("query"), "name", "username").any { it["id"] == p["user"] } }
            page(ordered(found.distinct(), if (get("order_by") == "latest") "new" else "hot").map { photo(it, me) })
        }
        on("GET", "/search/users") { page(search(users, need("query"), "username", "name", "bio").map { user(it, me) }) }
        on("GET", "/search/collections") {
            page(search(collections.filter { it["private"] != true }, need("query"), "title", "description").map { collection(it, me) })
        }
        // Mimics an S3 browser-upload form, but policy, credential, date and signature are fixed
        // placeholders. The /upload route checks none of them; it only stores the file under key.
        on("GET", "/napi/search/by_image/upload") {
            val key = "searches/${UUID.randomUUID()}.jpg"
            mapOf("url" to "${baseUrl}upload", "fields" to mapOf("key" to key, "Content-Type" to need("content_type"),
                "success_action_status" to "201", "policy" to "stand-in", "x-amz-credential" to "stand-in",
                "x-amz-algorithm" to "AWS4-HMAC-SHA256", "x-amz-date" to "20240101T000000Z", "x-amz-signature" to "stand-in"))
        }
        on("POST", "/upload") {
            val key = need("key")
            files[key] = parts["file"]?.second ?: throw Fail(400, "file is missing")
            // S3 answers a 201 upload with Location, Bucket, Key and ETag in this XML; here only
            // Key is returned.
            Reply(201, "<PostResponse><Key>$key</Key></PostResponse>".toByteArray(), "application/xml")
        }
        on("POST", "/napi/search/by_image") {
            val bytes = files[need("upload")] ?: throw Fail(404, "nothing uploaded under this key")
            val uuid = UUID.randomUUID().toString()
            searches[uuid] = bytes
            mapOf("uuid" to uuid)
        }
        on("GET", "/napi/search/by_image/{uuid}") {
            // Photos nearest in colour to the uploaded image's average colour come first.
            val image = searches[get("uuid")]?.let { ImageIO.read(it.inputStream()) } ?: throw Fail(404, "no such search")
            // Only colour counts here. The upload is averaged to one pixel, and every photo is
            // ranked by its summed channel differences, so no photo is ever left out. For example,
            // a photo coloured 102030 against an average of (20, 30, 40) scores 4 + 2 + 8 = 14.
            val rgb = Color(image.getScaledInstance(1, 1, java.awt.Image.SCALE_AREA_AVERAGING).let { s ->
                BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).also { it.graphics.drawImage(s, 0, 0, null) }.getRGB(0, 0) })
            fun distance(p: Obj) = Color(p["color"].toString().trim('#').toInt(16)).let {
                Math.abs(it.red - rgb.red) + Math.abs(it.green - rgb.green) + Math.abs(it.blue - rgb.blue) }
            val found = photos.sortedBy(::distance)
            mapOf("total" to found.size, "results" to page(found).map { photo(it, me) })
        }

        // VideoService
        on("GET", "/videos") { page(ordered(videos, get("order_by")).map { photo(it, me) }) }
        on("GET", "/videos/random") { videos.shuffled().take(int("count") ?: 1).map { video(it, me) } }
        // The pick is fixed by the number of days since the epoch in UTC, modulo the count. On day
        // 19000 with 7 videos it is index 2, and it moves on at UTC midnight.
        on("GET", "/videos/day") { video(videos[(System.currentTimeMillis() / 86_400_000L % videos.size).toInt()], me) }
        on("GET", "/videos/{id}") { video(byId(videos, get("id")), me) }
        on("GET", "/videos/{id}/related") { byId(videos, get("id")).let { v -> videos.filter { it !== v }.map { video(it, me) } } }
        on("GET", "/videos/{id}/statistics") {
            val v = byId(videos, get("id"))
            mapOf("id" to v["id"], "downloads" to stats(v["downloads"]), "views" to stats(v["views"]), "likes" to stats(likes(v["id"])))
        }
        on("POST", "/videos/{id}/like") { like(this, videos, true) }
        on("DELETE", "/videos/{id}/like") { like(this, videos, false); null }

        // DownloadService: download tracking
        on("GET", "/photos/{id}/download") {
            val p = byId(photos, get("id"))
            p["downloads"] = (p["downloads"] as? Long ?: 0L) + 1
            mapOf("url" to img(p["id"], p["color"])["raw"])
        }

        // PayService: orders are created, never paid
        on("POST", "/pay/order") {
            // Order ids come from the list size. Alipay gets only out_trade_no and total_amount,
            // unsigned. Any pay_type without ali gets WeChat fields whose appid, partnerid and
            // sign are fixed placeholders.
            val id = "order-${orders.size + 1}"
            orders += mutableMapOf("id" to id, "total_amount" to need("total_amount"), "type" to need("type"), "pay_type" to need("pay_type"), "paid" to false)
            val ali = get("pay_type")!!.contains("ali")
            mapOf("message" to "order created", "code" to 0,
                "alipayOrder" to if (ali) "out_trade_no=$id&total_amount=${get("total_amount")}" else null,
                "wechatPayOrder" to if (ali) null else mapOf("appid" to "stand-in", "partnerid" to "stand-in", "prepayid" to id,
                    "_package" to "Sign=WXPay", "noncestr" to id, "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "stand-in"))
        }

        // AppConfigService, DonationConfigService
        on("GET", "/beauty/{code}/{channel}/appConfig.json") { db["appConfig"] }
        // Both config routes ignore {code} and {channel}: every app and channel gets the same
        // object from data.json. A key missing from the file gives 204 with no body.
        on("GET", "/beauty/{code}/{channel}/donation.json") { db["donationConfig"] }

        // DiscoverService
        on("GET", "/discover/searches") {
            page(table("searches").map { s ->
                s + ("cover_photo" to cover(s)?.let { mapOf("blur_hash" to it["blur_hash"], "color" to it["color"], "urls" to img(it["id"], it["color"])) })
            })
        }
        on("GET", "/discover/blogs") { page(table("blogs")) }

        // PhotoService
        on("GET", "/photos/day") { photo(photos[(System.currentTimeMillis() / 86_400_000L % photos.size).toInt()], me) }
        on("GET", "/photos/random") { page(filtered(this, photos)).map { photo(it, me) } }
        on("GET", "/photos/{id}") {
            val p = byId(photos, get("id"))
            p["views"] = (p["views"] as? Long ?: 0L) + 1
            photo(p, me)
        }
        on("POST", "/photos/{id}/like") { like(this, photos, true) }
        on("DELETE", "/photos/{id}/like") { like(this, photos, false); null }

        // CollectionService: "all" newest first, "artist" by their owners
        on("GET", "/collections") {
            val shown = collections.filter { it["private"] != true }.sortedByDescending { it["published_at"].toString() }
            page(if (get("order_by") == "artist") shown.sortedBy { byId(users, it["user"])["name"].toString() } else shown).map { collection(it, me) }
        }

        // UploaderService
        on("GET", "/users") { page(users.sortedByDescending { u -> users.count { u["id"] in list(it, "following") } }).map { user(it, me) } }
        on("GET", "/users/{id}") { user(byId(users, get("id")), me) }
        on("GET", "/users/{id}/photos") {
            val id = byId(users, get("id"))["id"]
            page(ordered(filtered(this, photos).filter { it["user"] == id }, if (get("order_by") == "popular") "hot" else "new")).map { photo(it, me) }
        }
        on("GET", "/users/{id}/collections") {
            val u = byId(users, get("id"))
            page(collections.filter { it["user"] == u["id"] && (it["private"] != true || u === me) }).map { collection(it, me) }
        }
        on("GET", "/users/{id}/following") { page(list(byId(users, get("id")), "following").map { user(byId(users, it), me) }) }

        // MeService: the signed-in user's own data
        on("GET", "/me") { me(login()) }
        on("GET", "/me/following") { page(list(login(), "following").map { user(byId(users, it), me) }) }
        on("GET", "/me/likes") {
            val liked = list(login(), "liked").reversed().mapNotNull { id -> (photos + videos).find { it["id"] == id } }
            page(liked.filter { it in filtered(this, liked) }).map { photo(it, me) }
        }
        on("GET", "/me/collections") { page(collections.filter { it["user"] == login()["id"] }.reversed()).map { collection(it, me) } }
        on("POST", "/users/{id}/follow") {
            val u = byId(users, get("id"))
            list(login(), "following").apply { remove(u["id"]); add(u["id"]) }
            user(u, me)
        }
        on("DELETE", "/users/{id}/follow") { list(login(), "following").remove(byId(users, get("id"))["id"]); null }
        on("POST", "/collections") {
            val c: Obj = mutableMapOf("id" to "k${next++}", "user" to login()["id"], "title" to need("title"), "description" to get("description"),
                "published_at" to java.time.Instant.now().toString(), "private" to (get("private") == "true"), "photos" to mutableListOf<Any?>(), "videos" to mutableListOf<Any?>())
            collections += c
            collection(c, me)
        }
        on("PUT", "/collections/{id}") {
            val c = owned(this, get("id"))
            get("title")?.let { c["title"] = it }
            get("description")?.let { c["description"] = it }
            get("private")?.let { c["private"] = it == "true" }
            collection(c, me)
        }
        on("DELETE", "/collections/{id}") { collections.remove(owned(this, get("id"))); null }
        on("POST", "/collections/{collection_id}/add") { collect(this, "photos", photos, true) }
        on("POST", "/collections/{collection_id}/add_video") { collect(this, "videos", videos, true) }
        on("DELETE", "/collections/{collection_id}/remove") { collect(this, "photos", photos, false) }
        on("DELETE", "/collections/{collection_id}/remove_video") { collect(this, "videos", videos, false) }
        on("POST", "/feedback") {
            feedback += mutableMapOf("user" to me?.get("id"), "suggestion" to need("suggestion"), "qq" to get("qq"))
            result("Thank you for the feedback", 0)
        }

        // LoginService: accounts. Answers carry code 0 (done), -1 (refused) or -2 (account exists on
        // register, is unknown on login, reset and forget codes).
        on("POST", "/user/verify_code") {
            val known = account(this) != null
            when {
                get("method") == "register" && known -> result("This account is already registered", -2)
                get("method") != "register" && !known -> result("This account is not registered", -2)
                else -> { issueCode(need("account")); result("Verification code sent", 0) }
            }
        }
        on("POST", "/user/register") {
            when {
                account(this) != null -> result("This account is already registered", -2)
                !checkCode(this) -> result("Wrong verification code", -1)
                else -> {
                    val id = "u${next++}"
                    users += mutableMapOf("id" to id, "username" to id, "name" to need("account").substringBefore('@'),
                        "account" to need("account"), "password" to need("password"), "liked" to mutableListOf<Any?>(), "following" to mutableListOf<Any?>())
                    codes.remove(get("account"))
                    result("Registered", 0)
                }
            }
        }
        on("POST", "/user/login") {
            val u = account(this)
            when {
                u == null -> result("This account is not registered", -2)
                u["password"] != need("password") -> result("Wrong password", -1)
                else -> result("Logged in", 0, me(u))
            }
        }
        on("POST", "/user/third_login") {
            val uid = need("uid")
            val u = users.find { it["uid"] == uid } ?: mutableMapOf<String, Any?>("id" to "u${next++}", "username" to "user-$uid",
                "name" to (get("name") ?: "user-$uid"), "uid" to uid, "liked" to mutableListOf<Any?>(), "following" to mutableListOf<Any?>()).also { users += it }
            u["access_token"] = need("accessToken")
            result("Logged in", 0, me(u))
        }
        on("POST", "/user/password") {
            // The reset form sends the new password as typed: it is kept as the MD5 hex that login sends.
            val u = account(this)
            when {
                u == null -> result("This account is not registered", -2)
                !checkCode(this) -> result("Wrong verification code", -1)
                else -> {
                    u["password"] = java.security.MessageDigest.getInstance("MD5").digest(need("password").toByteArray()).joinToString("") { "%02x".format(it) }
                    codes.remove(get("account"))
                    result("Password changed", 0)
                }
            }
        }
        on("POST", "/user/info") {
            val u = login()
            u["name"] = need("username")
            u["location"] = get("location")
            u["bio"] = get("comment")
            me(u)
        }
        on("POST", "/user/avatar") {
            val u = login()
            val (name, bytes) = parts["file"] ?: throw Fail(400, "file is missing")
            val key = "files/${next++}-$name"
            files[key] = bytes
            u["avatar"] = "{base}$key"
            result("Profile picture changed", 0, me(u))
        }
        on("POST", "/user/login_off") {
            // Account deletion: the user goes with everything that is theirs.
            val id = login()["id"]
            users.remove(me)
            users.forEach { list(it, "following").remove(id) }
            photos.removeAll { it["user"] == id }
            videos.removeAll { it["user"] == id }
            collections.removeAll { it["user"] == id }
            result("Account deleted", 0)
        }

        // Placeholder files: a solid-colour PNG, and any small file for videos
        on("GET", "/img/{color}/{name}") { Reply(200, png(get("color")!!), "image/png") }
        // Every avatar is sent as image/jpeg, whatever bytes were uploaded.
        on("GET", "/files/{name}") { Reply(200, files["files/${get("name")}"] ?: throw Fail(404, "no such file"), "image/jpeg") }
        // The name is ignored: every video URL returns the same small PNG under a video/mp4 type,
        // which a video player cannot decode.
        on("GET", "/media/{name}") { Reply(200, png("202020"), "video/mp4") }
    }

    private fun like(r: Req, table: List<Obj>, on: Boolean): Obj {
        val me = r.login()
        val item = byId(table, r["id"])
        list(me, "liked").apply { remove(item["id"]); if (on) add(item["id"]) }
        return mapOf("photo" to photo(item, me), "user" to user(me, me, false)).toMutableMap()
    }

    companion object {
        /** Moshi reads every number as Double: whole ones become Long, so they are written back as integers. */
        private fun norm(v: Any?): Any? = when (v) {
            is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to norm(it.value) }
            is List<*> -> v.mapTo(mutableListOf()) { norm(it) }
            is Double -> if (v % 1 == 0.0) v.toLong() else v
            else -> v
        }

        private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

        /** Parts of a multipart body by name: (file name, bytes). */
        private fun multipart(body: ByteArray, type: String): Map<String, Pair<String?, ByteArray>> {
            val boundary = "--" + type.substringAfter("boundary=").trim('"')
            return String(body, Charsets.ISO_8859_1).split(boundary).drop(1).dropLast(1).associate { part ->
                val head = part.substringBefore("\r\n\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1]
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                name to (file to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }
        }

        private fun png(hex: String): ByteArray {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color(hex.toIntOrNull(16) ?: 0x9E9E9E); fillRect(0, 0, 64, 64) }
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}
