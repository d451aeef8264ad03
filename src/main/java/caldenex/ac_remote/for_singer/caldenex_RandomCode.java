/*
 * Multiply-with-carry generator: each step multiplies the low 32 bits of state by a constant and
 * adds the high 32 bits as carry, returning the low 32 bits.
 */
package caldenex.ac_remote.for_singer;

public class caldenex_RandomCode {
	private long state = System.nanoTime() & 0xffffffffL;

	public caldenex_RandomCode(long s) {
		state = s;
	}

	public int nextInt() {
		state = (state & 0xffffffffL) * 4294957665L + (state >>> 32);
		return (int) state;
	}
}
