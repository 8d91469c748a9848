/*
 * For each argument after the first, uses args[0] as the password to ARIA-encrypt and decrypt the
 * text, then prints a transaction id, a digest and a compress/decompress round trip.
 */
import com.brirador.util.EncryptionUtils;

public class Example {
	public static void main(String[] args) throws Exception {
		// Starts at 1 because args[0] is the password, not text.
		for (int i = 1; i < args.length; i++) {
			String text = args[i];
			String enc = EncryptionUtils.encryptStringAria(text, args[0]);
			byte[] zip = EncryptionUtils.compress(text.getBytes("UTF-8"));
			System.out.println(EncryptionUtils.makeTxId("EXAMPLE"));
			System.out.println(enc);
			System.out.println(EncryptionUtils.decryptStringAria(enc, args[0]));
			System.out.println(EncryptionUtils.getDigest(text));
			System.out.println(zip.length + " " + new String(EncryptionUtils.decompress(zip), "UTF-8"));
		}
	}
}
