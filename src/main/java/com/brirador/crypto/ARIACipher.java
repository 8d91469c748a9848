/*
 * Encrypts and decrypts byte arrays with ARIA: encrypt pads with PKCS5, then runs each 16-byte
 * block through a fresh BouncyCastle engine, and decrypt reverses that order. setPassword must be
 * called first, since process reads the key field.
 */
package com.brirador.crypto;

import java.util.Arrays;

import org.bouncycastle.crypto.engines.ARIAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * ARIA-128 ECB 암복호화 (PKCS5 패딩)
 */
public class ARIACipher {

	private static final int BLOCK_SIZE = 16;
	private final CryptoPadding padding = new PKCS5Padding();
	private byte[] key;

	/**
	 * 비밀번호(UTF-8)를 16바이트로 자르거나 0으로 채워 키로 쓴다.
	 */
	public void setPassword(String password) throws Exception {
		// Any two passwords sharing their first 16 UTF-8 bytes give the same key.
		key = Arrays.copyOf(password.getBytes("UTF-8"), BLOCK_SIZE);
	}

	public byte[] encrypt(byte[] data) {
		return process(true, padding.addPadding(data, BLOCK_SIZE));
	}

	public byte[] decrypt(byte[] data) {
		return padding.removePadding(process(false, data), BLOCK_SIZE);
	}

	private byte[] process(boolean encrypt, byte[] data) {
		ARIAEngine engine = new ARIAEngine();
		engine.init(encrypt, new KeyParameter(key));
		byte[] out = new byte[data.length];
		// Each block is written at the same offset in out, with no state carried between blocks.
		for (int i = 0; i < data.length; i += BLOCK_SIZE) {
			engine.processBlock(data, i, out, i);
		}
		return out;
	}
}
