/*
 * Contract for adding and removing block padding for a given block size.
 */
package com.brirador.crypto;

public interface CryptoPadding {
	public byte[] addPadding(byte[] data, int blockSize);
	public byte[] removePadding(byte[] data, int blockSize);

}
