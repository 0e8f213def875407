/*
 * Checks RSAUtils and Logger. Each test gets a new key pair whose public and private keys are
 * encoded as Base64 strings, the form that encrypt and decrypt take. It checks the round trip,
 * failure with the wrong key, plain text or text that is too long, and the every-other-character
 * masking of secure logs.
 */
package com.common.commonlib.utils

import com.common.commonlib.CommonApplication
import com.common.commonlib.log.Logger
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** J19, J20: the remembered password encrypted at rest, and masked logging. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CommonApplication::class)
class SecurityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own key pair.
     */
    private val keys = RSAUtils.generateKeyPair()
    private val public = Base64.getEncoder().encodeToString(keys.public.encoded)
    private val private = Base64.getEncoder().encodeToString(keys.private.encoded)

    /**
     * Logger's tag and masking are global, so they are reset after each test.
     */
    @After
    fun plainLogs() = Logger.init("", false)

    @Test
    fun passwordEncryptedWithThePublicKeyDecryptsWithThePrivateKey() {
        val secret = RSAUtils.encrypt("密码Abc123", public)
        assertNotEquals("密码Abc123", secret)
        assertEquals("密码Abc123", RSAUtils.decrypt(secret, private))
    }

    @Test
    fun wrongKeyOrPlainTextDoesNotDecrypt() {
        val secret = RSAUtils.encrypt("Abc123456", public)
        val other = Base64.getEncoder().encodeToString(RSAUtils.generateKeyPair().private.encoded)
        assertThrows(Exception::class.java) { RSAUtils.decrypt(secret, other) }
        assertThrows(Exception::class.java) { RSAUtils.decrypt("plainPassword1", private) }
        // Encrypting a text of 246 characters is expected to throw, so encrypt does not split long
        // input.
        assertThrows(Exception::class.java) { RSAUtils.encrypt("x".repeat(246), public) }
    }

    @Test
    fun secureLogsMaskEveryOtherCharacter() {
        // Masking replaces the characters at even positions: 13812345678 becomes *3*1*3*5*7*, and
        // pwd1 becomes *w*1.
        Logger.i("login", "13812345678", true)
        Logger.setCommonTag("app")
        Logger.setNeedSecurity(true)
        // The call without a tag uses the common tag and the global masking flag set just above.
        // The call with false stays unmasked even though masking is on.
        Logger.e("pwd1")
        Logger.d("plain", "visible", false)
        val logs = ShadowLog.getLogs().filter { it.tag in setOf("login", "app", "plain") }.map { "${it.tag} ${it.msg}" }
        assertEquals(listOf("login *3*1*3*5*7*", "app *w*1", "plain visible"), logs)
    }
}
