/*
 * Groups one caldenex_PairIr per remote command, each held in its own field with a plain getter
 * and setter. Nothing is created here: every field starts null and keeps that value until the
 * matching setter is called, so a caller reading a getter must be ready for null. There is no
 * check, conversion or cross-field rule; a setter just stores the reference it is given, and the
 * getter hands the same reference back.
 */
package caldenex.ac_remote.for_singer.caldenex_Modal;

/**
 * The class itself doesn't implement Serializable, so while each caldenex_PairIr can go through
 * Java serialization, a whole caldenex_AcCodes_All can't without changing its declaration.
 */
public class caldenex_AcCodes_All {
    /**
     * Fields have package access, so code in caldenex_Modal can read or assign them directly,
     * bypassing the accessors.
     */
    caldenex_PairIr Off;
    caldenex_PairIr On;

    public caldenex_PairIr getOn() {
        return On;
    }

    public void setOn(caldenex_PairIr on) {
        // Stores the reference without copying; because caldenex_PairIr has setters, a later
        // setIrCode on the passed pair is seen through getOn too. Passing null clears the slot.
        On = on;
    }

    public caldenex_PairIr getOff() {
        return Off;
    }

    public void setOff(caldenex_PairIr off) {
        Off = off;
    }

    /**
     * Field declarations sit next to their accessors rather than at the top; each group follows
     * the same field, getter, setter pattern, so a new command means adding all three.
     */
    caldenex_PairIr Cool;

    public caldenex_PairIr getCool() {
        return Cool;
    }

    public void setCool(caldenex_PairIr cool) {
        Cool = cool;
    }

    caldenex_PairIr Dry;

    public caldenex_PairIr getDry() {
        return Dry;
    }

    public void setDry(caldenex_PairIr dry) {
        Dry = dry;
    }

    caldenex_PairIr Fan;

    public caldenex_PairIr getFan() {
        return Fan;
    }

    public void setFan(caldenex_PairIr fan) {
        Fan = fan;
    }

    caldenex_PairIr Heat;

    public caldenex_PairIr getHeat() {
        return Heat;
    }

    public void setHeat(caldenex_PairIr heat) {
        Heat = heat;
    }

    caldenex_PairIr Auto;

    public caldenex_PairIr getAuto() {
        return Auto;
    }

    public void setAuto(caldenex_PairIr auto) {
        Auto = auto;
    }

    /**
     * Fan_Auto, Fan_Medium, Fan_High and Fan_Low are independent fields; setting one does not
     * clear the others.
     */
    caldenex_PairIr Fan_Auto;

    public caldenex_PairIr getFan_Auto() {
        return Fan_Auto;
    }

    public void setFan_Auto(caldenex_PairIr fan_Auto) {
        Fan_Auto = fan_Auto;
    }

    caldenex_PairIr Fan_Medium;

    public caldenex_PairIr getFan_Medium() {
        return Fan_Medium;
    }

    public void setFan_Medium(caldenex_PairIr fan_Medium) {
        Fan_Medium = fan_Medium;
    }

    caldenex_PairIr Fan_High;

    public caldenex_PairIr getFan_High() {
        return Fan_High;
    }

    public void setFan_High(caldenex_PairIr fan_High) {
        Fan_High = fan_High;
    }

    caldenex_PairIr Fan_Low;

    public caldenex_PairIr getFan_Low() {
        return Fan_Low;
    }

    public void setFan_Low(caldenex_PairIr fan_Low) {
        Fan_Low = fan_Low;
    }

    /**
     * Swing_1 and Swing_2 are two separate slots with no link between them.
     */
    caldenex_PairIr Swing_1;

    public caldenex_PairIr getSwing_1() {
        return Swing_1;
    }

    public void setSwing_1(caldenex_PairIr swing_1) {
        Swing_1 = swing_1;
    }

    caldenex_PairIr Swing_2;

    public caldenex_PairIr getSwing_2() {
        return Swing_2;
    }

    public void setSwing_2(caldenex_PairIr swing_2) {
        Swing_2 = swing_2;
    }

    /**
     * Cool_Temp_16 through Cool_Temp_30 are fifteen separate fields, one per number, with no array
     * or map; choosing one from a number at run time needs a switch or similar mapping in the
     * caller, e.g. 24 must be routed to getCool_Temp_24.
     */
    caldenex_PairIr Cool_Temp_16;

    public caldenex_PairIr getCool_Temp_16() {
        return Cool_Temp_16;
    }

    public void setCool_Temp_16(caldenex_PairIr cool_Temp_16) {
        Cool_Temp_16 = cool_Temp_16;
    }

    caldenex_PairIr Cool_Temp_17;

    public caldenex_PairIr getCool_Temp_17() {
        return Cool_Temp_17;
    }

    public void setCool_Temp_17(caldenex_PairIr cool_Temp_17) {
        Cool_Temp_17 = cool_Temp_17;
    }

    caldenex_PairIr Cool_Temp_18;

    public caldenex_PairIr getCool_Temp_18() {
        return Cool_Temp_18;
    }

    public void setCool_Temp_18(caldenex_PairIr cool_Temp_18) {
        Cool_Temp_18 = cool_Temp_18;
    }

    caldenex_PairIr Cool_Temp_19;

    public caldenex_PairIr getCool_Temp_19() {
        return Cool_Temp_19;
    }

    public void setCool_Temp_19(caldenex_PairIr cool_Temp_19) {
        Cool_Temp_19 = cool_Temp_19;
    }

    caldenex_PairIr Cool_Temp_20;

    public caldenex_PairIr getCool_Temp_20() {
        return Cool_Temp_20;
    }

    public void setCool_Temp_20(caldenex_PairIr cool_Temp_20) {
        Cool_Temp_20 = cool_Temp_20;
    }

    caldenex_PairIr Cool_Temp_21;

    public caldenex_PairIr getCool_Temp_21() {
        return Cool_Temp_21;
    }

    public void setCool_Temp_21(caldenex_PairIr cool_Temp_21) {
        Cool_Temp_21 = cool_Temp_21;
    }

    caldenex_PairIr Cool_Temp_22;

    public caldenex_PairIr getCool_Temp_22() {
        return Cool_Temp_22;
    }

    public void setCool_Temp_22(caldenex_PairIr cool_Temp_22) {
        Cool_Temp_22 = cool_Temp_22;
    }

    caldenex_PairIr Cool_Temp_23;

    public caldenex_PairIr getCool_Temp_23() {
        return Cool_Temp_23;
    }

    public void setCool_Temp_23(caldenex_PairIr cool_Temp_23) {
        Cool_Temp_23 = cool_Temp_23;
    }

    caldenex_PairIr Cool_Temp_24;

    public caldenex_PairIr getCool_Temp_24() {
        return Cool_Temp_24;
    }

    public void setCool_Temp_24(caldenex_PairIr cool_Temp_24) {
        Cool_Temp_24 = cool_Temp_24;
    }

    caldenex_PairIr Cool_Temp_25;

    public caldenex_PairIr getCool_Temp_25() {
        return Cool_Temp_25;
    }

    public void setCool_Temp_25(caldenex_PairIr cool_Temp_25) {
        Cool_Temp_25 = cool_Temp_25;
    }

    caldenex_PairIr Cool_Temp_26;

    public caldenex_PairIr getCool_Temp_26() {
        return Cool_Temp_26;
    }

    public void setCool_Temp_26(caldenex_PairIr cool_Temp_26) {
        Cool_Temp_26 = cool_Temp_26;
    }

    caldenex_PairIr Cool_Temp_27;

    public caldenex_PairIr getCool_Temp_27() {
        return Cool_Temp_27;
    }

    public void setCool_Temp_27(caldenex_PairIr cool_Temp_27) {
        Cool_Temp_27 = cool_Temp_27;
    }

    caldenex_PairIr Cool_Temp_28;

    public caldenex_PairIr getCool_Temp_28() {
        return Cool_Temp_28;
    }

    public void setCool_Temp_28(caldenex_PairIr cool_Temp_28) {
        Cool_Temp_28 = cool_Temp_28;
    }

    caldenex_PairIr Cool_Temp_29;

    public caldenex_PairIr getCool_Temp_29() {
        return Cool_Temp_29;
    }

    public void setCool_Temp_29(caldenex_PairIr cool_Temp_29) {
        Cool_Temp_29 = cool_Temp_29;
    }

    /**
     * Cool_Temp_30 is the last such field; there is no slot below 16 or above 30, so a value
     * outside that range has nowhere to be stored.
     */
    caldenex_PairIr Cool_Temp_30;

    public caldenex_PairIr getCool_Temp_30() {
        return Cool_Temp_30;
    }

    public void setCool_Temp_30(caldenex_PairIr cool_Temp_30) {
        Cool_Temp_30 = cool_Temp_30;
    }
}
