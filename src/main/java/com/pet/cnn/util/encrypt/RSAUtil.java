/*
 * Turns Base64 key text into RSA key objects, then encrypts with a public key or decrypts with a
 * private one, each as a single PKCS#1 v1.5 block. Keys go through string2PublicKey or
 * string2PrivateKey first, then into publicEncrypt or privateDecrypt. Each call builds a new
 * Cipher, so no cipher instance is shared between calls.
 */
package com.pet.cnn.util.encrypt;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA：Base64 文本的公钥（X.509）与私钥（PKCS#8），RSA/ECB/PKCS1Padding 加解密
 */
public class RSAUtil {

    public static PublicKey string2PublicKey(String pubStr) throws Exception {
        byte[] keyBytes = AESUtil.base642Byte(pubStr);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static PrivateKey string2PrivateKey(String priStr) throws Exception {
        byte[] keyBytes = AESUtil.base642Byte(priStr);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    public static byte[] publicEncrypt(byte[] content, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // One doFinal handles the whole input, so content may be at most the key's byte length
        // minus 11, e.g. 245 bytes for a 2048-bit key; longer input throws.
        return cipher.doFinal(content);
    }

    public static byte[] privateDecrypt(byte[] content, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(content);
    }
}
