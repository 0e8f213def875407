/*
 * Builds an OkHttp client builder whose TLS uses the platform's default X509 trust manager and
 * default host name verifier; callers add their own settings and call build().
 */
package com.common.commonlib.net.manager

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/** OkHttp builder that checks certificates and host names with the platform defaults. */
object OkHttpClientFactory {

    fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        // A null KeyStore loads the system's default certificate store; first() throws if no X509
        // manager is returned.
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers means no client certificate is sent; OkHttp gets the same trust
        // manager with the socket factory.
        sslContext.init(null, arrayOf(trustManager), SecureRandom())
        return OkHttpClient.Builder()
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
    }
}
