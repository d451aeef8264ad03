package caldenex.ac_remote.for_singer;

public class caldenex_VencrClass {
    private static final String KEY = "\u00017954ndsfjkhaklfdjkl4e798\t4 .\"~154f\njhfkhg87498htQQ42293";
    private static final int KEY_LEN = KEY.length();
    public static byte[] vencr(byte[] strSrc) {
        byte[] out = new byte[strSrc.length];

        int keyPos = KEY_LEN / 3;

        for (int srcPos = 0; srcPos < strSrc.length; ++srcPos, ++keyPos) {
            out[srcPos] = (byte) (KEY.charAt(keyPos % KEY_LEN) ^ strSrc[srcPos]);
        }

        return out;
    }

}
