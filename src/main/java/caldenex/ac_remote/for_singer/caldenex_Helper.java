/*
 * Builds a key from the current time via caldenex_RandomCodeHelper and passes it with the caller's
 * bytes to caldenex_Algorithm.DataEncrypted. Because the seed is the time divided by 5000, calls
 * within the same 5000 ms window get the same key.
 */
package caldenex.ac_remote.for_singer;

import android.util.Base64;

public class caldenex_Helper {
	private int iterations = 1000;
	private int arraySize = 32;
	private int timeDivisor = 5000;

	public String getEncryptedStringBase64(byte[] dataBytes) {
		byte[] b64 = getEncryptedKey(dataBytes);
		// Flag 0 is Base64.DEFAULT, which wraps output lines and pads with '='.
		return Base64.encodeToString(b64, 0);
	}

	public byte[] getEncryptedKey(byte[] dataBytes) {
		caldenex_RandomCodeHelper helper = new caldenex_RandomCodeHelper();
		helper.setTime(System.currentTimeMillis());
		helper.setSeedDivisor(timeDivisor);
		helper.setIterations(iterations);
		helper.setRandomArraySize(arraySize);
		helper.calculateRandoms();
		byte[] bKey = helper.getBytes();

		try {
			caldenex_Algorithm mEncryptor = new caldenex_Algorithm();
			return mEncryptor.DataEncrypted(bKey, dataBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If the algorithm throws, callers get an empty array rather than an exception.
		return new byte[] {};
	}
}
