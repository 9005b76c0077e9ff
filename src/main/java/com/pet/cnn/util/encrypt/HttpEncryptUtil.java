/*
 * Uses the same envelope as AppEncryptUtils, in app and server versions with identical bodies. The
 * encrypt methods generate a new AES key per call and AES-encrypt the text. They RSA-encrypt the
 * key's Base64 text with a built-in public key and return JSON holding both as Base64 in ak and
 * ct. The decrypt methods RSA-decrypt ak with a private key and use the whole result directly as
 * Base64 key text, without trimming or cutting it. They return JSON with ak set to that key text
 * and ct to the plaintext. Because the format is shared, output from either encrypt method can be
 * fed to either decrypt method, as main does.
 */
package com.pet.cnn.util.encrypt;

import com.google.gson.Gson;
import com.pet.cnn.base.Model;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.UUID;

import javax.crypto.SecretKey;

public class HttpEncryptUtil {
	public static final String AK = "ak";
	public static final String CT = "ct";

	public static String appEncrypt(String source) throws Exception {
		// 用公钥加密数据
		String publicKeyString = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1AvWyck3nt4zbOCrLkuna+dZWOgV8RSCXOneNOxMS6+fpd7f3nd8yvsIk2sE09cYhM6HOtjyKMoA1sL5H9qPMhTm6YUBEJ8WBra19ClMLjEgUFX6MuKbPTxtkzyqbsBkg1t54St/bhfTYTWoRvouLltTzfze48gwrQ15yUzqGAR3f8IZO/s1DAPUe5b6lj87kTulyy20czWm9B4xXI2Q6P/8XWqz2oOtHLwjhN6nQFqSkjEvugzpveicKB8Hoc+fzewwAwAX3ToPdvb82VAU/5H6w0N9Ayg7BO8EsuGjEY7f91gm3CE1+uWXSnhkdKQi3MffsfQ0/fdkSz7S4JBJYwIDAQAB";
		PublicKey publicKey = RSAUtil.string2PublicKey(publicKeyString);
		
		String txt = source;// 待加密的明文
		String aesKeyString = AESUtil.genKeyAES();
		SecretKey aesKey = AESUtil.loadKeyAES(aesKeyString);
		// 密钥a --》加密--》
		byte[] encryptedAesKey = RSAUtil.publicEncrypt(aesKeyString.getBytes(), publicKey);
		 // 密文A = 明文 --》加密《-- 密钥a
		byte[] ct = AESUtil.encryptAES(txt.getBytes(), aesKey);
		Model model = new Model();
		// Only the two-character sequence CR LF is removed; a lone newline is left in the value.
		model.ak = AESUtil.byte2Base64(encryptedAesKey).replaceAll("\r\n","");
		model.ct = AESUtil.byte2Base64(ct).replaceAll("\r\n","");
		
		return new Gson().toJson(model);
	}

	public static String appDecrypt(String source) throws Exception {
		Model model = new Gson().fromJson(source,Model.class);
		// 从客户端接收的密文
		String ak = model.ak;// 通过公钥加密后的AES密钥的字符串
		String ct = model.ct; // AES加密的明文的字符串
		
		// 用公钥对应的私钥解密密钥a
		String privateKeyString = "YOUR_RSA_PRIVATE_KEY";
		PrivateKey privateKey = RSAUtil.string2PrivateKey(privateKeyString);

		byte[] secretKey = RSAUtil.privateDecrypt(AESUtil.base642Byte(ak), privateKey);
		// new String uses the platform charset. The Base64 alphabet is ASCII, so any
		// ASCII-compatible charset yields the same text.
		SecretKey aesKey = AESUtil.loadKeyAES(new String(secretKey));
		// 密钥a --》解密《-- 密文A（即AES加密的明文的字符串）
		byte[] txt = AESUtil.decryptAES(AESUtil.base642Byte(ct), aesKey);

		model.ak = new String(secretKey);
		// If ct is not a multiple of 16 bytes or the key length is invalid, decryptAES returns
		// null and this throws NullPointerException. Otherwise the text ends with any zero fill
		// bytes.
		model.ct = new String(txt);
		return new Gson().toJson(model);
	}
	/**
	 * Same steps as appEncrypt. Each call makes its own AES key, so encrypting the same text twice
	 * gives different ak and ct values.
	 */
	public static String serverEncrypt(String source) throws Exception {
		// 用公钥加密数据
		String publicKeyString = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1AvWyck3nt4zbOCrLkuna+dZWOgV8RSCXOneNOxMS6+fpd7f3nd8yvsIk2sE09cYhM6HOtjyKMoA1sL5H9qPMhTm6YUBEJ8WBra19ClMLjEgUFX6MuKbPTxtkzyqbsBkg1t54St/bhfTYTWoRvouLltTzfze48gwrQ15yUzqGAR3f8IZO/s1DAPUe5b6lj87kTulyy20czWm9B4xXI2Q6P/8XWqz2oOtHLwjhN6nQFqSkjEvugzpveicKB8Hoc+fzewwAwAX3ToPdvb82VAU/5H6w0N9Ayg7BO8EsuGjEY7f91gm3CE1+uWXSnhkdKQi3MffsfQ0/fdkSz7S4JBJYwIDAQAB";
		PublicKey publicKey = RSAUtil.string2PublicKey(publicKeyString);
		
		String txt = source;// 待加密的明文
		String aesKeyString = AESUtil.genKeyAES();
		SecretKey aesKey = AESUtil.loadKeyAES(aesKeyString);
		// 密钥a --》加密--》
		byte[] encryptedAesKey = RSAUtil.publicEncrypt(aesKeyString.getBytes(), publicKey);
		 // 密文A = 明文 --》加密《-- 密钥a
		byte[] ct = AESUtil.encryptAES(txt.getBytes(), aesKey);
		Model model = new Model();
		model.ak = AESUtil.byte2Base64(encryptedAesKey).replaceAll("\r\n","");
		model.ct = AESUtil.byte2Base64(ct).replaceAll("\r\n","");
		
		return new Gson().toJson(model);
	}

	/**
	 * Same steps as appDecrypt, including using the decrypted ak text unmodified as the Base64 AES
	 * key.
	 */
	public static String serverDecrypt(String source) throws Exception {
		Model model = new Gson().fromJson(source,Model.class);
		// 从客户端接收的密文
		String ak = model.ak;// 通过公钥加密后的AES密钥的字符串
		String ct = model.ct; // AES加密的明文的字符串

		// 用公钥对应的私钥解密密钥a
		String privateKeyString = "YOUR_RSA_PRIVATE_KEY";
		PrivateKey privateKey = RSAUtil.string2PrivateKey(privateKeyString);

		byte[] secretKey = RSAUtil.privateDecrypt(AESUtil.base642Byte(ak), privateKey);
		SecretKey aesKey = AESUtil.loadKeyAES(new String(secretKey));
		// 密钥a --》解密《-- 密文A（即AES加密的明文的字符串）
		byte[] txt = AESUtil.decryptAES(AESUtil.base642Byte(ct), aesKey);

		model.ak = new String(secretKey);
		model.ct = new String(txt);
		return new Gson().toJson(model);
	}
	public static void main(String[] args) {
		UUID.randomUUID().toString().replace("-","");
		try {
			 // Encrypts a sample JSON login body and reads it back through appDecrypt. This relies
			 // only on the shared envelope format, not on which pair of methods is used.
			 String redis = HttpEncryptUtil.serverEncrypt("{\"mem0berName\":\"10000000000\",\"password\":\"123456\"}");
			System.out.println("serverEncrypt==========" + redis);
			String appdecrypt = HttpEncryptUtil.appDecrypt(redis);
			System.out.println("appDecrypt==========" + appdecrypt);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
