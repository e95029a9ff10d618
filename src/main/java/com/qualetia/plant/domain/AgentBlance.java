/*
 * Serializable bean holding balance and sum as doubles. The fields are public and also have
 * getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;

public class AgentBlance implements Serializable {
    public double balance;
    public double sum;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }
}
