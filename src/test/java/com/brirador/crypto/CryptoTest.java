package com.brirador.crypto;

import static org.junit.Assert.*;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class CryptoTest {

	@Test
	public void ariaKnownAnswer() throws Exception {
		ARIACipher aria = new ARIACipher();
		aria.setPassword("\u0000\u0001\u0002\u0003\u0004\u0005\u0006\u0007\b\t\n\u000b\f\r\u000e\u000f");
		byte[] plain = Hex.decode("00112233445566778899aabbccddeeff");
		byte[] enc = aria.encrypt(plain);
		assertEquals(32, enc.length);
		assertEquals("d718fbd6ab644c739da95f3be6451778", Hex.toHexString(enc, 0, 16));
		assertArrayEquals(plain, aria.decrypt(enc));
		assertEquals("aGVsbG8=", Base64.toString("hello".getBytes()));
	}

	@Test
	public void padding() {
		PKCS5Padding p = new PKCS5Padding();
		assertArrayEquals(new byte[] {7, 3, 3, 3}, p.addPadding(new byte[] {7}, 4));
		byte[] aligned = p.addPadding(new byte[] {1, 2, 3, 4}, 4);
		assertArrayEquals(new byte[] {1, 2, 3, 4, 4, 4, 4, 4}, aligned);
		assertArrayEquals(new byte[] {1, 2, 3, 4}, p.removePadding(aligned, 4));
		for (byte[] bad : new byte[][] {{1, 2, 3, 0}, {1, 2, 3, 5}, {1, 2, 1, 2}}) {
			try {
				p.removePadding(bad, 4);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
