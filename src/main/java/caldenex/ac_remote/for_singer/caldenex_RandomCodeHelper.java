/*
 * Derives an int sequence from the time divided by seedDivisor and packs it into bytes. Callers
 * set the fields, then call calculateRandoms before getBytes, which returns null until then.
 */
package caldenex.ac_remote.for_singer;

public class caldenex_RandomCodeHelper {

	private int iterations = 1000;
	private int randomArraySize = 32;
	private byte bytes[] = null;
	private int randoms[] = null;
	private long time = System.currentTimeMillis();
	private int seedDivisor = 5000;

	public void setTime(long t) {
		time = t;
	}

	public void setSeedDivisor(int d) {
		seedDivisor = d;
	}

	public void setIterations(int i) {
		iterations = i;
	}

	public void setRandomArraySize(int s) {
		randomArraySize = s;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public long getSeed() {
		long timeToCheck = time;

		// The seed stays the same for a whole divisor window. For example, time 1,000,000 with
		// divisor 5000 gives 200.
		return timeToCheck / seedDivisor;
	}

	public void calculateRandoms() {
		randoms = createRandoms();
		bytes = convertToBytes(randoms);
	}

	private byte[] convertToBytes(int[] bs) {

		// Each int becomes four bytes, low byte first, so 32 ints give 128 bytes. bs must hold at
		// least randomArraySize values.
		byte bytes[] = new byte[randomArraySize * 4];

		for (int i = 0; i < randomArraySize; i++) {
			bytes[i * 4] = (byte) bs[i];
			bytes[i * 4 + 1] = (byte) (bs[i] >>> 8);
			bytes[i * 4 + 2] = (byte) (bs[i] >>> 16);
			bytes[i * 4 + 3] = (byte) (bs[i] >>> 24);
		}

		return bytes;
	}

	private int[] createRandoms() {
		return createRandoms(getSeed());
	}

	private int[] createRandoms(long seed) {
		caldenex_RandomCode rand = new caldenex_RandomCode(seed);
		int randoms[] = new int[randomArraySize];
		for (int i = 0; i < randoms.length; i++) {
			randoms[i] = rand.nextInt();
		}

		return randoms;
	}
}
