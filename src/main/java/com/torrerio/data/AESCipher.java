/*
 * Wraps a native AES cipher behind a long handle. getInstance checks the transformation, a 32-byte
 * (256-bit) key and a 16-byte (128-bit) IV, asks the native layer for a cipher and wraps the
 * handle it returns. encrypt and decrypt pass whole byte arrays to the native side under that
 * handle. dispose frees the handle and sets it to 0, after which both methods throw
 * IllegalStateException. Error messages are loaded from the data_resources table.
 */
package com.torrerio.data;

/**
 * AES（Advanced Encryption Standard）加密技术类。
 *         <p>
 *         AES （Advanced Encryption Standard）即高级加密标准，与DES（Data Encryption Standard）加密技术不同，DES使用56位密钥对64位的数据进行加密，AES支持128位，192位和256位密钥对128位数据进行加密，极大地增加了加密强度和被破译的难度。
 *         <p>
 */
public class AESCipher extends InternalHandleDisposable {

    /**
     * 根据指定的转换方式、密钥与初始向量生成一个 AES 加密算法实例。
     * 转换方式为“CTR”时使用 CTR 模式，否则使用默认模式。密钥长度必须为 256 位，初始向量长度必须为 128 位。
     *
     * @param transformation 指定的转换方式，不能为空。
     * @param key            用于加密算法的密钥，长度必须为 256 位。
     * @param iv             用于加密和解密算法的初始向量，长度必须为 128 位。
     * @return 生成的 AES 加密算法实例；如果创建失败，则返回 null 。
     */
    public static AESCipher getInstance(String transformation, byte[] key, byte[] iv) {
        if (transformation == null || transformation.isEmpty()) {
            String message = InternalResource.loadString("transformation", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (key == null) {
            String message = InternalResource.loadString("key", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Lengths are counted in bytes, so 32 here is the 256 bits the Javadoc names; a 16-byte
        // key is rejected.
        if (key.length != 32) {
            String message = InternalResource.loadString("key", "Cipher_KeyLengthMustBe32", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (iv == null) {
            String message = InternalResource.loadString("iv", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (iv.length != 16) {
            String message = InternalResource.loadString("key", "Cipher_IVLengthMustBe16", "data_resources");
            throw new IllegalArgumentException(message);
        }
        // Any transformation other than CTR keeps mode code 1; the match ignores case, so "ctr" or
        // "Ctr" also selects code 2.
        int mode = 1;
        if ("CTR".equalsIgnoreCase(transformation)) {
            mode = 2;
        }
        // A zero handle means the native side failed, and the method then returns null instead of
        // throwing, so callers must check the result.
        long handle = AESCipherNative.jni_New(mode, key, iv);
        if (handle != 0) {
            AESCipher cipher = new AESCipher();
            cipher.setHandle(handle, true);
            return cipher;
        }
        return null;
    }

    /**
     * 加密数据
     *
     * @param input 需要加密的数据
     * @return 返回加密后的数据
     */
    public byte[] encrypt(byte[] input) {
        // Handle 0 means the cipher was disposed, so this check turns use after dispose into an
        // IllegalStateException before any native call.
        if (getHandle() == 0) {
            String message = InternalResource.loadString("encrypt()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (input == null) {
            String message = InternalResource.loadString("input", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        return AESCipherNative.jni_Encrypt(getHandle(), input);
    }

    /**
     * 解密数据
     *
     * @param input 需要解密的数据
     * @return 返回解密后的数据
     */
    public byte[] decrypt(byte[] input) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("decrypt()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        if (input == null) {
            String message = InternalResource.loadString("input", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        return AESCipherNative.jni_Decrypt(getHandle(), input);
    }

    @Override
    public void dispose() {
        // A second dispose finds handle 0, skips the native delete and only sets the handle to 0
        // again.
        if (getHandle() != 0) {
            AESCipherNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }

}
