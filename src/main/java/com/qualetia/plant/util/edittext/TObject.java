/*
 * Holder for a topic inserted into TEditText: an id, a rule string used as the delimiter, and the
 * visible text.
 */
package com.qualetia.plant.util.edittext;

/**
 * 输入框中插入的话题，如 #话题#
 */
public class TObject {
    private String objectId;
    private String objectRule;
    private String objectText;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    /**
     * Wraps the text in the rule on both sides, so rule "#" and text "abc" give "#abc#"; TEditText
     * both inserts and searches for this string.
     */
    String show() {
        return objectRule + objectText + objectRule;
    }
}
