/*
 * Wraps RSA key generation with one-shot encryption and decryption using PKCS#1 v1.5 padding. Keys
 * travel as standard Base64 text, the public key as an X.509 SubjectPublicKeyInfo encoding and the
 * private key as PKCS#8. The two private helpers rebuild them into key objects on every call.
 * Ciphertext goes out and comes in as Base64, and plaintext is UTF-8.
 */
package com.common.commonlib.utils

import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

object RSAUtils {
    /**
     * Makes a fresh 2048-bit pair. Its public.encoded and private.encoded bytes, encoded as
     * Base64, are the string forms that encrypt and decrypt expect.
     */
    @Throws(Exception::class)
    fun generateKeyPair(): KeyPair {
        val keyGen: KeyPairGenerator = KeyPairGenerator.getInstance("RSA")
        keyGen.initialize(2048)
        return keyGen.generateKeyPair()
    }

    @Throws(Exception::class)
    fun encrypt(plainText: String, publicKeyString: String): String {
        // A single doFinal limits the UTF-8 plaintext to the key size in bytes minus 11, which is
        // 245 bytes for a 2048-bit key; longer input throws.
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKeyFromEncoded(publicKeyString))
        val encryptedBytes: ByteArray = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
        return Base64.getEncoder().encodeToString(encryptedBytes)
    }

    @Throws(Exception::class)
    private fun getPublicKeyFromEncoded(encodedPublicKey: String): PublicKey {
        // The basic decoder rejects line breaks and PEM header lines, so the string must be bare
        // Base64.
        val encodedKeyBytes: ByteArray = Base64.getDecoder().decode(encodedPublicKey)
        val keySpec: X509EncodedKeySpec = X509EncodedKeySpec(encodedKeyBytes)
        val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }

    @Throws(Exception::class)
    fun decrypt(encryptedText: String?, privateKeyString: String): String {
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, getPrivateKeyFromEncoded(privateKeyString))
        // The input must be the Base64 output of encrypt made with the matching public key. A
        // wrong key or altered text makes doFinal throw.
        val decryptedBytes: ByteArray = cipher.doFinal(Base64.getDecoder().decode(encryptedText))
        return String(decryptedBytes, StandardCharsets.UTF_8)
    }

    @Throws(Exception::class)
    private fun getPrivateKeyFromEncoded(encodedPrivateKey: String): PrivateKey {
        val encodedKeyBytes: ByteArray = Base64.getDecoder().decode(encodedPrivateKey)
        val keySpec: PKCS8EncodedKeySpec = PKCS8EncodedKeySpec(encodedKeyBytes)
        val keyFactory: KeyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePrivate(keySpec)
    }
}
