/*
 * Orders Plant entries so that "推" comes first, then "选", then all others by plain
 * String.compareTo on their pinyin.
 */
package com.qualetia.plant.ui.classly;

import com.qualetia.plant.domain.Plant;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Plant> {

    @Override
    public int compare(Plant o1, Plant o2) {
        // With o1 "选" and o2 "推", this test fails and the next branch returns 1, which keeps "推"
        // ahead.
        if (o1.getPinyin().equals("推")||(o1.getPinyin().equals("选")&&!o2.getPinyin().equals("推"))){
            return -1;
        }else if (o2.getPinyin().equals("推")||o2.getPinyin().equals("选")){
            return 1;
        }else{
            return o1.getPinyin().compareTo(o2.getPinyin());
        }

    }
}
