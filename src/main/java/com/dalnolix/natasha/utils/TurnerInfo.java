/*
 * Builds three fixed tables in code and returns each one as a new list on every call. The class
 * keeps no fields, so the methods share no state and can be called in any order. getParList
 * returns 22 groups of start/end pairs, and getInfoList returns 22 comma-separated name strings.
 * The two line up index for index: the number of names in each non-empty string equals the number
 * of non-zero pairs in the group at that index. getParBeanList returns 72 entries in rising order,
 * each holding two numbers and a three-field label, and the pair values in the groups are taken
 * from those numbers.
 */
package com.dalnolix.natasha.utils;

import com.dalnolix.natasha.bean.ParmBean;
import com.dalnolix.natasha.bean.StEndBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Only static methods, and nothing is stored between calls. A caller that edits a returned list or
 * bean changes only the objects from its own call.
 */
public class TurnerInfo {

    /**
     * Returns a new outer list of 22 inner lists in a fixed order. A group is identified only by
     * its index, so adding, removing or reordering a group shifts every later index and breaks the
     * index-for-index match with getInfoList. Every non-empty group has seven StEndBean slots.
     * Slots whose start and end are both 0.0 still take a position, so slot k means the same
     * position in every group.
     */
    public static List<List<StEndBean>> getParList() {
        // Each group is added with parList.add right after it is filled, so the order of these add
        // calls fixes the indexes 0 to 21.
        List<List<StEndBean>> parList = new ArrayList<>();

        // Group 0, matched with "D,A,E,G,B,E": its six non-zero slots (0, 1, 2, 4, 5, 6) take
        // those names in order. In groups 0 and 1, unlike the groups from 3 on, each pair runs
        // from about the getParBeanList number of the entry just below the named one up to about
        // the named entry's own number.
        List<StEndBean> list = new ArrayList<>();
        // Worked trace: start 142.71 is the number of "C,3,#", and end 151.200 is within 0.005 of
        // the number of "D,3," (151.195). So slot 0 covers the step up to D,3 and matches the
        // first name, D.
        StEndBean stEndBean = new StEndBean();
        stEndBean.setSt(142.71);
        stEndBean.setEnd(151.200);
        list.add(stEndBean);

        // End 113.27 equals the number of "A,2," exactly, and start 106.91 is within 0.005 of
        // "G,2,#" (106.915), giving the second name, A.
        StEndBean stEndBean1 = new StEndBean();
        stEndBean1.setSt(106.91);
        stEndBean1.setEnd(113.27);
        list.add(stEndBean1);

        // 80.09 is within 0.005 of the number of "D,2,#" and 84.860 equals that of "E,2,", giving
        // the third name, E.
        StEndBean stEndBean2 = new StEndBean();
        stEndBean2.setSt(80.09);
        stEndBean2.setEnd(84.860);
        list.add(stEndBean2);

        // Slot 3 holds 0.0 for both values here and in every group from 4 to 21, so the names skip
        // it and map to slots 0, 1, 2, 4, 5 and 6.
        StEndBean stEndBean3 = new StEndBean();
        stEndBean3.setSt(0.0);
        stEndBean3.setEnd(0.0);
        list.add(stEndBean3);

        // 190.500 is the number of "F,3,#", and 201.83 is within 0.005 of "G,3," (201.825), giving
        // the fourth name, G.
        StEndBean stEndBean4 = new StEndBean();
        stEndBean4.setSt(190.500);
        stEndBean4.setEnd(201.83);
        list.add(stEndBean4);

        // 240.01 is within 0.01 of "A,3,#" (240.0), and 254.280 is within 0.005 of "B,3,"
        // (254.285), giving the fifth name, B.
        StEndBean stEndBean6 = new StEndBean();
        stEndBean6.setSt(240.01);
        stEndBean6.setEnd(254.280);
        list.add(stEndBean6);

        // 320.38 to 339.43 runs from the number of "D,4,#" to that of "E,4,", the sixth name, E.
        // At 19.05 wide it is the widest pair here, against 4.77 for slot 2, since the gaps
        // between the numbers grow as the values rise.
        StEndBean stEndBean7 = new StEndBean();
        stEndBean7.setSt(320.38);
        stEndBean7.setEnd(339.43);
        list.add(stEndBean7);
        // Added only after all seven slots are filled, so the finished group sits at index 0.
        parList.add(list);

        // Group 1, matched with "C,G,E,A": only slots 0, 1, 4 and 5 are non-zero, and those four
        // take the four names in order. They follow group 0's number-to-number form.
        List<StEndBean> listMi = new ArrayList<>();
        // 254.300 to 269.40 runs from about "B,3," (254.285) to about "C,4," (269.405), the name
        // C.
        StEndBean stEndBean8 = new StEndBean();
        stEndBean8.setSt(254.300);
        stEndBean8.setEnd(269.40);
        listMi.add(stEndBean8);

        // 381.0 is the number of "F,4,#", and 403.7 is within 0.05 of "G,4," (403.65), the name G.
        StEndBean stEndBean9 = new StEndBean();
        stEndBean9.setSt(381.0);
        stEndBean9.setEnd(403.7);
        listMi.add(stEndBean9);

        // Slots 2 and 3 both hold 0.0 here, so two zero slots sit between this group's second and
        // third non-zero pairs.
        StEndBean stEndBean10 = new StEndBean();
        stEndBean10.setSt(0.0);
        stEndBean10.setEnd(0.0);
        listMi.add(stEndBean10);

        StEndBean stEndBean11 = new StEndBean();
        stEndBean11.setSt(0.0);
        stEndBean11.setEnd(0.0);
        listMi.add(stEndBean11);

        // 320.400 to 339.40 runs from about "D,4,#" (320.38) to about "E,4," (339.43), the name E.
        StEndBean stEndBean12 = new StEndBean();
        stEndBean12.setSt(320.400);
        stEndBean12.setEnd(339.40);
        listMi.add(stEndBean12);

        // 427.70 to 453.1 runs from about "G,4,#" (427.65) to about "A,4," (453.08), the name A.
        StEndBean stEndBean13 = new StEndBean();
        stEndBean13.setSt(427.70);
        stEndBean13.setEnd(453.1);
        listMi.add(stEndBean13);

        // Slot 6 is 0.0 here, unlike in group 0, so slot 5 is this group's last non-zero slot.
        StEndBean stEndBean14 = new StEndBean();
        stEndBean14.setSt(0.0);
        stEndBean14.setEnd(0.0);
        listMi.add(stEndBean14);
        parList.add(listMi);


        // Group 2 is an empty list, added so that groups 3 to 21 keep their indexes. Any get on it
        // throws IndexOutOfBoundsException, so a reader must check the size before reading a slot.
        List<StEndBean> listFa = new ArrayList<>();
        parList.add(listFa);



        // Group 3, matched with "G,D,A,E", uses slots 0 to 3 and leaves slots 4 to 6 at 0.0; no
        // other group has this shape. From here on, a pair starts at, or within 0.01 of, the
        // getParBeanList cent of the named entry and runs upward, instead of ending on a number as
        // in groups 0 and 1.
        List<StEndBean> listSo = new ArrayList<>();
        // Start and end are equal, so this slot holds a single value, 391.995, which is within
        // 0.005 of the cent of "G,4," (392.0). The same start-equals-end form appears in slot 6 of
        // every group from 4 to 21.
        StEndBean stEndBean16 = new StEndBean();
        stEndBean16.setSt(391.995);
        stEndBean16.setEnd(391.995);
        listSo.add(stEndBean16);

        // 293.66 is the cent of "D,4,", and the end, 342.8274, lies above it, so this slot takes
        // the name D.
        StEndBean stEndBean17 = new StEndBean();
        stEndBean17.setSt(293.66);
        stEndBean17.setEnd(342.8274);
        listSo.add(stEndBean17);

        // 220.0 is the cent of "A,3,", giving the name A. The end, 256.83, lies between the cents
        // of "B,3," and "C,4,".
        StEndBean stEndBean18 = new StEndBean();
        stEndBean18.setSt(220.0);
        stEndBean18.setEnd(256.83);
        listSo.add(stEndBean18);

        // 164.810 is the cent of "E,3,", giving the last name, E. No slot after this one is
        // non-zero.
        StEndBean stEndBean19 = new StEndBean();
        stEndBean19.setSt(164.810);
        stEndBean19.setEnd(192.405);
        listSo.add(stEndBean19);

        // Slots 4, 5 and 6 are all 0.0 to the end of this group.
        StEndBean stEndBean20 = new StEndBean();
        stEndBean20.setSt(0.0);
        stEndBean20.setEnd(0.0);
        listSo.add(stEndBean20);

        StEndBean stEndBean21 = new StEndBean();
        stEndBean21.setSt(0.0);
        stEndBean21.setEnd(0.0);
        listSo.add(stEndBean21);

        StEndBean stEndBean22 = new StEndBean();
        stEndBean22.setSt(0.0);
        stEndBean22.setEnd(0.0);
        listSo.add(stEndBean22);
        parList.add(listSo);




        // Group 4, matched with "C#,G#,D#,F#,A#,D#". From here to group 21, every group has the
        // same shape: six non-zero slots, slot 3 at 0.0, and slot 6 holding a single value. The
        // starts 138.59, 103.83, 77.78, 185.0, 233.080 and 311.130 are the cents of C,3,#, G,2,#,
        // D,2,#, F,3,#, A,3,# and D,4,#, the six names in order.
        List<StEndBean> listSi = new ArrayList<>();
        StEndBean stEndBean23 = new StEndBean();
        stEndBean23.setSt(138.59);
        stEndBean23.setEnd(161.759);
        listSi.add(stEndBean23);

        StEndBean stEndBean24 = new StEndBean();
        stEndBean24.setSt(103.83);
        stEndBean24.setEnd(121.21);
        listSi.add(stEndBean24);

        StEndBean stEndBean25 = new StEndBean();
        stEndBean25.setSt(77.78);
        stEndBean25.setEnd(98.165);
        listSi.add(stEndBean25);

        StEndBean stEndBean26 = new StEndBean();
        stEndBean26.setSt(0.0);
        stEndBean26.setEnd(0.0);
        listSi.add(stEndBean26);

        StEndBean stEndBean27 = new StEndBean();
        stEndBean27.setSt(185.0);
        stEndBean27.setEnd(209.04);
        listSi.add(stEndBean27);

        StEndBean stEndBean28 = new StEndBean();
        stEndBean28.setSt(233.080);
        stEndBean28.setEnd(272.195);
        listSi.add(stEndBean28);

        // The single value 311.130 is the cent of "D,4,#". As in group 3's slot 0, the equal start
        // and end make this a one-point slot.
        StEndBean stEndBean29 = new StEndBean();
        stEndBean29.setSt(311.130);
        stEndBean29.setEnd(311.130);
        listSi.add(stEndBean29);
        parList.add(listSi);



        // Group 5, matched with "D,A,D,F#,A,D": the starts 146.83, 110.0, 73.43, 185.000, 220.0
        // and 293.66 are, within 0.01, the cents of D,3, A,2, D,2, F,3,#, A,3 and D,4.
        List<StEndBean> listFa1 = new ArrayList<>();
        StEndBean stEndBean30 = new StEndBean();
        stEndBean30.setSt(146.83);
        stEndBean30.setEnd(165.915);
        listFa1.add(stEndBean30);

        StEndBean stEndBean31 = new StEndBean();
        stEndBean31.setSt(110.0);
        stEndBean31.setEnd(128.415);
        listFa1.add(stEndBean31);

        StEndBean stEndBean32 = new StEndBean();
        stEndBean32.setSt(73.43);
        stEndBean32.setEnd(91.71);
        listFa1.add(stEndBean32);

        StEndBean stEndBean33 = new StEndBean();
        stEndBean33.setSt(0.0);
        stEndBean33.setEnd(0.0);
        listFa1.add(stEndBean33);

        StEndBean stEndBean34 = new StEndBean();
        stEndBean34.setSt(185.000);
        stEndBean34.setEnd(202.5);
        listFa1.add(stEndBean34);

        StEndBean stEndBean35 = new StEndBean();
        stEndBean35.setSt(220.0);
        stEndBean35.setEnd(256.5);
        listFa1.add(stEndBean35);

        StEndBean stEndBean36 = new StEndBean();
        stEndBean36.setSt(293.66);
        stEndBean36.setEnd(293.66);
        listFa1.add(stEndBean36);
        parList.add(listFa1);


        // Group 6, matched with "D,G,D,G,B,D": the starts are the cents of D,3 (146.83), G,2
        // (98.000), D,2 (73.42), G,3 (196.00), B,3 (246.94) and D,4 (293.66).
        List<StEndBean> listSo1 = new ArrayList<>();
        StEndBean stEndBean37 = new StEndBean();
        stEndBean37.setSt(146.83);
        stEndBean37.setEnd(171.415);
        listSo1.add(stEndBean37);

        StEndBean stEndBean38 = new StEndBean();
        stEndBean38.setSt(98.000);
        stEndBean38.setEnd(122.415);
        listSo1.add(stEndBean38);

        StEndBean stEndBean39 = new StEndBean();
        stEndBean39.setSt(73.42);
        stEndBean39.setEnd(85.71);
        listSo1.add(stEndBean39);

        StEndBean stEndBean40 = new StEndBean();
        stEndBean40.setSt(0.0);
        stEndBean40.setEnd(0.0);
        listSo1.add(stEndBean40);

        StEndBean stEndBean41 = new StEndBean();
        stEndBean41.setSt(196.00);
        stEndBean41.setEnd(221.47);
        listSo1.add(stEndBean41);

        StEndBean stEndBean42 = new StEndBean();
        stEndBean42.setSt(246.94);
        stEndBean42.setEnd(270.3);
        listSo1.add(stEndBean42);

        StEndBean stEndBean43 = new StEndBean();
        stEndBean43.setSt(293.66);
        stEndBean43.setEnd(293.66);
        listSo1.add(stEndBean43);
        parList.add(listSo1);


        // Group 7, matched with "E,B,E,G#,B,E": the starts are the cents of E,3 (164.810), B,2
        // (123.47), E,2 (82.410), G,3,# (207.65), B,3 (246.94) and E,4 (329.63).
        List<StEndBean> listSi1 = new ArrayList<>();
        StEndBean stEndBean44 = new StEndBean();
        stEndBean44.setSt(164.810);
        stEndBean44.setEnd(186.23);
        listSi1.add(stEndBean44);

        StEndBean stEndBean45 = new StEndBean();
        stEndBean45.setSt(123.47);
        stEndBean45.setEnd(144.14);
        listSi1.add(stEndBean45);

        StEndBean stEndBean46 = new StEndBean();
        stEndBean46.setSt(82.410);
        stEndBean46.setEnd(102.940);
        listSi1.add(stEndBean46);

        StEndBean stEndBean47 = new StEndBean();
        stEndBean47.setSt(0.0);
        stEndBean47.setEnd(0.0);
        listSi1.add(stEndBean47);

        StEndBean stEndBean48 = new StEndBean();
        stEndBean48.setSt(207.65);
        stEndBean48.setEnd(227.295);
        listSi1.add(stEndBean48);

        StEndBean stEndBean49 = new StEndBean();
        stEndBean49.setSt(246.94);
        stEndBean49.setEnd(288.29);
        listSi1.add(stEndBean49);

        StEndBean stEndBean50 = new StEndBean();
        stEndBean50.setSt(329.63);
        stEndBean50.setEnd(329.630);
        listSi1.add(stEndBean50);
        parList.add(listSi1);




        // Group 8, matched with "C#,A,E,E,A,E": the starts are the cents of C,3,# (138.59), A,2
        // (110.000), E,2 (82.410), E,3 (164.810), A,3 (220.0) and E,4 (329.630).
        List<StEndBean> listFa2 = new ArrayList<>();
        StEndBean stEndBean51 = new StEndBean();
        stEndBean51.setSt(138.59);
        stEndBean51.setEnd(151.70);
        listFa2.add(stEndBean51);

        StEndBean stEndBean52 = new StEndBean();
        stEndBean52.setSt(110.000);
        stEndBean52.setEnd(124.295);
        listFa2.add(stEndBean52);

        StEndBean stEndBean53 = new StEndBean();
        stEndBean53.setSt(82.410);
        stEndBean53.setEnd(96.205);
        listFa2.add(stEndBean53);

        StEndBean stEndBean54 = new StEndBean();
        stEndBean54.setSt(0.0);
        stEndBean54.setEnd(0.0);
        listFa2.add(stEndBean54);

        StEndBean stEndBean55 = new StEndBean();
        stEndBean55.setSt(164.810);
        stEndBean55.setEnd(192.405);
        listFa2.add(stEndBean55);

        StEndBean stEndBean56 = new StEndBean();
        stEndBean56.setSt(220.0);
        stEndBean56.setEnd(274.815);
        listFa2.add(stEndBean56);

        StEndBean stEndBean57 = new StEndBean();
        stEndBean57.setSt(329.630);
        stEndBean57.setEnd(329.630);
        listFa2.add(stEndBean57);
        parList.add(listFa2);


        // As in most groups, the starts in slots 0 to 2 here go down (130.810, 110.00, 82.410).
        List<StEndBean> listSo2 = new ArrayList<>();
        // Group 9, matched with "C,A,E,E,A,E", differs from group 8 in only two places. Slot 0
        // starts on the cent of C,3 (130.810) instead of C,3,#, and slot 1 ends at 120.405 instead
        // of 124.295. Slots 2, 4, 5 and 6 repeat group 8 value for value.
        StEndBean stEndBean58 = new StEndBean();
        stEndBean58.setSt(130.810);
        stEndBean58.setEnd(147.81);
        listSo2.add(stEndBean58);

        StEndBean stEndBean59 = new StEndBean();
        stEndBean59.setSt(110.00);
        stEndBean59.setEnd(120.405);
        listSo2.add(stEndBean59);

        StEndBean stEndBean60 = new StEndBean();
        stEndBean60.setSt(82.410);
        stEndBean60.setEnd(96.205);
        listSo2.add(stEndBean60);

        StEndBean stEndBean61 = new StEndBean();
        stEndBean61.setSt(0.0);
        stEndBean61.setEnd(0.0);
        listSo2.add(stEndBean61);

        StEndBean stEndBean62 = new StEndBean();
       stEndBean62.setSt(164.810);
       stEndBean62.setEnd(192.405);
       listSo2.add(stEndBean62);

        StEndBean stEndBean63 = new StEndBean();
        stEndBean63.setSt(220.0);
        stEndBean63.setEnd(274.815);
        listSo2.add(stEndBean63);

        StEndBean stEndBean64 = new StEndBean();
        stEndBean64.setSt(329.630);
        stEndBean64.setEnd(329.630);
        listSo2.add(stEndBean64);
        parList.add(listSo2);


        // Group 10, matched with "D,A,D,F,A,D": the starts are the cents of D,3 (146.83), A,2
        // (110.000), D,2 (73.42), F,3 (174.61), A,3 (220.0) and D,4 (293.66).
        List<StEndBean> listSi2 = new ArrayList<>();
        StEndBean stEndBean65 = new StEndBean();
        stEndBean65.setSt(146.83);
        stEndBean65.setEnd(160.72);
        listSi2.add(stEndBean65);

        StEndBean stEndBean66 = new StEndBean();
        stEndBean66.setSt(110.000);
        stEndBean66.setEnd(128.415);
        listSi2.add(stEndBean66);

        StEndBean stEndBean67 = new StEndBean();
        stEndBean67.setSt(73.42);
        stEndBean67.setEnd(91.710);
        listSi2.add(stEndBean67);

        StEndBean stEndBean68 = new StEndBean();
        stEndBean68.setSt(0.0);
        stEndBean68.setEnd(0.0);
        listSi2.add(stEndBean68);

        StEndBean stEndBean69 = new StEndBean();
        stEndBean69.setSt(174.61);
        stEndBean69.setEnd(196.405);
        listSi2.add(stEndBean69);

        StEndBean stEndBean70 = new StEndBean();
        stEndBean70.setSt(220.0);
        stEndBean70.setEnd(256.830);
        listSi2.add(stEndBean70);

        StEndBean stEndBean71 = new StEndBean();
        stEndBean71.setSt(293.66);
        stEndBean71.setEnd(293.660);
        listSi2.add(stEndBean71);
        parList.add(listSi2);



        // Group 11, matched with "D,G,D,G,A#,D": the starts are the cents of D,3 (146.83), G,2
        // (98.000), D,2 (73.42), G,3 (196.00), A,3,# (233.08) and D,4 (293.66).
        List<StEndBean> listFa3 = new ArrayList<>();
        StEndBean stEndBean72 = new StEndBean();
       stEndBean72.setSt(146.83);
       stEndBean72.setEnd(165.37);
        listFa3.add(stEndBean72);

        StEndBean stEndBean73 = new StEndBean();
        stEndBean73.setSt(98.000);
        stEndBean73.setEnd(122.415);
        listFa3.add(stEndBean73);

        StEndBean stEndBean74 = new StEndBean();
        stEndBean74.setSt(73.42);
        stEndBean74.setEnd(85.710);
        listFa3.add(stEndBean74);

        StEndBean stEndBean75 = new StEndBean();
        stEndBean75.setSt(0.0);
        stEndBean75.setEnd(0.0);
        listFa3.add(stEndBean75);

        StEndBean stEndBean76 = new StEndBean();
        stEndBean76.setSt(196.00);
        stEndBean76.setEnd(214.540);
        listFa3.add(stEndBean76);

        StEndBean stEndBean77 = new StEndBean();
        stEndBean77.setSt(233.08);
        stEndBean77.setEnd(263.29);
        listFa3.add(stEndBean77);

        StEndBean stEndBean78 = new StEndBean();
        stEndBean78.setSt(293.66);
        stEndBean78.setEnd(293.66);
        listFa3.add(stEndBean78);
        parList.add(listFa3);



        // Group 12, matched with "D,B,F#,F#,B,D": the starts are the cents of D,3 (146.83), B,2
        // (123.47), F,2,# (92.500), F,3,# (185.000), B,3 (246.94) and D,4 (293.66).
        List<StEndBean> listSo3 = new ArrayList<>();
        StEndBean stEndBean79 = new StEndBean();
        stEndBean79.setSt(146.83);
        stEndBean79.setEnd(165.915);
        listSo3.add(stEndBean79);

        StEndBean stEndBean80 = new StEndBean();
        stEndBean80.setSt(123.47);
        stEndBean80.setEnd(135.15);
        listSo3.add(stEndBean80);

        StEndBean stEndBean81 = new StEndBean();
        stEndBean81.setSt(92.500);
        stEndBean81.setEnd(107.985);
        listSo3.add(stEndBean81);

        StEndBean stEndBean82 = new StEndBean();
        stEndBean82.setSt(0.0);
        stEndBean82.setEnd(0.0);
        listSo3.add(stEndBean82);

        StEndBean stEndBean83 = new StEndBean();
        stEndBean83.setSt(185.000);
        stEndBean83.setEnd(215.97);
        listSo3.add(stEndBean83);

        StEndBean stEndBean84 = new StEndBean();
        stEndBean84.setSt(246.94);
        stEndBean84.setEnd(270.30);
        listSo3.add(stEndBean84);

        StEndBean stEndBean85 = new StEndBean();
        stEndBean85.setSt(293.66);
        stEndBean85.setEnd(293.660);
        listSo3.add(stEndBean85);
        parList.add(listSo3);




        // Group 13, matched with "E,B,E,G,B,D": the starts are the cents of E,3 (164.810), B,2
        // (123.47), E,2 (82.410), G,3 (196.00), B,3 (246.94) and D,4 (293.660). Here the first and
        // last names differ, E against D.
        List<StEndBean> listSi3 = new ArrayList<>();
        StEndBean stEndBean86 = new StEndBean();
        stEndBean86.setSt(164.810);
        stEndBean86.setEnd(180.39);
        listSi3.add(stEndBean86);

        StEndBean stEndBean87 = new StEndBean();
        stEndBean87.setSt(123.47);
        stEndBean87.setEnd(144.14);
        listSi3.add(stEndBean87);

        StEndBean stEndBean88 = new StEndBean();
        stEndBean88.setSt(82.410);
        stEndBean88.setEnd(102.940);
        listSi3.add(stEndBean88);

        StEndBean stEndBean89 = new StEndBean();
        stEndBean89.setSt(0.0);
        stEndBean89.setEnd(0.0);
        listSi3.add(stEndBean89);

        StEndBean stEndBean90 = new StEndBean();
        stEndBean90.setSt(196.00);
        stEndBean90.setEnd(221.47);
        listSi3.add(stEndBean90);

        StEndBean stEndBean91 = new StEndBean();
        stEndBean91.setSt(246.94);
        stEndBean91.setEnd(261.3);
        listSi3.add(stEndBean91);

        StEndBean stEndBean92 = new StEndBean();
        stEndBean92.setSt(293.660);
        stEndBean92.setEnd(293.660);
        listSi3.add(stEndBean92);
        parList.add(listSi3);




        // Group 14, matched with "D,B,E,G#,B,D#": the starts are the cents of D,3 (146.83), B,2
        // (123.47), E,2 (82.410), G,3,# (207.65), B,3 (246.94) and D,4,# (311.130).
        List<StEndBean> listFa4 = new ArrayList<>();
        StEndBean stEndBean93 = new StEndBean();
        stEndBean93.setSt(146.83);
        stEndBean93.setEnd(177.240);
        listFa4.add(stEndBean93);

        StEndBean stEndBean94 = new StEndBean();
        stEndBean94.setSt(123.47);
        stEndBean94.setEnd(158.51);
        listFa4.add(stEndBean94);

        StEndBean stEndBean95 = new StEndBean();
        stEndBean95.setSt(82.410);
        stEndBean95.setEnd(102.940);
        listFa4.add(stEndBean95);

        StEndBean stEndBean96 = new StEndBean();
        stEndBean96.setSt(0.0);
        stEndBean96.setEnd(0.0);
        listFa4.add(stEndBean96);

        StEndBean stEndBean97 = new StEndBean();
        stEndBean97.setSt(207.65);
        stEndBean97.setEnd(227.295);
        listFa4.add(stEndBean97);

        StEndBean stEndBean98 = new StEndBean();
        stEndBean98.setSt(246.94);
        stEndBean98.setEnd(279.035);
        listFa4.add(stEndBean98);

        StEndBean stEndBean99 = new StEndBean();
        stEndBean99.setSt(311.130);
        stEndBean99.setEnd(311.130);
        listFa4.add(stEndBean99);
        parList.add(listFa4);


        // Group 15, matched with "D,B,E,G#,B,E", shares its first five starts with group 14 but
        // ends on E,4 (329.630) instead of D,4,#. Its ends also differ in slot 1 (135.15 against
        // 158.51) and slot 5 (288.285 against 279.035).
        List<StEndBean> listSi4 = new ArrayList<>();
        StEndBean stEndBean100 = new StEndBean();
        stEndBean100.setSt(146.83);
        stEndBean100.setEnd(177.240);
        listSi4.add(stEndBean100);

        StEndBean stEndBean101 = new StEndBean();
        stEndBean101.setSt(123.47);
        stEndBean101.setEnd(135.15);
        listSi4.add(stEndBean101);

        StEndBean stEndBean102 = new StEndBean();
        stEndBean102.setSt(82.410);
        stEndBean102.setEnd(102.940);
        listSi4.add(stEndBean102);

        StEndBean stEndBean103 = new StEndBean();
        stEndBean103.setSt(0.0);
        stEndBean103.setEnd(0.0);
        listSi4.add(stEndBean103);

        StEndBean stEndBean104 = new StEndBean();
        stEndBean104.setSt(207.65);
        stEndBean104.setEnd(227.295);
        listSi4.add(stEndBean104);

        StEndBean stEndBean105 = new StEndBean();
        stEndBean105.setSt(246.94);
        stEndBean105.setEnd(288.285);
        listSi4.add(stEndBean105);

        StEndBean stEndBean106 = new StEndBean();
        stEndBean106.setSt(329.630);
        stEndBean106.setEnd(329.630);
        listSi4.add(stEndBean106);
        parList.add(listSi4);


        // Group 16, matched with "C#,A,E,G,A,E": the starts are the cents of C,3,# (138.59), A,2
        // (110.000), E,2 (82.410), G,3 (196.00), A,3 (220.0) and E,4 (329.630).
        List<StEndBean> listFa5 = new ArrayList<>();
        StEndBean stEndBean107 = new StEndBean();
        stEndBean107.setSt(138.59);
        stEndBean107.setEnd(167.295);
        listFa5.add(stEndBean107);

        StEndBean stEndBean108 = new StEndBean();
        stEndBean108.setSt(110.000);
        stEndBean108.setEnd(124.295);
        listFa5.add(stEndBean108);

        StEndBean stEndBean109 = new StEndBean();
        stEndBean109.setSt(82.410);
        stEndBean109.setEnd(96.205);
        listFa5.add(stEndBean109);

        StEndBean stEndBean110 = new StEndBean();
        stEndBean110.setSt(0.0);
        stEndBean110.setEnd(0.0);
        listFa5.add(stEndBean110);

        StEndBean stEndBean111 = new StEndBean();
        stEndBean111.setSt(196.00);
        stEndBean111.setEnd(208.00);
        listFa5.add(stEndBean111);

        StEndBean stEndBean112 = new StEndBean();
        stEndBean112.setSt(220.0);
        stEndBean112.setEnd(274.815);
        listFa5.add(stEndBean112);

        StEndBean stEndBean113 = new StEndBean();
        stEndBean113.setSt(329.630);
        stEndBean113.setEnd(329.630);
        listFa5.add(stEndBean113);
        parList.add(listFa5);


        // Group 17, matched with "C,A,E,G,A,E", relates to group 16 as group 9 relates to group 8.
        // Slot 0 starts on the cent of C,3 (130.81), slot 1 ends at 120.405 instead of 124.295,
        // and slots 2, 4, 5 and 6 hold the same values.
        List<StEndBean> listSi5 = new ArrayList<>();
        StEndBean stEndBean114 = new StEndBean();
        stEndBean114.setSt(130.81);
        stEndBean114.setEnd(163.405);
        listSi5.add(stEndBean114);

        StEndBean stEndBean115 = new StEndBean();
        stEndBean115.setSt(110.000);
        stEndBean115.setEnd(120.405);
        listSi5.add(stEndBean115);

        StEndBean stEndBean116 = new StEndBean();
        stEndBean116.setSt(82.410);
        stEndBean116.setEnd(96.205);
        listSi5.add(stEndBean116);

        StEndBean stEndBean117 = new StEndBean();
        stEndBean117.setSt(0.0);
        stEndBean117.setEnd(0.0);
        listSi5.add(stEndBean117);

        StEndBean stEndBean118 = new StEndBean();
        stEndBean118.setSt(196.00);
        stEndBean118.setEnd(208.00);
        listSi5.add(stEndBean118);

        StEndBean stEndBean119 = new StEndBean();
        stEndBean119.setSt(220.0);
        stEndBean119.setEnd(274.815);
        listSi5.add(stEndBean119);

        StEndBean stEndBean120 = new StEndBean();
        stEndBean120.setSt(329.630);
        stEndBean120.setEnd(329.630);
        listSi5.add(stEndBean120);
        parList.add(listSi5);


        // Group 18, matched with "C#,A,E,G#,A,E", is group 16 with two changes. Slot 4 starts on
        // the cent of G,3,# and ends on its number (207.65 to 213.825), and slot 0 ends at 173.120
        // instead of 167.295.
        List<StEndBean> listFa6 = new ArrayList<>();
        StEndBean stEndBean121 = new StEndBean();
        stEndBean121.setSt(138.59);
        stEndBean121.setEnd(173.120);
        listFa6.add(stEndBean121);

        StEndBean stEndBean122 = new StEndBean();
        stEndBean122.setSt(110.000);
        stEndBean122.setEnd(124.295);
        listFa6.add(stEndBean122);

        StEndBean stEndBean123 = new StEndBean();
        stEndBean123.setSt(82.410);
        stEndBean123.setEnd(96.205);
        listFa6.add(stEndBean123);

        StEndBean stEndBean124 = new StEndBean();
        stEndBean124.setSt(0.0);
        stEndBean124.setEnd(0.0);
        listFa6.add(stEndBean124);

        StEndBean stEndBean125 = new StEndBean();
        stEndBean125.setSt(207.65);
        stEndBean125.setEnd(213.825);
        listFa6.add(stEndBean125);

        StEndBean stEndBean126 = new StEndBean();
        stEndBean126.setSt(220.0);
        stEndBean126.setEnd(274.815);
        listFa6.add(stEndBean126);

        StEndBean stEndBean127 = new StEndBean();
        stEndBean127.setSt(329.630);
        stEndBean127.setEnd(329.630);
        listFa6.add(stEndBean127);
        parList.add(listFa6);


        // Group 19, matched with "D,A,D,G,B,E": the starts are the cents of D,3 (146.83), A,2
        // (110.000), D,2 (73.42), G,3 (196.00), B,3 (246.940) and E,4 (329.630).
        List<StEndBean> listSo6 = new ArrayList<>();

        StEndBean stEndBean128 = new StEndBean();
        stEndBean128.setSt(146.83);
        stEndBean128.setEnd(171.415);
        listSo6.add(stEndBean128);

        StEndBean stEndBean129 = new StEndBean();
        stEndBean129.setSt(110.000);
        stEndBean129.setEnd(128.415);
        listSo6.add(stEndBean129);

        StEndBean stEndBean130 = new StEndBean();
        stEndBean130.setSt(73.42);
        stEndBean130.setEnd(91.710);
        listSo6.add(stEndBean130);

        StEndBean stEndBean131 = new StEndBean();
        stEndBean131.setSt(0.0);
        stEndBean131.setEnd(0.0);
        listSo6.add(stEndBean131);

        StEndBean stEndBean132 = new StEndBean();
        stEndBean132.setSt(196.00);
        stEndBean132.setEnd(221.32);
        listSo6.add(stEndBean132);

        StEndBean stEndBean133 = new StEndBean();
        stEndBean133.setSt(246.940);
        stEndBean133.setEnd(288.285);
        listSo6.add(stEndBean133);

        StEndBean stEndBean134 = new StEndBean();
        stEndBean134.setSt(329.630);
        stEndBean134.setEnd(329.630);
        listSo6.add(stEndBean134);
        parList.add(listSo6);



        // Group 20, matched with "D,A,E,G,C,F": the starts are the cents of D,3 (146.83), A,2
        // (110.000), E,2 (82.410), G,3 (196.00), C,4 (261.63) and F,4 (349.230). Slot 6 is the
        // highest single value in any group.
        List<StEndBean> listSi6 = new ArrayList<>();

        StEndBean stEndBean135 = new StEndBean();
        stEndBean135.setSt(146.83);
        stEndBean135.setEnd(171.415);
        listSi6.add(stEndBean135);

        StEndBean stEndBean136 = new StEndBean();
        stEndBean136.setSt(110.000);
        stEndBean136.setEnd(128.415);
        listSi6.add(stEndBean136);

        StEndBean stEndBean137 = new StEndBean();
        stEndBean137.setSt(82.410);
        stEndBean137.setEnd(96.205);
        listSi6.add(stEndBean137);

        StEndBean stEndBean138 = new StEndBean();
        stEndBean138.setSt(0.0);
        stEndBean138.setEnd(0.0);
        listSi6.add(stEndBean138);

        StEndBean stEndBean139 = new StEndBean();
        stEndBean139.setSt(196.00);
        stEndBean139.setEnd(228.815);
        listSi6.add(stEndBean139);

        StEndBean stEndBean140 = new StEndBean();
        stEndBean140.setSt(261.63);
        stEndBean140.setEnd(292.1025);
        listSi6.add(stEndBean140);

        StEndBean stEndBean141 = new StEndBean();
        stEndBean141.setSt(349.230);
        stEndBean141.setEnd(349.230);
        listSi6.add(stEndBean141);
        parList.add(listSi6);





        // Group 21, matched with "D,A,D,G,A,D", shares slots 1, 2, 5 and 6 with group 10. It
        // differs in slot 4, which starts on the cent of G,3 (196.00) instead of F,3, and in the
        // end of slot 0 (171.415 against 160.72).
        List<StEndBean> listFa7= new ArrayList<>();

        StEndBean stEndBean142 = new StEndBean();
        stEndBean142.setSt(146.83);
        stEndBean142.setEnd(171.415);
        listFa7.add(stEndBean142);

        StEndBean stEndBean143 = new StEndBean();
        stEndBean143.setSt(110.000);
        stEndBean143.setEnd(128.415);
        listFa7.add(stEndBean143);

        StEndBean stEndBean144 = new StEndBean();
        stEndBean144.setSt(73.42);
        stEndBean144.setEnd(91.710);
        listFa7.add(stEndBean144);

        StEndBean stEndBean145 = new StEndBean();
        stEndBean145.setSt(0.0);
        stEndBean145.setEnd(0.0);
        listFa7.add(stEndBean145);

        StEndBean stEndBean146 = new StEndBean();
        stEndBean146.setSt(196.00);
        stEndBean146.setEnd(208.00);
        listFa7.add(stEndBean146);

        StEndBean stEndBean147 = new StEndBean();
        stEndBean147.setSt(220.000);
        stEndBean147.setEnd(256.830);
        listFa7.add(stEndBean147);

        StEndBean stEndBean148 = new StEndBean();
        // The single value in slot 6 here, 293.660, is above the range in slot 5
        // (220.000–256.830).
        stEndBean148.setSt(293.660);
        stEndBean148.setEnd(293.660);
        listFa7.add(stEndBean148);
        parList.add(listFa7);

        // The outer list and all 22 inner lists are new on each call, so a caller may add or
        // remove entries without changing what later calls return.
        return parList;
    }




    /**
     * Returns 22 strings in the same order as the groups of getParList. Each non-empty string
     * lists one letter, optionally followed by "#", for each non-zero slot of the matching group,
     * read in slot order. Names may repeat within a string, as in "D,A,D,F#,A,D".
     * String.split(",") on "C#,G#,D#,F#,A#,D#" gives six parts, one per non-zero slot.
     */
    public static List<String> getInfoList() {
        List<String> infoList = new ArrayList<>();
        // Index 0: six names for the six non-zero slots 0, 1, 2, 4, 5 and 6 of group 0.
        infoList.add("D,A,E,G,B,E");
        // Index 1: four names for slots 0, 1, 4 and 5, the only non-zero slots of group 1.
        infoList.add("C,G,E,A");
        infoList.add("");
        // Index 3: four names for slots 0 to 3 of group 3, whose slots 4 to 6 are 0.0.
        infoList.add("G,D,A,E");

        // Each string at indexes 4 to 21 has six names, matching the six non-zero slots that each
        // of groups 4 to 21 has.
        infoList.add("C#,G#,D#,F#,A#,D#");
        infoList.add("D,A,D,F#,A,D");
        infoList.add("D,G,D,G,B,D");
        infoList.add("E,B,E,G#,B,E");

        // The strings at indexes 8 and 9 differ only in their first name, C# against C, just as
        // groups 8 and 9 differ in the start of slot 0.
        infoList.add("C#,A,E,E,A,E");
        infoList.add("C,A,E,E,A,E");
        infoList.add("D,A,D,F,A,D");
        infoList.add("D,G,D,G,A#,D");

        infoList.add("D,B,F#,F#,B,D");
        infoList.add("E,B,E,G,B,D");
        infoList.add("D,B,E,G#,B,D#");
        infoList.add("D,B,E,G#,B,E");

        // The strings at indexes 16 to 18 differ only in their first or fourth name, matching the
        // slot 0 and slot 4 starts of groups 16 to 18.
        infoList.add("C#,A,E,G,A,E");
        infoList.add("C,A,E,G,A,E");
        infoList.add("C#,A,E,G#,A,E");
        infoList.add("D,A,D,G,B,E");

        infoList.add("D,A,E,G,C,F");
        infoList.add("D,A,D,G,A,D");

        // Returns a new list on each call, so changing it does not affect other callers.
        return infoList;
    }

    /**
     * Returns 72 ParmBean entries built fresh on each call. Both number and cent rise from the
     * first entry to the last. After the first entry, each entry's number lies between its own
     * cent and the next entry's cent, close to their midpoint. getParList takes its values from
     * these fields: groups 0 and 1 use numbers, the rest use cents.
     */
    public static List<ParmBean> getParBeanList(){
        List<ParmBean> list = new ArrayList<>();
        // One variable is reused for every entry. Each block assigns a new ParmBean before calling
        // the setters, so entries already in the list keep their values. If a block skipped the
        // constructor call, its setters would change the previous entry, and the add would put
        // that same object in twice.
        ParmBean parmBean;

        // The first entry, labelled "-,-,-", is the only one whose number (28.0) is below its cent
        // (30.87) and whose label has no letter or digit.
        parmBean = new ParmBean();
        parmBean.setNumber(28.0);
        parmBean.setCent(30.87);
        parmBean.setInfo("-,-,-");
        list.add(parmBean);

        // Labels read as a letter, a digit, then "#" or nothing. An entry without "#", such as
        // "C,1,", keeps the trailing comma, and String.split(",") drops that empty last field,
        // giving two parts; "C,1,#" gives three.
        parmBean = new ParmBean();
        parmBean.setNumber(33.7);
        parmBean.setCent(32.70);
        parmBean.setInfo("C,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(35.68);
        parmBean.setCent(34.65);
        parmBean.setInfo("C,1,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(37.8);
        parmBean.setCent(36.71);
        parmBean.setInfo("D,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(40.05);
        parmBean.setCent(38.89);
        parmBean.setInfo("D,1,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(42.42);
        parmBean.setCent(41.20);
        parmBean.setInfo("E,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(44.95);
        parmBean.setCent(43.65);
        parmBean.setInfo("F,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(47.63);
        parmBean.setCent(46.25);
        parmBean.setInfo("F,1,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(50.45);
        parmBean.setCent(49.0);
        parmBean.setInfo("G,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(53.46);
        parmBean.setCent(51.91);
        parmBean.setInfo("G,1,#");
        list.add(parmBean);

        // Cent values double every twelve entries: 55.0 here, 110.0 at "A,2,", 220.0 at "A,3,",
        // 440.0 at "A,4,", 880.0 at "A,5," and 1760.0 at "A,6,".
        parmBean = new ParmBean();
        parmBean.setNumber(56.64);
        parmBean.setCent(55.0);
        parmBean.setInfo("A,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(60.0);
        parmBean.setCent(58.27);
        parmBean.setInfo("A,1,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(63.58);
        parmBean.setCent(61.74);
        parmBean.setInfo("B,1,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(67.355);
        parmBean.setCent(65.41);
        parmBean.setInfo("C,2,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(71.355);
        parmBean.setCent(69.3);
        parmBean.setInfo("C,2,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(75.595);
        parmBean.setCent(73.42);
        parmBean.setInfo("D,2,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(80.095);
        parmBean.setCent(77.78);
        parmBean.setInfo("D,2,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(84.86);
        parmBean.setCent(82.41);
        parmBean.setInfo("E,2,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(89.905);
        parmBean.setCent(87.31);
        parmBean.setInfo("F,2,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(95.25);
        parmBean.setCent(92.5);
        parmBean.setInfo("F,2,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(100.915);
        parmBean.setCent(98.0);
        parmBean.setInfo("G,2,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(106.915);
        parmBean.setCent(103.83);
        parmBean.setInfo("G,2,#");
        list.add(parmBean);

        // Worked trace for number: (110.0 + 116.54) / 2 = 113.27, the midpoint between this cent
        // and that of the next entry, "A,2,#". getParList group 0 ends its slot 1 on the same
        // value.
        parmBean = new ParmBean();
        parmBean.setNumber(113.27);
        parmBean.setCent(110.0);
        parmBean.setInfo("A,2,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(120.005);
        parmBean.setCent(116.54);
        parmBean.setInfo("A,2,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(127.14);
        parmBean.setCent(123.47);
        parmBean.setInfo("B,2,");
        list.add(parmBean);




        parmBean = new ParmBean();
        parmBean.setNumber(134.7);
        parmBean.setCent(130.81);
        parmBean.setInfo("C,3,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(142.71);
        parmBean.setCent(138.59);
        parmBean.setInfo("C,3,#");
        list.add(parmBean);

        // 146.83 is the slot 0 start in most groups from 5 on, and 151.195 is within 0.005 of the
        // slot 0 end in group 0.
        parmBean = new ParmBean();
        parmBean.setNumber(151.195);
        parmBean.setCent(146.83);
        parmBean.setInfo("D,3,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(160.185);
        parmBean.setCent(155.56);
        parmBean.setInfo("D,3,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(169.71);
        parmBean.setCent(164.81);
        parmBean.setInfo("E,3,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(179.8);
        parmBean.setCent(174.61);
        parmBean.setInfo("F,3,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(190.5);
        parmBean.setCent(185.0);
        parmBean.setInfo("F,3,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(201.825);
        parmBean.setCent(196.0);
        parmBean.setInfo("G,3,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(213.825);
        parmBean.setCent(207.65);
        parmBean.setInfo("G,3,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(226.54);
        parmBean.setCent(220.0);
        parmBean.setInfo("A,3,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(240.0);
        parmBean.setCent(233.08);
        parmBean.setInfo("A,3,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(254.285);
        parmBean.setCent(246.94);
        parmBean.setInfo("B,3,");
        list.add(parmBean);



        parmBean = new ParmBean();
        parmBean.setNumber(269.405);
        parmBean.setCent(261.63);
        parmBean.setInfo("C,4,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(285.42);
        parmBean.setCent(277.18);
        parmBean.setInfo("C,4,#");
        list.add(parmBean);


        // 293.66 is the single slot 6 value in groups 5, 6, 10 to 13 and 21, and the slot 1 start
        // in group 3.
        parmBean = new ParmBean();
        parmBean.setNumber(302.295);
        parmBean.setCent(293.66);
        parmBean.setInfo("D,4,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(320.38);
        parmBean.setCent(311.13);
        parmBean.setInfo("D,4,#");
        list.add(parmBean);




        parmBean = new ParmBean();
        parmBean.setNumber(339.43);
        parmBean.setCent(329.63);
        parmBean.setInfo("E,4,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(359.61);
        parmBean.setCent(349.23);
        parmBean.setInfo("F,4,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(381.0);
        parmBean.setCent(369.99);
        parmBean.setInfo("F,4,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(403.65);
        parmBean.setCent(392.0);
        parmBean.setInfo("G,4,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(427.65);
        parmBean.setCent(415.3);
        parmBean.setInfo("G,4,#");
        list.add(parmBean);


        // 440.0 sits in the middle of the doubling run, and the number 453.08 is within 0.02 of
        // the slot 5 end in getParList group 1 (453.1).
        parmBean = new ParmBean();
        parmBean.setNumber(453.08);
        parmBean.setCent(440.0);
        parmBean.setInfo("A,4,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(480.0);
        parmBean.setCent(466.16);
        parmBean.setInfo("A,4,#");
        list.add(parmBean);



        parmBean = new ParmBean();
        parmBean.setNumber(508.6);
        parmBean.setCent(493.88);
        parmBean.setInfo("B,4,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(538.81);
        parmBean.setCent(523.25);
        parmBean.setInfo("C,5,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(570.84);
        parmBean.setCent(554.37);
        parmBean.setInfo("C,5,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(604.6);
        parmBean.setCent(587.33);
        parmBean.setInfo("D,5,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(640.76);
        parmBean.setCent(622.25);
        parmBean.setInfo("D,5,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(678.66);
        parmBean.setCent(659.26);
        parmBean.setInfo("E,5,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(719.22);
        parmBean.setCent(698.46);
        parmBean.setInfo("F,5,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(762.0);
        parmBean.setCent(739.99);
        parmBean.setInfo("F,5,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(807.3);
        parmBean.setCent(783.99);
        parmBean.setInfo("G,5,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(855.3);
        parmBean.setCent(830.61);
        parmBean.setInfo("G,5,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(906.16);
        parmBean.setCent(880.0);
        parmBean.setInfo("A,5,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(960.0);
        parmBean.setCent(932.33);
        parmBean.setInfo("A,5,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(1016.0);
        parmBean.setCent(987.77);
        parmBean.setInfo("B,5,");
        list.add(parmBean);



        parmBean = new ParmBean();
        parmBean.setNumber(1077.62);
        parmBean.setCent(1046.5);
        parmBean.setInfo("C,6,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(1141.68);
        parmBean.setCent(1108.73);
        parmBean.setInfo("C,6,#");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(1209.2);
        parmBean.setCent(1174.66);
        parmBean.setInfo("D,6,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(1281.52);
        parmBean.setCent(1244.51);
        parmBean.setInfo("D,6,#");
        list.add(parmBean);



        parmBean = new ParmBean();
        parmBean.setNumber(1357.72);
        parmBean.setCent(1318.51);
        parmBean.setInfo("E,6,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(1438.44);
        parmBean.setCent(1396.91);
        parmBean.setInfo("F,6,");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(1524.0);
        parmBean.setCent(1479.98);
        parmBean.setInfo("F,6,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(1614.6);
        parmBean.setCent(1567.98);
        parmBean.setInfo("G,6,");
        list.add(parmBean);

        parmBean = new ParmBean();
        parmBean.setNumber(1710.3);
        parmBean.setCent(1661.22);
        parmBean.setInfo("G,6,#");
        list.add(parmBean);


        parmBean = new ParmBean();
        parmBean.setNumber(1812.4);
        parmBean.setCent(1760.0);
        parmBean.setInfo("A,6,");
        list.add(parmBean);

        // The last entry, "A,6,#", has no entry above it, so unlike the others its number 1920.0
        // has no following cent to bound it.
        parmBean = new ParmBean();
        parmBean.setNumber(1920.0);
        parmBean.setCent(1864.66);
        parmBean.setInfo("A,6,#");
        list.add(parmBean);


        // Position matches value order, because both number and cent rise through all 72 entries.
        return list;
    }


   
}
