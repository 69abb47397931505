// Stand-in for the app's own server (photos, videos, categories, search, accounts, collections,
// pay orders, config files), which cannot be had. It serves every endpoint of the app's Retrofit
// services on a loopback port, computing answers from stubs/server/data.json plus what requests
// create; its image and video URLs point at itself and serve plain placeholder files.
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
import javax.imageio.ImageIO
import kotlin.random.Random

typealias Obj = MutableMap<String, Any?>

class StandInServer(port: Int = 0, dataFile: File = File("stubs/server/data.json")) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl get() = "http://127.0.0.1:${http.address.port}/"

    /** When set, every request is answered with this status (for tests of the error paths). */
    @Volatile var failWith: Int? = null

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    @Suppress("UNCHECKED_CAST")
    private val db = norm(json.fromJson(dataFile.readText())) as Obj
    @Suppress("UNCHECKED_CAST")
    private fun table(name: String) = db.getOrPut(name) { mutableListOf<Obj>() } as MutableList<Obj>
    private val users = table("users")
    private val photos = table("photos")
    private val videos = table("videos")
    private val collections = table("collections")
    private val orders = table("orders")
    private val feedback = table("feedback")
    private val codes = ConcurrentHashMap<String, Int>()
    private val tokens = mutableMapOf<String, Obj>()
    private val files = mutableMapOf<String, ByteArray>()
    private val searches = mutableMapOf<String, ByteArray>()
    private val seed = Random.nextInt()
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
        val me: Obj? = ex.requestHeaders.getFirst("Authorization")?.substringAfter(' ')?.let { tokens[it] }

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
        var reply = try {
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

    private fun result(message: String, code: Int, me: Obj? = null) =
        mapOf("status" to if (code == 0) "success" else "failure", "message" to message, "code" to code, "me" to me)

    private fun img(id: Any?, color: Any?) = listOf("raw", "full", "regular", "small", "thumb")
        .associateWith { "${baseUrl}img/${color.toString().trim('#')}/$id-$it.png" }

    private fun likes(id: Any?) = users.count { id in list(it, "liked") }

    private fun photo(p: Obj, me: Obj?, withUser: Boolean = true): Obj = (p - setOf("user", "tag_ids")).toMutableMap().apply {
        val id = p["id"]
        this["urls"] = img(id, p["color"])
        this["links"] = mapOf("self" to "${baseUrl}photos/$id", "html" to "${baseUrl}photos/$id",
            "download" to img(id, p["color"])["raw"], "download_location" to "${baseUrl}photos/$id/download")
        this["tags"] = list(p, "tags").map { mapOf("type" to "search", "title" to it) }
        this["likes"] = likes(id)
        this["liked_by_user"] = me != null && id in list(me, "liked")
        this["current_user_collections"] = collections.filter { me != null && it["user"] == me["id"] && id in list(it, "photos") + list(it, "videos") }
            .map { collection(it, me, false) }
        if (withUser) this["user"] = user(byId(users, p["user"]), me, false)
    }

    private fun video(v: Obj, me: Obj?): Obj = photo(v, me).apply {
        val id = v["id"]
        this["urls"] = listOf("raw", "full", "regular", "small", "thumb").associateWith { "${baseUrl}media/$id-$it.mp4" }
        this["artist"] = remove("user")
        this["cover_photo"] = photo(v, me, false)
    }

    private fun user(u: Obj, me: Obj?, withPhotos: Boolean = true): Obj = (u - setOf("account", "password", "liked", "following")).toMutableMap().apply {
        val id = u["id"]
        val own = photos.filter { it["user"] == id }
        this["profile_image"] = u["avatar"]?.let { a -> listOf("small", "medium", "large").associateWith { a } }
            ?: img("avatar-$id", u["color"] ?: "9E9E9E").let { mapOf("small" to it["thumb"], "medium" to it["small"], "large" to it["regular"]) }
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

    private fun stats(id: Any?, total: Any?) = mapOf("total" to total, "historical" to mapOf("change" to 0, "resolution" to "days", "quantity" to 30, "values" to emptyList<Any>()))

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

    private fun tagged(tag: Any?) = photos.filter { tag in list(it, "tag_ids") }

    private fun issueCode(account: String): Int {
        val code = Random.nextInt(100000, 1000000)
        codes[account] = code
        println("[stand-in server] verification code for $account: $code")
        return code
    }

    init {
        // CategoryService: the discover paths, by tag id
        on("GET", "/discover/category") { page(table("categories").map { c -> c + ("photos" to tagged(c["tag_id"]).take(4).map { photo(it, me) }) }) }
        on("GET", "/discover/search") { page(table("searches")) }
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
        on("GET", "/napi/search/by_image/upload") {
            val key = "searches/${UUID.randomUUID()}.jpg"
            mapOf("url" to "${baseUrl}upload", "fields" to mapOf("key" to key, "Content-Type" to need("content_type"),
                "success_action_status" to "201", "policy" to "stand-in", "x-amz-credential" to "stand-in",
                "x-amz-algorithm" to "AWS4-HMAC-SHA256", "x-amz-date" to "20240101T000000Z", "x-amz-signature" to "stand-in"))
        }
        on("POST", "/upload") {
            val key = need("key")
            files[key] = parts["file"]?.second ?: throw Fail(400, "file is missing")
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
        on("GET", "/videos/day") { video(videos[(System.currentTimeMillis() / 86_400_000L % videos.size).toInt()], me) }
        on("GET", "/videos/{id}") { video(byId(videos, get("id")), me) }
        on("GET", "/videos/{id}/related") { byId(videos, get("id")).let { v -> videos.filter { it !== v }.map { video(it, me) } } }
        on("GET", "/videos/{id}/statistics") {
            val v = byId(videos, get("id"))
            mapOf("id" to v["id"], "downloads" to stats(v["id"], v["downloads"]), "views" to stats(v["id"], v["views"]), "likes" to stats(v["id"], likes(v["id"])))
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
        on("GET", "/beauty/{code}/{channel}/donation.json") { db["donationConfig"] }

        // Placeholder files: a solid-colour PNG, and any small file for videos
        on("GET", "/img/{color}/{name}") { Reply(200, png(get("color")!!), "image/png") }
        on("GET", "/files/{name}") { Reply(200, files["files/${get("name")}"] ?: throw Fail(404, "no such file"), "image/jpeg") }
        on("GET", "/media/{name}") { Reply(200, png("202020"), "video/mp4") }
    }

    private fun like(r: Req, table: List<Obj>, on: Boolean): Obj {
        val me = r.login()
        val item = byId(table, r["id"])
        list(me, "liked").apply { remove(item["id"]); if (on) add(item["id"]) }
        return mapOf("photo" to photo(item, me), "user" to user(me, me, false)).toMutableMap()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            StandInServer(args.firstOrNull()?.toInt() ?: 8080).start()
        }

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
