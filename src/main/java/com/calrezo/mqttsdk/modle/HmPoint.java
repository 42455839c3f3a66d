/*
 * Maps each named data point to a fixed number, from alarm at 101 to temp_too_high at 159 with no
 * gaps; getValue returns that number, and no method here maps a number back to a constant, so a
 * caller needs to scan values().
 */
package com.calrezo.mqttsdk.modle;

/**
 * 数据点及其编号
 */
public enum HmPoint {

    alarm(101), BP(102), message(103), check(104), OL(105), key(106), deviceId(107), mac(108), alarmTime(109), sub_index(110),
    BA(111), OP(112), AS(113), OF(114), HY(115), TP(116), HU(117), HL(118), TU(119), TL(120), LE(121), CR(122), CG(123),
    CB(124), RO(125), UO(126), PW(127), ET(128), TM(129), OF1(130), OF2(131), OF3(132), TV(133),P2(134),CC(135),
    AQ(136),P1(137), LEL(138),CWL(139), AL(140),SL(141),BT(142),LG(143),LL(144),LO(145),LT(146),AT(147),RD(148),HO(149),bL(150),
    url(151),size(152),soft_version(153),md5(154),ota_id(155),firmware_type(156),OF4(157),

    remove(158),temp_too_high(159),
    ;

    int value;

    HmPoint(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
