/*
 * Converts bytes to standard padded Base64 text and back; toByte rejects invalid input with
 * IllegalArgumentException.
 */
package com.brirador.crypto;

/**
 * Base64 인코딩/디코딩 (java.util.Base64 사용)
 */
public final class Base64 {

	public static String toString(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] toByte(String encoded) {
		return java.util.Base64.getDecoder().decode(encoded);
	}
}
