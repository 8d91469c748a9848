/*
 * Pads data to whole blocks and strips that padding again, checking every pad byte and throwing
 * IllegalArgumentException on a bad one.
 */
package com.brirador.crypto;

import java.util.Arrays;

/**
 * PKCS5 패딩: 값이 n 인 바이트 n 개(1 ~ blockSize)를 덧붙인다.
 */
public class PKCS5Padding implements CryptoPadding {

	public byte[] addPadding(byte[] data, int blockSize) {
		// Aligned input still gets a full block: 4 bytes with blockSize 4 gives n = 4 and 8 bytes.
		int n = blockSize - data.length % blockSize;
		byte[] padded = Arrays.copyOf(data, data.length + n);
		Arrays.fill(padded, data.length, padded.length, (byte) n);
		return padded;
	}

	public byte[] removePadding(byte[] data, int blockSize) {
		// The & 0xff reads the byte as unsigned; empty input yields n = 0, which fails the range
		// check.
		int n = data.length > 0 ? data[data.length - 1] & 0xff : 0;
		if (n < 1 || n > blockSize || n > data.length) {
			throw new IllegalArgumentException("잘못된 패딩");
		}
		for (int i = data.length - n; i < data.length; i++) {
			if (data[i] != (byte) n) {
				throw new IllegalArgumentException("잘못된 패딩");
			}
		}
		return Arrays.copyOf(data, data.length - n);
	}
}
