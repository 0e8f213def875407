/*
 * Checks two pieces of the WeChat Pay certificate package. First, RSACertificateHandler parses a
 * PEM certificate and rejects other text. Second, RSAVerifier accepts a SHA256withRSA signature
 * over a message and refuses it once the message changes. The signing key pair is generated on
 * each run, so no private key is kept in the test.
 */
package com.wechat.pay.java.core.certificate

import com.wechat.pay.java.core.cipher.RSAVerifier
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** J27: a PEM certificate parsed, and SHA256withRSA signatures checked against a public key. */
class RSACertificateHandlerTest {

    @Test
    fun pemCertificateIsParsed() {
        val cert = RSACertificateHandler().generateCertificate(PEM)
        assertEquals("CN=wechatpay-test", cert.subjectX500Principal.name)
        // Passes as long as validateCertPath returns without throwing for this self-signed
        // certificate.
        RSACertificateHandler().validateCertPath(cert)
        // Any exception type satisfies this check.
        assertThrows(Exception::class.java) { RSACertificateHandler().generateCertificate("not a certificate") }
    }

    @Test
    fun verifierAcceptsOnlyTheSignedMessageFromItsKey() {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // Three newline-terminated lines: a timestamp, a nonce and a JSON body. The signature
        // covers these exact bytes.
        val message = "1700000000\nnonce\n{\"code\":\"SUCCESS\"}\n"
        val signature = Base64.getEncoder().encodeToString(
            Signature.getInstance("SHA256withRSA").run {
                initSign(keys.private)
                update(message.toByteArray())
                sign()
            })
        // The key id given here is the one that each verify call names.
        val verifier = RSAVerifier(keys.public, "PUB_KEY_ID_1")
        assertTrue(verifier.verify("PUB_KEY_ID_1", message, signature))
        // Swapping SUCCESS for FAIL changes the signed bytes, so the same signature must fail.
        assertFalse(verifier.verify("PUB_KEY_ID_1", message.replace("SUCCESS", "FAIL"), signature))
    }

    private companion object {
        /** Self-signed, made with openssl for this test. */
        val PEM = """
            -----BEGIN CERTIFICATE-----
            MIICEDCCAXmgAwIBAgIUTjjJopjvofOliDgrz+1UpZWazFYwDQYJKoZIhvcNAQEL
            BQAwGTEXMBUGA1UEAwwOd2VjaGF0cGF5LXRlc3QwIBcNMjYxMjE0MDQzOTE0WhgP
            MjEyNjExMjAwNDM5MTRaMBkxFzAVBgNVBAMMDndlY2hhdHBheS10ZXN0MIGfMA0G
            CSqGSIb3DQEBAQUAA4GNADCBiQKBgQDexpuQJGQ+1fNzKcBtv/IRPAh4oSWmhSXp
            vV+yoL/oinvCRPBg1kcj7xH5v/hahEIM0wiJKxLC+IDqDhDGE1sJZrorwY1WLi8G
            kKUMrpWYtjRwBtnAl4S48ZDRnV7X6zVO3MOrfDHR6NOTvcSJ8I/E73XCo0MoqvuL
            8B2kC1cf0wIDAQABo1MwUTAdBgNVHQ4EFgQUqyjpgMqClYwqkf/yy0bBuNRGQVEw
            HwYDVR0jBBgwFoAUqyjpgMqClYwqkf/yy0bBuNRGQVEwDwYDVR0TAQH/BAUwAwEB
            /zANBgkqhkiG9w0BAQsFAAOBgQDOUh+fOgo/CMCmAi52qtDuqW2Rnk8cr4kGvUGc
            SOcjacFpkZOwIikwgyTTe9tnQgTz0p372ugHPOHhV0LI8W7DSkynlZlFnDbZzPPf
            n5ZJdkJ+1Jgx6jleOZWozhn9isj77Z3Gn+sToKOkI3XfBNVWOjBpn3zBd2rAAWs2
            iCpxLg==
            -----END CERTIFICATE-----
        """.trimIndent()
    }
}
