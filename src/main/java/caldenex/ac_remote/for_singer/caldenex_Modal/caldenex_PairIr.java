/*
 * Pairs a frequency with an IR code, both kept as unparsed Strings, in a mutable Serializable
 * holder.
 */
package caldenex.ac_remote.for_singer.caldenex_Modal;

import java.io.Serializable;

public class caldenex_PairIr implements Serializable {

    String Frequency;
    String IrCode;

    /**
     * Takes both values as given, with no null or format check.
     */
    public caldenex_PairIr(String Frequency,String IrCode)
    {
        this.Frequency=Frequency;
        this.IrCode=IrCode;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getIrCode() {
        return IrCode;
    }

    public void setIrCode(String irCode) {
        IrCode = irCode;
    }
}
