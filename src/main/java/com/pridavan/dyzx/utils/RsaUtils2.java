/*
 * Encrypts and decrypts strings with RSA using only the embedded PEM public key, with PKCS1
 * padding and Base64 text on the outside. encrypt appends a millisecond timestamp and a nonce to
 * the input, encodes it as UTF-8, and has encryptBlocks encrypt it in pieces of block size minus
 * 11 before Base64-encoding the joined ciphertext. decrypt strips whitespace, pads and decodes the
 * Base64, then decryptBlocks runs each block-size chunk through the cipher in decrypt mode. Both
 * rebuild the key through loadPublicKey on every call, and both return null on a failure after
 * logging the cause.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import javax.crypto.Cipher;

public
class RsaUtils2 {
/**
 * Read on every loadPublicKey call, so encrypt and decrypt always use the value this field holds
 * at that moment.
 */
public static String publicKey="-----BEGIN PUBLIC KEY-----\n" +
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA66r7Vgm/+UHWmUsTmbPi\n" +
        "+Kih2xiMINW/eEGVDZEnDthjCr+S457e9OZnStEP3bX/SvbGXgTSk1MxlkZo4dMD\n" +
        "WaYDedw4Dvb8PYPYZl9X1LCUOpD1xFLIVPphFMJTsEwdySHq+cj9Ryiyf+SgseET\n" +
        "JbVI/UHCL83+MWUACxJG8ay7h2vVr1ySjLMX4Hf1DXO9FC4mhpqz7/VlZA1ivwkA\n" +
        "TPM+gTdeHIb4ZMVyrLP4BCpjxAaCp6ucBsAzFtQILOI72cKY+2VnmgOtElKcNvp9\n" +
        "M6mG43h3esfoIVV4k9xHvuUUMiAsP5tE3YjbXpqW9j2WI+jsy90AiZpXXrAmGWHz\n" +
        "awIDAQAB\n" +
        "-----END PUBLIC KEY-----";
    /**
     * 清理PEM密钥格式，去除头尾标签和空白字符
     */
    private static String cleanPemKey(String pemKey) {
        // The header and footer patterns stay within one line because . does not match a newline.
        // The last step drops any character outside the Base64 alphabet that survived, leaving the
        // bare key body.
        return pemKey
                .replaceAll("-----BEGIN (.*)-----", "")
                .replaceAll("-----END (.*)-----", "")
                .replaceAll("\\s+", "")
                .replaceAll("[^A-Za-z0-9+/=]", "");
    }

    /**
     *  RSA公钥解密（补全Base64长度+分段解密+PKCS1Padding）
     */
    public static String decrypt(String str) {
        // A null or empty input is returned as is, so decrypt(null) gives null and decrypt("")
        // gives "".
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        try {
            // 步骤1：清理字符串（统一处理所有空白字符）
            String cleanStr = str.trim().replaceAll("\\s+", "");
            // 补全字符串长度（Base64要求长度为4的倍数）
            cleanStr = padBase64(cleanStr);
            Log.d("AndroidRSAUtils", "清理后加密参数长度: " + cleanStr.length());

            // 步骤2：初始化公钥解密
            PublicKey key = loadPublicKey();
            if (key == null) {
                Log.e("AndroidRSAUtils", "公钥获取失败");
                return null;
            }
            // 使用ECB+PKCS1Padding，对应加密端的私钥加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);

            // 步骤3：Base64解码
            byte[] data = Base64.decode(cleanStr, Base64.DEFAULT);
            Log.d("AndroidRSAUtils", "解密前字节长度: " + data.length);
            // 步骤4：分段解密
            byte[] decrypted = decryptBlocks(cipher, data);

            // An empty plaintext is treated as a failure and reported as null, the same as an
            // exception.
            if (decrypted == null || decrypted.length == 0) {
                Log.e("AndroidRSAUtils", "解密后字节数组为空");
                return null;
            }

            // 步骤5：解码为字符串（指定UTF8，避免乱码）
            String result = new String(decrypted, "UTF-8").trim();
            Log.d("AndroidRSAUtils", "公钥解密成功，结果: " + result);
            return result;

        } catch (Exception e) {
            Log.e("AndroidRSAUtils", "公钥解密失败", e);
            // 精准定位问题提示
            if (e.getMessage().contains("BLOCK_TYPE_IS_NOT_01")) {
                Log.e("AndroidRSAUtils", "解密失败原因：填充格式不匹配，请确保加密端使用私钥+PKCS1Padding加密");
            }
            return null;
        }
    }

    /**
     * 分段解密（按块大小分段）
     */
    private static byte[] decryptBlocks(Cipher cipher, byte[] data) throws Exception {
        // 解密每个块的最大大小
        int blockSize = cipher.getBlockSize();
        int dataLen = data.length;
        byte[] resultBytes = new byte[0];

        // 打印分段信息
        Log.d("AndroidRSAUtils", "解密块大小: " + blockSize);
        Log.d("AndroidRSAUtils", "输入长度: " + dataLen);

        int offset = 0;
        while (offset < dataLen) {
            // 计算当前分段的实际大小
            int currentBlockSize = Math.min(dataLen - offset, blockSize);
            // 截取当前分段数据
            byte[] blockData = new byte[currentBlockSize];
            System.arraycopy(data, offset, blockData, 0, currentBlockSize);
            // 分段解密
            byte[] blockDecrypted = cipher.doFinal(blockData);
            // 拼接分段解密结果
            byte[] temp = new byte[resultBytes.length + blockDecrypted.length];
            // Each round copies everything gathered so far into a new array, so the result grows
            // by exactly the size of each decrypted chunk.
            System.arraycopy(resultBytes, 0, temp, 0, resultBytes.length);
            System.arraycopy(blockDecrypted, 0, temp, resultBytes.length, blockDecrypted.length);
            resultBytes = temp;
            // 移动偏移量
            offset += currentBlockSize;
        }

        Log.d("AndroidRSAUtils", "分段解密完成，总长度: " + resultBytes.length);
        return resultBytes;
    }
    /**
     * RSA加密（公钥加密）
     */
    public static String encrypt(String str) {
        try {
            // 生成时间戳和40位随机数
            String timestampRsaDecrypt = currentTimestamp();
            String nonceRsaDecrypt = generateNonce();
            // 拼接格式：原始参数 + 13位时间戳 + 40位随机数
            String joinedStr = str + timestampRsaDecrypt + nonceRsaDecrypt;

            Log.d("AndroidRSAUtils", "原始参数长度: " + str.length());
            Log.d("AndroidRSAUtils", "timestampRsaDecrypt: " + timestampRsaDecrypt);
            Log.d("AndroidRSAUtils", "nonceRsaDecrypt: " + nonceRsaDecrypt);
            Log.d("AndroidRSAUtils", "拼接后参数长度: " + joinedStr.length());

            PublicKey key = loadPublicKey();
            if (key == null) {
                Log.e("AndroidRSAUtils", "公钥获取失败");
                return null;
            }

            // 公钥加密
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = joinedStr.getBytes("UTF-8");

            Log.d("AndroidRSAUtils", "拼接后明文字节长度: " + data.length);

            // 分段加密（按密钥大小分段）
            byte[] encrypted = encryptBlocks(cipher, data);
            String encodedStr = Base64.encodeToString(encrypted, Base64.NO_WRAP);
            String result = encodedStr.trim().replaceAll("\\s+", "");

            Log.d("AndroidRSAUtils", "加密成功，结果长度: " + result.length());
            Log.d("AndroidRSAUtils", "加密结果前100字符: " + result.substring(0, Math.min(100, result.length())) + "...");

            return result;
        } catch (Exception e) {
            Log.e("AndroidRSAUtils", "加密失败", e);
            return null;
        }
    }

    /**
     * 分段加密（按密钥大小分段）
     */
    private static byte[] encryptBlocks(Cipher cipher, byte[] data) throws Exception {
        int blockSize = cipher.getBlockSize();
        int outputSize = cipher.getOutputSize(data.length);
        // PKCS#1 v1.5 padding takes at least 11 bytes of each block, so plaintext is cut into
        // pieces of blockSize minus 11. With a 256-byte block, a 300-byte input becomes pieces of
        // 245 and 55, each encrypted into its own full block.
        int maxInputSize = blockSize - 11; // PKCS1填充预留

        Log.d("AndroidRSAUtils", "加密块大小: " + blockSize);
        Log.d("AndroidRSAUtils", "最大输入大小: " + maxInputSize);
        Log.d("AndroidRSAUtils", "输出大小: " + outputSize);

        int dataLen = data.length;
        byte[] resultBytes = new byte[0];
        int offset = 0;

        while (offset < dataLen) {
            int currentBlockSize = Math.min(dataLen - offset, maxInputSize);
            byte[] blockData = new byte[currentBlockSize];
            System.arraycopy(data, offset, blockData, 0, currentBlockSize);

            // Each doFinal resets the cipher to its initialized state, which lets the same cipher
            // encrypt the next piece.
            byte[] blockEncrypted = cipher.doFinal(blockData);

            byte[] temp = new byte[resultBytes.length + blockEncrypted.length];
            System.arraycopy(resultBytes, 0, temp, 0, resultBytes.length);
            System.arraycopy(blockEncrypted, 0, temp, resultBytes.length, blockEncrypted.length);
            resultBytes = temp;

            offset += currentBlockSize;
        }
        Log.d("AndroidRSAUtils", "分段加密完成，总长度: " + resultBytes.length);
        return resultBytes;
    }

    /**
     * 生成40位随机数（数字+字母）
     */
    public static String generateNonce() {
        // Stripping hyphens leaves 32 hex characters from the first UUID, and the first 8 of a
        // second one bring the total to 40.
        String uuid1 = UUID.randomUUID().toString().replaceAll("-", "");
        String uuid2 = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 8);
        String nonce = uuid1 + uuid2;
        return nonce;
    }

    /**
     * 返回13位时间戳字符串（毫秒级）
     */
    public static String currentTimestamp() {
        // 13位：System.currentTimeMillis() 直接返回毫秒级字符串
        String timestamp = String.valueOf(System.currentTimeMillis());
        return timestamp;
    }

    /**
     * 从PEM格式加载RSA公钥
     */
    public static PublicKey loadPublicKey() {
        // A BEGIN PUBLIC KEY body is the DER form that X509EncodedKeySpec expects. Any failure
        // returns null, and both encrypt and decrypt check for it.
        try {
            // 清理PEM格式
            String cleanKey = cleanPemKey(publicKey);
            // 补全Base64长度
            cleanKey = padBase64(cleanKey);
            // 解码Base64
            byte[] derKey = Base64.decode(cleanKey, Base64.DEFAULT);
            // 生成公钥
            KeyFactory kf = KeyFactory.getInstance("RSA");
            return kf.generatePublic(new X509EncodedKeySpec(derKey));
        } catch (Exception e) {
            Log.e("AndroidRSAUtils", "获取公钥失败", e);
            return null;
        }
    }

    /**
     * 补全Base64字符串长度（要求长度为4的倍数）
     */
    private static String padBase64(String base64Str) {
        // Appends = until the length is a multiple of 4, so a 10-character string gains two and a
        // 9-character one gains three.
        while (base64Str.length() % 4 != 0) {
            base64Str += "="; // Base64补位符
        }
        return base64Str;
    }
}
