package caldenex.ac_remote.for_singer.caldenex_Modal;

/**
 * One row of the remote or Fav table; the lists show its fragment (the remote model) and sort by
 * its brand.
 */
public class caldenex_AcCodes {

    String fragment;
    String brand;

    /**
     * Only fragment and brand are kept. id, button_fragment, device, frequency and main_frame are
     * taken and dropped.
     */
    public caldenex_AcCodes(int id, String fragment, String button_fragment, String device, String brand, String frequency, String main_frame) {
        this.fragment = fragment;
        this.brand = brand;
    }

    public String getFragment() {
        return fragment;
    }

    public String getBrand() {
        return brand;
    }
}
