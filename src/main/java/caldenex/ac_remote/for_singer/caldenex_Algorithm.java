package caldenex.ac_remote.for_singer;

/**
 * XORs the data with the key, the key repeated over the data's length; applying it twice with the
 * same key gives the data back.
 */
public class caldenex_Algorithm {

    /**
     * An empty key throws ArithmeticException unless the data is empty too. Key {1,2} on {0,0,0}
     * gives {1,2,1}.
     */
    public byte[] DataEncrypted(byte[] key, byte[] data) {
        byte[] out = new byte[data.length];

        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (key[i % key.length] ^ data[i]);
        }

        return out;
    }
}
