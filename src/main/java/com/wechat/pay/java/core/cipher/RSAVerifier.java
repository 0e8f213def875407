/*
 * Fixes AbstractVerifier's signature algorithm to SHA256withRSA. It offers three ways to supply
 * verification keys: a certificate provider, a single public key with its id, or both together.
 * Each constructor only forwards to the matching superclass constructor, so all verification
 * behaviour comes from AbstractVerifier.
 */
package com.wechat.pay.java.core.cipher;

import com.wechat.pay.java.core.certificate.CertificateProvider;

import java.security.PublicKey;

/**
 * <p>
 * 使用RSA算法验证签名.
 * </p>
 */
public final class RSAVerifier extends AbstractVerifier {
  /**
   * Instantiates a new RSA verifier.
   *
   * @param certificateProvider 证书材料
   */
  public RSAVerifier(CertificateProvider certificateProvider) {
    super("SHA256withRSA", certificateProvider);
  }

  /**
   * Instantiates a new RSA verifier.
   *
   * @param publicKey the public key
   * @param publicKeyId the public key id
   */
  public RSAVerifier(PublicKey publicKey, String publicKeyId) {
    super("SHA256withRSA", publicKey, publicKeyId);
  }

  /**
   * Instantiates a new RSA verifier.
   *
   * @param publicKey the public key
   * @param publicKeyId the public key id
   * @param certificateProvider 证书材料
   */
  public RSAVerifier(PublicKey publicKey, String publicKeyId,
      CertificateProvider certificateProvider) {
    super("SHA256withRSA", publicKey, publicKeyId, certificateProvider);
  }
}
