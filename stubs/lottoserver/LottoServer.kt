// Replacement for the lotto data server (http://lotto-server.example/, clsComm.GetUrl), which
// can't be had here. It listens on 127.0.0.1 only and computes every reply from the past draws in
// draws.csv beside it (invented rounds). The app reaches it through the JVM settings
// http.proxyHost=127.0.0.1 and http.proxyPort=<port>; its URL stays as written.
package lottoserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class Draw(val row: Map<String, String>) {
    val num = row.getValue("NUM").toInt()
    val main = (1..6).map { row.getValue("B$it").toInt() }
    val bonus = row.getValue("L7").toInt()
    val date: LocalDate = LocalDate.parse(row.getValue("SORTITION_DATE"), DateTimeFormatter.BASIC_ISO_DATE)
    fun prize(rank: Int) = row.getValue("NO${rank}_PRICE").toLong()
}

class LottoServer(private val dataFile: File) {
    private var server: HttpServer? = null
    private val gson = Gson()

    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> answer(exchange) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(exchange: HttpExchange) {
        val headers = exchange.requestHeaders
        val page = exchange.requestURI.path.trimStart('/')
        val rows = reply(page, headers.getFirst("REQ") ?: "", headers.getFirst("NUM") ?: "",
            (1..6).map { headers.getFirst("B$it") ?: "" })
        val body = "<span id=\"lblRtn\">" +
            gson.toJson(mapOf("RTN_DATA" to mapOf("CNT" to rows.size, "BALL_DATA" to rows))) + "</span>"
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun reply(page: String, req: String, numHeader: String, balls: List<String>): List<Map<String, Any>> {
        val draws = loadDraws()
        if (draws.isEmpty()) return emptyList()
        val latest = draws.last()
        val asked = numHeader.trim().toIntOrNull() ?: 0
        val round = if (asked == 0) latest else draws.firstOrNull { it.num == asked }
        val chosen = balls.mapNotNull { it.trim().toIntOrNull() }.filter { it in 1..45 }
        return when ("$page|$req") {
            "CheckVersion3254112.aspx|KLT68958712", "CheckVersion3254112.aspx|YOUR_REQUEST_KEY" -> listOf(version(latest))
            "Home24597853.aspx|H6584122", "BuyingList6329558.aspx|B2155434" -> listOfNotNull(round?.row)
            "Home24597853.aspx|H5785995" -> analysisNum(draws, latest)
            "Home24597853.aspx|H5421652", "Anal8744583.aspx|H5421652" ->
                probability(draws, if (chosen.size == 6) chosen.sorted() else latest.main)
            "Home24597853.aspx|H4122598" -> (1..45).flatMap { frequency(draws, it) }
            "SortitionHis4126332.aspx|SortitionHis41265878" -> draws.filter { it.num > asked }
                .map { mapOf("NUM" to "${it.num}", "SORTITION_DATE" to it.row.getValue("SORTITION_DATE")) }
            "AI35215988.aspx|REQ_KEY_PLACEHOLDER" -> candidates(draws, chosen)
            "Anal8744583.aspx|Anal412778" -> hitHistory(draws, chosen)
            "Reappear8455211.aspx|Reappear5122788" -> reappear(draws)
            else -> emptyList()
        }
    }

    private fun loadDraws(): List<Draw> {
        val lines = dataFile.readLines().filter { it.isNotBlank() }
        val keys = lines.first().split(",")
        return lines.drop(1).map { line -> Draw(keys.zip(line.split(",")).toMap()) }.sortedBy { it.num }
    }

    private fun version(latest: Draw): Map<String, Any> {
        // The next draw is a week after the latest one, at 20:45; the time left never goes below 0.
        val next = latest.date.plusDays(7)
        val left = Duration.between(LocalDateTime.now(), next.atTime(20, 45)).let { if (it.isNegative) Duration.ZERO else it }
        return mapOf(
            "VERSION_NO" to System.getProperty("lotto.server.version", "1.36"),
            "AD1_PERCENT" to System.getProperty("lotto.server.ad1", "50"),
            "AD2_PERCENT" to System.getProperty("lotto.server.ad2", "50"),
            "LAST_NUM" to "${latest.num}",
            "DRAWING_DATE" to next.toString(),
            "REMAIN_DAY" to "${left.toDays()}",
            "REMAIN_HOUR" to "${left.toHours() % 24}",
            "REMAIN_MINUTE" to "${left.toMinutes() % 60}",
            "REMAIN_SECOND" to "${left.seconds % 60}")
    }

    private fun percent(part: Int, whole: Int) = fmt(if (whole == 0) 0.0 else part * 100.0 / whole)

    // "B" counts the draws holding the ball among the six main numbers, "BL" with the bonus too;
    // B_PERCENT is that count over all draws.
    private fun frequency(draws: List<Draw>, ball: Int): List<Map<String, Any>> {
        val b = draws.count { ball in it.main }
        val bl = draws.count { ball in it.main || ball == it.bonus }
        return listOf(
            mapOf("BALL_NUM" to "$ball", "B_TYPE" to "B", "CNT" to b, "B_PERCENT" to percent(b, draws.size)),
            mapOf("BALL_NUM" to "$ball", "B_TYPE" to "BL", "CNT" to bl, "B_PERCENT" to percent(bl, draws.size)))
    }

    private fun analysisNum(draws: List<Draw>, latest: Draw): List<Map<String, Any>> {
        val seqs = (1..6).map { "B$it" to latest.main[it - 1] } + ("L7" to latest.bonus)
        return seqs.flatMap { (seq, ball) ->
            frequency(draws, ball).reversed().map { row ->
                mapOf("NUM" to "${latest.num}", "B_SEQ" to seq, "BALL_NUM" to "$ball", "CNT" to "${row["CNT"]}",
                    "B_TYPE" to row.getValue("B_TYPE"), "B_PERCENT" to row.getValue("B_PERCENT"))
            }
        }
    }

    // Share (%) of the draws holding `given` whose main numbers hold `ball` too.
    private fun conditional(draws: List<Draw>, ball: Int, given: Int): Double {
        val withGiven = draws.filter { given in it.main }
        return if (withGiven.isEmpty()) 0.0 else withGiven.count { ball in it.main } * 100.0 / withGiven.size
    }

    private fun fmt(value: Double) = String.format(Locale.US, "%.2f", value)

    // Each ball's P_MAX/P_AVR/P_MIN are the largest, mean and smallest of its conditional shares
    // given each other number; the summary row's odds N divide the 1-in-8,145,060 odds by how far
    // the six shares stand above the plain 6/45 share (a share below 1 % counts as 1 %).
    private fun probability(draws: List<Draw>, six: List<Int>): List<Map<String, Any>> {
        val base = 600.0 / 45
        val stats = six.map { ball ->
            val shares = six.filter { it != ball }.map { conditional(draws, ball, it) }
            Triple(shares.maxOrNull() ?: 0.0, shares.average().takeIf { !it.isNaN() } ?: 0.0, shares.minOrNull() ?: 0.0)
        }
        val rows = six.zip(stats).map { (ball, s) ->
            mapOf("NUM" to "$ball", "P_MAX" to fmt(s.first), "P_AVR" to fmt(s.second), "P_MIN" to fmt(s.third),
                "TYPE_CNT" to "${draws.count { ball in it.main }}")
        }
        fun odds(pick: (Triple<Double, Double, Double>) -> Double) =
            "${Math.round(8145060 / stats.fold(1.0) { acc, s -> acc * maxOf(pick(s), 1.0) / base })}"
        return rows + mapOf("NUM" to "${six.last()}", "P_MAX" to odds { it.first }, "P_AVR" to odds { it.second },
            "P_MIN" to odds { it.third }, "TYPE_CNT" to "${draws.size}")
    }

    // Candidates are ranked by their mean conditional share given the chosen numbers (with none
    // chosen, by their share of all draws); MAX and MIN are the extreme shares.
    private fun candidates(draws: List<Draw>, chosen: List<Int>): List<Map<String, Any>> =
        (1..45).filter { it !in chosen }.map { ball ->
            val shares = if (chosen.isEmpty()) listOf(draws.count { ball in it.main } * 100.0 / draws.size)
                         else chosen.map { conditional(draws, ball, it) }
            Triple(ball, shares, shares.average())
        }.sortedWith(compareByDescending<Triple<Int, List<Double>, Double>> { it.third }.thenBy { it.first })
            .map { (ball, shares, _) ->
                mapOf("B_NUM" to "$ball", "B_PERCENT_MAX" to fmt(shares.maxOrNull() ?: 0.0), "B_PERCENT_MIN" to fmt(shares.minOrNull() ?: 0.0))
            }

    private fun rank(draw: Draw, six: List<Int>): Int {
        val hits = six.count { it in draw.main }
        return when {
            hits == 6 -> 1
            hits == 5 && draw.bonus in six -> 2
            hits == 5 -> 3
            hits == 4 -> 4
            hits == 3 -> 5
            else -> 0
        }
    }

    private fun hitHistory(draws: List<Draw>, six: List<Int>): List<Map<String, Any>> {
        if (six.size != 6) return emptyList()
        val won = draws.map { it to rank(it, six) }.filter { it.second > 0 }
        return (1..5).mapNotNull { r ->
            val hits = won.filter { it.second == r }
            if (hits.isEmpty()) null
            else mapOf("T_RANK" to "$r", "CNT" to "${hits.size}", "T_PRICE" to "${hits.sumOf { it.first.prize(r) }}")
        }
    }

    // For each number of the last five draws: TOT counts the draws holding it (bonus included),
    // RE those of them whose next draw holds it too.
    private fun reappear(draws: List<Draw>): List<Map<String, Any>> {
        fun holds(d: Draw, ball: Int) = ball in d.main || ball == d.bonus
        return draws.takeLast(5).reversed().withIndex().flatMap { (block, draw) ->
            val seqs = (1..6).map { "B$it" to draw.main[it - 1] } + ("L7" to draw.bonus)
            seqs.map { (gubun, ball) ->
                val tot = draws.count { holds(it, ball) }
                val re = draws.zipWithNext().count { (a, b) -> holds(a, ball) && holds(b, ball) }
                mapOf("NUM" to "${draw.num}", "S_CNT" to "${block + 1}", "GUBUN" to gubun, "B_NUM" to "$ball",
                    "TOT" to "$tot", "SIMPLE_P" to percent(tot, draws.size), "RE" to "$re", "RE_PERCENT" to percent(re, tot))
            }
        }
    }
}

fun main(args: Array<String>) {
    val port = (args.firstOrNull() ?: System.getProperty("lotto.server.port", "18089")).toInt()
    val file = File(System.getProperty("lotto.server.data", "stubs/lottoserver/draws.csv"))
    val bound = LottoServer(file).start(port)
    println("lotto server replacement on 127.0.0.1:$bound with ${file.path}")
}
