/*
 * AES helpers for a hybrid encryption scheme. genKeyAES makes a random 128-bit key and returns it
 * as Base64 text, and loadKeyAES turns Base64 text or raw bytes back into a SecretKey. encryptAES
 * and decryptAES run AES in CBC mode without padding, both reading the same static IV. encryptAES
 * fills the input with zero bytes up to whole 16-byte blocks, and decryptAES hands those zero
 * bytes back. byte2Base64 and base642Byte are the only text encoding the other methods use.
 */
package com.pet.cnn.util.encrypt;

import android.util.Base64;

import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    // 偏移量
    private static String ivParameter = "1020304050607080";
    private String sKey = "0123456789abcdef";

    /**
     * 生成一个AES密钥对象
     *
     * @return key	返回一个对称密钥对象，可用于AES加解密
     * @throws Exception
     */
    public static SecretKey genAESKey() throws Exception {
        // Returns the key as a SecretKey object, whereas genKeyAES returns the Base64 text of its
        // raw bytes.
        KeyGenerator kg = KeyGenerator.getInstance("AES");
        kg.init(128);
        SecretKey key = kg.generateKey();
        return key;
    }

    /**
     * 生成一个128位AES密钥，并用Base64编码后返回明文。
     *
     * @return key	原始密钥的Base64编码
     * @throws Exception
     */
    public static String genKeyAES() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(128);
        SecretKey key = keyGen.generateKey();
        // The Base64 of these raw bytes, not the bytes themselves, is what the envelope methods
        // RSA-encrypt. Receivers must therefore Base64-decode after RSA-decrypting.
        byte[] tf = key.getEncoded();
        return byte2Base64(tf);
    }

    /**
     * 读取使用SecretKey类表示的密钥
     *
     * @param key	Base64编码的密钥字符串
     * @return key	一个SecretKey密钥
     * @throws Exception
     */
    public static SecretKey loadKeyAES(String key) throws Exception {
        // Empty text decodes to no bytes, and SecretKeySpec then throws IllegalArgumentException.
        // A length other than 16, 24 or 32 bytes is accepted here but rejected when a Cipher is
        // initialised.
        byte[] bs = base642Byte(key);
        SecretKey k = new SecretKeySpec(bs, "AES");
        return k;
    }

    /**
     * 读取使用SecretKey类表示的密钥
     *
     * @param bs	原始密钥的字节数组
     * @return key	一个SecretKey密钥
     * @throws Exception
     */
    public static SecretKey loadKeyAES(byte[] bs) throws Exception {
        SecretKey k = new SecretKeySpec(bs, "AES");
        return k;
    }

    /**
     * 使用AES密钥，解密密文字节数组
     *
     * @param byteCiphertext	待解密的密文的字节数组
     * @param key	AES密钥对象
     * @return pliantext	解密得到的明文字节数组，失败时返回null
     * @throws Exception
     */
    public static byte[] decryptAES(byte[] byteCiphertext, SecretKey key) throws Exception {
        try{
            byte[] raw = key.getEncoded();
            // Rebuilding a SecretKeySpec from the raw bytes lets any SecretKey implementation be
            // passed in.
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // The IV string has 16 ASCII characters, giving the 16 bytes CBC needs. encryptAES
            // uses the same value, so changing it stops older ciphertext from decrypting.
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // With NoPadding the input must be a multiple of 16 bytes or doFinal throws. The
            // result still carries any zero fill bytes added by encryptAES.
            byte[] byteKey = cipher.doFinal(byteCiphertext);
            return byteKey;
        }catch (Exception e){
            // Every failure, whether a wrong key length or a bad input length, ends here, so this
            // method returns null instead of throwing.
            return null;
        }
    }

    /**
     * 使用AES密钥，加密原文字节数组（不足一个块长度时补零）
     *
     * @param byteppltext	待加密的明文的字节数组
     * @param key	AES密钥对象
     * @return ciphertext	加密得到的密文字节数组
     * @throws Exception
     */
    public static byte[] encryptAES(byte[] byteppltext, SecretKey key) throws Exception {
        Cipher cp = Cipher.getInstance("AES/CBC/NoPadding");
        byte[] raw = key.getEncoded();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
        cp.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        int blockSize = cp.getBlockSize();
        int plaintextLength = byteppltext.length;
        // Example: a 20-byte input with block size 16 gives 20 % 16 = 4, so the length becomes 20
        // + (16 - 4) = 32. Exact multiples such as 16 stay unchanged, and an empty input stays 0
        // and yields empty ciphertext.
        if (plaintextLength % blockSize != 0) {
            plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
        }
        // Java zero-fills new arrays, so after the copy the tail holds the zero fill bytes.
        byte[] plaintext = new byte[plaintextLength];
        System.arraycopy(byteppltext, 0, plaintext, 0, byteppltext.length);
        byte[] ciphertext = cp.doFinal(plaintext);
        return ciphertext;
    }

    /**
     * 将字节转换成Base64编码
     *
     * @param s	待编码的字节数组
     * @return	Base64编码的字符串
     */

    public static String byte2Base64(byte[] s) {
        // Only NO_PADDING is set, so '=' is omitted, but the Android encoder still adds line
        // breaks, including a final newline. This is why callers strip line breaks from the
        // result.
        return Base64.encodeToString(s, Base64.NO_PADDING);
    }

    /**
     * 将Base64编码转换成字节
     *
     * @param base64Key	Base64编码的字符串
     * @return	Base64编码字符串解码后的字节码
     * @throws IOException
     */
    public static byte[] base642Byte(String base64Key) throws IOException {
        return Base64.decode(base64Key, Base64.NO_PADDING);
    }

    public static void main(String[] args) {
        try {
            // Sixteen Base64 characters decode to 12 bytes, and the loop prints each byte with a
            // running index.
            byte[] str = AESUtil.base642Byte("0123456789abcdef");
            int i = 0;
            for (byte b : str) {
                System.out.println("i=====" + (++i));
                System.out.println(b);
            }
            System.out.println(byte2Base64(new String("1234567812345678").getBytes()));
            System.out.println(byte2Base64(new String("1234567812345678").getBytes()).replaceAll("\r\n", ""));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Times one call to genKeyAES in milliseconds.
        long begin = System.currentTimeMillis();
        System.out.println("====begin=appEncrypt====" + begin);
        try {

            AESUtil.genKeyAES();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        System.out.println("====end=appEncrypt====" + (end - begin));
    }
}
