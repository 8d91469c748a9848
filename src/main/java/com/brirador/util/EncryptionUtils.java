/*
 * Turns any serializable object into Base64 text by serializing it with Java object streams and
 * encrypting the bytes with an ARIA cipher keyed by a password string, and decryptStringAria
 * reverses those steps in the opposite order. Also builds transaction IDs, hashes strings to
 * SHA-256 hex and deflates or inflates byte arrays. The only shared state is the static sequence
 * counter, which is read and written only inside the synchronized makeTxId.
 */
package com.brirador.util;

import com.brirador.crypto.ARIACipher;
import com.brirador.crypto.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class EncryptionUtils {
	
	/**
	 * Next sequence number for makeTxId, kept between 1 and 99999.
	 */
	private static int seq = 1;
	
	public static String encryptStringAria(Object obj, String key) throws Exception {
		byte[] encBytes = null;
		ByteArrayOutputStream bos = null;
		try {   
			bos = new ByteArrayOutputStream();
			ObjectOutput out = new ObjectOutputStream(bos);
			out.writeObject(obj);
			
			ARIACipher aria128 = new ARIACipher();
			aria128.setPassword(key);
			encBytes = aria128.encrypt(bos.toByteArray());
		} finally {
			bos.close();
		}
		
		return Base64.toString(encBytes);
	}
	
	public static Object decryptStringAria(String encoded, String key) throws Exception {
		byte[] encrypted = Base64.toByte(encoded);
		byte[] decBytes = null;
		
		ByteArrayInputStream bis = null;
		
		Object object = null;
		try {
			ARIACipher aria128 = new ARIACipher();
			aria128.setPassword(key);
			decBytes = aria128.decrypt(encrypted);
			
			bis = new ByteArrayInputStream(decBytes);
			ObjectInput in = new ObjectInputStream(bis);
			// The result comes back as Object, so the caller must cast it to the type that was
			// serialized.
			object = in.readObject(); 
		} finally {
			if (bis != null) {
				bis.close();
			}
		}
		
		return object;
	}
	
	

	/**
	 * I/F ID + Date + Sequence 로 거래 ID 채번
	 */
	public static synchronized String makeTxId(String ifId) {
		// Resetting before use means 99999 is followed by 1, which keeps the suffix at five
		// digits.
		if(seq > 99999) {
			seq = 1;
		}
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		// With ifId "IF01" and seq 7 this gives "IF01_" plus a 17-digit millisecond timestamp plus
		// "_00007". Calls in the same millisecond differ only by the post-incremented sequence.
		return ifId + "_" + dateFormat.format(new Date()) + "_" + String.format("%05d", seq++);
	}

	/**
	 * 문자열(UTF-8)의 SHA-256 해시를 생성한다.
	 *
	 * @param String str
	 * @return String HEX 형태의 해시 문자열
	 * @throws Exception
	 */
	public static String getDigest(String str) throws Exception {
		StringBuilder hexHash = new StringBuilder();

		MessageDigest mdSha256 = MessageDigest.getInstance("SHA-256");
		mdSha256.update(str.getBytes("UTF-8"));
		byte[] hash = mdSha256.digest();

		for(byte b : hash) {
			// For a byte, %02x formats the unsigned value, so -1 becomes "ff" and the 32-byte hash
			// yields 64 characters.
			hexHash.append(String.format("%02x", b));

		}

		return hexHash.toString();
	}
		
	/**
	 * ZIP 압축
	 * 
	 * @param byte[] 압축할 문자열
	 * @return byte[] 압축된 문자열
	 * @throws Exception 
	 */
	public static byte[] compress (byte[] src) throws Exception {
	    Deflater deflater = new Deflater(); 
	    deflater.setLevel( Deflater.BEST_COMPRESSION  );
	    deflater.setInput(src);
	    deflater.finish();

	    ByteArrayOutputStream bao = new ByteArrayOutputStream( src.length );

	    byte[] buf = new byte[1024];

	    // The loop ends only because finish() was called above, and output is drained in 1 KB
	    // chunks.
	    while (!deflater.finished()) { 
	        int compByte = deflater.deflate(buf); 
	        bao.write( buf, 0, compByte );
	    } 

	    bao.close();
	    // end() releases the native compressor memory.
	    deflater.end();

	    return bao.toByteArray();
	}

	/**
	 * ZIP 해제
	 * 
	 * @param byte[] 압축된 문자열
	 * @return byte[] 압축 해제된 문자열
	 * @throws Exception 
	 */
	public static byte[] decompress (byte[] zip) throws Exception {
		Inflater inflater = new Inflater(); 
		inflater.setInput(zip);

		ByteArrayOutputStream bao = new ByteArrayOutputStream (zip.length); 
		byte[] buf = new byte[1024]; 

		try {
			while (!inflater.finished()) { 
				// Input that runs out before the stream end means the data is cut short. Without
				// this check, inflate would keep returning 0 and the loop would never end.
				if (inflater.needsInput()) {
					throw new java.util.zip.DataFormatException("압축 데이터가 잘렸습니다");
				}
				int compByte = inflater.inflate(buf); 
				bao.write (buf, 0, compByte); 
			} 
		} finally {
			inflater.end();
		}

		bao.close();

		return bao.toByteArray();
	}
}
