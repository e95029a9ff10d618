/*
 * Serializable holder that pairs a total, kept as a String, with its list of balance log entries;
 * its fields are public and also reachable through plain getters and setters.
 */
package com.qualetia.plant.domain;

import java.io.Serializable;
import java.util.List;

public class AgentMoney implements Serializable {
	public String sum;
	/**经销商返利表*/
	public List<AgentBalanceLog> logs;

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public List<AgentBalanceLog> getLogs() {
		return logs;
	}

	public void setLogs(List<AgentBalanceLog> logs) {
		this.logs = logs;
	}
}
