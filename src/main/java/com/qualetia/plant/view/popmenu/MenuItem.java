/*
 * An immutable row for DropPopMenu. The title is the row text, and the icon resource is shown only
 * when icons are enabled. The id is left for the click listener to tell items apart.
 */
package com.qualetia.plant.view.popmenu;

/** 下拉菜单的一项 */
public class MenuItem {
    private int iconResId;
    private int itemId;
    private String itemTitle;

    public MenuItem(int iconResId, int itemId, String itemTitle) {
        this.iconResId = iconResId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
