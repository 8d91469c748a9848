/*
 * Tests EncryptionUtils: ARIA string round trip and wrong-password failure, a fixed digest,
 * transaction id format and uniqueness, and compression of compressible, empty and truncated
 * input.
 */
package com.brirador.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncryptionUtilsTest {

	@Test
	public void ariaRoundTrip() throws Exception {
		String enc = EncryptionUtils.encryptStringAria("안녕하세요", "비밀번호");
		assertEquals("안녕하세요", EncryptionUtils.decryptStringAria(enc, "비밀번호"));
		try {
			// Any exception counts as a pass here.
			EncryptionUtils.decryptStringAria(enc, "other");
			fail();
		} catch (Exception expected) {
		}
	}

	@Test
	public void digest() throws Exception {
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", EncryptionUtils.getDigest("abc"));
	}

	@Test
	public void txId() {
		String a = EncryptionUtils.makeTxId("IF01"), b = EncryptionUtils.makeTxId("IF01");
		assertTrue(a.matches("IF01_\\d{17}_\\d{5}"));
		// The counter starts at index 23, after "IF01_", 17 digits and "_"; consecutive calls must
		// differ by one.
		assertEquals(Integer.parseInt(a.substring(23)) + 1, Integer.parseInt(b.substring(23)));
		// 40000 parallel calls must all get distinct counters.
		assertEquals(40000, java.util.stream.IntStream.range(0, 40000).parallel()
				.mapToObj(i -> EncryptionUtils.makeTxId("IF01").substring(23)).distinct().count());
	}

	/**
	 * The timeout fails the test instead of hanging if decompressing truncated data never ends.
	 */
	@Test(timeout = 10000)
	public void compress() throws Exception {
		byte[] src = new byte[2000];
		byte[] zip = EncryptionUtils.compress(src);
		assertTrue(zip.length < src.length);
		assertArrayEquals(src, EncryptionUtils.decompress(zip));
		assertArrayEquals(new byte[0], EncryptionUtils.decompress(EncryptionUtils.compress(new byte[0])));
		try {
			EncryptionUtils.decompress(java.util.Arrays.copyOf(zip, zip.length / 2));
			fail();
		} catch (java.util.zip.DataFormatException expected) {
		}
	}
}
