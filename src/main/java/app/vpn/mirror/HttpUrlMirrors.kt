package app.vpn.mirror

import app.http.MirrorsConfiguration
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The configured mirrors as OkHttp URLs; a mirror that isn't an http(s) URL is left out.
 */
fun MirrorsConfiguration.toMirrorUrls(): List<HttpUrl> = mirrors.mapNotNull { it.toHttpUrlOrNull() }
