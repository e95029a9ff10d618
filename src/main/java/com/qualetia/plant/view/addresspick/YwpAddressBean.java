/*
 * Holds one district item from the list, an id and a name with plain getters and setters. The
 * outer class and the item are both Serializable, so an item can be passed as a Serializable
 * extra.
 */
package com.qualetia.plant.view.addresspick;

import java.io.Serializable;

/** 地区 (api/district/list 的一项) */
public class YwpAddressBean implements Serializable {

    public static class AddressItemBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
