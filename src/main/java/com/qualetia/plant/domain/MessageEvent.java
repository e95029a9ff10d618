/*
 * Event object that wraps one message string in the public field mesage, set by the constructor.
 */
package com.qualetia.plant.domain;

public class MessageEvent {
   public String mesage;
    public MessageEvent(String message) {
        this.mesage=message;
    }
}
