/*
 * Implements the RSA variant of CertificateHandler by passing PEM-encoded certificate text to
 * PemUtil and returning the resulting X509Certificate.
 */
package com.wechat.pay.java.core.certificate;

import com.wechat.pay.java.core.util.PemUtil;

import java.security.cert.X509Certificate;

/**
 * <p>
 * RSA 格式的证书处理
 * </p>
 */
final class RSACertificateHandler implements CertificateHandler {
  @Override
  public X509Certificate generateCertificate(String certificate) {
    return PemUtil.loadX509FromString(certificate);
  }
  
  @Override
  public void validateCertPath(X509Certificate x509Cert) {
  }
}
